# Makes R.java and target/resources.apk from src/main/res and each library AAR's res (Debian's aapt),
# and unpacks the AARs' classes into target/classes for javac and Robolectric.
set -e
t=target; res="-S src/main/res"; pkgs=""
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for a in $t/aar/*.aar; do
  d=$t/aar/$(basename $a .aar); rm -rf $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  for j in $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes; done
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
rm -rf $t/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.apk \
  --extra-packages ${pkgs#:}
p=$(pwd)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.norvirio.amarshorkar\n' \
  $p/src/main/AndroidManifest.xml $p/$t/resources.apk > $t/test-classes/com/android/tools/test_config.properties
