#!/usr/bin/env bash
# Run by the build (maven-antrun-plugin, phase initialize) after maven-dependency-plugin copied the AARs.
#  1. explodes every AAR in target/aars (compile/runtime) and target/test-aars (test only);
#     unzips their classes.jar (+ libs/*.jar) into target/classes resp. target/test-classes,
#     which Maven puts first on the compile/test class paths.
#  2. compiles the app's and the main AARs' resources with aapt (1) into ONE id space (AAR res copies are
#     first made aapt-1-readable by aapt1-compat.py):
#     R.java for the app package (aapt -J) and for every AAR package (gen-lib-r.py, from the
#     AAR's R.txt with the app's ids)                       -> target/generated-sources/android-r,
#     resources.ap_ (with the app's assets) + manifest for Robolectric -> target/android-resources,
#     com/android/tools/test_config.properties on the test class path (read by Robolectric).
# usage: android-resources.sh TARGET_DIR APP_MANIFEST APP_RES_DIR [EXTRA_R_PACKAGES (colon-separated: more packages that get the app R)]
set -euo pipefail
target=$1 manifest=$2 appres=$3 extra=${4:-}
gen=$target/generated-sources/android-r
out=$target/android-resources
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install -y android-framework-res" >&2; exit 1; }

unz() { # unz ZIP DEST [patterns...]  (no overwrite)
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  unzip -q -n "$zip" "$@" -d "$dest" 2>/dev/null || [ $? -eq 11 ]   # 11 = no file matched the patterns
}
explode() { # explode AAR_DIR CLASSES_DIR
  local dir=$1 classes=$2
  [ -d "$dir" ] || return 0
  for aar in "$dir"/*.aar; do
    [ -f "$aar" ] || continue
    local x=${aar%.aar}
    if [ ! -f "$x/.done" ]; then
      rm -rf "$x"; unz "$aar" "$x" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt'
      for j in "$x/classes.jar" "$x"/libs/*.jar; do
        [ -f "$j" ] && unz "$j" "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version'
      done
      touch "$x/.done"
    fi
  done
}
explode "$target/aars" "$target/classes"
explode "$target/test-aars" "$target/test-classes"

rm -rf "$gen" "$out"; mkdir -p "$gen" "$out/assets"
# framework resources known to aapt's -I (API 29): references to newer ones are stripped from AAR res copies
fwattrs=$out/framework-resources.txt
aapt dump resources "$fw" 2>/dev/null | sed -n 's/.*spec resource 0x01[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\).*/\1/p' | sort -u > "$fwattrs"
pkgs=() resargs=() compat=()
for d in "$target"/aars/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then compat+=("$d/res:$d/res1"); resargs+=(-S "$d/res1"); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$out/assets/"
done
# aapt 1 can't read some aapt2-era syntax (<id>, <macro>, android attrs newer than API 29): rewrite copies
[ ${#compat[@]} -gt 0 ] && python3 "$(dirname "$0")/aapt1-compat.py" "$fwattrs" "${compat[@]}"
appres_args=(); [ -d "$appres" ] && appres_args=(-S "$appres")
# the app's assets (src/main/assets, beside the res folder) go into the resource APK and, over the
# AARs' ones, into the merged assets folder; .tflite models stay uncompressed so openFd can map them
appassets=$(dirname "$appres")/assets
appassets_args=()
if [ -d "$appassets" ]; then appassets_args=(-A "$appassets" -0 tflite); cp -r "$appassets/." "$out/assets/"; fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${appres_args[@]}" "${appassets_args[@]}" "${resargs[@]}" -I "$fw" \
  --extra-packages "$extra" \
  -J "$gen" -F "$out/resources.ap_" --output-text-symbols "$out"
# library R classes: each AAR's own symbols (its R.txt) with the app's ids
python3 "$(dirname "$0")/gen-lib-r.py" "$out/R.txt" "$gen" "$target"/aars/*/
cp "$manifest" "$out/AndroidManifest.xml"
mkdir -p "$target/test-classes/com/android/tools"
apppkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$out/AndroidManifest.xml
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$apppkg
PROPS
echo "android-resources: ${#pkgs[@]} AAR packages, R.java in $gen"
