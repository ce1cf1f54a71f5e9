#!/usr/bin/env bash
# Compiles every source file (app, stubs/, generated R) into a scratch folder and prints javac's
# errors; safe to run beside other builds. Needs one `mvn -q -Pfull compile` first (class path, R).
# Usage: bash scripts/fullcheck.sh [OUTDIR]   then grep the output for your packages.
set -uo pipefail
cd "$(dirname "$0")/.."
out=${1:-$(mktemp -d)}; mkdir -p "$out"
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null
find src/main/java stubs target/generated-sources/aapt -name '*.java' -not -path 'stubs/server/*' -not -path 'stubs/run/*' > "$out/files.txt" 2>/dev/null
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$out/classes" -cp "target/classes:$(cat target/cp.txt)" @"$out/files.txt" 2>&1 | grep -v '^Note:'
