#!/usr/bin/env bash
# Packages the app's res/ plus the res/ of every unpacked AAR into one resource APK (.ap_)
# with Debian's aapt (v1), pins the app's ids with public.xml generated from the given R.java,
# and writes R.java for every LIBRARY package (androidx.appcompat.R ...). The app's own
# generated R.java is kept aside (for comparison) and not compiled: the given one is.
# Usage: aapt.sh APP_DIR AAR_DIR PLATFORM_JAR OUT_DIR GIVEN_R_JAVA
set -euo pipefail
app=$1 aars=$2 platform=$3 out=$4 given_r=$5
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt.sh: aapt missing (apt-get install -y aapt)" >&2; exit 1; }
[ -f "$platform" ] || { echo "aapt.sh: platform jar/apk $platform missing" >&2; exit 1; }
here=$(cd "$(dirname "$0")" && pwd)
manifest=$app/src/main/AndroidManifest.xml
# the R of the given R.java's package (the manifest's package is the application id)
pkg=$(sed -n 's/^package \([^;]*\);.*/\1/p' "$given_r" | head -1)

rm -rf "$out"; mkdir -p "$out/r" "$out/app-res" "$out/assets"
# 1. the app's res plus a public.xml generated from the given R (single source of truth)
cp -r "$app/src/main/res/." "$out/app-res/"
mkdir -p "$out/app-res/values"
python3 "$here/r2public.py" "$given_r" "$app/src/main/res" "$out/typeswap.txt" > "$out/app-res/values/public.xml"

# 2. library res dirs and packages; assets merged, app's last so it wins
res_args=(-S "$out/app-res")
extra=()
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # R is needed for every library whose code may read its R (R.txt not empty)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && extra+=("$p")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$out/assets/"
done
[ -d "$app/src/main/assets" ] && cp -r "$app/src/main/assets/." "$out/assets/"
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

# 3. aapt: first -S wins, --auto-add-overlay lets the library dirs add new resources
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$manifest" -I "$platform" "${res_args[@]}" -A "$out/assets" \
  --custom-package "$pkg" --extra-packages "$extra_csv" -J "$out/r" -F "$out/resources.ap_" \
  --min-sdk-version 24 --target-sdk-version 34 > "$out/aapt.log" 2>&1 || { cat "$out/aapt.log" >&2; exit 1; }
grep -v '^\s*$' "$out/aapt.log" | grep -iv 'warning: string .* has no default translation' | head -20 >&2 || true

# 4. aapt v1 put attr at type 0x01: swap it back to the given attr type (apk + all R.java)
if [ -s "$out/typeswap.txt" ]; then
  python3 "$here/arsc-typeswap.py" $(cat "$out/typeswap.txt") "$out/resources.ap_" "$out/r"
fi

# 4b. aapt1-compat.py dropped android:lStar (API 31) from the styleables; androidx.core still reads
# R.styleable.ColorStateListItem_android_lStar: point it at the app-namespace lStar of that styleable
find "$out/r" -name R.java -exec sed -i -E \
  's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +

# 5. drop the app's generated R (the given R.java is compiled instead), keep it for checks
app_r="$out/r/${pkg//.//}/R.java"
mv "$app_r" "$out/app-R.java.generated"
python3 "$here/check-r.py" "$given_r" "$out/app-R.java.generated"
echo "aapt.sh: $(echo "${res_args[@]}" | grep -o -- '-S' | wc -l) res dirs, ${#extra[@]} library R packages -> $out/resources.ap_"
