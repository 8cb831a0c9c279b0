/*
 * Merges the class files and resources of prebuilt Android library archives into a Maven build,
 * then calls aapt once. main first walks the main archives: it copies their jar contents into the
 * classes tree and extracts their resource folders under aar-res. For each archive that has
 * resources and a package name, it records one -S overlay and one package. Test archives are only
 * unpacked into test-classes, and are skipped when a main archive has the same file name. A local
 * attrs file, optional assets, the framework apk and the output paths complete the argument list
 * before aapt runs.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (run by the pom's exec plugin, generate-sources): puts the classes of each AAR that
 * Maven copied to target/aars/{main,test} into target/classes or target/test-classes, keeps each
 * main AAR's res/ for aapt, then runs Debian's aapt to make R and the resources apk.
 * Args: project dir, target dir, framework-res.apk.
 */
public class AarsAndAapt {

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        Path resOut = target.resolve("aar-res");
        // Cleared first so that resource files extracted on an earlier run never mix with this
        // run's.
        deleteTree(resOut);
        List<String> aaptArgs = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        Set<String> mainNames = new HashSet<>();
        // list returns sorted paths, so the order of the -S overlays and of the package list is
        // the same on every run.
        for (Path aar : list(target.resolve("aars/main"))) {
            mainNames.add(aar.getFileName().toString());
            unpackClasses(aar, target.resolve("classes"));
            // Example: foo-1.0.aar is extracted to aar-res/foo-1.0, with its resources under
            // aar-res/foo-1.0/res.
            Path res = resOut.resolve(aar.getFileName().toString().replace(".aar", ""));
            String pkg = unpackRes(aar, res);
            // Null covers two cases: an archive without res entries, and a manifest with no
            // package attribute; neither case adds an overlay.
            if (pkg != null) {
                aaptArgs.add("-S");
                aaptArgs.add(res.resolve("res").toString());
                packages.add(pkg);
            }
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            // Matching is by file name only, so the copy of an archive that is already in
            // target/classes is not made again.
            if (!mainNames.contains(aar.getFileName().toString())) {
                unpackClasses(aar, target.resolve("test-classes"));
            }
        }
        // android:lStar is newer than Debian's aapt: a local attr stands in for it.
        Path attrs = resOut.resolve("local/res/values/attrs.xml");
        Files.createDirectories(attrs.getParent());
        Files.writeString(attrs, "<resources><attr name=\"lStar\" format=\"float\"/></resources>\n");
        aaptArgs.addAll(List.of("-S", resOut.resolve("local/res").toString()));
        // Packages are joined with colons, for example "a.b:c.d", so that aapt also writes an R
        // class for each library package.
        if (!packages.isEmpty()) {
            aaptArgs.add("--extra-packages");
            aaptArgs.add(String.join(":", packages));
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            aaptArgs.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        aaptArgs.addAll(List.of("-I", args[2], "-J", gen.toString(),
                "-F", target.resolve("assetapp-resources.apk").toString()));
        // inheritIO sends aapt's output to the build log; a nonzero exit code is passed to
        // System.exit, which fails the step.
        Process p = new ProcessBuilder(aaptArgs).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.exit(rc);
        }
    }

    /**
     * A missing directory gives an empty list, so a project with no archives of one kind still
     * runs.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (var s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().toList();
        }
    }

    static void unpackClasses(Path aar, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Only classes.jar and the jars under libs/ are unpacked; all other entries are
                // ignored.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            // Jar metadata is kept out of the classes directory; for class files,
                            // a later jar overwrites an earlier one of the same name.
                            if (c.isDirectory() || c.getName().startsWith("META-INF/")) {
                                continue;
                            }
                            Path out = dest.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /** Unpacks res/ (made readable for aapt 29) and returns the AAR's package, or null without res. */
    static String unpackRes(Path aar, Path dest) throws IOException {
        String pkg = null;
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    // Reads the package attribute as text; a manifest without it yields null.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                    pkg = m.find() ? m.group(1) : null;
                } else if (n.startsWith("res/") && !e.isDirectory()) {
                    hasRes = true;
                    Path out = dest.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Example rewrite: <id name="x"/> becomes <item type="id" name="x"/>, and each
                    // android:lStar reference points to the local attr.
                    if (n.endsWith(".xml")) {
                        String xml = new String(data, "UTF-8")
                                .replace("android:lStar", "lStar")
                                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        data = xml.getBytes("UTF-8");
                    }
                    Files.write(out, data);
                }
            }
        }
        // Files already written for an archive without a package are left in place but not used as
        // an overlay.
        return hasRes ? pkg : null;
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (var s = Files.walk(dir)) {
                // Reverse order puts children before their parents, so each directory is empty by
                // the time it is deleted.
                for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(p);
                }
            }
        }
    }
}
