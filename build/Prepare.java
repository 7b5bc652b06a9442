// Build step run by the pom (exec-maven-plugin, generate-sources): unpacks the AARs listed in
// <aarDir>/aars.txt (classes into <aarDir>/classes, resources into <aarDir>/res/<n>), runs
// Debian's aapt to make R for the app and every library package and the resource package
// <aarDir>/resources.ap_, and points Robolectric at that package.
// Usage: java build/Prepare.java <aarDir> <framework-res.apk> <testClassesDir>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Steps run in a fixed order: framework attributes are read first because every values file is
     * filtered against them, and R is patched only after aapt has written it.
     */
    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]);
        String framework = args[1];
        Path testClasses = Paths.get(args[2]);
        Path classes = aarDir.resolve("classes");
        Path resRoot = aarDir.resolve("res");
        Path gen = aarDir.resolve("gen");
        Set<String> frameworkAttrs = frameworkAttrs(framework);
        List<String> resDirs = new ArrayList<>();
        // Sorted and de-duplicated, so a package declared by two AARs is passed once and the
        // --extra-packages list comes out in the same order on each run.
        Set<String> packages = new TreeSet<>();
        String list = new String(Files.readAllBytes(aarDir.resolve("aars.txt")), StandardCharsets.UTF_8).trim();
        int n = 0;
        // Entries are separated by the platform path separator, ':' on Unix and ';' on Windows;
        // empty entries from doubled separators or an empty list file are skipped.
        for (String aar : list.split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            // n counts every non-empty entry, even one without resources, so the second listed AAR
            // always unpacks to res/1.
            Path res = resRoot.resolve(String.valueOf(n++));
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    // All jars land in one shared classes tree, and a class present in two AARs
                    // keeps the copy from the later one.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (name.startsWith("res/") && !e.isDirectory()) {
                        // Dropping the four-character "res/" prefix maps res/values-v21/x.xml to
                        // res/<n>/values-v21/x.xml.
                        Path out = res.resolve(name.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        // The prefix also matches qualified folders such as values-v21; every
                        // other resource is copied unchanged.
                        if (name.startsWith("res/values") && name.endsWith(".xml")) {
                            bytes = fixValues(new String(bytes, StandardCharsets.UTF_8), frameworkAttrs)
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, bytes);
                    } else if (name.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            if (Files.isDirectory(res)) resDirs.add(res.toString());
        }
        Files.createDirectories(gen);
        // -f overwrites old output, -m puts R.java under package folders in gen, and
        // --auto-add-overlay lets library directories add resources the app lacks; aapt takes the
        // first match across -S directories, so the app's res, listed first, overrides libraries.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", framework, "-J", gen.toString(),
                "-F", aarDir.resolve("resources.ap_").toString(), "-S", "src/main/res"));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        // The app's own package already gets R from its manifest, so only library packages are
        // added.
        packages.remove("com.selnedex.indiaframe");
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failed aapt stops the build before R is patched or the config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        aliasLStar(gen);
        // Written into the test classes so it sits on the test classpath; backslashes become '/'
        // because a properties file treats '\' as an escape.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_resource_apk=" + aarDir.resolve("resources.ap_").toAbsolutePath()
                .toString().replace("\\", "/") + "\n").getBytes(StandardCharsets.UTF_8));
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Reading from a ZipInputStream stops at the end of the current entry, so this copies
            // just that one file.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The attributes that the framework package defines, read with aapt dump resources. */
    static Set<String> frameworkAttrs(String framework) throws Exception {
        // Merging stderr into stdout lets one reader drain both, so aapt cannot stall on a full
        // error pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/(\\w+)").matcher("");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (m.reset(line).find()) attrs.add(m.group(1));
            }
        }
        p.waitFor();
        return attrs;
    }

    /** Makes library values readable by this aapt: id tags and framework attributes it lacks. */
    static String fixValues(String xml, Set<String> frameworkAttrs) {
        // Example: <id name="x"/> becomes <item type="id" name="x"/>.
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        Matcher m = Pattern.compile("<attr\\s+name=\"android:(\\w+)\"\\s*/>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? "$0" : "");
        m.appendTail(sb);
        return sb.toString();
    }

    /** androidx.core reads ColorStateListItem_android_lStar on new SDKs: give it the lStar index. */
    static void aliasLStar(Path gen) throws IOException {
        List<Path> files;
        try (var s = Files.walk(gen)) { files = s.filter(f -> f.toString().endsWith("R.java")).toList(); }
        // Group 2 is the index; the optional final lets non-final library fields match too.
        Pattern lstar = Pattern.compile("public static (final )?int ColorStateListItem_lStar\\s*=\\s*(\\d+);");
        for (Path f : files) {
            String src = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            Matcher m = lstar.matcher(src);
            // Files that already have the alias are skipped, so a second run adds no duplicate.
            // Example: ColorStateListItem_lStar = 3 gains ColorStateListItem_android_lStar = 3 on
            // the next line.
            if (m.find() && !src.contains("ColorStateListItem_android_lStar")) {
                src = src.replace(m.group(), m.group() + "\n        public static final int ColorStateListItem_android_lStar = "
                        + m.group(2) + ";");
                Files.write(f, src.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
