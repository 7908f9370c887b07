// Runs in the generate-sources phase (gmavenplus-plugin's execute goal, which makes Maven
// resolve the test class path first; resolution happens once per build, so the changes
// made here to the resolved Artifacts are what every later plugin sees).  Four jobs:
//  1. every dependency of type "aar": unpack it under target/aar/ and make its
//     Artifact point at the unpacked classes.jar, marked "added to class path",
//     so that kotlin-maven-plugin, maven-compiler-plugin and surefire see it;
//  2. run Debian's aapt (v1) over src/main/res (+ the AARs' res/ when
//     android.linkLibraryResources=true) to write R.java for the app package and
//     for every AAR package, and the resource APK that Robolectric loads;
//  3. write com/android/tools/test_config.properties for Robolectric;
//  4. add stubs/java (the stand-ins) to the test sources.
import java.util.zip.ZipFile
import java.util.jar.JarOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource

def say = { String m -> log.info("[android] " + m) }
def prop = { String name, String dflt -> session.userProperties.getProperty(name) ?: project.properties.getProperty(name) ?: dflt }
def basedir = project.basedir
def targetDir = new File(project.build.directory)
def aarRoot = new File(targetDir, "aar")
def androidDir = new File(targetDir, "android")
def rDir = new File(targetDir, "generated-sources/r")
def testResDir = new File(targetDir, "generated-test-resources/android")
def manifest = new File(basedir, "src/main/AndroidManifest.xml")
def resDir = new File(basedir, "src/main/res")
def assetsDir = new File(basedir, "src/main/assets")
boolean linkLibraryResources = Boolean.parseBoolean(prop("android.linkLibraryResources", "true"))

// ---- 1. AARs -------------------------------------------------------------
def classpathHandler = new DefaultArtifactHandler("aar")
classpathHandler.setAddedToClasspath(true)
classpathHandler.setLanguage("java")

def libraries = []
project.artifacts.findAll { it.type == "aar" }.each { a ->
    File aar = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, ".unpacked")
    if (aar.name.endsWith(".aar")) {
        if (!stamp.exists() || stamp.lastModified() < aar.lastModified()) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(aar).withCloseable { zip ->
                zip.entries().each { e ->
                    File out = new File(dir, e.name)
                    if (!out.canonicalPath.startsWith(dir.canonicalPath)) throw new IllegalStateException("bad entry ${e.name} in ${aar}")
                    if (e.isDirectory()) { out.mkdirs(); return }
                    out.parentFile.mkdirs()
                    zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
                }
            }
            stamp.text = aar.path
        }
        File classes = new File(dir, "classes.jar")
        if (!classes.exists()) new JarOutputStream(new FileOutputStream(classes)).close()
        // jars inside the AAR (e.g. emoji2's libs/repackaged.jar) are merged into one jar
        // with classes.jar: the artifact can point at one file only
        File libsDir = new File(dir, "libs")
        def inner = libsDir.isDirectory() ? libsDir.listFiles().findAll { it.name.endsWith(".jar") } : []
        if (inner) {
            File merged = new File(dir, "classes-merged.jar")
            if (!merged.exists() || merged.lastModified() < stamp.lastModified()) {
                def seen = [] as Set
                new java.util.zip.ZipOutputStream(new FileOutputStream(merged)).withCloseable { zout ->
                    ([classes] + inner).each { j -> new ZipFile(j).withCloseable { z -> z.entries().each { e ->
                        if (e.isDirectory() || e.name == "META-INF/MANIFEST.MF" || !seen.add(e.name)) return
                        zout.putNextEntry(new java.util.zip.ZipEntry(e.name)); zout << z.getInputStream(e); zout.closeEntry()
                    } } }
                }
            }
            classes = merged
        }
        a.setFile(classes)
        a.setArtifactHandler(classpathHandler)
    }
    File libManifest = new File(dir, "AndroidManifest.xml")
    def m = libManifest.exists() ? (libManifest.text =~ /package="([^"]+)"/) : null
    String pkg = (m != null && m.find()) ? m.group(1) : null   // (no Groovy truth on a Matcher: it consumes a match)
    libraries << [artifact: a, dir: dir, pkg: pkg, res: new File(dir, "res"), rtxt: new File(dir, "R.txt")]
}
say("${libraries.size()} AARs on the class path")

