#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin, see pom.xml); working directory = ${project.basedir}.
#   $1 = ${project.build.directory}   $2 = extra packages of the app's own code that get an R class (colon-separated, may be empty)
# Inputs : target/aars/main/*.aar and target/aars/test/*.aar (copied there by maven-dependency-plugin in initialize)
# Outputs: target/classes/**            classes.jar + libs/*.jar of every main AAR (compile and test class paths)
#          target/test-classes/**       classes.jar + libs/*.jar of every test-only AAR (e.g. androidx.test:monitor)
#          target/generated-sources/r   R.java of the app package, of every AAR package with a non-empty R.txt, and of $2
#          target/resources.ap_         the compiled resources + binary manifest that Robolectric loads
set -euo pipefail

TARGET=${1:?usage: android-res.sh TARGET_DIR [EXTRA_PACKAGES]}
EXTRA_APP_PACKAGES=${2:-}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

EXPLODED=$TARGET/aars-exploded
GEN=$TARGET/generated-sources/r
rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

# 1. explode the AARs and put their jars' classes where Maven's class paths already look
explode() { # $1 = main|test, $2 = classes dir
  local aar name dir jar
  for aar in "$TARGET/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$EXPLODED/$1/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
  done
  return 0
}
explode main "$TARGET/classes"
explode test "$TARGET/test-classes"

# 2. rewrite the main AARs' res (the exploded copies) into what Debian's aapt v1 (Android 10) accepts
#    (grep exits 1 when nothing matches: "|| true" keeps set -o pipefail from stopping the script)
res_dirs=()
for dir in "$EXPLODED"/main/*/; do [ -d "${dir}res" ] && res_dirs+=("${dir}res"); done
if [ ${#res_dirs[@]} -gt 0 ]; then
  # F1 values: the short form <id name="x"/> -> <item type="id" name="x"/>
  #    (lifecycle-runtime/-viewmodel 2.3.1, savedstate 1.1.0: R.id.view_tree_*)
  #    else: "lifecycle-runtime/res/values/values.xml:3: error: Found tag id where item is expected"
  { grep -rlZ --include='*.xml' '<id ' "${res_dirs[@]}" || true; } \
    | xargs -0 -r sed -i -E -e 's#<id ([^>]*[^/])/>#<item type="id" \1/>#g' -e 's#<id ([^>]*)>#<item type="id" \1>#g' -e 's#</id>#</item>#g'
  # F2 non-values XML (layouts...): a forward reference "@id/x" -> "@+id/x" (material 1.4.0, pictureselector v3.11.1)
  #    else: "material/res/layout/material_clock_period_toggle.xml:18: error: Error: No resource found that matches
  #    the given name (at 'checkedButton' with value '@id/material_clock_period_am_button')."
  find "${res_dirs[@]}" -path '*/values*' -prune -o -type f -name '*.xml' -print0 \
    | { xargs -0 -r grep -lZ '"@id/' || true; } | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # F3 values: <attr name="android:x" format="..."/> inside a declare-styleable -> format dropped
  #    (constraintlayout 2.1.4) else: "constraintlayout/res/values/values.xml:1491: error: Attribute
  #    "android:translationX" has already been defined"
  { grep -rlZ --include='*.xml' -E '<attr [^>]*name="android:' "${res_dirs[@]}" || true; } \
    | xargs -0 -r sed -i -E -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
                            -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
fi

# 3. one aapt run over the app's res and every main AAR's res
res_args=(-S "$APP_RES")          # first -S wins: the app overrides its libraries
packages=()
for dir in "$EXPLODED"/main/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "${dir}res")
  # a non-empty R.txt means the library's code reads its own R class (customview, loader, viewpager... have
  # no res/ but an R.txt listing their dependencies' resources): generate it, with every resource in it
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
[ -n "$EXTRA_APP_PACKAGES" ] && packages+=(${EXTRA_APP_PACKAGES//:/ })
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  --auto-add-overlay \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"

echo "android-res.sh: R for $(( $(tr -cd : <<<"$extra" | wc -c) + 2 )) packages, $(( ${#res_args[@]} / 2 )) res folders -> $TARGET/resources.ap_"
