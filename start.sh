#!/usr/bin/env bash
# Starts the app as its users would here, after `mvn -B test` (or `mvn -B test-compile`) has built it:
# the backend stand-in (stubs/backend) as its own process on 127.0.0.1, then the launcher activity
# AuthActivity under Robolectric with LigaContenido.lugar set to that server (setting backend.url).
# The first screen is saved as target/start/AuthActivity.png; everything stops by itself.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-18080}
mvn -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.cp >/dev/null
java -cp "target/test-classes:$(cat target/start.cp)" backend.BackendServerKt "$port" &
backend=$!
trap 'kill $backend' EXIT
mvn -q surefire:test -Dtest=StartApp -Dbackend.url="http://127.0.0.1:$port"
echo "start: first screen saved as target/start/AuthActivity.png"