// ---- 2. aapt --------------------------------------------------------------
String aapt = prop("aapt.executable", "/usr/bin/aapt")
String frameworkRes = prop("android.framework.res", "/usr/share/android-framework-res/framework-res.apk")
File apk = new File(androidDir, "resources.ap_")
androidDir.mkdirs(); rDir.mkdirs()

// library packages that need an R class: every AAR with a non-empty R.txt
def rLibs = libraries.findAll { it.pkg && it.rtxt.exists() && it.rtxt.length() > 0 }

// aapt v1 + the API 29 framework of Debian can't read some of today's library
// resources as they come; copy each AAR's res/ to res-aapt1/ with these fixes:
//  - <id name="x"/> (aapt2 syntax)            -> <item type="id" name="x"/>
//  - android: attributes the framework-res.apk doesn't define (API 30+, e.g. android:lStar,
//    android:windowSplashScreen*) are dropped from <declare-styleable> and <style>
Set<String> frameworkAttrs = null
def frameworkAttrSet = {
    if (frameworkAttrs == null) {
        File cache = new File(androidDir, "framework-attrs.txt")
        if (!cache.exists() || cache.lastModified() < new File(frameworkRes).lastModified()) {
            def dump = [aapt, "dump", "resources", frameworkRes].execute()
            def text = new StringBuilder(); dump.waitForProcessOutput(text, new StringBuilder())
            cache.text = (text =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+)/).collect { it[1] }.unique().join("\n")
        }
        frameworkAttrs = cache.readLines() as Set
    }
    frameworkAttrs
}
def prepareLibraryRes = { lib ->
    File out = new File(lib.dir, "res-aapt1")
    File stamp = new File(lib.dir, ".res-aapt1")
    if (stamp.exists() && stamp.lastModified() >= new File(lib.dir, ".unpacked").lastModified()) return out
    out.deleteDir(); out.mkdirs()
    def dropped = [] as Set
    lib.res.eachFileRecurse { f ->
        if (f.isDirectory()) return
        File o = new File(out, lib.res.toPath().relativize(f.toPath()).toString())
        o.parentFile.mkdirs()
        if (f.parentFile.name.startsWith("values") && f.name.endsWith(".xml")) {
            String t = f.getText("UTF-8")
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<attr name="android:(\w+)"[^>]*\/>|<item name="android:(\w+)"[^>]*>[^<]*<\/item>/) { all, a1, a2 ->
                String n = a1 ?: a2
                if (frameworkAttrSet().contains(n)) return all
                dropped << n; return ""
            }
            o.setText(t, "UTF-8")
        } else {
            o.bytes = f.bytes
        }
    }
    if (dropped) say("${lib.artifact.artifactId}: dropped android:${dropped.join(', android:')} (not in framework-res.apk)")
    stamp.text = "ok"
    out
}

