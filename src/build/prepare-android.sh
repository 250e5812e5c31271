#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (target/aar-files/<scope>/*.aar),
# puts their classes on the class path (main -> target/classes, test-only -> target/test-classes),
# and links all resources with aapt (v1) into target/resources.ap_ + R.java for every library package.
# usage: prepare-android.sh BASEDIR TARGETDIR FRAMEWORK_APK_OR_JAR
set -euo pipefail
base=$1; t=$2; fw=$3
aapt_bin=${AAPT:-aapt}
rm -rf "$t/aars" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res_args=(); pkgs=()
for scope in compile test; do
  dir="$t/aar-files/$scope"; [ -d "$dir" ] || continue
  dest="$t/classes"; [ "$scope" = test ] && dest="$t/test-classes"
  for aar in "$dir"/*.aar; do
    name=$(basename "$aar" .aar); x="$t/aars/$name"
    mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
    # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level functions
    [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
    for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'; done
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then res_args+=(-S "$x/res"); fi
    if [ -s "$x/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done
# aapt2-only syntax that aapt 1 rejects: <id name="x"/>  ->  <item type="id" name="x"/>
find "$t/aars" -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
# Debian's framework-res (API 29) has no android:lStar (API 31): drop that one styleable entry
find "$t/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i '/<attr name="android:lStar"\/>/d'
extra=$(IFS=:; echo "${pkgs[*]}")
set -x
"$aapt_bin" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fw" \
  --min-sdk-version 24 --target-sdk-version 34 \
  -F "$t/resources.ap_" -J "$t/generated-sources/r" \
  --extra-packages "$extra"
set +x
# the app package keeps its committed R.java (ids pinned by res/values/public.xml)
rm -f "$t/generated-sources/r/com/mivodor/pgcircle/R.java"
