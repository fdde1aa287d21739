#!/usr/bin/env bash
# Unpacks every AAR in $1 into $2/<name>/ (res/, AndroidManifest.xml, assets/, classes.jar ...)
# and merges each classes.jar and libs/*.jar into the class directory $3.
# Run by aar-deps/pom.xml (exec-maven-plugin) after dependency:copy-dependencies (which copies
# into a directory that maven-clean-plugin empties first, so $1 holds exactly the current AARs).
# Work is skipped when nothing changed (checksums), so a second build costs ~0.1 s here.
set -euo pipefail
in=$1 out=$2 classes=$3
here=$(cd "$(dirname "$0")" && pwd)
command -v unzip >/dev/null || { echo "unpack-aars: 'unzip' missing (apt-get install -y unzip)" >&2; exit 1; }
mkdir -p "$out" "$classes"
compat_sum=$(cksum < "$here/aapt1-compat.py")
# drop unpacked dirs whose AAR is gone (version bump, removed dependency)
for d in "$out"/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d"); [ -f "$in/$n.aar" ] || rm -rf "$d"
done
fingerprint=""
n_aar=0 n_new=0
for aar in "$in"/*.aar; do
  [ -f "$aar" ] || continue
  n=$(basename "$aar" .aar); d="$out/$n"
  sum="$(cksum < "$aar") $compat_sum"
  fingerprint+="$n $sum"$'\n'
  if [ "$(cat "$d/.unpacked" 2>/dev/null)" != "$sum" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" -x 'jni/*' 'lint.jar' 'prefab/*' || [ $? -eq 11 ]   # 11: an -x pattern matched nothing
    # aapt2-only syntax in res/ (macro, <id/>, aapt:attr ...) rewritten for Debian's aapt v1
    python3 "$here/aapt1-compat.py" "$d/res"
    echo "$sum" > "$d/.unpacked"
    n_new=$((n_new+1))
  fi
  n_aar=$((n_aar+1))
done
# (re)build the merged class dir only when the set of AARs changed
if [ "$(cat "$classes/.aar-fingerprint" 2>/dev/null)" != "$fingerprint" ]; then
  rm -rf "$classes"; mkdir -p "$classes"
  for d in "$out"/*/; do
    for j in "$d/classes.jar" "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      # -n: never overwrite (first AAR wins). META-INF/*.kotlin_module keep their names.
      unzip -qqn "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version' 2>/dev/null || [ $? -eq 11 ]
    done
  done
  # Kotlin finds top-level functions (lifecycleScope, viewModels ...) through
  # META-INF/*.kotlin_module; two AARs with the same file name would hide one: fail loudly.
  dups=$(for j in "$out"/*/classes.jar; do unzip -Z1 "$j" | grep '\.kotlin_module$' || true; done | sort | uniq -d)
  [ -z "$dups" ] || { echo "unpack-aars: duplicate kotlin_module names: $dups" >&2; exit 1; }
  printf '%s' "$fingerprint" > "$classes/.aar-fingerprint"
  echo "unpack-aars: merged classes of $n_aar AARs into $classes"
fi
echo "unpack-aars: $n_aar AARs ($n_new unpacked now) in $out"
