#!/usr/bin/env bash
# Copies src/main/java to target/staged, leaving out the files that build/waiting.txt names: those
# that do not compile yet, each with what it still waits for. The build compiles the staged copy.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/staged && mkdir -p target && cp -rp src/main/java target/staged
{ grep -v '^\s*\(#\|$\)' build/waiting.txt || true; } | awk '{print $1}' | while read -r f; do rm -f "target/staged/$f"; done
