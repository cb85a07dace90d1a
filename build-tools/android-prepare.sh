#!/usr/bin/env bash
# Prepares the Android side of the Maven build (called by exec-maven-plugin in generate-sources):
# unpacks the AARs' classes onto the class path, makes R with Debian's aapt, and writes Robolectric's config.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes"

res_args=()
packages=()
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
        done
        rm -f "$target/classes/META-INF/MANIFEST.MF"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

manifest="$base/src/main/AndroidManifest.xml"
stamp="$target/r.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find "$manifest" "$base/src/main/res" "$base/src/main/assets" -newer "$stamp" 2>/dev/null | head -n 1)" ]; then
    rdir="$target/generated-sources/r"
    rm -rf "$rdir"
    mkdir -p "$rdir"
    assets=()
    [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
    extra=$(IFS=:; echo "${packages[*]}")
    aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" \
        -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
        --extra-packages "$extra" -J "$rdir" -F "$target/resources.ap_"
    # R is compiled here once, so that javac's main compile doesn't carry 30 MB of R sources each time.
    find "$rdir" -name R.java > "$target/r-sources.txt"
    javac --release 17 -nowarn -d "$target/classes" @"$target/r-sources.txt"
    touch "$stamp"
fi

config="$target/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.draledor.travel
PROPS
