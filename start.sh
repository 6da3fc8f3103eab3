#!/bin/bash
# Starts the designer on $DISPLAY.
#
#   ./start.sh [arguments for the application...]
#     e.g. ./start.sh -data ~/my-workspace -consoleLog
#          ./start.sh -zenlevikHeadlessBuild        builds the workspace's projects and exits
#
# 1. builds what is not built (mvn package, tests skipped): a module whose jar is missing or whose
#    files changed since the last build, or the runtime (runtime/pom.xml: the pinned Eclipse 4.26
#    bundles from Maven Central);
# 2. lays out an Eclipse install in runtime/target/eclipse: the runtime bundles, three plain jars
#    wrapped as bundles (runtime/wrap/*.bnd), every project bundle (*/target/*.jar and
#    stubs/*/target/*.jar), and the Debian WST bundles of /usr/lib/eclipse/plugins (with Debian's
#    Xerces) when present;
# 3. writes configuration/config.ini and starts org.zenlevik.visualperspectives.application.
# The workspace is ~/zenlevik-workspace unless -data is given.
# Env: JAVA_OPTS (default -Xmx1g), SKIP_BUILD=1 (use what is built), LAYOUT_ONLY=1 (build and lay
#      out the install, do not start).
set -euo pipefail
ROOT=$(cd "$(dirname "$0")" && pwd)
cd "$ROOT"
APP=org.zenlevik.visualperspectives.application
RT=$ROOT/runtime/target
E=$RT/eclipse
STAMP=$RT/build.stamp
RELEASE_CUTOFF=20221123   # R-4.26-202211231800: no Eclipse bundle may be newer
log() { echo "[start.sh] $*" >&2; }
# value of a manifest header of a jar (continuation lines joined), empty if absent
mf() {
  unzip -p "$1" META-INF/MANIFEST.MF 2>/dev/null | tr -d '\r' | awk -v h="$2" '
    /^ /{ if (cur) val = val substr($0,2); next }
    { if (cur) { print val; cur=0; done=1; exit } }
    index($0, h": ")==1 { cur=1; val=substr($0, length(h)+3) }
    END { if (cur && !done) print val }' || true
}
bsn_of() { mf "$1" Bundle-SymbolicName | cut -d';' -f1 | tr -d ' '; }

# project bundle jars: every module's own jar, not its test/source jars
project_jars() {
  local j
  for j in */target/*.jar stubs/*/target/*.jar; do
    [ -f "$j" ] || continue
    case "$j" in runtime/*|*-tests.jar|*-sources.jar|*-javadoc.jar|*/original-*.jar) continue ;; esac
    echo "$j"
  done
}

