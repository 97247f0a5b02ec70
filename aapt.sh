#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, resources for aapt), then links src/main/res
# with them: R.java for the app, com.dorriza.base and each library package, and the resource table Robolectric loads.
set -e
cd "$(dirname "$0")"
t=${1:-target}; S=(); P=(com.dorriza.base)
mkdir -p "$t/classes" "$t/generated-sources/r"
for a in "$t"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${S[@]}" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.torvador.lvnuo\n' \
  "$(cd "$t" && pwd)/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
