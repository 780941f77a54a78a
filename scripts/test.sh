#!/usr/bin/env bash
# Builds the app and runs every test against the local backend, which it starts and stops.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/parse-server/run.sh start
trap 'bash stubs/parse-server/run.sh stop' EXIT
mvn -B test
