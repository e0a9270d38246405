#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class path and compiles the app's and the
# libraries' resources with aapt (v1): R classes, the resource package, and the file through
# which Robolectric finds both.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
res=()
pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  # Debian's framework-res (API 29) has no android:lStar, which core 1.9.0's styleables name,
  # and aapt v1 knows no <id> tag, which lifecycle 2.3 writes for <item type="id">.
  [ -f "$d/res/values/values.xml" ] && sed -i -e 's|<attr name="android:lStar"/>||' \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
# Debian's framework-res (API 29) has no specialUse service type: aapt gets the manifest without it.
sed 's/ android:foregroundServiceType="[^"]*"//' src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$T/AndroidManifest.xml" -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
