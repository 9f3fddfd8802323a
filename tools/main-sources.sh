#!/usr/bin/env bash
# Sources step of the Maven build (pom.xml, generate-sources): copies src/main/java to $1, less
# the first-commit files that README.md lists under "Left out of the build" (lines
# "- `src/main/java/...`: reason"). kotlin-maven-plugin has no per-file excludes.
set -euo pipefail
out=$1
cd "$(dirname "$0")/.."
rm -rf "$out"
mkdir -p "$out"
cp -a src/main/java/. "$out/"
n=0
while read -r path; do
  [ -e "$path" ] || { echo "README.md lists $path, which does not exist" >&2; exit 1; }
  rm -f "$out/${path#src/main/java/}"
  n=$((n + 1))
done < <(sed -n 's/^- `\(src\/main\/java\/[^`]*\)`.*/\1/p' README.md)
echo "main sources: $(find "$out" -type f | wc -l) files, $n left out (README.md)"
