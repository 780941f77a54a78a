#!/usr/bin/env bash
# Starts or stops the local backend: PostgreSQL in a temporary cluster owned by user postgres,
# parse-server (index.js) on 127.0.0.1:1337/parse, and the access backend stand-in
# (../access-backend/server.js) on 127.0.0.1:1340. Usage: run.sh start|stop
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
state=/tmp/capstone-backend.state
pgbin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
pgport=${PG_PORT:-54329}

stop() {
  [ -f "$state" ] || return 0
  . "$state"
  kill "$node_pid" "$access_pid" 2>/dev/null || true
  su postgres -s /bin/sh -c "$pgbin/pg_ctl -D $pgdir/data -m fast -w stop" >/dev/null 2>&1 || true
  rm -rf "$pgdir" "$state"
}

start() {
  stop
  [ -d "$here/node_modules" ] || (cd "$here" && npm ci --no-audit --no-fund --loglevel=error)
  pgdir=$(mktemp -d /tmp/capstone-pg.XXXXXX)
  chown postgres "$pgdir"
  su postgres -s /bin/sh -c "$pgbin/initdb -D $pgdir/data -A trust -U postgres" >/dev/null
  su postgres -s /bin/sh -c "$pgbin/pg_ctl -D $pgdir/data -o '-p $pgport -k $pgdir -c listen_addresses=127.0.0.1' -l $pgdir/log -w start" >/dev/null
  su postgres -s /bin/sh -c "$pgbin/createdb -h 127.0.0.1 -p $pgport parse"
  ACCESS_BACKEND_PORT=1340 nohup node "$here/../access-backend/server.js" > "$pgdir/access-backend.log" 2>&1 &
  access_pid=$!
  cd "$pgdir"
  PARSE_SERVER_LOGS_FOLDER="$pgdir/logs" DATABASE_URI="postgres://postgres@127.0.0.1:$pgport/parse" nohup node "$here/index.js" > "$pgdir/parse.log" 2>&1 &
  echo "pgdir=$pgdir node_pid=$! access_pid=$access_pid" > "$state"
  for _ in $(seq 1 60); do
    grep -q "schema ready" "$pgdir/parse.log" && return 0
    sleep 1
  done
  cat "$pgdir/parse.log" >&2
  echo "parse-server did not start" >&2
  return 1
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
