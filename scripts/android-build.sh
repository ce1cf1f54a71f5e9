#!/usr/bin/env bash
# Android part of the Maven build (run by the pom in generate-sources):
# 1. puts the classes of every AAR dependency on the class path (Maven resolves AARs but never
#    adds them), main ones into target/classes, test-only ones into target/test-classes;
# 2. makes R (com.cm.shop.R and each AAR package's R) and the resource apk with Debian's aapt;
# 3. points Robolectric at the manifest and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aars $T/generated-sources/aapt
unpack() { # aar-list destination [names to skip]
  tr ':' '\n' < "$1" | grep '\.aar$' | while read -r aar; do
    name=$(basename "$aar" .aar); dir=$T/aars/$name
    [[ " ${3:-} " == *" $name "* ]] && continue
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$dir/jar-classes"
      done
    fi
    [ -d "$dir/jar-classes" ] && cp -r "$dir/jar-classes/." "$2/"
    echo "$name"
  done
}
main=$(unpack $T/aar-main.txt $T/classes)
unpack $T/aar-test.txt $T/test-classes "$(echo $main)" >/dev/null
res=() pkgs=()
for name in $main; do
  dir=$T/aars/$name
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets --extra-packages "$extra" -J $T/generated-sources/aapt -F $T/app-res.apk
rm -f $T/generated-sources/aapt/com/cm/shop/Manifest.java  # the app has its own com.cm.shop.Manifest
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app-res.apk
android_custom_package=com.cm.shop
PROPS
