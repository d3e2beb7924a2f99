#!/bin/sh
# Unpacks the AAR dependencies, puts their classes on the class path and makes R with aapt.
# The test-only AARs that Robolectric brings (androidx.test) go to the test classes alone.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res="-S src/main/res"
pkgs=""
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q -o "../$(basename "$a")")
  case $a in */androidx.test.*) out=test-classes ;; *) out=classes ;; esac
  [ -f "$d/classes.jar" ] && (cd $t/$out && unzip -q -o "../../$d/classes.jar" -x 'META-INF/*')
  if [ $out = classes ] && [ -d "$d/res" ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "${pkgs#:}" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=apk.dev.l01c.pneutrencin
P
