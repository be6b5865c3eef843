#!/usr/bin/env bash
# Android resource step of the Maven build (maven-antrun-plugin, generate-sources):
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aar/{main,test}-files and puts its
#     classes.jar and libs/*.jar into target/classes or target/test-classes, where kotlinc, javac and
#     surefire find them;
#  2. makes aapt2's stable-ids file from the R$*.java files, so the ids in the code keep their values;
#  3. compiles src/main/res and each AAR's res/ with aapt2 and links them against Debian's
#     framework-res.apk (API 29) into target/app-resources.ap_ (with src/main/assets), the R classes
#     under target/generated-sources/r (the app's, one per AAR package and EXTRA_R_PACKAGES).
# Usage: android-resources.sh BASEDIR BUILDDIR FRAMEWORK_APK [EXTRA_R_PACKAGES a:b:c]
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; EXTRA=${4:-}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
AARS=$OUT/aar/main
APK=$OUT/app-resources.ap_
GEN=$OUT/generated-sources/r
FLAT=$OUT/aar/flat
for tool in aapt2 unzip; do command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt unzip android-framework-res" >&2; exit 1; }; done

unpack_aars() {  # $1 = dir of copied .aar files, $2 = dir to unpack into, $3 = class output dir
  local f d list
  mkdir -p "$2" "$3"
  list=$(cd "$1" 2>/dev/null && ls -1 *.aar 2>/dev/null | sort || true)
  if [ -f "$2.list" ] && [ "$list" != "$(cat "$2.list")" ]; then
    echo "AAR set changed: unpacking afresh"
    rm -rf "$2" "$FLAT" "$3" "$APK"; mkdir -p "$2" "$3"
  fi
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; unzip -q -o "$f" -d "$d"; touch "$d"
    rm -rf "$d"/res/*-v31 "$d"/res/*-v33 "$d"/res/*-v34   # attributes newer than API 29
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$3" -x 'META-INF/*'; done
    # Kotlin finds an AAR's top-level functions (core-ktx's drawToBitmap ...) through its module file
    for j in "$d"/classes.jar; do [ -f "$j" ] && unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$3" 2>/dev/null || true; done
  done
  printf '%s' "$list" >"$2.list"
}
unpack_aars "$OUT/aar/main-files" "$AARS" "$OUT/classes"
unpack_aars "$OUT/aar/test-files" "$OUT/aar/test" "$OUT/test-classes"   # Robolectric's androidx.test AARs

inputs=("$MANIFEST" "$RES" "$AARS" "$0"); [ -d "$ASSETS" ] && inputs+=("$ASSETS")
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "${inputs[@]}" -newer "$APK" -print -quit)" ]; then
  echo "resources up to date"; exit 0
fi

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# stable ids: "pkg:type/name = 0x7f......" for every constant in the R$*.java files
find "$BASE/src/main/java" -name 'R$*.java' ! -name 'R$styleable.java' -print0 | while IFS= read -r -d '' f; do
  type=$(basename "$f" .java); type=${type#R\$}
  sed -nE 's/.*static final int ([A-Za-z0-9_]+) = (0x[0-9a-fA-F]+|[0-9]+);.*/\1 \2/p' "$f" |
    while read -r name id; do printf '%s:%s/%s = 0x%08x\n' "$app_pkg" "$type" "$name" "$id"; done
done | sort -u >"$OUT/stable-ids.txt"

mkdir -p "$FLAT"
links=()
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z=$FLAT/$(basename "$d").zip
    [ -f "$z" ] || aapt2 compile --dir "$d/res" -o "$z"
    links+=(-R "$z")
  fi
  if [ -s "$d/R.txt" ]; then   # the AAR's code reads <its package>.R
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
done
rm -f "$OUT/app-res.zip"
aapt2 compile --dir "$RES" -o "$OUT/app-res.zip"
links+=(-R "$OUT/app-res.zip")   # last: the app's own resources win over the AARs'
if [ -n "$EXTRA" ]; then IFS=: read -r -a extra <<<"$EXTRA"; pkgs+=("${extra[@]}"); fi
args=()
[ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
[ -d "$ASSETS" ] && args+=(-A "$ASSETS")
rm -rf "$GEN"; mkdir -p "$GEN"
# videos stay uncompressed: the screens open them through file descriptors (openFd, android.resource URIs)
aapt2 link -I "$FW" --manifest "$MANIFEST" -o "$APK" --java "$GEN" --auto-add-overlay --no-version-vectors -0 mp4 \
  --stable-ids "$OUT/stable-ids.txt" "${args[@]}" "${links[@]}"
