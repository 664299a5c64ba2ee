#!/usr/bin/env bash
# Android pre-build step for a plain Maven build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in the generate-sources phase:
#   bash tools/android-prebuild.sh <basedir> <build-dir> [<app-package>]
# <app-package> is only needed when src/main/AndroidManifest.xml has no package="..." (AGP 8 style).
# Inputs (written in the initialize phase by maven-dependency-plugin:build-classpath):
#   <build-dir>/aar-main.txt  every AAR of scope compile+runtime, in Maven's class-path order
#   <build-dir>/aar-test.txt  AARs that only the tests use (e.g. androidx.test:monitor)
# It
#   1. unpacks each AAR into <build-dir>/aar/main-NNN-name/ (test-NNN-name) and patches its res/
#      for aapt v1 (done again only when the AAR list changes),
#   2. unzips classes.jar + libs/*.jar of each AAR into target/classes (test AARs: target/test-classes),
#      because Maven itself puts no AAR on any class path,
#   3. runs aapt (v1) over the app's res/ plus every AAR's res/ -> resource APK, app R.java, R.txt,
#   4. writes R.java for every library package from that library's R.txt, with the app's final ids,
#   5. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
# Needs: bash, unzip, sed, awk, aapt (Debian package aapt) and android-framework-res.
set -euo pipefail

basedir=$(cd "$1" && pwd)
target=$2
pkg_arg=${3:-}
mkdir -p "$target"
target=$(cd "$target" && pwd)

aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml
src_manifest=$manifest
app_res=$basedir/src/main/res
app_assets=$basedir/src/main/assets
aar_root=$target/aar
gen=$target/generated-sources/aapt
aapt_out=$target/aapt
res_apk=$target/resources.ap_
classes=$target/classes
test_classes=$target/test-classes

for f in "$manifest" "$framework"; do
  [ -f "$f" ] || { echo "android-prebuild: missing $f" >&2; exit 1; }
done
command -v "$aapt" >/dev/null || { echo "android-prebuild: '$aapt' not found (apt-get install aapt)" >&2; exit 1; }

app_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
if [ -z "$app_pkg" ]; then
  # aapt v1 needs package= in the manifest: use a copy with it added
  [ -n "$pkg_arg" ] || { echo "android-prebuild: no package= in $manifest and no <app-package> argument" >&2; exit 1; }
  app_pkg=$pkg_arg
  mkdir -p "$target/aapt-manifest"
  sed "0,/<manifest\\b/s//<manifest package=\"$app_pkg\"/" "$manifest" > "$target/aapt-manifest/AndroidManifest.xml"
  manifest=$target/aapt-manifest/AndroidManifest.xml
fi

