#!/bin/bash
# Run by exec-maven-plugin in generate-sources, from the project directory.
# In : target/aars/*.aar (maven-dependency-plugin:copy-dependencies), src/main/res, stubs/native/*.c
# Out: target/classes/                classes.jar (+ libs/*.jar) of every AAR, unpacked
#      target/generated-sources/r/    R.java for the app and for every AAR package
#      target/app.ap_                 binary resources (aapt package -F), read by Robolectric
#      target/native/lib*.so          the stand-in JNI libraries, built for this machine
set -euo pipefail
T=target; GEN=$T/generated-sources/r
FW=${FW:-/usr/share/android-framework-res/framework-res.apk}   # aapt -I (framework resources)
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aar $GEN $T/aapt-r $T/native && mkdir -p $T/aar $GEN $T/aapt-r $T/classes $T/native
RES=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # rewrite aapt2-only syntax that Android 10's aapt rejects
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$T/aapt-r/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1).txt"
done
# Jetifier's work for AARs still built on the support library (SmartRefreshLayout 2.x): remap their classes to AndroidX
mkdir -p $T/tools && cat > $T/tools/Jetify.java <<'JAVA'
import java.nio.file.*; import java.util.*; import org.objectweb.asm.*; import org.objectweb.asm.commons.*;
public class Jetify {
  static final String[][] MAP = {{"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"}, {"android/support/v4/content/", "androidx/core/content/"}, {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"}, {"android/support/v4/widget/", "androidx/core/widget/"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};
  public static void main(String[] a) throws Exception {
    Remapper r = new Remapper(Opcodes.ASM9) { @Override public String map(String n) {
      for (String[] m : MAP) if (n.startsWith(m[0])) return m[1] + n.substring(m[0].length());
      return n; } };
    for (Path p : (Iterable<Path>) Files.walk(Paths.get(a[0]))::iterator) {
      if (!p.toString().endsWith(".class")) continue;
      ClassWriter w = new ClassWriter(0); new ClassReader(Files.readAllBytes(p)).accept(new ClassRemapper(w, r), 0);
      Files.write(p, w.toByteArray());
    }
  }
}
JAVA
java -cp "$T/tools/asm-9.11.1.jar:$T/tools/asm-commons-9.11.1.jar" $T/tools/Jetify.java $T/classes/com/scwang
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  "${ASSETS[@]}" -I "$FW" -J $T/aapt-r --output-text-symbols $T/aapt-r -F $T/app.ap_
# R.java per package, values from the final R.txt: the app gets every symbol, a library those in its own R.txt
genr() { # genr PACKAGE WANTED_SYMBOLS_FILE
  mkdir -p "$GEN/${1//.//}"
  awk -v pkg="$1" 'NR==FNR { want[$2" "$3]=1; next }
    FNR==1 { print "package " pkg ";\npublic final class R {" }
    ($2" "$3) in want { if ($2 != t) { if (t != "") print "  }"; print "  public static final class " $2 " {"; t = $2 }
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); print "    public static final int[] " $3 " = " v ";" }
      else print "    public static final int " $3 " = " $4 ";" }
    END { if (t != "") print "  }"; print "}" }' "$2" $T/aapt-r/R.txt > "$GEN/${1//.//}/R.java"
}
genr "$APP_PKG" $T/aapt-r/R.txt
for f in $T/aapt-r/*.txt; do p=$(basename "$f" .txt); [ "$p" != R ] && [ "$p" != "$APP_PKG" ] && genr "$p" "$f"; done
# stand-ins' R classes: stubs/PACKAGE/R.txt lists the app symbols that the stand-in package's R holds
for f in $(find stubs -name R.txt 2>/dev/null); do p=$(dirname "${f#stubs/}"); genr "${p//\//.}" "$f"; done
# stand-in JNI libraries (stubs/native/NAME.c -> libNAME.so), for this machine's own architecture
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for c in stubs/native/*.c; do
  [ -f "$c" ] && gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "$T/native/lib$(basename "$c" .c).so" "$c"
done
echo "android-res.sh: $(ls $T/aar | wc -l) AARs, $(find $GEN -name R.java | wc -l) R classes, $(wc -l < $T/aapt-r/R.txt) symbols, $(ls $T/native | wc -l) native libraries"
