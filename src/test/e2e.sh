#!/bin/sh
# Starts the webapp in Jetty and checks TestPhaseListener's two jobs end to end.
mkdir -p target; L=target/jetty.log; U=http://localhost:8080/index.jsf
mvn -B -q package jetty:run >$L 2>&1 & P=$!
trap 'kill $P' EXIT
p=0 f=0
t() { if "$@"; then p=$((p+1)); else f=$((f+1)); echo "FAIL: $*"; fi; }
until G=$(curl -sf -c target/cookies $U); do kill -0 $P || break; sleep 1; done
V=$(echo "$G" | sed -n 's/.*ViewState[^>]*value="\([^"]*\)".*/\1/p')
R=$(curl -s -b target/cookies -d f=f -d f:b=Go --data-urlencode javax.faces.ViewState=$V $U)
t [ "${R#*<li>*error}" != "$R" ]
t [ "${G#*error}" = "$G" ]
E=$(for n in 1 6 1 2 3 4 5 6; do echo before:$n; echo after:$n; done)
t [ "$(grep -o '\(before\|after\):[A-Z_]* [1-6]' $L | sed 's/:.* /:/')" = "$E" ]
echo "$p passed, $f failed"
exit $f
