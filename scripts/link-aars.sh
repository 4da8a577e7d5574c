#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and has aapt link the resources and write each R.
set -euo pipefail
cd "$(dirname "$0")/../target"
mkdir -p aar-x generated-sources/r test-classes
res=() pkgs=
for aar in dependency/*.aar; do
    d=aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    case "$aar" in */androidx.test.*) out=test-classes ;; *) out=classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d "$out"; done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --extra-packages "$pkgs" -F resources.ap_
