#!/usr/bin/env bash
# Stages the sources that are in the build: src/main/java into target/staged/java, less the files that
# build/kept-out.txt names (one path under src/main/java per line, then its reason).
set -euo pipefail
root=${1:-.}
out="$root/target/staged/java"
rm -rf "$out" "$root/target/classes"  # no class of a file now kept out may linger
mkdir -p "$(dirname "$out")"
cp -al "$root/src/main/java" "$out"
{ grep -v '^#' "$root/build/kept-out.txt" || true; } | awk 'NF {print $1}' | (cd "$out" && xargs -r rm -f --)
