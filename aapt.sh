#!/bin/bash
# Links resources into R and target/app.ap_; unpacks the AARs' classes.
set -e
cd target
mkdir -p gen classes
for f in dependency/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs=$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_ --extra-packages $pkgs
javac -d classes $(find gen -name R.java)
