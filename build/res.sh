#!/usr/bin/env bash
# Called by pom.xml (generate-sources): res.sh <maven.home> <offline> <local repo>.
# Fetches build/aars.txt flat, unpacks the jars onto the class paths, compiles res with aapt v1.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
T=$PWD/target D=$PWD/target/aar G=$PWD/target/r
if [ ! -f $D/ok ] || [ build/aars.txt -nt $D/ok ]; then
  rm -rf $D && mkdir -p $D/x
  s=compile x='<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
    while read -r g v as; do
      [ "$g" = test ] && { s=test; continue; }
      for a in $as; do t=aar; [ "${a%:jar}" = "$a" ] || t=jar
        echo "<dependency><groupId>$g</groupId><artifactId>${a%:jar}</artifactId><version>$v</version><type>$t</type><scope>$s</scope>$x</dependency>"
      done
    done < build/aars.txt; echo '</dependencies></project>'; } > $D/pom.xml
  o=; [ "$2" = true ] && o=-o
  "$1/bin/mvn" -q $o -Dmaven.repo.local="$3" -f $D/pom.xml dependency:copy-dependencies \
    -Dmdep.useSubDirectoryPerScope -Dmdep.prependGroupId -DoutputDirectory=$D/get
  for f in $D/get/*/*; do
    c=$T/classes; [[ $f = */test/* ]] && c=$T/test-classes
    n=$D/x/$(basename $f); j=$f
    if [[ $f = *.aar ]]; then unzip -qo $f -d $n; j="$n/classes.jar $(ls $n/libs/*.jar 2>/dev/null || :)"; fi
    for k in $j; do unzip -qo $k -d $c; done
  done
  find $T/classes $T/test-classes -name module-info.class -delete
  # aapt v1 reads neither aapt2's <id name=""/> nor API 31's android:lStar
  sed -i 's#<id \(name="[^"]*"\) */>#<item type="id" \1/>#g; s#<attr name="android:lStar"/>##g' $D/x/*/res/values*/*.xml 2>/dev/null || :
  touch $D/ok
fi
S= P=
for n in $D/x/*.aar; do
  [ -d $n/res ] && S="$S -S $n/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
  [ -s $n/R.txt ] && [ ! -f src/main/java/${p//.//}/R.java ] && P=$P:$p
done
rm -rf $G && mkdir -p $G
[ -d src/main/assets ] && S="$S -A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S -J $G --extra-packages ${P#:} -F $T/app.ap_
# The hand-written R.java files are the ones that compile: the ids both define must agree.
ids() { awk '/class [a-z]+ *\{/{t=$0;sub(/.*class /,"",t);sub(/ .*/,"",t)} /int [A-Za-z_0-9]+ *= *0x/{l=$0;sub(/.*int /,"",l);gsub(/[ ;]/,"",l);print t"."l}' $1 | sort -t= -k1,1; }
for r in $(cd src/main/java && find . -name R.java -printf '%P\n'); do
  [ -f $G/$r ] || continue
  bad=$(join -t= <(ids src/main/java/$r) <(ids $G/$r) | awk -F= '$2!=$3')
  [ -z "$bad" ] || { echo "res.sh: ids differ from src/main/java/$r (name=R.java=aapt):"; echo "$bad"; exit 1; } >&2
  rm $G/$r
done
sed -i 's/\(.*int ColorStateListItem_\)lStar\( *=.*\)/&\n\1android_lStar\2/' $(find $G -name R.java)
javac -nowarn -d $T/classes $(find $G -name R.java)
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.example.courseschedule\n' \
  $PWD/src/main/AndroidManifest.xml $T/app.ap_ > $T/test-classes/com/android/tools/test_config.properties
