#!/bin/bash
# Unpacks each AAR in <target>/aars into <target>/aar/<name>/ and its classes.jar (and libs/*.jar)
# into <target>/classes, since Maven puts no AAR on a class path.
set -e
t=$1
mkdir -p "$t/classes"
for a in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' || true
  done
done
