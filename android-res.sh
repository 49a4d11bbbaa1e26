#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks each app AAR that Maven copied to target/aars: its classes into
# target/classes, so that they are on every class path, its res beside it. aapt then links the app's res
# with the libraries' into the apk that Robolectric loads and writes the libraries' R classes; the app's
# own R.java files are the committed ones.
set -e
t=target
res=(-S src/main/res)
pkgs=()
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  [ "$p" = com.google.android.play.corecommon ] || pkgs+=("$p")
done
# Robolectric brings androidx.test:monitor as an AAR: its classes go on the test class path.
unzip -qo -d $t/test-aars $t/test-aars/monitor-*.aar classes.jar
unzip -qo $t/test-aars/classes.jar -d $t/test-classes -x 'META-INF/*'
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
extra="${pkgs[*]}"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ -J $t/generated-sources/r \
  --custom-package androidx.appcompat --extra-packages "${extra// /:}"
# Robolectric finds the app through this file on the test class path.
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_resource_apk=$PWD/$t/resources.ap_" android_custom_package=com.norvalor.anime.phone.cover \
  > $t/test-classes/com/android/tools/test_config.properties
