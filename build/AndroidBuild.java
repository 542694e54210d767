// The Android build step (no Android SDK): run by exec-maven-plugin in generate-sources, options key=value (see pom.xml).
// 1. unpacks each AAR, puts classes.jar + libs/*.jar classes into target/classes (test AARs: target/test-classes);
// 2. rewrites library res into the aapt 1 dialect; builds fwext.apk (framework attrs/colors newer than framework-res.apk);
// 3. runs aapt package (resources.apk, R.java, R.txt), writes one R class per library R.txt, and Robolectric's test_config.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

public class AndroidBuild {
    /**
     * Written into each filtered res dir's .filter stamp. filterRes reuses a dir only when its
     * stamp equals this value, so changing it forces every library's res to be rewritten on the
     * next run.
     */
    static final String FILTER_VERSION = "4";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Filled once by main from key=value arguments and read by every later step.
     */
    static Map<String, String> opt = new HashMap<>();
    /**
     * Root for the unpacked AARs, filtered res, fwext, R.txt and resources.apk; set before any
     * step runs.
     */
    static Path work;
    /**
     * Maps a macro name to its body. It is gathered from the values dirs of every AAR before any
     * res is filtered, so one library can use a macro defined in another.
     */
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Splits each argument at its first =, so a value may itself contain =; an argument with
        // no = makes substring(0, -1) throw.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        work = Paths.get(opt.get("work"));
        Files.createDirectories(work);
        List<Path> main = aars(opt.get("aarDir")), test = aars(opt.get("testAarDir"));
        List<Path> all = new ArrayList<>(main); all.addAll(test);
        // Runs before unpacking, so a duplicate artifact stops the build before anything is
        // written into the classes dirs.
        checkVersions(all);
        for (Path aar : main) unpack(aar, Paths.get(opt.get("classes")));
        for (Path aar : test) unpack(aar, Paths.get(opt.get("testClasses")));
        for (Path aar : all) collectMacros(dir(aar).resolve("res"));
        List<Path> resDirs = new ArrayList<>();
        // Libraries with no res give null and are left out of the -S list.
        for (Path aar : order(all)) { Path r = filterRes(aar); if (r != null) resDirs.add(r); }
        // aapt passes fwext.apk as a second -I, and aapt writes the R.txt that libraryRs reads, so
        // these three calls must keep this order.
        buildFwext();
        aapt(resDirs);
        libraryRs(all);
        testConfig();
    }

    // ---- 1. AARs
    static List<Path> aars(String d) throws IOException {
        // A missing option or directory gives an empty, mutable list, so main can still add to it.
        if (d == null || !Files.isDirectory(Paths.get(d))) return new ArrayList<>();
        try (Stream<Path> s = Files.list(Paths.get(d))) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String name(Path aar) { String n = aar.getFileName().toString(); return n.substring(0, n.length() - 4); }
    /**
     * Strips the version suffix, optionally with one letters-and-digits qualifier:
     * appcompat-1.6.0-alpha01 gives appcompat, and lifecycle-runtime-2.6.1 gives
     * lifecycle-runtime.
     */
    static String artifact(Path aar) { return name(aar).replaceFirst("-\\d[^-]*(-[a-z]+\\d*)?$", ""); }
    static Path dir(Path aar) { return work.resolve("aar").resolve(name(aar)); }

    static void checkVersions(List<Path> all) {
        Map<String, String> seen = new HashMap<>();
        for (Path a : all) {
            // put returns the name already recorded for this artifact, so a second version of the
            // same library, in main or test, aborts the build.
            String prev = seen.put(artifact(a), name(a));
            if (prev != null) throw new IllegalStateException("two versions of " + artifact(a) + " in " + a.getParent()
                    + ": " + prev + ", " + name(a) + " (stale copy? run mvn clean)");
        }
    }

    static void unpack(Path aar, Path classes) throws IOException {
        Path d = dir(aar), stamp = d.resolve(".stamp");
        // The unpack stamp is the AAR's size and modification time; a change to either re-extracts
        // the whole AAR into a fresh dir.
        String id = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
        if (!(Files.exists(stamp) && Files.readString(stamp).equals(id))) {
            // Deleting first drops files that a newer AAR no longer contains.
            deleteTree(d);
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) { unzip(z, d, false); }
            Files.writeString(stamp, id);
        }
        // A second marker inside the classes output records that this AAR's jars were merged
        // there, so merging is redone only when that dir has lost the marker.
        Path cstamp = classes.resolve("META-INF/aar/" + name(aar));
        if (Files.exists(cstamp)) return;
        List<Path> jars = new ArrayList<>();
        if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
        if (Files.isDirectory(d.resolve("libs")))
            try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path j : jars)
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(j))) { unzip(z, classes, true); }
        Files.createDirectories(cstamp.getParent());
        Files.writeString(cstamp, id);
    }

    static void unzip(ZipInputStream z, Path to, boolean classesOnly) throws IOException {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directory entries are skipped because parent dirs are created for each file; names
            // containing .. are not written at all.
            if (e.isDirectory() || n.contains("..")) continue;
            // When jar classes are merged, per-jar metadata is dropped: the manifest, module-info
            // and signature files would otherwise overwrite one another in the shared dir.
            if (classesOnly && (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"))) continue;
            Path t = to.resolve(n);
            Files.createDirectories(t.getParent());
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // library res order for aapt (the first -S wins): first=..., then alphabetically
    static List<Path> order(List<Path> all) {
        // An unset option splits into one empty name, which matches no artifact.
        List<String> first = Arrays.asList(opt.getOrDefault("first", "").split(","));
        List<Path> r = new ArrayList<>();
        // Listed artifacts come first, in the order given: first=material over appcompat, core and
        // material yields material, appcompat, core. The rest follow sorted by full name.
        for (String f : first) for (Path a : all) if (artifact(a).equals(f)) r.add(a);
        all.stream().filter(a -> !r.contains(a)).sorted(Comparator.comparing(AndroidBuild::name)).forEach(r::add);
        return r;
    }

    // ---- 2. library res -> aapt 1 dialect
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * The groups are the opening tag, the body and the closing tag, so filterValues can rewrite
     * the body alone.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches both self-closing and bodied attr elements; group 1 is the name attribute.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>(.*?)</attr>)", Pattern.DOTALL);

    static void collectMacros(Path res) throws IOException {
        for (Path f : files(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static String inlineMacros(String s) {
        // Repeats so that a macro whose body refers to another macro is expanded too, up to 20
        // passes. A reference to an unknown macro is left as written, which keeps the loop running
        // until the cap.
        for (int depth = 0; depth < 20 && s.contains("@macro/"); depth++)
            s = MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        return s;
    }

    static Path filterRes(Path aar) throws Exception {
        Path in = dir(aar).resolve("res"), out = work.resolve("res").resolve(name(aar)), stamp = work.resolve("res").resolve(name(aar) + ".filter");
        // No res dir, or an empty one, gives null, so the library adds no -S.
        if (!Files.isDirectory(in) || files(in).isEmpty()) return null;
        // A matching stamp reuses the earlier output untouched; the stamp records only
        // FILTER_VERSION.
        if (Files.exists(stamp) && Files.readString(stamp).equals(FILTER_VERSION)) return out;
        deleteTree(out);
        for (Path f : files(in)) {
            Path t = out.resolve(in.relativize(f).toString());
            Files.createDirectories(t.getParent());
            if (t.getFileName().toString().contains("$")) throw new IllegalStateException("aapt 1 can't take " + f);
            if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
            String s = Files.readString(f);
            // values* files get the value rewrites. Other XML only gets macros inlined and @id/
            // turned into @+id/, which makes aapt 1 create ids that are first referenced there.
            if (f.getParent().getFileName().toString().startsWith("values")) s = filterValues(s);
            else s = inlineMacros(s).replace("=\"@id/", "=\"@+id/");
            Files.writeString(t, s);
            // Inline aapt:attr resources are pulled out of the written file into files of their
            // own.
            if (s.contains(AAPT_NS)) extractInline(t);
        }
        // The stamp is written last, so a run that stops partway redoes this library.
        Files.writeString(stamp, FILTER_VERSION);
        return out;
    }

    static String filterValues(String s) {
        s = MACRO.matcher(s).replaceAll("");
        s = inlineMacros(s);
        // <id name="x"/>, or an empty <id> pair, becomes <item type="id" name="x"/>.
        s = s.replaceAll("<id\\s+(name=\"[^\"]+\")\\s*(/>|>\\s*</id>)", "<item type=\"id\" $1/>");
        // A dimen whose text ends in %, such as 50%, becomes a fraction item with the same name
        // and text.
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // Within each declare-styleable, a repeated attr name is dropped after its first use. An
        // android: attr is reduced to a bare reference, so <attr name="android:textSize"
        // format="dimension"/> becomes <attr name="android:textSize"/>.
        return STYLEABLE.matcher(s).replaceAll(m -> {
            Set<String> seen = new HashSet<>();
            String body = ATTR.matcher(m.group(2)).replaceAll(a -> {
                String n = a.group(1);
                if (!seen.add(n)) return "";
                return Matcher.quoteReplacement(n.startsWith("android:") ? "<attr name=\"" + n + "\"/>" : a.group());
            });
            return Matcher.quoteReplacement(m.group(1) + body + m.group(3));
        });
    }

    // <aapt:attr name="android:x"><child/></aapt:attr> -> file <name>__aaptN.xml beside it, parent gets android:x="@type/<name>__aaptN"
    static void extractInline(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        DocumentBuilder b = f.newDocumentBuilder();
        Document doc = b.parse(file.toFile());
        // type is the resource dir name up to its first dash, so drawable-v24 gives drawable; it
        // becomes the @type/ part of the new reference.
        String base = file.getFileName().toString().replace(".xml", ""), type = file.getParent().getFileName().toString().split("-")[0];
        // The NodeList is live. Removing each aapt:attr from its parent shrinks the list, which is
        // what ends the loop, and nested aapt:attr elements go with their removed ancestor.
        NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        int n = 0;
        while (list.getLength() > 0) {
            Element attr = (Element) list.item(0), parent = (Element) attr.getParentNode();
            Element child = null;
            // Only the first element child is extracted.
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) { child = (Element) c; break; }
            // Names are numbered per file: ic_x.xml yields ic_x__aapt0.xml, ic_x__aapt1.xml, and
            // so on.
            String ref = base + "__aapt" + n++;
            Document d = b.newDocument();
            Element root = (Element) d.importNode(child, true);
            d.appendChild(root);
            // The source root's xmlns declarations are copied onto the new root unless it already
            // has them, so prefixes used in the extracted subtree still resolve.
            NamedNodeMap rootAttrs = doc.getDocumentElement().getAttributes();
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr a = (Attr) rootAttrs.item(i);
                if (a.getName().startsWith("xmlns:") && !root.hasAttribute(a.getName()))
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
            }
            write(d, file.resolveSibling(ref + ".xml"));
            String an = attr.getAttribute("name");
            // android: names go into the android namespace. Any other name goes into res-auto, and
            // an unprefixed one gets the app: prefix.
            String ns = an.startsWith("android:") ? "http://schemas.android.com/apk/res/android" : "http://schemas.android.com/apk/res-auto";
            if (!an.contains(":")) an = "app:" + an;
            parent.setAttributeNS(ns, an, "@" + type + "/" + ref);
            parent.removeChild(attr);
        }
        write(doc, file);
        // Each extracted file is processed again for deeper inline resources, so ic_x__aapt0.xml
        // may give ic_x__aapt0__aapt0.xml.
        for (int i = 0; i < n; i++) {
            Path p = file.resolveSibling(base + "__aapt" + i + ".xml");
            if (Files.readString(p).contains(AAPT_NS)) extractInline(p);
        }
    }

    static void write(Document d, Path p) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(d), new StreamResult(p.toFile()));
    }

    // framework names newer than framework-res.apk (API 29) that library res uses (attr lStar, color system_*), pinned to their real ids
    static void buildFwext() throws Exception {
        Path apk = work.resolve("fwext.apk");
        // Built once per work dir; an existing fwext.apk is reused.
        if (Files.exists(apk)) return;
        String dump = run(opt.get("aapt"), "dump", "resources", opt.get("framework"));
        Set<String> have = new HashSet<>();
        // Names already in framework-res.apk, read from aapt's dump, are excluded so that none is
        // defined twice.
        Matcher m = Pattern.compile("android:(attr|color)/(\\w+)").matcher(dump);
        while (m.find()) have.add(m.group(1) + "/" + m.group(2));
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent class loader limits lookups to android.jar, so android.R$attr and
        // android.R$color are read from that jar alone.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(opt.get("androidJar")).toUri().toURL()}, null)) {
            for (String type : new String[]{"attr", "color"})
                for (Field fl : cl.loadClass("android.R$" + type).getFields()) {
                    // Only lStar and system_* names that the framework APK lacks are added.
                    if (have.contains(type + "/" + fl.getName()) || !(fl.getName().equals("lStar") || fl.getName().startsWith("system_"))) continue;
                    values.append(type.equals("attr") ? "<attr name=\"" + fl.getName() + "\" format=\"float\"/>\n"
                            : "<color name=\"" + fl.getName() + "\">#ff000000</color>\n");
                    // public pins each entry to the int read from the static field, printed as
                    // eight hex digits.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, fl.getName(), fl.getInt(null)));
                }
        }
        Path d = work.resolve("fwext");
        Files.createDirectories(d.resolve("res/values"));
        // The manifest package is android, so the added names resolve as android:attr/... and
        // android:color/....
        Files.writeString(d.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(d.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(d.resolve("res/values/public.xml"), pub + "</resources>\n");
        run(opt.get("aapt"), "package", "-f", "-x", "-M", d.resolve("AndroidManifest.xml").toString(), "-S", d.resolve("res").toString(),
                "-I", opt.get("framework"), "-F", apk.toString());
    }

    // ---- 3. aapt package
    static void aapt(List<Path> resDirs) throws Exception {
        Path gen = Paths.get(opt.get("gen"));
        Files.createDirectories(gen);
        // -m with -J writes R.java into package dirs under gen; --auto-add-overlay lets later -S
        // dirs add resources that earlier ones lack.
        List<String> c = new ArrayList<>(Arrays.asList(opt.get("aapt"), "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", opt.get("manifest"), "-I", opt.get("framework"), "-I", work.resolve("fwext.apk").toString()));
        // The app's own res goes ahead of the ordered library dirs, since the first -S wins.
        if (Files.isDirectory(Paths.get(opt.get("res")))) { c.add("-S"); c.add(opt.get("res")); }
        for (Path r : resDirs) { c.add("-S"); c.add(r.toString()); }
        if (Files.isDirectory(Paths.get(opt.get("assets")))) { c.add("-A"); c.add(opt.get("assets")); }
        if (opt.containsKey("customPackage")) { c.add("--custom-package"); c.add(opt.get("customPackage")); }
        // --output-text-symbols writes the R.txt that libraryRs reads from work.
        c.addAll(Arrays.asList("-J", gen.toString(), "--output-text-symbols", work.toString(), "-F", work.resolve("resources.apk").toString()));
        String out = run(c.toArray(new String[0]));
        for (String l : out.split("\n"))
            if (!l.isBlank() && !l.matches(".*(has no default translation|ResourceType W|Package not found for resource).*"))
                System.out.println("aapt: " + l);
    }

    // one <package>.R per library, holding the entries of its R.txt with the final values of the app's R.txt
    static void libraryRs(List<Path> all) throws IOException {
        Map<String, String> fin = new HashMap<>();
        // Each R.txt line holds a java type, a resource type, a name and a value, as in int string
        // app_name 0x7f0f0001; lines that don't split into four parts are ignored.
        for (String l : Files.readAllLines(work.resolve("R.txt"))) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) fin.put(p[1] + " " + p[2], l);
        }
        // Libraries whose manifest package equals customPackage are skipped, since aapt already
        // wrote that R under gen.
        String app = opt.getOrDefault("customPackage", "");
        // TreeMap and TreeSet sort packages, classes and fields, and they collapse identical lines
        // when several AARs share a package.
        Map<String, TreeMap<String, TreeSet<String>>> byPkg = new TreeMap<>();
        for (Path aar : all) {
            Path rtxt = dir(aar).resolve("R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            // The package comes from the first package="..." in the library manifest; if none is
            // found, the AAR is skipped.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir(aar).resolve("AndroidManifest.xml")));
            if (!m.find() || m.group(1).equals(app)) continue;
            TreeMap<String, TreeSet<String>> types = byPkg.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String l : Files.readAllLines(rtxt)) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                // The java type, name and value come from the app's final R.txt; entries that the
                // app's table lacks are skipped.
                String f = fin.get(p[1] + " " + p[2]);
                if (f == null) { if (opt.containsKey("verbose")) System.out.println("skipped " + name(aar) + ": " + l); continue; }
                String[] q = f.split(" ", 4);
                // int[] values are stripped of braces, trimmed and rewrapped in { }, so the field
                // declaration gets a valid array initializer.
                String v = q[0].equals("int[]") ? "{ " + q[3].replaceAll("[{}]", "").trim() + " }" : q[3];
                types.computeIfAbsent(q[1], k -> new TreeSet<>()).add("    public static final " + q[0] + " " + q[2] + " = " + v + ";");
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet())
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(String.join("\n", t.getValue())).append("\n  }\n");
            // Written under gen at the package path, so androidx.core gives androidx/core/R.java.
            Path p = Paths.get(opt.get("gen")).resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(p.getParent());
            Files.writeString(p, sb.append("}\n"));
        }
    }

    static void testConfig() throws IOException {
        Path assets = Paths.get(opt.get("assets"));
        // Without an assets dir, an empty one is created under work and recorded instead.
        if (!Files.isDirectory(assets)) Files.createDirectories(assets = work.resolve("assets"));
        Path d = Paths.get(opt.get("testClasses")).resolve("com/android/tools");
        Files.createDirectories(d);
        Properties p = new Properties();
        p.setProperty("android_resource_apk", work.resolve("resources.apk").toString());
        p.setProperty("android_merged_manifest", opt.get("manifest"));
        p.setProperty("android_merged_assets", assets.toString());
        p.setProperty("android_custom_package", opt.getOrDefault("customPackage", ""));
        try (Writer w = Files.newBufferedWriter(d.resolve("test_config.properties"))) { p.store(w, null); }
    }

    // ---- helpers
    static String run(String... cmd) throws Exception {
        // stderr is merged into stdout and read in full before waitFor, so the process cannot
        // stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // A non-zero exit prints the collected output and aborts, naming the command.
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
        return out;
    }

    static List<Path> files(Path d) throws IOException {
        if (!Files.isDirectory(d)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(d)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order deletes children before their parent directories.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
