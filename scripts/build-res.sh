#!/bin/bash
# Makes R (for the app and for each AAR's package) and the resource package with Debian's aapt.
# usage: scripts/build-res.sh <dir of unzipped AARs> <generated-sources dir> <output .ap_>
set -e
aars=$1; gen=$2; out=$3
pkgs=""; resdirs=""
for d in "$aars"/*/; do
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$p" in androidx.test*) continue;; esac
  pkgs="$pkgs:$p"
  [ -d "$d/res" ] && resdirs="$resdirs -S $d/res"
done
mkdir -p "$gen" "$(dirname "$out")"
# Assets (the number font the screens load with Typeface.createFromAsset) go into the package too.
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
  -M src/main/AndroidManifest.xml -S src/main/res $resdirs \
  -I /usr/share/android-framework-res/framework-res.apk $assets -J "$gen" -F "$out"
# The app's own com/cydarel/mdd/Manifest.java holds the permission constant that aapt also writes.
rm -f "$gen/com/cydarel/mdd/Manifest.java"
