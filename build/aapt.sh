#!/usr/bin/env bash
# Makes R.java for the app and every library, the resource apk, and the test_config.properties that
# Robolectric reads. Reads the AARs that the build's core extension unpacked (target/aars/aars.txt).
set -euo pipefail
root=$(cd "${1:-.}" && pwd)
target="$root/target"
gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=()
pkgs=()
while read -r d; do
  [ -d "$d/res" ] || continue
  if [ ! -f "$d/.res-fixed" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -print0 \
      | xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g'
    { grep -rlZ 'android:lStar' "$d/res" || true; } | xargs -0 -r sed -i '/android:lStar/d'
    # Debian's framework-res predates API 31, so the splash-screen attributes are dropped the same way.
    { grep -rlZ 'android:windowSplashScreen' "$d/res" || true; } \
      | xargs -0 -r perl -0pi -e 's#<item name="android:windowSplashScreen[^"]*">.*?</item>##gs'
    touch "$d/.res-fixed"
  fi
  args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done < "$target/aars/aars.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p "$root/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra" \
  --min-sdk-version 24 --target-sdk-version 35
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=ge.tnet.superapp
PROPS
