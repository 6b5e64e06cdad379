#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars and target/test-aars, puts their classes on the
# class paths, and links their resources with src/main/res into the R classes and target/resources.ap_.
set -euo pipefail
t=target
rm -rf $t/aar $t/ids
mkdir -p $t/aar $t/ids/values $t/generated-sources/r $t/classes $t/test-classes
res=()
pkgs=com.tapatalk.iap:com.smaato.sdk:com.tapatalk.thorforumscomforums:com.tapatalk.postlib
ids=$t/aar/ids.txt
: > $ids
unpack() { # aar, folder for its classes
  local d=$t/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? = 11 ]; fi
  done
}
for f in $t/test-aars/*.aar; do
  if [ ! -f $t/aars/$(basename "$f") ]; then unpack "$f" $t/test-classes; fi
done
for f in $t/aars/*.aar; do
  unpack "$f" $t/classes
  d=$t/aar/$(basename "$f" .aar)
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    awk '$2 == "id" { print $3 }' "$d/R.txt" >> $ids
  fi
done
{ echo '<resources>'; sort -u $ids | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } > $t/ids/values/ids.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -S $t/ids \
  -J $t/generated-sources/r --extra-packages "$pkgs" -F $t/resources.ap_
