#!/bin/sh
# Builds the app and runs its test under Robolectric.
set -e
npm ci
mkdir -p build/gen
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.3 -DoutputDirectory=build
java -jar build/ivy-2.5.3.jar -warn -retrieve 'build/lib/[artifact]-[revision].[ext]'
packages=
for aar in build/lib/*.aar; do
  unzip -qo $aar -d ${aar%.aar}
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' ${aar%.aar}/AndroidManifest.xml)
done
# Debian's aapt (v1) rejects AndroidX's <id> tag: write it as an id item
sed -i 's/<id name=/<item type="id" name=/' build/lib/*/res/values/values.xml
capacitor=node_modules/@capacitor/android/capacitor/src/main
# The committed R.java stays: the main R goes to Capacitor's package, one R to each library's
aapt package -f -m -M src/main/AndroidManifest.xml -S $capacitor/res $(for res in build/lib/*/res; do echo -S $res; done) \
  --auto-add-overlay -A src/main/assets -A $capacitor/assets -I build/lib/android-all-*.jar \
  --custom-package com.getcapacitor.android --extra-packages ${packages#:} -J build/gen -F build/app.ap_
classpath=$(ls build/lib/*.jar build/lib/*/classes.jar | tr '\n' :)
javac -nowarn -d build/classes -cp $classpath $(find src $capacitor/java build/gen -name '*.java')
java -cp build/classes:src/test/resources:$classpath org.junit.runner.JUnitCore com.valbelix.inventapp.MainActivityTest
