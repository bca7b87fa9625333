#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven resolved (their classes into
# target/classes, the test-only ones into target/test-aar-classes), runs aapt over the app's
# resources and every AAR's, and tells Robolectric where the manifest and resources.apk are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
PKG=com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aars" "$T/generated-sources/aapt" "$T/test-aar-classes"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/aapt" "$T/test-aar-classes" "$T/android" \
    "$T/test-classes/com/android/tools"

res_args=()
pkgs=()
n=0
unpack() { # aar, folder for its classes
    n=$((n + 1))
    local d="$T/aars/$n"
    unzip -qo "$1" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    AAR_DIR=$d
}

IFS=: read -ra main_aars < "$T/aars-main.txt" || true
for aar in "${main_aars[@]}"; do
    [ -n "$aar" ] || continue
    unpack "$aar" "$T/classes"
    has_res=0
    if [ -d "$AAR_DIR/res" ] && [ -n "$(ls -A "$AAR_DIR/res")" ]; then
        res_args+=(-S "$AAR_DIR/res")
        has_res=1
    fi
    if [ $has_res = 1 ] || [ -s "$AAR_DIR/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$AAR_DIR/AndroidManifest.xml" | head -1)")
    fi
done

if [ -s "$T/aars-test.txt" ]; then
    IFS=: read -ra test_aars < "$T/aars-test.txt" || true
    for aar in "${test_aars[@]}"; do
        [ -n "$aar" ] && unpack "$aar" "$T/test-aar-classes"
    done
fi

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res_args[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$T/generated-sources/aapt" -F "$T/android/resources.apk"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.apk
android_custom_package=$PKG
PROPS