// aapt v1 aborts ("First type is not attr!") unless attr is type 0x01.  When public.xml
// pins attrs to another type T (aapt2 puts attr after anim/animator, e.g. 0x7f03xxxx),
// aapt runs on a copy of res/ whose public.xml has the type bytes 0x01 and T swapped,
// and the outputs (resources.arsc, compiled XML, R.java, R.txt) are swapped back below.
int attrType = 1
resDir.eachFileRecurse { f ->
    if (f.name == "public.xml" && f.parentFile.name.startsWith("values")) {
        def m = f.getText("UTF-8") =~ /type="attr"[^>]*id="0x7f([0-9a-fA-F]{2})/
        if (m.find()) attrType = Integer.parseInt(m.group(1), 16)
    }
}
def swapType = { int id -> // 0x7f01xxxx <-> 0x7fTTxxxx
    if ((id >>> 24) != 0x7f) return id
    int t = (id >>> 16) & 0xff
    (int) (t == 1 ? ((id & ~0x00ff0000) | (attrType << 16)) : t == attrType ? ((id & ~0x00ff0000) | 0x10000) : id)
}
def swapTypeInText = { String text ->
    text.replaceAll(/0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})/) { all, t, e ->
        String.format("0x%08x", swapType((int) Long.parseLong("7f" + t + e, 16)))
    }
}
File appRes = resDir
if (attrType != 1) {
    appRes = new File(androidDir, "res-app")
    appRes.deleteDir()
    resDir.eachFileRecurse { f ->
        if (f.isDirectory()) return
        File o = new File(appRes, resDir.toPath().relativize(f.toPath()).toString())
        o.parentFile.mkdirs()
        if (f.name == "public.xml") o.setText(swapTypeInText(f.getText("UTF-8")), "UTF-8") else o.bytes = f.bytes
    }
    say("public.xml puts attr at type 0x${Integer.toHexString(attrType)}: aapt runs with types 0x01 and 0x${Integer.toHexString(attrType)} swapped")
}

def cmd = [aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest.path, "-S", appRes.path]
if (linkLibraryResources) {
    rLibs.findAll { it.res.isDirectory() }.each { cmd += ["-S", prepareLibraryRes(it).path] }
}
if (assetsDir.isDirectory()) cmd += ["-A", assetsDir.path]
cmd += ["-I", frameworkRes, "-J", rDir.path, "-F", apk.path,
        "--output-text-symbols", androidDir.path,
        "--min-sdk-version", prop("android.minSdk", "26"),
        "--target-sdk-version", prop("android.targetSdk", "35")]
String appPackage = prop("android.package", "com.example.proto")
def extra = rLibs.collect { it.pkg }.unique() - [appPackage]
if (extra) cmd += ["--extra-packages", extra.join(":")]
say("aapt: " + cmd.join(" "))
rDir.deleteDir(); rDir.mkdirs()
def proc = cmd.execute(null, basedir)
def outBuf = new StringBuilder(), errBuf = new StringBuilder()
proc.waitForProcessOutput(outBuf, errBuf)
if (proc.exitValue() != 0) {
    throw new IllegalStateException("aapt failed (${proc.exitValue()}):\n${outBuf}\n${errBuf}")
}

