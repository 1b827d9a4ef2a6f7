#!/usr/bin/env bash
# Runs in generate-sources: lays target/src-main as symlinks to every source under src/main/java and
# stubs/ except the first-commit files named in tools/not-built.txt (one path a line, '#' starts the reason).
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); OUT="$BASE/target/src-main"
rm -rf "$OUT"; mkdir -p "$OUT"
sed 's/#.*//;s/[[:space:]]*$//' "$BASE/tools/not-built.txt" | { grep -v '^$' || true; } | sort -u > "$BASE/target/not-built.sorted"
for root in src/main/java stubs; do
  [ -d "$BASE/$root" ] || continue
  (cd "$BASE/$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
    grep -qxF "$root/$f" "$BASE/target/not-built.sorted" && continue
    mkdir -p "$OUT/$(dirname "$f")"; ln -s "$BASE/$root/$f" "$OUT/$f"
  done
done
echo "sources: $(find "$OUT" -type l | wc -l) files in the build, $(wc -l < "$BASE/target/not-built.sorted") listed out"
