/*
 * Unpacks every AAR under target/aars: class files go into target/classes, the res/ tree goes into
 * its own directory under target/aar-res, and the package name is read from the AAR's manifest. It
 * then runs aapt once, with the app's res/ first and each AAR's res/ as an extra -S directory, to
 * produce R sources and target/resources.ap_. After aapt succeeds, it writes
 * test_config.properties pointing at that package and the app manifest.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven: puts each AAR's classes into target/classes, then has Debian's aapt
 * build R and the binary resources from the app's res/ and the AARs' res/, and tells Robolectric
 * where they are. Usage: java tools/UnpackAars.java PROJECT_DIR
 */
public class UnpackAars {
    public static void main(String[] args) throws Exception {
        // args[0] is required; with no argument this throws ArrayIndexOutOfBoundsException before
        // anything is written.
        Path base = Path.of(args[0]).toAbsolutePath(), target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        // listFiles returns null when target/aars is missing, so the loop runs zero times and aapt
        // sees only the app's resources.
        File[] aars = target.resolve("aars").toFile().listFiles();
        for (File aar : aars == null ? new File[0] : aars) {
            Path res = target.resolve("aar-res").resolve(aar.getName()).resolve("res");
            String aarPackage = null;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String name = e.getName();
                    // && binds tighter than ||, so this matches classes.jar or any .jar under
                    // libs/; a class in a later jar overwrites one with the same path.
                    if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
                        unjar(new ZipInputStream(zip.getInputStream(e)), classes);
                    } else if (name.startsWith("res/") && !e.isDirectory()) {
                        // substring(4) drops the "res/" prefix, so res/values/a.xml lands at
                        // aar-res/NAME/res/values/a.xml.
                        Path out = res.resolve(name.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Also matches qualified folders such as res/values-v21, and the text is
                        // read as UTF-8.
                        if (name.startsWith("res/values")) {
                            // aapt 10 takes ids in values files only as <item type="id">.
                            data = new String(data, StandardCharsets.UTF_8).replace("<id name=", "<item type=\"id\" name=")
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, data);
                    } else if (name.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        // Only the first package attribute is used; without one, the AAR adds
                        // resources but no extra R class.
                        aarPackage = m.find() ? m.group(1) : null;
                    }
                }
            }
            // An AAR with no resource files adds neither a -S directory nor a package.
            if (Files.isDirectory(res)) {
                aapt.addAll(List.of("-S", res.toString()));
                if (aarPackage != null) {
                    packages.add(aarPackage);
                }
            }
        }
        Path r = Files.createDirectories(target.resolve("generated-sources/r"));
        Path apk = target.resolve("resources.ap_");
        // Packages are joined with ':', e.g. a.b and c.d give "a.b:c.d"; with no AARs the argument
        // is an empty string.
        aapt.addAll(List.of("--extra-packages", String.join(":", packages), "-J", r.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Path config = Files.createDirectories(target.resolve("test-classes/com/android/tools")).resolve("test_config.properties");
        Files.writeString(config, "android_resource_apk=" + apk + "\nandroid_merged_manifest="
                + base.resolve("src/main/AndroidManifest.xml") + "\nandroid_custom_package=com.zalranor.toolboxforminecraftpe\n");
    }

    /**
     * Writes only .class entries, each to its path inside the jar, relative to dir.
     */
    static void unjar(ZipInputStream in, Path dir) throws Exception {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (!e.isDirectory() && e.getName().endsWith(".class")) {
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, in.readAllBytes());
            }
        }
    }
}
