#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources): lays out the sources the build compiles.
# Every .kt/.java under SRC_DIR except the paths named in LIST (one path a line, relative to
# SRC_DIR; '#' starts a comment) is linked into OUT_DIR, which kotlinc and javac compile.
# Usage: select-sources.sh SRC_DIR LIST OUT_DIR
set -euo pipefail
SRC=$1 LIST=$2 OUT=$3
rm -rf "$OUT"; mkdir -p "$OUT"
declare -A skip=()
while IFS= read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -n "$line" ] && skip[$line]=1
done < "$LIST"
n=0
while IFS= read -r -d '' f; do
  rel=${f#"$SRC"/}
  [ -n "${skip[$rel]:-}" ] && continue
  mkdir -p "$OUT/$(dirname "$rel")"
  ln -s "$f" "$OUT/$rel"
  n=$((n+1))
done < <(find "$SRC" -type f \( -name '*.kt' -o -name '*.java' \) -print0)
echo "select-sources: $n files in the build, ${#skip[@]} on the not-yet list"
