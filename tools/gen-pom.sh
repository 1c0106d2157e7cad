#!/usr/bin/env bash
# Regenerates pom.xml: header + flat Android closure + build section.
# junit's POM names hamcrest through a property that the closure script cannot read.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/resolve_closure.py $(grep -v '^#' tools/closure-roots.txt) \
  | sed -e 's|\${hamcrestVersion}|1.3|' > tools/deps.flat.xml
cat tools/pom.head.xml tools/deps.flat.xml tools/pom.tail.xml > pom.xml
