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
libs="com.google.android.material:material:1.4.0 \
  androidx.appcompat:appcompat:1.3.1 \
  androidx.appcompat:appcompat-resources:1.3.1 \
  androidx.constraintlayout:constraintlayout:2.0.1 \
  androidx.viewpager2:viewpager2:1.0.0 \
  androidx.coordinatorlayout:coordinatorlayout:1.2.0 \
  androidx.recyclerview:recyclerview:1.2.1 \
  androidx.fragment:fragment:1.3.6 \
  androidx.activity:activity:1.2.4 \
  androidx.transition:transition:1.2.0 \
  androidx.cardview:cardview:1.0.0 \
  androidx.drawerlayout:drawerlayout:1.0.0 \
  androidx.dynamicanimation:dynamicanimation:1.0.0 \
  androidx.vectordrawable:vectordrawable-animated:1.1.0 \
  androidx.vectordrawable:vectordrawable:1.1.0 \
  androidx.viewpager:viewpager:1.0.0 \
  androidx.loader:loader:1.0.0 \
  androidx.cursoradapter:cursoradapter:1.0.0 \
  androidx.customview:customview:1.1.0 \
  androidx.core:core:1.6.0 \
  androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1 \
  androidx.lifecycle:lifecycle-livedata:2.3.1 \
  androidx.lifecycle:lifecycle-livedata-core:2.3.1 \
  androidx.lifecycle:lifecycle-viewmodel:2.3.1 \
  androidx.lifecycle:lifecycle-runtime:2.3.1 \
  androidx.savedstate:savedstate:1.1.0 \
  androidx.arch.core:core-runtime:2.1.0 \
  androidx.interpolator:interpolator:1.0.0 \
  androidx.versionedparcelable:versionedparcelable:1.1.1 \
  androidx.annotation:annotation-experimental:1.1.0 \
  androidx.room:room-runtime:2.3.0 \
  androidx.sqlite:sqlite-framework:2.1.0 \
  androidx.sqlite:sqlite:2.1.0 \
  androidx.test:monitor:1.7.2"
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
