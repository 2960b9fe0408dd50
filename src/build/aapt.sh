#!/usr/bin/env bash
# Unpacks each AAR beside itself, then compiles the app's resources with every AAR's resources into
# R classes (app and library packages) and resources.ap_.
# Usage: aapt.sh <dir of copied .aar files> <R source dir> <resources.ap_>
set -euo pipefail
aars=$1; gen=$2; out=$3
base=$(cd "$(dirname "$0")/../.." && pwd)
args=(); pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -f "$dir/AndroidManifest.xml" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "$aar")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p "$gen"
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -A "$base/src/main/assets" -S "$base/src/main/res" "${args[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out"
