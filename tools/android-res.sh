#!/usr/bin/env bash
# Turns the AARs listed by maven-dependency-plugin into what plain Maven compiles and tests against:
# their classes go into target/classes (test-only AARs: target/test-classes), and Debian's aapt
# compiles the app's and the main AARs' res into R classes (final ids) and target/resources.ap_.
# Usage: android-res.sh <basedir> <builddir>
set -euo pipefail
BASE=$1
OUT=$2
GEN=$OUT/generated-sources/aapt
UNPACK=$OUT/aar
rm -rf "$GEN" "$UNPACK"
mkdir -p "$GEN" "$UNPACK" "$OUT/classes" "$OUT/test-classes"

list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(list "$OUT/aar-main.txt")
mapfile -t TEST_AARS < <(list "$OUT/aar-test.txt")

unpack() { # $1 = .aar -> its unpack dir, its classes unzipped into $2
  local d="$UNPACK/$(basename "$1" .aar)" j
  mkdir -p "$d" && unzip -q -o "$1" -d "$d"
  # aapt v1 rejects <id name="x"/>: written as <item type="id" name="x"/>
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -type f -exec \
      sed -E -i 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  echo "$d"
}

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for aar in "${MAIN_AARS[@]}"; do
  d=$(unpack "$aar" "$OUT/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
for aar in "${TEST_AARS[@]}"; do
  printf '%s\n' "${MAIN_AARS[@]}" | grep -qxF "$aar" || unpack "$aar" "$OUT/test-classes" >/dev/null
done

aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)" \
  -J "$GEN" -F "$OUT/resources.ap_"
