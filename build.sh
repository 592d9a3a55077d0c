#!/bin/sh
set -e
# aapt2 links the resources under the ids that R.java holds.
mvn -q test-compile
m=~/.m2/repository
awk '/class/{c=$5}/int /{printf "com.lorbelix.geography100126:%s/%s = 0x%x\n",c,$4,$6}' src/main/java/com/lorbelix/geography100126/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/res.ap_ target/res.zip
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar | (cd target/test-classes && jar x)
mvn surefire:test
