#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aar, puts their classes into target/classes,
# links every resource with Debian's aapt into target/resources.ap_ and R.java files, and writes the
# file through which Robolectric finds them. The unpacking is redone only when the AAR list changes.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd); cd "$here/.."
T=target FW=/usr/share/android-framework-res/framework-res.apk
PKG=com.example.tigrinyakeyboard                                 # package of the app's R
EXTRA=com.example.keyboard:com.example.translator                 # further R packages of the app
mkdir -p src/main/assets
if [ "$(ls $T/aar)" != "$(cat $T/aar-x.list 2>/dev/null)" ]; then
  rm -rf $T/aar-x $T/res-compat
  mkdir -p $T/aar-x $T/classes
  for f in $T/aar/*.aar; do unzip -qo "$f" -d "$T/aar-x/$(basename "$f" .aar)"; done
  aapt dump resources $FW | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's|android:attr/||' | sort -u > $T/fwattrs.txt
  FWATTRS=$T/fwattrs.txt python3 "$here/fixres.py" $T/res-compat $T/aar-x/*/res
  for d in $T/aar-x/*/; do
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes      # keeps META-INF/*.kotlin_module
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  done
  ls $T/aar > $T/aar-x.list
fi
S=() P=()
for d in $T/aar-x/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
rm -rf $T/r-new && mkdir -p $T/r-new $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -S $T/res-compat \
  -A src/main/assets -I $FW -J $T/r-new -F $T/resources.ap_ --custom-package $PKG \
  --extra-packages "$EXTRA:$(IFS=:; echo "${P[*]}")"
# Only changed R files are replaced, so that javac recompiles only those.
(cd $T/r-new && find . -name R.java) | while read -r f; do
  cmp -s "$T/r-new/$f" "$T/generated-sources/r/$f" || { mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$T/r-new/$f" "$T/generated-sources/r/$f"; touch $T/r-changed; }
done
# R ids are constants inlined into the classes that use them: when R changes, the app's classes are rebuilt.
[ -f $T/r-changed ] && rm -rf $T/r-changed $T/classes/com/example
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$PKG
PROPS
