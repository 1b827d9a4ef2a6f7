#!/usr/bin/env bash
# Runs in generate-sources. Input: target/aar-files/*.aar (from dependency:copy-dependencies).
#  - unzips each AAR to target/aars/<groupId>.<artifactId>-<version>/
#  - merges every AAR's classes.jar (+ libs/*.jar) into target/classes, so kotlinc, javac and surefire see them
#  - runs Debian's aapt (1) over app res + all AAR res: R.java for the app AND every library package,
#    and target/resources.ap_ (compiled manifest + resources.arsc + res/) for Robolectric; the manifest's versionName
#    is the project's version (pom.xml), its versionCode that version's numbers as major*10000 + minor*100 + patch.
set -euo pipefail
TARGET=${1:?target dir}; FRAMEWORK=${2:?framework-res.apk}; ANDROID_ALL=${3:?android-all jar}; MINSDK=${4:-24}; VERSION=${5:?project version}
IFS=. read -r MAJOR MINOR PATCH <<< "$VERSION"
VERSION_CODE=$(( ${MAJOR:-0} * 10000 + ${MINOR:-0} * 100 + ${PATCH:-0} ))
BASE=$(cd "$TARGET/.." && pwd)
AARS="$TARGET/aars"; CLASSES="$TARGET/classes"; GEN="$TARGET/generated-sources/r"
mkdir -p "$CLASSES" "$GEN"

stamp="$TARGET/aars.stamp"  # holds the list of AARs unzipped: a dependency added or dropped unzips them again
aar_list=$(ls "$TARGET/aar-files")
if [ ! -f "$stamp" ] || [ "$aar_list" != "$(cat "$stamp")" ] || [ -n "$(find "$TARGET/aar-files" -newer "$stamp" -name '*.aar' -print -quit)" ]; then
  rm -rf "$AARS"; mkdir -p "$AARS"
  for f in "$TARGET"/aar-files/*.aar; do
    n=$(basename "$f" .aar); mkdir -p "$AARS/$n"
    unzip -qo "$f" -d "$AARS/$n" && rm -rf "$AARS/$n/lint.jar" "$AARS/$n/jni"
  done
  aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$TARGET/framework-attrs.txt"
  java "$BASE/tools/AarRes.java" 29 "$TARGET/framework-attrs.txt" "$TARGET/styleable-attrs-removed.txt" "$AARS"/*/res
  for d in "$AARS"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"
    done
  done
  rm -rf "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/META-INF/versions"
  echo "$aar_list" > "$stamp"
fi

# resource dirs and library packages (first -S wins in aapt 1; app first)
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AARS"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
PKGS+=("nu.veldezo.sportid")  # the sign-in module's own R, from the same res
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

APK="$TARGET/resources.ap_"
if [ -f "$APK" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/pom.xml" "$stamp" -newer "$APK" -print -quit)" ]; then
  echo "prepare-android: resources up to date"; exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MINSDK" --target-sdk-version 35 --version-code "$VERSION_CODE" --version-name "$VERSION" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
java "$BASE/tools/AarRes.java" fix-r "$GEN" "$TARGET/styleable-attrs-removed.txt" "$ANDROID_ALL"
# compile all R classes now (plain constants, no deps) so kotlinc and javac just see them on the class path
find "$GEN" -name R.java > "$TARGET/r-sources.txt"
javac -J-Xmx2g -nowarn -encoding UTF-8 --release 17 -d "$CLASSES" @"$TARGET/r-sources.txt"
echo "prepare-android: $(ls "$AARS" | wc -l) aars, ${#PKGS[@]} resource packages, R.java files: $(find "$GEN" -name R.java | wc -l)"
