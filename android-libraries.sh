# Puts the androidx and gms libraries into target/classes and makes R with aapt. Maven cannot resolve
# their POMs, so this walks them as Gradle does: the highest version wins, and <dependencyManagement>
# entries constrain libraries already in the tree. $1: the local Maven repository; $2: its remote URL.
REPO=$1 URL=$2 T=target
ROOTS="androidx.compose.material:material-android:1.7.6 androidx.activity:activity-compose:1.9.3
  androidx.compose.ui:ui-test-junit4-android:1.7.6 androidx.test:monitor:1.8.0
  com.google.android.gms:play-services-location:21.3.0 com.google.dagger:dagger:2.57.2"
declare -A VERSION CONSTRAINT

fetch() { [ -f $REPO/$1 ] || curl -sfo $REPO/$1 --create-dirs $URL/$1; }
highest() { printf '%s\n' "$@" | sort -V | tail -1; }
path() { IFS=: read g a v <<<"$1"; echo ${g//.//}/$a/$v/$a-$v; }

# A POM's dependencies as group:artifact:version, managed ones marked with '='.
dependencies() {
  awk -F'[<>]' '
    $2 ~ /^\/?(exclusions|build|parent)$/ { skip = $2 !~ /\// }
    $2 ~ /^\/?dependencyManagement$/ { managed = $2 !~ /\// }
    skip { next }
    $2 == "dependency" { delete d }
    { d[$2] = $3 }
    $2 == "/dependency" && d["scope"] !~ /test|provided|system|import/ && d["optional"] != "true" {
      print (managed ? "=" : "") d["groupId"] ":" d["artifactId"] ":" d["version"]
    }' $1
}

# Adds a library and what it needs; one marked with '=' only constrains.
add() {
  local g a v key old d
  IFS=: read g a v <<<"${1//[]=[]/}"
  key=$g:$a
  [[ $g = org.jetbrains.kotlin || $v = *{* ]] && return
  if [[ $1 = =* ]]; then
    old=${CONSTRAINT[$key]}
    [ "$(highest $old $v)" = "$old" ] && return
    CONSTRAINT[$key]=$v
    [ "${VERSION[$key]}" ] || return
  fi
  v=$(highest $v ${CONSTRAINT[$key]})
  old=${VERSION[$key]}
  [ "$(highest $old $v)" = "$old" ] && return
  fetch $(path $key:$v).pom || return   # not served: keep the one before
  VERSION[$key]=$v
  for d in $(dependencies $REPO/$(path $key:$v).pom); do add $d; done
}

for root in $ROOTS; do add $root; done
for key in ${!VERSION[@]}; do
  p=$(path $key:${VERSION[$key]}) d=$T/libs/$key
  mkdir -p $d
  grep -q '<packaging>aar' $REPO/$p.pom && fetch $p.aar && unzip -qo $REPO/$p.aar -d $d ||
    { fetch $p.jar && cp $REPO/$p.jar $d/classes.jar; }
done

# Classes, with the libraries' META-INF/services merged.
services=$T/classes/META-INF/services
rm -rf $services
mkdir -p $services $T/gen $T/test-classes/com/android/tools
for jar in $T/libs/*/classes.jar $T/libs/*/libs/*.jar; do
  unzip -qo $jar -d $T/classes -x 'META-INF/services/*' '*module-info.class' 2>/dev/null
  unzip -qo $jar 'META-INF/services/*' -d $jar.services 2>/dev/null
done
for s in $T/libs/*/*.services/META-INF/services/*; do awk 1 $s >> $services/${s##*/}; done

# R for the app and every library with resources; aapt 10 rejects android:lStar and <id .../>.
for d in $T/libs/*; do
  [ -d $d/res ] || continue
  res="$res -S $d/res"
  packages=$packages:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i '/android:lStar/d; s/<id /<item type="id" /' $T/libs/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay --extra-packages ${packages#:} -J $T/gen -M src/main/AndroidManifest.xml \
  -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ || exit 1
javac -nowarn -d $T/classes $(find $T/gen -name R.java)

# Robolectric reads the app's resources and manifest from here.
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
END
