#!/bin/bash
# Copies the app's sources to the folder that the compilers read, leaving out each file listed in
# build/not-compiling.txt (first-commit files that do not compile yet; the list only shrinks).
set -euo pipefail
SRC=$1; OUT=$2
LIST=$(dirname "$0")/not-compiling.txt
rm -rf "$OUT"; mkdir -p "$OUT"
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(grep -v '^#' "$LIST" | sed '/^$/d') | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"; cp "$SRC/$f" "$OUT/$f"
done
echo "sources: $(find "$OUT" -type f | wc -l) files compiled, $(grep -cv '^#' "$LIST") left out"
