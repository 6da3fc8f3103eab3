#!/bin/bash
# Start check: starts the assembled application (./start.sh) under its own Xvfb, twice.
#  1. as a user does: the workbench window must open and stay open, no project bundle may be left
#     unresolved (bundle states read with `ss` on the OSGi console) and no project bundle may log an
#     error; then the application is ended.
#  2. with -zenlevikHeadlessBuild: it must build the workspace and exit by itself with code 0, its
#     window having opened in the builder perspective (the saved workbench model names it), and
#     the code generation must have written the Java class of the small model project's action.
#  3. with a check bundle added to a copy of the runtime: a JSP opens in the page editor and a tag
#     attribute edited through its property section is saved (see page_editor_check).
# Needs Debian's xvfb, x11-utils (xwininfo) and libgtk-3-0; imagemagick (import) for a screenshot.
# Env: START_CHECK_WAIT seconds to wait for the window / the exit (default 120),
#      START_CHECK_OUT folder for logs, workspaces and the screenshot (default a new temp folder).
set -uo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
WAIT=${START_CHECK_WAIT:-120}
OUT=${START_CHECK_OUT:-$(mktemp -d)}
TITLE="Zenlevik Designer"
PERSPECTIVE=org.zenlevik.designer.ui.BuilderPerspective
HEADLESS_OPTION=-zenlevikHeadlessBuild
say() { echo "[start-check] $*"; }
passed=0; failed=0
ok() { say "PASS: $*"; passed=$((passed + 1)); }
ko() { say "FAIL: $*"; failed=$((failed + 1)); }

XVFB_PID=; APP_PID=
stop_app() {            # ends the application's process group: TERM, then KILL after 10 s
  [ -n "$APP_PID" ] || return 0
  kill -TERM -- -"$APP_PID" 2>/dev/null
  for _ in $(seq 10); do kill -0 "$APP_PID" 2>/dev/null || break; sleep 1; done
  kill -KILL -- -"$APP_PID" 2>/dev/null
  wait "$APP_PID" 2>/dev/null
  APP_PID=
}
cleanup() {
  exec 3>&- 2>/dev/null
  stop_app
  if [ -n "$XVFB_PID" ]; then kill "$XVFB_PID" 2>/dev/null; wait "$XVFB_PID" 2>/dev/null; fi
}
trap cleanup EXIT
mkdir -p "$OUT"
say "logs in $OUT"

# ---------------------------------------------------------------- build and lay out (not timed)
if ! (cd "$ROOT" && LAYOUT_ONLY=1 ./start.sh > "$OUT/layout.log" 2>&1); then
  cat "$OUT/layout.log"; ko "./start.sh could not build or lay out the runtime"; echo "start-check: $passed passed, $failed failed"; exit 1
fi
PROJECT_BUNDLES=$ROOT/runtime/target/eclipse/project-bundles.txt

# ---------------------------------------------------------------- own X display
rm -f "$OUT/display"
Xvfb -displayfd 4 -screen 0 1280x1024x24 -nolisten tcp 4>"$OUT/display" >"$OUT/xvfb.log" 2>&1 &
XVFB_PID=$!
for _ in $(seq 20); do [ -s "$OUT/display" ] && break; sleep 0.5; done
[ -s "$OUT/display" ] || { ko "Xvfb did not start"; exit 1; }
export DISPLAY=:$(head -1 "$OUT/display")
say "Xvfb on $DISPLAY"

# ---------------------------------------------------------------- 1. a user's start
LOG=$OUT/start-user.log
rm -rf "$OUT/ws-user" "$OUT/console.in"; mkfifo "$OUT/console.in"
(cd "$ROOT" && SKIP_BUILD=1 exec setsid ./start.sh -data "$OUT/ws-user" -consoleLog -console) \
  < "$OUT/console.in" > "$LOG" 2>&1 &
APP_PID=$!
exec 3<>"$OUT/console.in"    # the OSGi console reads what is written here
shown=
for i in $(seq "$WAIT"); do
  if xwininfo -root -tree 2>/dev/null | grep -q "\"$TITLE"; then shown=$i; break; fi
  kill -0 "$APP_PID" 2>/dev/null || break
  sleep 1
done
if [ -n "$shown" ]; then
  sleep 5                     # let it paint and settle
  command -v import >/dev/null && import -window root "$OUT/start.png" 2>/dev/null
  echo "ss" >&3; sleep 3
  unresolved=0; missing=0
  while read -r name; do
    id_state=$(grep -aE "^[0-9]+[[:space:]]+[A-Z]+[[:space:]]+${name%.jar}\$" "$LOG" | tail -1)
    if [ -z "$id_state" ]; then say "  $name: not in the console's bundle list"; missing=$((missing + 1)); continue; fi
    read -r id state _ <<<"$id_state"
    if [ "$state" = INSTALLED ]; then
      say "  $name: unresolved"; unresolved=$((unresolved + 1)); echo "diag $id" >&3
    fi
  done < "$PROJECT_BUNDLES"
  [ "$unresolved" -gt 0 ] && { sleep 2; grep -aA6 "unresolved\|Unresolved requirement" "$LOG" | head -40; }
  if ! kill -0 "$APP_PID" 2>/dev/null; then ko "the application ended by itself after its window opened"
  elif [ $((unresolved + missing)) -gt 0 ]; then ko "$unresolved project bundle(s) unresolved, $missing not installed (see $LOG)"
  elif grep -aqE '^!ENTRY org\.zenlevik[^ ]* 4 ' "$LOG"; then
    grep -aA3 -E '^!ENTRY org\.zenlevik[^ ]* 4 ' "$LOG" | head -20; ko "a project bundle logged an error (see $LOG)"
  else ok "the window '$TITLE' opened after ${shown} s, all $(wc -l < "$PROJECT_BUNDLES") project bundles resolved"
  fi
