#!/bin/bash
# The README's start: the stand-in server (stubs/server) on port 8360, its chat socket on 8361,
# then the app under Robolectric (ShotTest), which saves the screen it shows to target/screens/.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile
mvn -q -B exec:java -Dexec.mainClass=com.global.imac.global360.stub.StubServer -Dexec.classpathScope=test &
server=$!
trap 'kill $server' EXIT
until (echo > /dev/tcp/127.0.0.1/8361) 2>/dev/null; do sleep 1; done
mvn -q -B test -Dtest=ShotTest
