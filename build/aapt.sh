#!/bin/bash
# Generates R.java for the app package AND for every library package (same ids, like AGP's
# non-namespaced R classes), the resource APK for Robolectric, and Robolectric's test_config.properties.
# Resource ids listed in src/main/res/values/public.xml keep their values.
# usage: aapt.sh <src/main dir> <app-build-dir> <app-package> <android-deps-build-dir>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; DEPS=$4
AAR=$DEPS/aar            # unpacked AARs, made by android-deps/src/build/unpack-aars.sh
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/generated-test-resources/com/android/tools"

# app res first (it wins), then each library's res; every library package gets an R class
RES_ARGS=(-S "$BASE/res"); PKGS=(app)  # app.R: app/click/DebouncedClickListener.kt imports it
for d in $(ls -d "$AAR"/*/ 2>/dev/null | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "${d}res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/assets" ] && ASSETS=(-A "$BASE/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"

# Robolectric (binary resources) reads /com/android/tools/test_config.properties from the test classpath
cat > "$OUT/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS

# AARs that only the tests use (Robolectric brings androidx.test:monitor, espresso-idling-resource)
mkdir -p "$OUT/test-classes"
for a in "$OUT"/aars-test/*.aar; do
  [ -f "$a" ] || continue
  [ -f "$DEPS/aars/$(basename "$a")" ] && continue
  t=$(mktemp -d); unzip -qo "$a" -d "$t"
  for j in "$t"/classes.jar "$t"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$OUT/test-classes" -x 'META-INF/*' 2>/dev/null || true
  done
  rm -rf "$t"
done
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files; $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
