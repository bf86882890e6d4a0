#!/usr/bin/env bash
# Android build steps Maven has no plugin for (called by the pom in generate-sources: BUILD_DIR FRAMEWORK_RES JAVA):
# 1. app sources: src/main/java less the files in tools/not-built.txt -> BUILD_DIR/app-src
# 2. every AAR unpacked (Support-Library ones jetified), its res made readable by aapt 1, its classes put in BUILD_DIR/classes
# 3. aapt: R for com.jy.hypt and com.jy.logistics, R.txt and the resource apk Robolectric loads; 4. an R per library package
# 5. the kotlin-android-extensions plugin made loadable by kotlin-maven-plugin (tools/Relocate.java)
set -euo pipefail
T=$1; FW=$2; JAVA=$3
cd "$(dirname "$0")/.."

rm -rf "$T/app-src" "$T/kotlin-classes" "$T/classes/com/jy" "$T/classes/stubserver"; mkdir -p "$T/app-src"; cp -r src/main/java/. "$T/app-src/"   # no stale classes
sed 's/#.*//' tools/not-built.txt | (cd "$T/app-src/com/jy/logistics" && while read -r f; do if [ -n "$f" ]; then rm -rf $f; fi; done)

IFS=: read -ra AARS < "$T/aar-all.txt" || true
dir() { echo "$T/aar/$(basename "$1" .aar)"; }
refs() { unzip -p "$d/classes.jar" | grep -ac "$1" || true; }   # grep -q would stop unzip early (pipefail)
jet=()
for a in "${AARS[@]}"; do
  d=$(dir "$a"); [ -f "$d/.unpacked" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ] && [ "$(refs android/support/)" != 0 ] && [ "$(refs androidx/)" = 0 ]; then
    jet+=("$a" "$T/jetified/$(basename "$a")")
  fi
done
if [ ${#jet[@]} -gt 0 ]; then
  mkdir -p "$T/jetified"; "$JAVA" -cp "$T/jetifier/*" tools/Jetify.java "${jet[@]}"
  for ((i = 1; i < ${#jet[@]}; i += 2)); do d=$(dir "${jet[i]}"); rm -rf "$d"; mkdir -p "$d"; unzip -qo "${jet[i]}" -d "$d"; done
fi
S=()
for a in "${AARS[@]}"; do
  d=$(dir "$a")
  if [ ! -f "$d/.unpacked" ]; then [ -d "$d/res" ] && perl tools/aapt1-compat.pl "$d/res"; touch "$d/.unpacked"; fi
  [ -d "$d/res" ] && S+=(-S "$d/res")
done

C="$T/classes"; mkdir -p "$C"
if ! cmp -s "$T/aar-all.txt" "$C/.aar-list"; then
  for a in "${AARS[@]}"; do
    d=$(dir "$a")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$C" -x module-info.class 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 2>/dev/null || true
    done
  done
  cp "$T/aar-all.txt" "$C/.aar-list"
fi

mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${S[@]}" -A src/main/assets -J "$T/generated-sources/r" --extra-packages com.jy.logistics \
  --output-text-symbols "$T" -F "$T/app-resources.ap_"
perl tools/gen-lib-r.pl "$T"

K="$T/kotlin-plugins"
[ -f "$K/kotlin-android-extensions-unshaded.jar" ] || "$JAVA" tools/Relocate.java "$K"/kotlin-android-extensions-1*.jar "$K/kotlin-android-extensions-unshaded.jar"
