#!/bin/sh
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin copied every AAR to target/aars/.
# 1. unpacks each AAR, and its classes.jar into target/classes (so it is on the compile and test classpath);
# 2. compiles app res + all library res with Debian's aapt into target/resources.ap_, generating R.java
#    for the app package and for every library package;
# 3. writes com/android/tools/test_config.properties so Robolectric (binary resources) finds the APK and manifest.
set -eu
cd "$(dirname "$0")"
BASE=$PWD
T=$BASE/target
JAR=${JAR:-jar}
mkdir -p "$T/classes" "$T/test-classes/com/android/tools"
libres=""
pkgs=""
for f in "$T"/aars/*.aar; do
  d=${f%.aar}
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && "$JAR" xf "$f")
  if [ -f "$d/classes.jar" ]; then (cd "$T/classes" && "$JAR" xf "$d/classes.jar"); fi
  if [ -d "$d/res" ]; then libres="$libres -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ]; then pkgs="$pkgs${pkgs:+:}$p"; fi
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" $libres \
  -A "$BASE/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.soldato.mathcalculate
PROPS
