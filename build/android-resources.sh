#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the library AARs that the dependency plugin copied into
# target/aar/main and target/aar/test: their classes.jar and libs/*.jar go on the class path
# (target/classes, target/test-classes), and one aapt call makes flc.ast.R, each library's R and the
# resource table target/resources.ap_ that Robolectric reads. $1 is the framework-res.apk to link against.
set -euo pipefail
fw=$1
t=target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=()
for kind in main test; do
    out=$t/classes
    [ "$kind" = test ] && out=$t/test-classes
    for aar in "$t/aar/$kind"/*.aar; do
        name=$(basename "$aar" .aar)
        [ "$kind" = test ] && [ -e "$t/aar/main/$name.aar" ] && continue
        dir=$t/aar/x/$name
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
        done
        if [ "$kind" = main ] && [ -d "$dir/res" ]; then
            # aapt1 does not read <id name="x"/>; it reads the older <item type="id" name="x"/>.
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
            res+=(-S "$dir/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$fw" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
