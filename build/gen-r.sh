#!/usr/bin/env bash
# Run by Maven (generate-sources) with the local repository as $1. Unpacks each AndroidX/material AAR
# (listed as dependencies of type aar in the pom), puts its classes.jar on the class path (target/classes),
# then compiles src/main/res with the AARs' res through Debian's aapt into target/resources.ap_ and
# writes R.java for the app and each library into target/generated-sources/r.
# Order: our res first, then each library before its dependencies.
set -euo pipefail
repo=$1
cd "$(dirname "$0")/.."
aar=target/aar
gen=target/generated-sources/r
# The AARs as the pom lists them (group:name:version), in its order: each library before its dependencies.
libs=$(sed -n 's#.*<groupId>\([^<]*\)</groupId><artifactId>\([^<]*\)</artifactId><version>\([^<]*\)</version><type>aar</type>.*#\1:\2:\3#p' pom.xml)
mkdir -p "$gen" target/classes
args=(-S src/main/res)
packages=()
for lib in $libs; do
  IFS=: read -r group name version <<< "$lib"
  dir=$aar/$name
  if [ ! -f "$dir/AndroidManifest.xml" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$repo/${group//.//}/$name/$version/$name-$version.aar")
    [ -f "$dir/classes.jar" ] && (cd target/classes && jar xf "../../$dir/classes.jar" && rm -rf META-INF)
    # aapt v1 reads neither <id name=.../> nor a format on a redeclared android: attribute
    [ -f "$dir/res/values/values.xml" ] && sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      "$dir/res/values/values.xml"
    # an @id/x that a layout uses before any @+id/x declares it
    ids=$( (grep -rhoE "@id/[A-Za-z0-9_]+" "$dir/res" 2>/dev/null || true) | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#')
    [ -n "$ids" ] && printf '<resources>\n%s\n</resources>\n' "$ids" > "$dir/res/values/ids_used.xml"
  fi
  [ "$name" = monitor ] && continue
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J "$gen" -M src/main/AndroidManifest.xml "${args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
