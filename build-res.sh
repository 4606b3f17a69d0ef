#!/usr/bin/env bash
# Android side of the Maven build: puts each AAR's classes into target/classes, compiles and links the
# app's and the AARs' resources with Debian's aapt2 into target/res/resources.ap_, and writes R.java
# for the app and every AAR package into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
T=target/res
rm -rf "$T" target/generated-sources/r
mkdir -p "$T/zips" target/classes target/generated-sources/r
pkgs=()
for a in target/aars/*.aar; do
  n="$T/aar/$(basename "$a" .aar)"
  mkdir -p "$n" && unzip -qo "$a" -d "$n"
  for j in "$n"/classes.jar "$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes; done
  [ -d "$n/res" ] && aapt2 compile --dir "$n/res" -o "$T/zips/$(basename "$n").zip"
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir src/main/res -o "$T/app.zip"
aapt2 link -o "$T/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets $(printf -- '-R %s ' "$T"/zips/*.zip) -R "$T/app.zip" \
  --auto-add-overlay --java target/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
