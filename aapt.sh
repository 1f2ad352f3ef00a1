#!/usr/bin/env bash
# Run by the build (pom.xml) from the project's root. Unpacks the AARs that Maven copied to target/aar
# and target/aar-test, makes R for the app and for each AAR with Debian's aapt, puts each AAR's classes
# on the class path and tells Robolectric where the app's resources are.
set -euo pipefail
shopt -s nullglob
t=$PWD/target
unpack() { # AAR CLASSES_DIR: unzips the AAR beside itself, and its jars into CLASSES_DIR
  local d=${1%.aar}
  rm -rf "$d" && mkdir -p "$d" "$2" && unzip -qo "$1" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$jar" -x 'META-INF/*' -d "$2"; done
}
for aar in "$t"/aar-test/*.aar; do unpack "$aar" "$t/test-classes"; done
res=(-S src/main/res)
pkgs=()
for aar in "$t"/aar/*.aar; do
  unpack "$aar" "$t/classes"
  [ ! -d "${aar%.aar}/res" ] || res+=(-S "${aar%.aar}/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar%.aar}/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/app.ap_" -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/app.ap_" com.my.my.tokyorevengerswallpapers \
  >"$t/test-classes/com/android/tools/test_config.properties"
