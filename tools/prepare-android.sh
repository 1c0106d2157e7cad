#!/usr/bin/env bash
# Runs in Maven's initialize phase (exec-maven-plugin), after dependency:copy-dependencies put
# AARs into target/aars/{main,all}. Produces:
#   target/classes/**            classes.jar (+ libs/*.jar) of main-scope AARs
#   target/test-classes/**       classes of test-only AARs
#   target/android/resources.ap_ aapt-compiled resource table (app res, ids pinned by public.xml)
#   target/generated-sources/android-r/**/R.java   R classes of the AAR packages (not the app's)
#   target/test-classes/com/android/tools/test_config.properties   read by Robolectric
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.nordatra
MERGE_LIB_RES=${MERGE_LIB_RES:-1}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aar-x" "$T/lib-res" "$T/android" "$T/generated-sources/android-r"
mkdir -p "$T/aar-x" "$T/android/r-gen" "$T/generated-sources/android-r" \
         "$T/classes" "$T/test-classes/com/android/tools"

# framework attrs that this aapt's framework-res knows (API 29)
aapt dump resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z_0-9]+' \
  | awk -F/ '{print $2}' > "$T/android/fw-attrs.txt"

rspecs=(); resdirs=()
for aar in "$T"/aars/all/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar-x/$n"
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$T/aars/main/$n.aar" ]; then dest="$T/classes"; main=1; else dest="$T/test-classes"; main=0; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]  # 11: nothing to exclude
  done
  [ "$main" = 1 ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && [ -n "$pkg" ] || continue
  rspecs+=("$pkg=$d/R.txt")
  if [ "$MERGE_LIB_RES" = 1 ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$BASE/tools/android_res.py" sanitize "$T/android/fw-attrs.txt" "$d/res" "$T/lib-res/$n"
    resdirs+=(-S "$T/lib-res/$n")
  fi
done

# App res first (highest priority), library res as overlays. No --extra-packages: library R
# classes come from each AAR's R.txt (genr) with ids looked up in this table.
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${resdirs[@]}" \
  -I "$FW" \
  -F "$T/android/resources.ap_" \
  -m -J "$T/android/r-gen"

# the app's own generated R is NOT compiled (hand-written one is); only checked against it
appR="$T/android/r-gen/${APP_PKG//.//}/R.java"
python3 "$BASE/tools/check_app_r.py" "$appR" "$BASE/src/main/java/${APP_PKG//.//}/R.java"
python3 "$BASE/tools/android_res.py" genr "$appR" "$T/generated-sources/android-r" "${rspecs[@]}"

cp "$BASE/src/main/AndroidManifest.xml" "$T/android/AndroidManifest.xml"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/android/resources.ap_
android_merged_manifest=$T/android/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
echo "prepare-android: $(ls "$T"/aars/all/*.aar | wc -l) AARs, ${#rspecs[@]} library R classes, $((${#resdirs[@]}/2)) res dirs merged"