if (attrType != 1) {
    // --- swap the two type ids back in the binary outputs (sizes never change) ---
    def refType = { int dt -> dt == 0x01 || dt == 0x02 || dt == 0x07 || dt == 0x08 }  // reference, attribute, dynamic ref/attr
    def fixValue = { java.nio.ByteBuffer b, int at ->       // Res_value at 'at': size u16, res0 u8, dataType u8, data u32
        if (refType(b.get(at + 3) & 0xff)) b.putInt(at + 4, swapType(b.getInt(at + 4)))
    }
    def patchArsc = { byte[] bytes ->
        def b = java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        int pos = b.getShort(2) & 0xffff                     // ResTable_header size
        while (pos < bytes.length) {
            int ctype = b.getShort(pos) & 0xffff, chdr = b.getShort(pos + 2) & 0xffff, csize = b.getInt(pos + 4)
            if (ctype == 0x0200 && (b.getInt(pos + 8) & 0xff) == 0x7f) {    // our package
                int typeStrings = pos + b.getInt(pos + 8 + 4 + 256)
                int sc = b.getInt(typeStrings + 8), offs = typeStrings + (b.getShort(typeStrings + 2) & 0xffff)
                if (attrType <= sc) {                                    // swap type names 1 <-> T
                    int a = b.getInt(offs), c = b.getInt(offs + 4 * (attrType - 1))
                    b.putInt(offs, c); b.putInt(offs + 4 * (attrType - 1), a)
                }
                int p = pos + chdr
                while (p < pos + csize) {
                    int t = b.getShort(p) & 0xffff, h = b.getShort(p + 2) & 0xffff, sz = b.getInt(p + 4)
                    if (t == 0x0202 || t == 0x0201) {                      // typeSpec / type: id byte
                        int id = b.get(p + 8) & 0xff
                        b.put(p + 8, (byte) (id == 1 ? attrType : id == attrType ? 1 : id))
                    }
                    if (t == 0x0201) {
                        if ((b.get(p + 9) & 0x03) != 0) throw new IllegalStateException("sparse/offset16 type chunks not handled")
                        int n = b.getInt(p + 12), entriesStart = p + b.getInt(p + 16)
                        for (int i = 0; i < n; i++) {
                            int off = b.getInt(p + h + 4 * i)
                            if (off == -1) continue
                            int e = entriesStart + off
                            int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff
                            if ((eflags & 0x0001) != 0) {                   // complex: parent, count, maps
                                b.putInt(e + 8, swapType(b.getInt(e + 8)))
                                int count = b.getInt(e + 12)
                                for (int k = 0; k < count; k++) {
                                    int mp = e + esize + 12 * k
                                    b.putInt(mp, swapType(b.getInt(mp)))
                                    fixValue(b, mp + 4)
                                }
                            } else {
                                fixValue(b, e + esize)
                            }
                        }
                    }
                    p += sz
                }
            }
            pos += csize
        }
        bytes
    }
    def patchXml = { byte[] bytes ->
        def b = java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        if ((b.getShort(0) & 0xffff) != 0x0003) return bytes                 // not a compiled XML
        int pos = b.getShort(2) & 0xffff
        while (pos < bytes.length) {
            int t = b.getShort(pos) & 0xffff, h = b.getShort(pos + 2) & 0xffff, sz = b.getInt(pos + 4)
            if (t == 0x0180) {                                               // resource map
                for (int q = pos + h; q < pos + sz; q += 4) b.putInt(q, swapType(b.getInt(q)))
            } else if (t == 0x0102) {                                        // start element
                int ext = pos + h
                int aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, aCount = b.getShort(ext + 12) & 0xffff
                for (int k = 0; k < aCount; k++) fixValue(b, ext + aStart + aSize * k + 12)
            } else if (t == 0x0104) {                                        // CDATA
                fixValue(b, pos + h + 4)
            }
            pos += sz
        }
        bytes
    }
    File tmp = new File(androidDir, "resources.ap_.tmp")
    new ZipFile(apk).withCloseable { zin ->
        new java.util.zip.ZipOutputStream(new FileOutputStream(tmp)).withCloseable { zout ->
            zin.entries().each { e ->
                byte[] data = zin.getInputStream(e).bytes
                if (e.name == "resources.arsc") data = patchArsc(data)
                else if (e.name.endsWith(".xml")) data = patchXml(data)
                def ne = new java.util.zip.ZipEntry(e.name)
                if (e.method == java.util.zip.ZipEntry.STORED) {
                    def crc = new java.util.zip.CRC32(); crc.update(data)
                    ne.method = java.util.zip.ZipEntry.STORED; ne.size = data.length; ne.compressedSize = data.length; ne.crc = crc.value
                }
                zout.putNextEntry(ne); zout.write(data); zout.closeEntry()
            }
        }
    }
    apk.delete(); tmp.renameTo(apk)
    rDir.eachFileRecurse { f -> if (f.name == "R.java") f.setText(swapTypeInText(f.getText("UTF-8")), "UTF-8") }
    File rTxt = new File(androidDir, "R.txt")
    if (rTxt.exists()) rTxt.setText(swapTypeInText(rTxt.getText("UTF-8")), "UTF-8")
}