aar_list() { # file -> one AAR path per line (build-classpath writes them ':'-separated)
  if [ -s "$1" ]; then { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; fi
}

# ---- 0: the app's sources, less the first-commit files not yet joined ---------------------
# build-excludes.txt: one path under src/main/java a line (# starts a comment); empty when all compile
# (BUILD_EXCLUDES_EXTRA may name another such file, for a local build)
src_copy=$target/src-main
rm -rf "$src_copy"; mkdir -p "$src_copy"
(cd "$basedir/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') \
  | { grep -vxF -f <(sed -e 's/#.*//' -e '/^[[:space:]]*$/d' "$basedir/build-excludes.txt" ${BUILD_EXCLUDES_EXTRA:-} 2>/dev/null; echo /dev/null) || true; } \
  | (cd "$basedir/src/main/java" && xargs -r cp --parents -t "$src_copy")

# ---- 1+2: unpack AARs (only when the list of AARs changed) -------------------------------
unpack() { # <list-file> <classes-dir> <stamp-name>
  local list=$1 dest=$2 stamp=$aar_root/.$3.stamp
  mkdir -p "$dest" "$aar_root"
  if [ -f "$stamp" ] && cmp -s "$list" "$stamp" && [ -n "$(ls -A "$dest" 2>/dev/null)" ]; then
    return 0
  fi
  if [ -f "$stamp" ]; then
    # the AAR set changed since the last build: drop classes of AARs that may be gone
    # (the compilers and resource plugins refill the folder later in the same build)
    rm -rf "$dest"; mkdir -p "$dest"
  fi
  local i=0 aar name dir
  while IFS= read -r aar; do
    i=$((i + 1))
    name=$(printf '%s-%03d-%s' "$3" "$i" "$(basename "$aar" .aar)")
    dir=$aar_root/$name
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$dest"
    fi
    for jar in "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 (Android 10) does not know some things that AAPT2-era AARs contain:
      #  - <id name="x"/>                       -> <item type="id" name="x"/>
      #  - <attr name="android:foo" format=".."> inside a styleable re-defines a framework attr
      #  - "@id/x" used before "@+id/x" in the same layout (forward reference)
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      find "$dir/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  done < <(aar_list "$list")
  cp "$list" "$stamp"
  echo "android-prebuild: unpacked $i AAR(s) from $(basename "$list") into $(basename "$dest")"
}

[ -f "$target/aar-main.txt" ] || { echo "android-prebuild: $target/aar-main.txt missing (maven-dependency-plugin:build-classpath)" >&2; exit 1; }
touch "$target/aar-test.txt"
unpack "$target/aar-main.txt" "$classes" main
unpack "$target/aar-test.txt" "$test_classes" test

# ---- 3: aapt package (skipped when nothing changed) --------------------------------------
res_args=(-S "$app_res")
for dir in "$aar_root"/main-*; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
asset_args=()
[ -d "$app_assets" ] && asset_args=(-A "$app_assets")

stamp=$aapt_out/.stamp
if [ -f "$stamp" ] && [ -f "$res_apk" ] && [ -d "$gen" ] \
   && [ -z "$(find "$src_manifest" "$app_res" "$aar_root/.main.stamp" "${BASH_SOURCE[0]}" ${asset_args[@]:+"$app_assets"} -newer "$stamp" 2>/dev/null | head -n 1)" ]; then
  echo "android-prebuild: resources up to date"
  need_aapt=0
else
  need_aapt=1
fi

if [ $need_aapt = 1 ]; then
  rm -rf "$gen" "$aapt_out"
  mkdir -p "$gen" "$aapt_out"
  "$aapt" package -f -m --auto-add-overlay \
    -M "$manifest" -I "$framework" \
    "${res_args[@]}" ${asset_args[@]:+"${asset_args[@]}"} \
    -J "$gen" --output-text-symbols "$aapt_out" -F "$res_apk"

  # ---- 4: R.java of each library package, from its own R.txt and the app's final ids -----
  declare -A pkg_txts=()
  for dir in "$aar_root"/main-*; do
    [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] || continue
    pkg_txts[$pkg]="${pkg_txts[$pkg]:-} $dir/R.txt"
  done
  for pkg in "${!pkg_txts[@]}"; do
    out=$gen/${pkg//.//}/R.java
    mkdir -p "$(dirname "$out")"
    # shellcheck disable=SC2086
    awk -v pkg="$pkg" '
      FNR == NR {                      # the app R.txt: int|int[] <type> <name> <value...>
        v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
        val[$2 SUBSEP $3] = v; isarr[$2 SUBSEP $3] = ($1 == "int[]"); next
      }
      {                                # a library R.txt: keep its symbols, take the app values
        k = $2 SUBSEP $3
        if (k in seen) next
        seen[k] = 1
        if (!(k in val)) { missing++; next }
        if (!($2 in ntype)) { types[++nt] = $2; ntype[$2] = 0 }
        names[$2, ++ntype[$2]] = $3
      }
      END {
        print "/* Generated by tools/android-prebuild.sh from R.txt. Do not edit. */"
        print "package " pkg ";"
        print "public final class R {"
        print "  private R() {}"
        for (i = 1; i <= nt; i++) {
          t = types[i]
          print "  public static final class " t " {"
          print "    private " t "() {}"
          for (j = 1; j <= ntype[t]; j++) {
            n = names[t, j]; k = t SUBSEP n
            if (isarr[k]) print "    public static final int[] " n " = " val[k] ";"
            else          print "    public static final int " n " = " val[k] ";"
          }
          print "  }"
        }
        print "}"
        # symbols a library R.txt lists but the app R.txt lacks are, in practice, resources of
        # *other* versions of its dependencies (old AGP wrote transitive R.txt files): skipped.
        if (missing && ENVIRON["ANDROID_PREBUILD_VERBOSE"] != "") printf("android-prebuild: %s: %d symbol(s) of its R.txt not in the app R.txt\n", pkg, missing) > "/dev/stderr"
      }' "$aapt_out/R.txt" ${pkg_txts[$pkg]} > "$out"
  done
  touch "$stamp"
  echo "android-prebuild: aapt -> $(basename "$res_apk"), R.java for $app_pkg and ${#pkg_txts[@]} library package(s)"
fi

# ---- 5: Robolectric build-system config --------------------------------------------------
cfg=$test_classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$res_apk
android_custom_package=$app_pkg
EOF
