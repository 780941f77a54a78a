#!/usr/bin/env bash
# Starts the app the way its users do, under Robolectric: the local backend, a seeded resident,
# the launcher, login and the home menu with its feed.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/parse-server/run.sh start
trap 'bash stubs/parse-server/run.sh stop' EXIT
mvn -B -q test -Dtest='StartAndMenuTest#homeShowsTheMergedFeedAndItsDetail' -Dsurefire.failIfNoSpecifiedTests=false
echo "The launcher opened the login screen, the resident logged in and the home menu showed the feed."
