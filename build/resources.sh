#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): unpacks the AARs that
# target/aars.txt lists (classes onto target/classes), runs Debian's aapt over the app's res and
# the AARs' res, and writes R for the app and for each library package, the resource apk and
# Robolectric's test_config.properties. It also lays out the Kotlin sources for kotlinc, without
# the two old R tables that the generated R replaces (javac compiles this copy too).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r"

res_dirs=()
packages=()
IFS=':' read -r -a aars < "$t/aars.txt" || true
for aar in "${aars[@]}"; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir/raw"
    for jar in "$dir"/raw/classes.jar "$dir"/raw/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$t/classes"
    done
    if [ -d "$dir/raw/res" ]; then
      # Debian's aapt (v1) rejects some newer resource forms: fix them on the copy.
      cp -r "$dir/raw/res" "$dir/res"
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/raw/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
done

rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_"

app=com.torralio.ogiznq.isual
rjava=$t/generated-sources/r/${app//.//}/R.java
classes=$(grep -oE 'public static final class [a-z_]+' "$rjava" | awk '{print $5}')
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$pkg" = "$app" ] && continue
  out=$t/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $classes; do echo "  public static class $c extends $app.R.$c {}"; done
    echo "}"
  } > "$out"
done
# The app's own R classes must be extendable by the library R classes above.
sed -i 's/public static final class /public static class /' "$rjava"

mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app
PROPS

rm -rf "$t/kotlin-sources"
cp -r "$base/src/main/java" "$t/kotlin-sources"
rm -f "$t/kotlin-sources/com/torralio/ogiznq/isual/R\$id.java" "$t/kotlin-sources/com/edmodo/cropper/R.java"
