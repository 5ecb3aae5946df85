#!/bin/bash
# Unpacks the AARs' classes; aapt makes R and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/../.."
mkdir -p target/classes/com/android/tools target/r target/aar
res=(-S src/main/res)
packages=
for aar in target/aars/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  [[ -d $dir/res && $aar != *utilcodex* ]] || continue
  grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g'
  res+=(-S "$dir/res")
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "${packages#:}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/resources.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.teltavik.reading\n' \
  "$PWD/target/resources.apk" "$PWD/src/main/AndroidManifest.xml" > target/classes/com/android/tools/test_config.properties
