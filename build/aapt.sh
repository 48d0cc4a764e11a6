#!/usr/bin/env bash
# Runs Debian's aapt over src/main/res and the res/ of every unpacked AAR in $1, writing R.java for
# com.evlefen, com.melnodex.tongban and each AAR's package into $2/generated-sources/r, and the
# resource APK into $2/resources.ap_.
set -euo pipefail
aars=$1 target=$2
args=() packages=com.melnodex.tongban
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${args[@]}" --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
# A <permission> in the manifest makes aapt write its own Manifest.java: the app keeps its own.
rm -f "$target/generated-sources/r/com/evlefen/Manifest.java"