else
  tail -40 "$LOG"; ko "no window '$TITLE' within $WAIT s (see $LOG)"
fi
exec 3>&-
stop_app

# ---------------------------------------------------------------- 2. headless build
LOG=$OUT/start-build.log
rm -rf "$OUT/ws-build"
# a small model project (a project with the code generation builder and one action) to build
mkdir -p "$OUT/ws-build" && cp -r "$ROOT/org.zenlevik.core.steps/src/test/resources/headless-workspace/." "$OUT/ws-build/"
GENERATED=$OUT/ws-build/shop/src/main/java/orders/PlaceOrder.java
(cd "$ROOT" && SKIP_BUILD=1 exec setsid ./start.sh -data "$OUT/ws-build" -consoleLog "$HEADLESS_OPTION") \
  < /dev/null > "$LOG" 2>&1 &
APP_PID=$!
ended=
for i in $(seq "$WAIT"); do
  if ! kill -0 "$APP_PID" 2>/dev/null; then ended=$i; break; fi
  sleep 1
done
if [ -z "$ended" ]; then
  stop_app; tail -40 "$LOG"; ko "the headless build did not exit by itself within $WAIT s (see $LOG)"
else
  wait "$APP_PID"; rc=$?; APP_PID=
  model=$OUT/ws-build/.metadata/.plugins/org.eclipse.e4.workbench/workbench.xmi
  if [ "$rc" != 0 ]; then tail -40 "$LOG"; ko "the headless build exited with code $rc (see $LOG)"
  elif ! grep -aq "Zenlevik headless build: done" "$LOG"; then ko "the headless build did not report its end (see $LOG)"
  elif ! grep -q "elementId=\"$PERSPECTIVE\"" "$model" 2>/dev/null; then ko "the window did not open in $PERSPECTIVE ($model)"
  elif ! grep -q "LoggerFactory.getLogger(logCategory).debug(logMessage);" "$GENERATED" 2>/dev/null; then ko "the headless build did not generate $GENERATED"
  else ok "the headless build exited by itself with code 0 after ${ended} s, its window in $PERSPECTIVE, the action's class generated"
  fi
fi

# ---------------------------------------------------------------- 3. page editor in the workbench
# The check bundle of org.zenlevik.core.ui.pagedesigner/src/test/workbench-check (not shipped by ./start.sh) is started
# from a copy of the runtime's configuration; once the workbench window is up it creates a model
# project and its web project with a JSP, opens the JSP in the page editor, selects a tag, edits its
# size in the Properties view's section, saves, shows the tag's other tabs, asks the events tab's
# helper for the tag's command, shows the Preview page, prints
# "page editor check: PASS|FAIL ..." and closes the workbench.
page_editor_check() {
  local src=$ROOT/org.zenlevik.core.ui.pagedesigner/src/test rt=$OUT/eclipse-pd classes=$OUT/pd-check-classes log=$OUT/start-pd.log
  local plugins=$ROOT/runtime/target/eclipse/plugins jar=$OUT/eclipse-pd/org.zenlevik.core.ui.pagedesigner.check_1.0.0.jar ended= i
  rm -rf "$rt" "$classes" "$OUT/ws-pd"; mkdir -p "$rt/configuration" "$classes"
  if ! javac -nowarn -d "$classes" -cp "$(ls "$plugins"/*.jar | tr '\n' :)" \
      "$src/java/org/zenlevik/core/ui/pagedesigner/workbench/PageEditorCheck.java" > "$OUT/pd-check-javac.log" 2>&1; then
    cat "$OUT/pd-check-javac.log"; ko "the page editor check bundle does not compile"; return
  fi
  jar cfm "$jar" "$src/workbench-check/META-INF/MANIFEST.MF" -C "$classes" .
  sed "s#^osgi.bundles=#osgi.bundles=reference:file:$jar@start,#" "$ROOT/runtime/target/eclipse/configuration/config.ini" > "$rt/configuration/config.ini"
  # shellcheck disable=SC2086
  setsid java ${JAVA_OPTS:--Xmx1g} -jar "$(ls "$plugins"/org.eclipse.equinox.launcher_*.jar)" -configuration "$rt/configuration" \
    -nosplash -data "$OUT/ws-pd" -consoleLog < /dev/null > "$log" 2>&1 &
  APP_PID=$!
  for i in $(seq "$WAIT"); do
    if ! kill -0 "$APP_PID" 2>/dev/null; then ended=$i; break; fi
    sleep 1
  done
  [ -n "$ended" ] && { wait "$APP_PID"; APP_PID=; } || stop_app
  if grep -aq "^page editor check: PASS" "$log" && grep -aqE '^!ENTRY [^ ]+ 4 ' "$log"; then
    grep -aA6 -E '^!ENTRY [^ ]+ 4 ' "$log" | head -30; ko "the page editor check passed but an error was logged (see $log)"
  elif grep -aq "^page editor check: PASS" "$log"; then ok "the page editor edited a tag attribute through its section and saved it (${ended:-?} s)"
  elif grep -aq "^page editor check: " "$log"; then grep -aA20 "^page editor check: " "$log" | head -30; ko "the page editor check failed (see $log)"
  else tail -40 "$log"; ko "the page editor check reported nothing within $WAIT s (see $log)"
  fi
}
page_editor_check

echo "start-check: $passed passed, $failed failed"
[ "$failed" = 0 ]
