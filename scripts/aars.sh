#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes and libs onto the class path) and
# runs aapt once over the app's resources and assets and every AAR's resources, generating R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  unzip -q -o "$aar" -d "$dir"
  # Robolectric's own AARs (androidx.test) serve the tests only.
  dest="$T/classes"; case "$name" in androidx.test*) dest="$T/test-classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$dest" = "$T/classes" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# The label scan's OCR data (assets/tessdata/eng.traineddata) comes from Debian's tesseract-ocr-eng.
mkdir -p "$T/assets/tessdata"
cp "$(ls /usr/share/tesseract-ocr/*/tessdata/eng.traineddata | sort -V | tail -1)" "$T/assets/tessdata/"
extra=$(IFS=:; echo "com.talronia.capstone_collegiate${packages[*]:+:${packages[*]}}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A "$T/assets" -0 traineddata \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -A src/main/assets --custom-package com.talronia --extra-packages "$extra" -F "$T/resources.ap_"
