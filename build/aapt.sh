#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars.txt, target/test-aars.txt): their classes go
# into target/classes (test-only ones into target/test-classes), and aapt makes R for the app and
# every library with resources, plus target/resources.ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p $out/aar $out/classes $out/test-classes $out/generated-sources/aapt
res=() packages=()
unpack() { # $1 list file, $2 classes folder
  local aar dir
  while IFS= read -r -d ':' aar || [ -n "$aar" ]; do
    dir=$out/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    fi
    [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$OLDPWD/$dir/classes.jar")
    if [ "$2" = "$out/classes" ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done < "$1"
}
unpack $out/aars.txt $out/classes
tr ':' '\n' < $out/test-aars.txt | grep -v -x -F -f <(tr ':' '\n' < $out/aars.txt) | tr '\n' ':' > $out/test-only-aars.txt || true
unpack $out/test-only-aars.txt $out/test-classes
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/generated-sources/aapt --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $out/resources.ap_
