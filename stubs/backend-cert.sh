#!/bin/sh
# Creates the TLS material for the test stand-in of the app's backend (not the real service):
# OUTDIR/backend.p12 holds a key pair and a self-signed certificate for api.service.example and
# the servers' hosts (*.vpn.example), and
# OUTDIR/truststore.p12 holds only that certificate, so the JVM that runs the app can trust the
# stand-in without trusting anything else. Both stores use the password "changeit". Existing
# files are kept, so the certificate stays stable across runs.
#
# Usage: stubs/backend-cert.sh OUTDIR
set -eu

if [ $# -ne 1 ]; then
    echo "usage: $0 OUTDIR" >&2
    exit 2
fi

OUTDIR=$1
PASSWORD=changeit
KEYTOOL=keytool
if [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/keytool" ]; then
    KEYTOOL=$JAVA_HOME/bin/keytool
fi

mkdir -p "$OUTDIR"

if [ ! -f "$OUTDIR/backend.p12" ]; then
    "$KEYTOOL" -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=api.service.example" -ext "SAN=dns:api.service.example,dns:*.vpn.example" \
        -storetype PKCS12 -keystore "$OUTDIR/backend.p12" \
        -storepass "$PASSWORD" -keypass "$PASSWORD"
    # A new key pair makes any older trust store useless, so rebuild it below.
    rm -f "$OUTDIR/truststore.p12"
fi

if [ ! -f "$OUTDIR/truststore.p12" ]; then
    CERT="$OUTDIR/backend.crt"
    "$KEYTOOL" -exportcert -rfc -alias backend -keystore "$OUTDIR/backend.p12" \
        -storepass "$PASSWORD" -file "$CERT"
    "$KEYTOOL" -importcert -noprompt -alias backend -file "$CERT" \
        -storetype PKCS12 -keystore "$OUTDIR/truststore.p12" -storepass "$PASSWORD"
    rm -f "$CERT"
fi
