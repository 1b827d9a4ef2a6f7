#!/usr/bin/env bash
# lists the source files (as src/main/java/... paths) that a build log reports errors in
grep -oE '(file://)?/[^ :]*/target/src-main/[^ :]+\.(kt|java)' "$1" | sed -E 's|.*/target/src-main/|src/main/java/|' | sort -u
