#!/usr/bin/env bash
# Build step run by pom.xml: turns the AARs that Maven copied into target/aar into what javac,
# aapt and Robolectric need. Each AAR's classes go into target/classes; aapt packs the app's res
# with each AAR's res into target/resources.apk and writes the AARs' own R classes to target/r
# (the app's R is the committed one); Robolectric finds the apk through test_config.properties.
set -euo pipefail
cd target
rm -rf aar-unpacked r && mkdir -p aar-unpacked r test-classes/com/android/tools
res=() packages=()
for aar in aar/*.aar; do
  dir=aar-unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ]; then
    # aapt 1 knows no <id name="x"/> tag
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -F resources.apk -J r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm r/edu/aldafen/cs/geoff/timedtext/R.java
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/resources.apk
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_custom_package=edu.aldafen.cs.geoff.timedtext
PROPS
