#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resource package with Debian's aapt2.
# Run by Maven (generate-sources): android-res.sh <project dir> <target dir>
set -euo pipefail
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk
work=$target/aar-x; rdir=$target/generated-sources/r
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$rdir"
links=(); pkgs=(com.briverel.hubsanlib)
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$work/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"; done
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$work/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$work/$name.zip" 2>&1 | grep -v 'Unknown chunk type' || true
    links+=(-R "$work/$name.zip")
  fi
done
rm -f "$work/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip" 2>&1 | grep -v 'Unknown chunk type' || true
[ -f "$work/app.zip" ] || { echo "aapt2 compile of src/main/res failed"; exit 1; }
rm -f "$target/resources.ap_"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.alretra.saleafterrepairabroad | paste -sd:)
aapt2 link --auto-add-overlay -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$rdir" -o "$target/resources.ap_" "${links[@]}" -R "$work/app.zip" "${assets[@]}" \
  --extra-packages "$extra" 2>&1 | grep -v 'Unknown chunk type' || true
[ -f "$target/resources.ap_" ] || { echo "aapt2 link failed"; exit 1; }
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.alretra.saleafterrepairabroad
EOF
