#!/usr/bin/env bash
# Developer helper: builds, puts every source file that fails back on tools/not-built.txt, repeats until the build compiles.
set -u
cd "$(dirname "$0")/.."
for i in $(seq 1 15); do
  mvn -B -q compile > target/fixpoint.log 2>&1 && { echo "compiles"; exit 0; }
  bad=$(bash tools/errfiles.sh target/fixpoint.log | grep '^src/main/java/')
  [ -z "$bad" ] && { echo "errors outside first-commit files:"; grep -E 'ERROR|e: ' target/fixpoint.log | head -20; exit 1; }
  echo "$bad" | sed 's|$|  # not compiled yet|' >> tools/not-built.txt
  echo "round $i: $(echo "$bad" | wc -l) files back out"
done