// Every symbol a library's R.txt names must exist in its R class (library code reads
// R fields at run time; a missing one is a NoSuchFieldError).  Symbols that aapt did
// not produce (attributes dropped above, stale entries of old AARs, or all of them
// when android.linkLibraryResources=false) are added as placeholders: a unique id
// 0x7eTTNNNN per type/name (never 0: View.setTag(key) rejects ids below 0x02000000),
// styleable arrays and indexes rebuilt from R.txt.  Looking such a resource up
// still fails with Resources.NotFoundException.
def placeholderIds = [:]
def placeholderTypes = [:]
def placeholder = { String type, String name ->
    placeholderIds.computeIfAbsent(type + "/" + name) {
        int t = placeholderTypes.computeIfAbsent(type) { placeholderTypes.size() + 1 }
        0x7e000000 | (t << 16) | placeholderIds.count { k, v -> k.startsWith(type + "/") }
    }
}
rLibs.groupBy { it.pkg }.each { pkg, libs ->
    if (pkg == appPackage) return
    File rJava = new File(rDir, pkg.replace('.', '/') + "/R.java")
    String src = rJava.exists() ? rJava.getText("UTF-8") : "package ${pkg};\n\npublic final class R {\n}\n"
    def have = [:].withDefault { [] as Set }
    (src =~ /(?s)public static final class (\w+) \{(.*?)\n    \}/).each { m ->
        (m[2] =~ /int(?:\[\])? (\w+)\s*=/).each { f -> have[m[1]] << f[1] }
    }
    def want = [:].withDefault { [:] as LinkedHashMap }      // type -> name -> [kind, R.txt value]
    libs.each { lib -> lib.rtxt.eachLine { line ->
        def p = line.trim().split(/\s+/, 4)
        if (p.length >= 4 && !have[p[1]].contains(p[2])) want[p[1]][p[2]] = [p[0], p[3]]
    } }
    if (!want) return
    int added = 0
    want.each { type, fields ->
        String body = fields.collect { name, kv -> added++
            if (kv[0] == "int[]") {
                // { 0x0, 0x101031f, ... }: 0x0 are library attrs, named by the index fields
                def vals = kv[1].replaceAll(/[{}\s]/, "").split(",").findAll { it }.collect { it }
                fields.each { n2, kv2 -> if (kv2[0] == "int" && n2.startsWith(name + "_") && kv2[1].isInteger()) {
                    int i = kv2[1] as int; String attr = n2.substring(name.length() + 1)
                    if (!attr.startsWith("android_") && i < vals.size()) vals[i] = String.format("0x%08x", placeholder("attr", attr))
                } }
                linkLibraryResources ? "        public static int[] ${name} = new int[0];"
                                     : "        public static int[] ${name} = { ${vals.join(', ')} };"
            } else if (type == "styleable") {
                "        public static int ${name} = ${linkLibraryResources ? 0 : kv[1]};"
            } else {
                "        public static int ${name} = ${String.format('0x%08x', placeholder(type, name))};"
            }
        }.join("\n")
        def classStart = ~/(?m)^    public static final class ${type} \{\n/
        if (src =~ classStart) src = src.replaceFirst(classStart) { it + body + "\n" }
        else src = src.replaceFirst(/\}\s*$/, "    public static final class ${type} {\n${body}\n    }\n}\n")
    }
    rJava.parentFile.mkdirs(); rJava.setText(src, "UTF-8")
    if (linkLibraryResources) say("${pkg}.R: added ${added} placeholder field(s) missing from the linked resources")
}
project.addCompileSourceRoot(rDir.path)

// ---- 3. Robolectric's test_config.properties ----------------------------------
File cfg = new File(testResDir, "com/android/tools/test_config.properties")
cfg.parentFile.mkdirs()
// Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets are
// read from the resource APK (aapt -A), resources in binary mode from the same APK.
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
def testRes = new Resource(); testRes.setDirectory(testResDir.path)
project.addTestResource(testRes)

// ---- 4. The stand-ins of stubs/ -------------------------------------------------
// Tests start the cloud API stand-in in-process, so its sources join the test sources.
project.addTestCompileSourceRoot(new File(basedir, "stubs/java").path)
