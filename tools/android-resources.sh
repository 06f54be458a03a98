#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AAR dependencies into target/aar-files and target/aar-test-files. It
#   1. explodes every AAR into target/aar/<name>/ (maven-dependency-plugin's unpack goals fail on
#      them: "No such archiver: 'aar'"),
#   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, and those of the
#      test-scope AARs into target/test-classes, so that javac and Surefire see them,
#   3. compiles the app's res/ together with the AARs' res/ folders with Debian's aapt, writing
#      R.java for the app and for each library package that has resources into
#      target/generated-sources/aapt, and the resource APK target/app-resources.ap_ that
#      Robolectric loads (see src/test/resources-filtered/com/android/tools/test_config.properties).
# Usage: android-resources.sh BASEDIR BUILD_DIR AAPT FRAMEWORK_RES_APK [EXTRA_PACKAGES]
# EXTRA_PACKAGES: colon-separated packages whose R the app's code imports (R is made for each).
set -euo pipefail
export LC_ALL=C

basedir=$1
build=$2
aapt=$3
framework_res=$4
app_packages=${5:-}

aar_files=$build/aar-files            # compile-scope AARs
aar_test_files=$build/aar-test-files  # test-scope AARs (androidx.test:monitor, espresso-idling-resource)
exploded=$build/aar
classes=$build/classes
test_classes=$build/test-classes
gen=$build/generated-sources/aapt
resource_apk=$build/app-resources.ap_

install_hint="apt-get install -y aapt android-framework-res unzip"
command -v "$aapt" >/dev/null || { echo "no $aapt: $install_hint" >&2; exit 1; }
command -v unzip >/dev/null || { echo "no unzip: $install_hint" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "no $framework_res: $install_hint" >&2; exit 1; }

rm -rf "$exploded" "$gen"
mkdir -p "$exploded" "$gen" "$classes" "$test_classes"

shopt -s nullglob
aars=("$aar_files"/*.aar)
test_aars=("$aar_test_files"/*.aar)
res_args=()
asset_args=()
packages=()
if [ -n "$app_packages" ]; then IFS=: read -r -a packages <<< "$app_packages"; fi

for aar in "${aars[@]}"; do
  dir=$exploded/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ]; then
    # androidx.core declares android:lStar (API 31), which Debian's framework-res.apk lacks:
    # drop it here; its R field is added back below as an alias of the library's own lStar.
    sed -i '/<attr name="android:lStar"\/>/d' "$dir"/res/values/values.xml 2>/dev/null || true
    res_args+=(-S "$dir/res")
    # the library's R package is its manifest's package
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
  if [ -d "$dir/assets" ]; then asset_args+=(-A "$dir/assets"); fi
done

for aar in "${test_aars[@]}"; do
  dir=$exploded/test-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$test_classes"; fi
  done
done

rm -f "$classes/META-INF/MANIFEST.MF" "$test_classes/META-INF/MANIFEST.MF"

if [ -d "$basedir/src/main/assets" ]; then asset_args=(-A "$basedir/src/main/assets" "${asset_args[@]}"); fi

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
fi

# The first -S wins: the app's own res/ comes first, then the libraries' (no resource is defined
# by two of these AARs, so their order doesn't matter). --auto-add-overlay lets every -S add new
# resources. -I: aapt can't read Robolectric's android-all jar; it needs a real framework-res.apk.
"$aapt" package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -S "$basedir/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$framework_res" \
  -J "$gen" \
  "${extra[@]}" \
  -F "$resource_apk"

# ColorStateListInflaterCompat reads ColorStateListItem_android_lStar on API 31+; point it at the
# library's own lStar attribute, which is in the same styleable.
find "$gen" -name R.java -exec sed -i 's/^\( *public static \(final \)\?int ColorStateListItem_lStar\)\( *= *[0-9]*;\)/\1\3\n\1_android_alias\3/; s/ColorStateListItem_lStar_android_alias/ColorStateListItem_android_lStar/' {} +

echo "android-resources: ${#aars[@]} AARs (+${#test_aars[@]} test), R for the app + ${#packages[@]} library packages, $resource_apk"
