#!/usr/bin/env bash
# Run by the build (exec-maven-plugin) after maven-dependency-plugin has copied the AARs to target/aar
# and target/aar-test: Maven can't put an AAR on a classpath, so each one's classes.jar and libs/*.jar
# are unpacked into target/classes or, for the tests, target/test-libs. Then aapt makes R.java for the app and for
# each library with resources, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for pair in aar:classes aar-test:test-libs; do
  mkdir -p "${pair#*:}"
  for aar in "${pair%:*}"/*.aar; do
    [ -e "$aar" ] || continue
    dir=unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "${pair#*:}"
    done
    if [ "${pair%:*}" = aar ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
  done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J generated-sources/r -F resources.ap_