# ---------------------------------------------------------------- 1. build what is not built
needs_build() {
  [ -f "$STAMP" ] && [ -d "$RT/plugins" ] && [ -f "$RT/tools/bnd.jar" ] || return 0
  [ -n "$(find pom.xml runtime/pom.xml runtime/wrap -newer "$STAMP" -print -quit)" ] && return 0
  local pom m
  for pom in */pom.xml stubs/*/pom.xml; do
    m=$(dirname "$pom")
    [ "$m" = runtime ] && continue
    grep -q '<packaging>pom</packaging>' "$pom" && continue
    ls "$m"/target/*.jar >/dev/null 2>&1 || return 0
    [ -n "$(find "$m" -path "$m/target" -prune -o -type f -newer "$STAMP" -print -quit)" ] && return 0
  done
  return 1
}
if [ "${SKIP_BUILD:-0}" != 1 ] && needs_build; then
  log "building (mvn package)..."
  mkdir -p "$RT"
  touch "$RT/build.stamp.new"
  mvn -B -q package -DskipTests >&2
  mv "$RT/build.stamp.new" "$STAMP"
fi

# ---------------------------------------------------------------- 2. the Eclipse install
rm -rf "$E"
mkdir -p "$E/plugins" "$E/configuration"
declare -A BSN_OF       # file name in plugins/ -> symbolic name
declare -A HAVE         # symbolic name -> 1
add_bundle() {          # add_bundle JAR BSN
  local ver name
  ver=$(mf "$1" Bundle-Version | tr -d ' ')
  name="${2}_${ver:-0.0.0}.jar"
  cp "$1" "$E/plugins/$name"
  BSN_OF[$name]=$2
  HAVE[$2]=1
  echo "$name"
}
for j in "$RT"/plugins/*.jar; do
  bsn=$(bsn_of "$j")
  [ -n "$bsn" ] || continue                                   # plain jars: wrapped below or unused
  case "$bsn" in jakarta.annotation-api|org.apache.commons.jxpath) continue ;; esac   # re-issued below
  ver=$(mf "$j" Bundle-Version)
  qdate=$(echo "$ver" | grep -oE '20[0-9]{6}' | head -1 || true)
  if [[ "$bsn" == org.eclipse.* && -n "$qdate" && "$qdate" -gt "$RELEASE_CUTOFF" ]]; then
    log "ERROR: $bsn $ver is newer than Eclipse 4.26: pin it in the root pom"; exit 1
  fi
  add_bundle "$j" "$bsn" >/dev/null
done
# plain jars of Central wrapped as the bundles Eclipse requires (cached in runtime/target/wrap)
mkdir -p "$RT/wrap"
for bnd in runtime/wrap/*.bnd; do
  w=$(basename "$bnd" .bnd)
  if [ ! -f "$RT/wrap/$w.jar" ] || [ "$bnd" -nt "$RT/wrap/$w.jar" ]; then
    sed "s#@PLUGINS@#$RT/plugins#g" "$bnd" > "$RT/wrap/$w.bnd"
    java -jar "$RT/tools/bnd.jar" do -o "$RT/wrap/$w.jar" "$RT/wrap/$w.bnd" >&2
  fi
  add_bundle "$RT/wrap/$w.jar" "$(bsn_of "$RT/wrap/$w.jar")" >/dev/null
done
# the project's bundles (their file names are listed for the start check)
: > "$E/project-bundles.txt"
for j in $(project_jars); do
  bsn=$(bsn_of "$j")
  if [ -z "$bsn" ]; then log "not a bundle, left out: $j"; continue; fi
  add_bundle "$j" "$bsn" >> "$E/project-bundles.txt"
done
# Debian's WST bundles, for what Central does not serve, and the Xerces they require
for j in /usr/lib/eclipse/plugins/*.jar /usr/share/java/xercesImpl.jar /usr/share/java/xml-resolver.jar; do
  [ -f "$j" ] || continue
  bsn=$(bsn_of "$j")
  [ -n "$bsn" ] && [ -z "${HAVE[$bsn]:-}" ] && add_bundle "$j" "$bsn" >/dev/null
done

# ---------------------------------------------------------------- 3. configuration/config.ini
{
  echo "# written by start.sh"
  printf 'osgi.bundles='
  first=1
  for name in $(cd "$E/plugins" && ls); do
    bsn=${BSN_OF[$name]}
    case "$bsn" in
      org.eclipse.osgi|org.eclipse.equinox.launcher) continue ;;
      org.apache.felix.scr|org.eclipse.equinox.common|org.eclipse.equinox.event) lvl='@2:start' ;;
      org.eclipse.core.runtime) lvl='@start' ;;
      *) lvl='' ;;
    esac
    [ $first = 1 ] && first=0 || printf ',\\\n  '
    printf 'reference\\:file\\:%s%s' "$name" "$lvl"
  done
  echo
  echo "osgi.bundles.defaultStartLevel=4"
  echo "osgi.instance.area.default=@user.home/zenlevik-workspace"
  echo "eclipse.application=$APP"
  echo "eclipse.ignoreApp=false"
} > "$E/configuration/config.ini"
log "runtime: $(ls "$E/plugins" | wc -l) bundles, $(wc -l < "$E/project-bundles.txt") of them the project's"

# ---------------------------------------------------------------- 4. start
[ "${LAYOUT_ONLY:-0}" = 1 ] && exit 0
if [ -z "${DISPLAY:-}" ]; then
  log "DISPLAY is not set: start it on a display (for example: xvfb-run ./start.sh)"; exit 1
fi
LAUNCHER=$(ls "$E"/plugins/org.eclipse.equinox.launcher_*.jar)
# shellcheck disable=SC2086
exec java ${JAVA_OPTS:--Xmx1g} -jar "$LAUNCHER" -configuration "$E/configuration" -nosplash "$@"
