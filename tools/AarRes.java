// Single-file Java program (run with `java tools/AarRes.java ...`, Java 11+).
// Compiles an Android app's resources together with the res/ of unpacked AARs using Debian's
// aapt (v1, API 29 framework-res), for running the app's code under Robolectric (binary resources).
//
// What it does:
//  1. finds unpacked AARs (dirs holding AndroidManifest.xml) under --aars and extracts their
//     classes.jar and libs/*.jar into --classes (so they are on Maven's compile and test classpath);
//  2. copies each AAR's res/ to --out/res/<n>/ rewriting what aapt v1 cannot read
//     (<macro> inlined, <id> tags, <dimen>NN%</dimen>, format= on android: attrs, duplicate
//     attrs in a declare-styleable) and declares every @+id name up front;
//  3. builds --out/android-extra.apk: a package named "android" (id 0x01) holding the public
//     framework resources that API 35 has and framework-res.apk (API 29) lacks, at their real
//     API 35 ids read from android.R in the android-all jar (e.g. attr/lStar = 0x01010647);
//  4. if --r-java is given (a committed R.java of the app), writes a public.xml that pins every
//     resource of it that exists to its committed id, then checks the ids after packaging;
//  5. runs aapt package -> --out/res.apk and --out/R.txt;
//  6. writes R.java for each AAR package (symbols of the AAR's R.txt, ids of the final table)
//     and, only without --r-java, the app's own R.java, into --gen;
//  7. writes com/android/tools/test_config.properties into --test-config for Robolectric.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Builds a compiled resource table for running app code under Robolectric, in one pass through
 * `main`. The flow is: gather AARs, copy and rewrite their res/ next to the app's, build a small
 * framework add-on, then merge manifests. After that it runs aapt, with an optional unpinned first
 * pass whose names feed a `public.xml`, and writes R classes and a test config. The static `opt`
 * map and the `aapt` path are shared state: `main` fills them before any helper runs. Helpers fall
 * into four groups: directory and zip handling, regex rewriting of resource XML, DOM-based
 * manifest merging, and text parsing of R.java and R.txt.
 */
public class AarRes {
  static Map<String, String> opt = new HashMap<>();
  static String aapt = "aapt";

  public static void main(String[] args) throws Exception {
    // Arguments are read as key/value pairs with the leading "--" dropped, so every option takes a
    // value. A trailing unpaired argument is ignored, and a repeated key keeps its last value.
    for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    aapt = opt.getOrDefault("aapt", "aapt");
    // This mode only unpacks and extracts jars, then returns. It still needs --out, as the unpack
    // target, and --classes.
    if (opt.containsKey("classes-only")) { // AARs that only tests need: classes.jar -> test classes
      Path dir = Paths.get(opt.get("classes-only"));
      // A missing directory is not an error here; the run simply does nothing.
      if (!Files.isDirectory(dir)) return;
      extractClasses(findAars(dir, Paths.get(req("out")).resolve("aars")), Paths.get(req("classes")));
      return;
    }
    Path aars = Paths.get(req("aars")), out = Paths.get(req("out")), gen = Paths.get(req("gen"));
    Path manifest = Paths.get(req("manifest")), appRes = Paths.get(req("res"));
    Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    Path classes = opt.containsKey("classes") ? Paths.get(opt.get("classes")) : null;
    Path rJava = opt.containsKey("r-java") ? Paths.get(opt.get("r-java")) : null;
    // Checked before any work starts, since every aapt call below passes this file with -I.
    if (!Files.exists(framework)) die("missing " + framework + " (apt-get install aapt android-framework-res)");
    long t0 = System.currentTimeMillis();

    // 1. AARs
    List<Path> aarDirs = findAars(aars, out.resolve("aars"));
    // Without --classes, no jars are extracted and only resources are handled.
    if (classes != null) extractClasses(aarDirs, classes);

    // 2. AAR res
    Path resOut = out.resolve("res");
    // The copy tree is rebuilt from scratch each run, so files removed from an AAR or from the app
    // do not linger.
    deleteTree(resOut);
    // Macros from all libraries and the app go into one map before any copying, because a
    // reference may name a macro defined in another library. The app is read last, so on a
    // duplicate name its definition wins.
    Map<String, String> macros = new HashMap<>();
    for (Path d : aarDirs) collectMacros(d.resolve("res"), macros);
    collectMacros(appRes, macros);
    List<Path> libRes = new ArrayList<>();
    int n = 0;
    for (Path d : aarDirs) {
      if (!Files.isDirectory(d.resolve("res"))) continue;
      // The counter prefix keeps each directory name unique and records the priority order. For
      // example, the first sorted AAR unpacked as "material-1.9.0" becomes "000-material-1.9.0".
      Path dst = resOut.resolve(String.format("%03d-%s", n++, d.getFileName()));
      copyRes(d.resolve("res"), dst, macros);
      libRes.add(dst);
    }
    Path appOut = resOut.resolve("app");
    copyRes(appRes, appOut, macros);
    Path ids = resOut.resolve("zz-ids");
    // This runs after every copy, app included, so it sees all @+id names. ids.xml does not exist
    // yet while the tree is walked.
    writeIds(resOut, ids.resolve("values/ids.xml"));

    // 3. framework resources newer than API 29
    Path extra = out.resolve("android-extra.apk");
    // The add-on apk is built only when it is absent, so a changed --android-all takes effect only
    // after the file is deleted.
    if (!Files.exists(extra)) buildAndroidExtra(framework, Paths.get(req("android-all")), out.resolve("android-extra"), extra);

    // manifest: aapt needs package=; library components and <meta-data> are merged in (see mergeManifests)
    String pkg = opt.get("package");
    String mtext = Files.readString(manifest);
    Matcher pm = Pattern.compile("<manifest[^>]*\\spackage=\"([^\"]+)\"").matcher(mtext);
    // An explicit --package takes precedence over the manifest's package attribute.
    if (pm.find()) { if (pkg == null) pkg = pm.group(1); }
    else if (pkg == null) die("manifest has no package=; pass --package");
    Path manifestUsed = out.resolve("AndroidManifest.xml");
    Map<String, String> placeholders = new HashMap<>();
    placeholders.put("applicationId", pkg);
    // The format is "key=value,key=value". Entries without '=', or with '=' first, are skipped. An
    // explicit applicationId entry replaces the default set just above.
    for (String kv : opt.getOrDefault("placeholders", "").split(",")) {
      int i = kv.indexOf('=');
      if (i > 0) placeholders.put(kv.substring(0, i).trim(), kv.substring(i + 1).trim());
    }
    // Any --merge-manifests value other than "true" merges nothing, though the manifest is still
    // rewritten with package and placeholders.
    mergeManifests(manifest, pkg, opt.getOrDefault("merge-manifests", "true").equals("true") ? aarDirs : List.of(), placeholders, manifestUsed);

    // This base command is shared by the pinning pass and the final package. Both -I inputs
    // resolve android: references, the second supplying names the first lacks. --auto-add-overlay
    // lets later -S directories add resources the first one does not define.
    List<String> base = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifestUsed.toString(), "-I", framework.toString(), "-I", extra.toString()));
    if (opt.containsKey("min-sdk")) base.addAll(List.of("--min-sdk-version", opt.get("min-sdk")));
    if (opt.containsKey("target-sdk")) base.addAll(List.of("--target-sdk-version", opt.get("target-sdk")));
    // The app comes first, then libraries in the order set by `priority`, then the generated id
    // declarations.
    base.addAll(List.of("-S", appOut.toString()));
    for (Path p : libRes) base.addAll(List.of("-S", p.toString()));
    base.addAll(List.of("-S", ids.toString()));

    // 4. committed R.java -> public.xml
    Map<String, Integer> committed = new LinkedHashMap<>();
    if (rJava != null) {
      committed = parseRJava(rJava);
      // The first pass packages once without pins to learn which committed names really exist and
      // how they are spelled.
      Path p1 = out.resolve("pass1");
      deleteTree(p1);
      Files.createDirectories(p1.resolve("gen"));
      List<String> c1 = new ArrayList<>(base);
      c1.addAll(List.of("-F", p1.resolve("pass1.apk").toString()));
      run(c1);
      // "type/field_name" -> real resource name (styles keep their dots)
      Map<String, String> defined = dumpNames(p1.resolve("pass1.apk"));
      StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      int pinned = 0, absent = 0;
      for (Map.Entry<String, Integer> e : committed.entrySet()) {
        String real = defined.get(e.getKey());
        // Names in R.java that no resource defines are counted but pinned nowhere.
        if (real == null) { absent++; continue; }
        String[] tn = e.getKey().split("/", 2);
        // aapt v1 needs attr as the first type (0x01): a committed id of another type there
        // (AAPT2 puts anim first) can't be kept, and aapt gives that resource a free id instead
        if (((e.getValue() >> 16) & 0xff) == 1 && !tn[0].equals("attr")) {
          System.out.println("[aar-res] not pinned (type id 0x01 is attr's in aapt v1): " + e.getKey());
          continue;
        }
        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], real, e.getValue()));
        pinned++;
      }
      pub.append("</resources>\n");
      Files.createDirectories(appOut.resolve("values"));
      // The pins go into the copied app res, not the source tree. Because that copy is rebuilt
      // every run, stale pins never carry over.
      Files.writeString(appOut.resolve("values/zz_public_from_r_java.xml"), pub);
      System.out.println("[aar-res] public.xml: " + pinned + " ids pinned from " + rJava + ", " + absent + " names of it not defined in res/");
    }

    // 5. final package
    Path rgen = out.resolve("rgen");
    deleteTree(rgen);
    Files.createDirectories(rgen);
    List<String> c = new ArrayList<>(base);
    // -m creates package directories under -J. R.txt is written into `out`, which the next lines
    // read. The command is also saved as text so the step can be rerun by hand.
    c.addAll(List.of("-m", "-J", rgen.toString(), "--output-text-symbols", out.toString(), "-F", out.resolve("res.apk").toString()));
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" \\\n  ", c) + "\n");
    run(c);
    // Keys look like "string/app_name" with values like "0x7f0f0001", or "styleable[]/View" for
    // arrays.
    Map<String, String> rtxt = readRTxt(out.resolve("R.txt"));

    if (!committed.isEmpty()) {
      int bad = 0;
      for (Map.Entry<String, Integer> e : committed.entrySet()) {
        String v = rtxt.get(e.getKey());
        // Only names present in the table are compared. Ids whose type byte is 0x01 are left out,
        // since those of other types were not pinned and aapt places them freely.
        if (v != null && Integer.decode(v).intValue() != e.getValue() && ((e.getValue() >> 16) & 0xff) != 1) {
          System.out.println(String.format("[aar-res] MISMATCH %s committed 0x%08x packaged %s", e.getKey(), e.getValue(), v));
          bad++;
        }
      }
      // Every mismatch is printed first; the run then stops with status 1.
      if (bad > 0) die(bad + " committed ids differ from the packaged table");
    }

    // 6. R classes
    deleteTree(gen);
    // The TreeMap gives a stable package order. Several AARs sharing one package add their symbols
    // to a single set.
    Map<String, Set<String>> byPkg = new TreeMap<>();
    for (Path d : aarDirs) {
      Path r = d.resolve("R.txt");
      // AARs without an R.txt, or with an empty one, get no R class.
      if (!Files.exists(r) || Files.size(r) == 0) continue;
      String lp = manifestPackage(d.resolve("AndroidManifest.xml"));
      // A library using the app's own package is skipped, since the app's R, or its committed
      // R.java, covers it.
      if (lp == null || lp.equals(pkg)) continue;
      byPkg.computeIfAbsent(lp, k -> new TreeSet<>()).addAll(readRTxt(r).keySet());
    }
    for (Map.Entry<String, Set<String>> e : byPkg.entrySet()) writeR(gen, e.getKey(), e.getValue(), rtxt, true);
    // With --r-java, the committed R.java stays the app's R class; the pinned ids match it, and
    // the check above dies otherwise.
    if (rJava == null) writeR(gen, pkg, rtxt.keySet(), rtxt, false);

    // 7. Robolectric build-system properties
    if (opt.containsKey("test-config")) {
      // These three properties name the merged manifest, the resource apk and the package for
      // Robolectric to load.
      Path tc = Paths.get(opt.get("test-config")).resolve("com/android/tools/test_config.properties");
      Files.createDirectories(tc.getParent());
      Files.writeString(tc, "android_merged_manifest=" + manifestUsed.toAbsolutePath() + "\n"
          + "android_resource_apk=" + out.resolve("res.apk").toAbsolutePath() + "\n"
          + "android_custom_package=" + pkg + "\n");
    }
    // Summary line: counts of AARs, copied res dirs, library R classes and table symbols, plus
    // elapsed milliseconds.
    System.out.println("[aar-res] " + aarDirs.size() + " AARs, " + libRes.size() + " res dirs, R for " + byPkg.size()
        + " library packages, " + rtxt.size() + " symbols, " + (System.currentTimeMillis() - t0) + " ms");
  }

  // *.aar files under dir are unzipped to unpacked/<name>/ (again only when the .aar is newer);
  // directories holding an AndroidManifest.xml count as unpacked AARs
  static List<Path> findAars(Path dir, Path unpacked) throws IOException {
    // Unpacked AARs and directories found as they are both end up in one list, sorted by
    // `priority`.
    List<Path> res = new ArrayList<>();
    try (Stream<Path> s = Files.walk(dir)) {
      // The walk includes `dir` itself, so `dir` counts as an AAR when it directly holds
      // AndroidManifest.xml.
      for (Path p : (Iterable<Path>) s::iterator) {
        String fn = p.getFileName().toString();
        if (fn.endsWith(".aar") && Files.isRegularFile(p)) {
          Path d = unpacked.resolve(fn.substring(0, fn.length() - 4));
          Path stamp = d.resolve(".unpacked");
          // An AAR is unpacked again when the stamp is missing or older than the .aar. The stamp
          // is written last, so a run cut off mid-unzip leaves no stamp.
          if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(p)) < 0) {
            deleteTree(d);
            unzip(p, d);
            Files.writeString(stamp, "");
          }
          // The unpacked directory is listed even when it was not re-extracted this run.
          res.add(d);
        } else if (fn.equals("AndroidManifest.xml") && !p.startsWith(unpacked)) res.add(p.getParent());
      }
    }
    // Sorting by path after priority makes the order, and with it the -S order and directory
    // prefixes, the same on every run.
    res.sort(Comparator.comparing(AarRes::priority).thenComparing(Path::toString));
    return res;
  }

  static void unzip(Path zip, Path dst) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        // An entry whose normalized path falls outside dst, such as "../x", is skipped.
        Path t = dst.resolve(e.getName()).normalize();
        if (!t.startsWith(dst)) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        // Only the bytes of the current entry are copied from the stream.
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // material first, then appcompat, then the rest: the first -S wins on a name clash
  static int priority(Path p) {
    // For example, ".../androidx/core/core-1.9.0" gets 3 and is ordered after every unmatched
    // library, which gets 2.
    String s = p.toString();
    if (s.contains("com.google.android.material") || s.contains("/material/")) return 0;
    if (s.contains("androidx/appcompat") || s.contains("androidx.appcompat")) return 1;
    if (s.contains("androidx/core/") || s.contains("androidx.core")) return 3;
    return 2;
  }

  /**
   * `die` exits the JVM, so a missing key never returns null; the return is only there for the
   * compiler.
   */
  static String req(String k) { String v = opt.get(k); if (v == null) die("missing --" + k); return v; }
  static void die(String m) { System.err.println("[aar-res] ERROR: " + m); System.exit(1); }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before `waitFor`, so aapt cannot block on a full pipe. stderr is merged
    // into the same stream.
    List<String> lines = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)).lines()
        .collect(Collectors.toList());
    int rc = p.waitFor();
    // aapt warns for every lookup that passes the smaller "android" types of android-extra.apk
    List<String> shown = lines.stream().filter(l -> !l.contains("ResourceType W") && !l.startsWith("warning: Package not found for resource #01")
        && !l.isBlank()).collect(Collectors.toList());
    shown.forEach(l -> System.out.println("[aapt] " + l));
    // The exit code is checked after printing, so the filtered aapt output still appears before
    // the error.
    if (rc != 0) die("aapt exited " + rc + ": " + String.join(" ", cmd));
  }

  /**
   * Each AAR's classes.jar and every jar in libs/ are extracted as loose files into one shared
   * directory.
   */
  static void extractClasses(List<Path> aarDirs, Path classes) throws IOException {
    Files.createDirectories(classes);
    for (Path d : aarDirs) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
      if (Files.isDirectory(d.resolve("libs")))
        try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add); }
      for (Path j : jars) {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(j))) {
          for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String name = e.getName();
            // The jar manifest and signature files are not copied, so only the content entries
            // land in the shared directory.
            if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith(".SF") || name.endsWith(".RSA")) continue;
            Path t = classes.resolve(name).normalize();
            if (!t.startsWith(classes)) continue;
            // A file at least as new as its jar is left alone, which keeps reruns incremental. A
            // file written in this run usually carries a later time than the next jar, so a
            // duplicate entry in a later jar normally does not replace it.
            if (Files.exists(t) && Files.getLastModifiedTime(t).toMillis() >= Files.getLastModifiedTime(j).toMillis()) continue;
            Files.createDirectories(t.getParent());
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  /**
   * The body is matched lazily across lines. Trailing whitespace is consumed too, so removing a
   * definition leaves no blank line.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * Only XML under values* directories is scanned, and bodies are trimmed. A later file overwrites
   * an earlier macro of the same name.
   */
  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path p : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values"))::iterator) {
        Matcher m = MACRO.matcher(Files.readString(p));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static String expandMacros(String t, Map<String, String> macros, int depth) {
    if (depth > 10 || !t.contains("@macro/")) return t;
    Matcher m = MACRO_REF.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      if (v == null) die("undefined macro " + m.group(1));
      m.appendReplacement(sb, Matcher.quoteReplacement(expandMacros(v, macros, depth + 1)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
  static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("<attr\\s[^>]*?/>|<attr\\s[^>]*?>.*?</attr>", Pattern.DOTALL);
  static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");

  static String fixValues(String t) {
    // Definitions are dropped after expansion, so no macro element reaches aapt.
    t = MACRO.matcher(t).replaceAll("");
    t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    // For example, <dimen name="x">50%</dimen> becomes <item name="x" type="dimen">50%</item>.
    // Plain dimens without % are untouched.
    t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
    // Each declare-styleable block is rewritten on its own, so duplicate names are only detected
    // within one block.
    Matcher m = STYLEABLE.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String block = m.group();
      Matcher a = ATTR_IN_STYLEABLE.matcher(block);
      StringBuilder nb = new StringBuilder();
      Set<String> seen = new HashSet<>();
      while (a.find()) {
        String attr = a.group();
        Matcher nm = NAME.matcher(attr);
        String name = nm.find() ? nm.group(1) : "";
        // Within a block, the first attr of a name is kept and later ones are removed. Attrs with
        // no name share the key "", so only the first of those survives.
        if (!seen.add(name)) { a.appendReplacement(nb, ""); continue; }
        // format= is stripped only on android: attrs; the block's own attrs keep it.
        if (name.startsWith("android:")) attr = attr.replaceAll("\\sformat=\"[^\"]*\"", "");
        a.appendReplacement(nb, Matcher.quoteReplacement(attr));
      }
      a.appendTail(nb);
      // Replacements pass through `quoteReplacement`, because attr text may hold '$' or '\' that
      // `appendReplacement` would otherwise interpret.
      m.appendReplacement(sb, Matcher.quoteReplacement(nb.toString()));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static void copyRes(Path src, Path dst, Map<String, String> macros) throws IOException {
    // A missing source still yields an empty directory, so the -S path passed to aapt exists.
    if (!Files.isDirectory(src)) { Files.createDirectories(dst); return; }
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        // The copy mirrors the source layout under dst.
        Path t = dst.resolve(src.relativize(p).toString());
        if (Files.isDirectory(p)) { Files.createDirectories(t); continue; }
        String dir = p.getParent().getFileName().toString();
        if (p.toString().endsWith(".xml")) {
          String x = Files.readString(p);
          String y = expandMacros(x, macros, 0);
          if (dir.startsWith("values")) y = fixValues(y);
          // A file is rewritten only when expansion or fixing changed it; every other file is
          // copied byte for byte.
          if (!y.equals(x)) { Files.writeString(t, y); continue; }
        }
        Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // aapt v1 rejects @id/x before the file that says @+id/x: declare them all first
  static void writeIds(Path resRoot, Path idsFile) throws IOException {
    // The sorted set removes duplicates, so a name used as @+id in many files is declared once.
    Set<String> idNames = new TreeSet<>();
    Pattern p = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    try (Stream<Path> s = Files.walk(resRoot)) {
      for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
        Matcher m = p.matcher(Files.readString(f));
        while (m.find()) idNames.add(m.group(1));
      }
    }
    Files.createDirectories(idsFile.getParent());
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String n : idNames) sb.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
    Files.writeString(idsFile, sb.append("</resources>\n"));
  }

  /**
   * Formats for added framework attrs; names not listed here are declared without a format.
   */
  static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

  static void buildAndroidExtra(Path framework, Path androidAll, Path work, Path apk) throws Exception {
    // names (with '.' as '_', like android.R fields) that framework-res.apk (API 29) has
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Set<String> have = new HashSet<>();
    // Names are normalized like android.R fields, for example "style/Theme_Material" for
    // "Theme.Material", so they can be compared with reflected field names.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) have.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
      }
    }
    p.waitFor();
    // Fewer than 1000 names is taken as a failed listing.
    if (have.size() < 1000) die("could not list " + framework);
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int count = 0;
    // The null parent keeps lookups inside the jar, so its android.R classes are found instead of
    // any on the host classpath. Classes are requested without initialization.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String t : List.of("attr", "color", "dimen", "bool", "integer", "string", "id", "drawable", "array", "style")) {
        Class<?> c;
        try { c = Class.forName("android.R$" + t, false, cl); } catch (ClassNotFoundException e) { continue; }
        // the type id most names of this type have (staged attrs live in other type ids)
        Map<Integer, Integer> typeIds = new HashMap<>();
        List<Field> fs = new ArrayList<>();
        for (Field f : c.getDeclaredFields())
          if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) {
            fs.add(f);
            typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
          }
        // The most common type byte wins. For attr, nearly all fields are 0x0101xxxx, so the type
        // id is 0x01, and fields with any other byte are skipped below.
        int typeId = typeIds.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
        for (Field f : fs) {
          int id = f.getInt(null);
          String n = f.getName();
          if (((id >> 16) & 0xff) != typeId || have.contains(t + "/" + n)) continue;
          // Style fields use '_' where resource names use '.', so the dots are restored. Attr
          // names have no dots and pass through unchanged.
          if (t.equals("style")) n = n.replace('_', '.');
          switch (t) {
            case "attr": sb.append(ATTR_FORMATS.containsKey(n) ? "  <attr name=\"" + n + "\" format=\"" + ATTR_FORMATS.get(n) + "\"/>\n" : "  <attr name=\"" + n + "\"/>\n"); break;
            case "color": case "drawable": sb.append("  <" + t + " name=\"" + n + "\">#00000000</" + t + ">\n"); break;
            case "dimen": sb.append("  <dimen name=\"" + n + "\">0dp</dimen>\n"); break;
            case "bool": sb.append("  <bool name=\"" + n + "\">false</bool>\n"); break;
            case "integer": sb.append("  <integer name=\"" + n + "\">0</integer>\n"); break;
            case "string": sb.append("  <string name=\"" + n + "\">x</string>\n"); break;
            case "id": sb.append("  <item type=\"id\" name=\"" + n + "\"/>\n"); break;
            case "array": sb.append("  <array name=\"" + n + "\"/>\n"); break;
            case "style": sb.append("  <style name=\"" + n + "\"/>\n"); break;
          }
          // Each placeholder is pinned to its id from android.R, so references resolve to the same
          // numbers the newer framework uses.
          sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, id));
          count++;
        }
      }
    }
    sb.append("</resources>\n");
    deleteTree(work);
    Files.createDirectories(work.resolve("res/values"));
    Files.writeString(work.resolve("res/values/public.xml"), sb);
    Files.writeString(work.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    // -x: package id 0x01, like framework-res itself
    run(List.of(aapt, "package", "-f", "-x", "-M", work.resolve("AndroidManifest.xml").toString(), "-S", work.resolve("res").toString(), "-F", apk.toString()));
    System.out.println("[aar-res] android-extra.apk: " + count + " framework resources newer than framework-res.apk");
  }

  /**
   * Only app-package ids (0x7f) are read. Keys turn '.' and '-' into '_' to match R field names,
   * and values keep the real spelling.
   */
  static Map<String, String> dumpNames(Path apk) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", apk.toString()).redirectErrorStream(true).start();
    Map<String, String> m = new HashMap<>();
    Pattern spec = Pattern.compile("spec resource 0x7f[0-9a-f]+ [^:]+:([a-z]+)/([^:]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher x = spec.matcher(l);
        if (x.find()) m.put(x.group(1) + "/" + x.group(2).replace('.', '_').replace('-', '_'), x.group(2));
      }
    }
    // The exit status is read after the output is drained; a failure ends the run.
    if (p.waitFor() != 0) die("aapt dump resources " + apk + " failed");
    return m;
  }

  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  // A small stand-in for AGP's manifest merger: copies the libraries' <application> children
  // (activity, service, receiver, provider, meta-data, uses-library) and <uses-permission>s that the
  // app does not declare itself, drops tools:* attributes and tools:node="remove" nodes, and fills
  // ${placeholders}. Robolectric reads <meta-data> (gms.version, onesignal_app_id) from it.
  static void mergeManifests(Path appManifest, String pkg, List<Path> aarDirs, Map<String, String> ph, Path outFile) throws Exception {
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    org.w3c.dom.Document doc = f.newDocumentBuilder().parse(appManifest.toFile());
    org.w3c.dom.Element root = doc.getDocumentElement();
    // The package attribute is added only when absent; an existing one is kept even if --package
    // differs.
    if (!root.hasAttribute("package")) root.setAttribute("package", pkg);
    org.w3c.dom.Element app = firstChild(root, "application");
    if (app == null) { app = doc.createElement("application"); root.appendChild(app); }
    Set<String> have = new HashSet<>();
    Map<String, org.w3c.dom.Element> components = new HashMap<>();
    for (org.w3c.dom.Element e : children(app)) {
      // Keys combine tag and full class name. For example, ".Main" in package "com.x" gives
      // "activity/com.x.Main", so a library's full name matches the app's relative one.
      String key = e.getTagName() + "/" + fullName(e.getAttributeNS(ANDROID_NS, "name"), pkg);
      have.add(key);
      components.put(key, e);
    }
    // startsWith also covers uses-permission-sdk-23. Permissions are keyed "perm/<name>".
    for (org.w3c.dom.Element e : children(root)) if (e.getTagName().startsWith("uses-permission")) have.add("perm/" + e.getAttributeNS(ANDROID_NS, "name"));
    Set<String> kinds = Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data", "uses-library");
    int added = 0;
    for (Path d : aarDirs) {
      org.w3c.dom.Document lib = f.newDocumentBuilder().parse(d.resolve("AndroidManifest.xml").toFile());
      org.w3c.dom.Element lroot = lib.getDocumentElement();
      String lpkg = lroot.getAttribute("package");
      for (org.w3c.dom.Element e : children(lroot)) {
        if (!e.getTagName().equals("uses-permission") || "remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) continue;
        // New permissions are inserted before <application>, keeping them among the manifest's
        // top-level elements.
        if (have.add("perm/" + e.getAttributeNS(ANDROID_NS, "name"))) { root.insertBefore(clean(doc, e, ph), app); added++; }
      }
      org.w3c.dom.Element lapp = firstChild(lroot, "application");
      if (lapp == null) continue;
      for (org.w3c.dom.Element e : children(lapp)) {
        if (!kinds.contains(e.getTagName()) || "remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) continue;
        String key = e.getTagName() + "/" + fullName(e.getAttributeNS(ANDROID_NS, "name"), lpkg);
        // A repeated key is not copied again. Only its new meta-data children are added to the
        // element already kept.
        if (!have.add(key)) {
          // same component declared by several libraries (androidx.startup's InitializationProvider):
          // keep one, with the union of their <meta-data> children
          org.w3c.dom.Element mine = components.get(key);
          // Nothing is merged when no element is recorded for the key.
          if (mine == null) continue;
          Set<String> metas = new HashSet<>();
          for (org.w3c.dom.Element m : children(mine)) if (m.getTagName().equals("meta-data")) metas.add(m.getAttributeNS(ANDROID_NS, "name"));
          for (org.w3c.dom.Element m : children(e))
            if (m.getTagName().equals("meta-data") && !"remove".equals(m.getAttributeNS(TOOLS_NS, "node"))
                && metas.add(m.getAttributeNS(ANDROID_NS, "name"))) { mine.appendChild(clean(doc, m, ph)); added++; }
          continue;
        }
        org.w3c.dom.Element c = clean(doc, e, ph);
        // The key is recorded, so a later library declaring the same component merges into this
        // copy.
        components.put(key, c);
        String n = c.getAttributeNS(ANDROID_NS, "name");
        // Relative class names are made absolute with the library's package, since the merged
        // manifest's package is the app's. Meta-data and uses-library names are not class names
        // and stay as written.
        if (!e.getTagName().equals("meta-data") && !e.getTagName().equals("uses-library") && n.startsWith("."))
          c.setAttributeNS(ANDROID_NS, "android:name", lpkg + n);
        app.appendChild(c);
        added++;
      }
    }
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
    Files.createDirectories(outFile.getParent());
    t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(outFile.toFile()));
    System.out.println("[aar-res] manifest: " + added + " library entries merged into " + outFile);
  }

  /**
   * For example, ".Foo" with package "a.b" becomes "a.b.Foo"; names not starting with '.' are
   * returned unchanged.
   */
  static String fullName(String n, String pkg) { return n.startsWith(".") ? pkg + n : n; }

  static org.w3c.dom.Element clean(org.w3c.dom.Document doc, org.w3c.dom.Element e, Map<String, String> ph) {
    // The node is imported deeply into the target document, so it can be appended there; the
    // library document is not modified.
    org.w3c.dom.Element c = (org.w3c.dom.Element) doc.importNode(e, true);
    fix(c, ph);
    return c;
  }

  static void fix(org.w3c.dom.Element e, Map<String, String> ph) {
    org.w3c.dom.NamedNodeMap as = e.getAttributes();
    // Attributes are walked backwards, because removing one shifts the indexes of those after it.
    for (int i = as.getLength() - 1; i >= 0; i--) {
      org.w3c.dom.Attr a = (org.w3c.dom.Attr) as.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI()) || (a.getName().equals("xmlns:tools"))) { e.removeAttributeNode(a); continue; }
      String v = a.getValue();
      if (v.contains("${")) {
        Matcher m = Pattern.compile("\\$\\{([^}]+)\\}").matcher(v);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String r = ph.get(m.group(1));
          // An unknown placeholder becomes an empty string, and a message names the option to
          // pass.
          if (r == null) { System.out.println("[aar-res] manifest: no value for ${" + m.group(1) + "} (pass --placeholders " + m.group(1) + "=...)"); r = ""; }
          m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        a.setValue(sb.toString());
      }
    }
    // `children` returns a snapshot list, so removing a child during this loop does not disturb
    // it.
    for (org.w3c.dom.Element c : children(e)) {
      if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) e.removeChild(c); else fix(c, ph);
    }
  }

  static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
    List<org.w3c.dom.Element> l = new ArrayList<>();
    for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element) l.add((org.w3c.dom.Element) n);
    return l;
  }

  /**
   * Returns the first direct child with the tag, or null when there is none.
   */
  static org.w3c.dom.Element firstChild(org.w3c.dom.Element e, String tag) {
    for (org.w3c.dom.Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  // "type/name" -> id from a committed R.java
  static Map<String, Integer> parseRJava(Path p) throws IOException {
    // The insertion order of R.java is kept, so pins and mismatch messages follow the file's
    // order.
    Map<String, Integer> m = new LinkedHashMap<>();
    String type = null;
    Pattern cls = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
    Pattern fld = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x7f[0-9a-fA-F]{6})\\s*;");
    for (String l : Files.readAllLines(p)) {
      Matcher c = cls.matcher(l);
      // The line opening an inner class sets the type for the fields after it. The outer R class
      // is ignored.
      if (c.find() && !c.group(1).equals("R")) type = c.group(1);
      Matcher f = fld.matcher(l);
      while (type != null && !type.equals("styleable") && f.find()) m.put(type + "/" + f.group(1), (int) Long.parseLong(f.group(2).substring(2), 16));
    }
    return m;
  }

  // R.txt lines: "int type name 0x7f..." / "int[] styleable Name { ... }" / "int styleable Name_attr 3"
  // -> "type/name" -> value text; names are R field names ('.' as '_')
  static Map<String, String> readRTxt(Path p) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String l : Files.readAllLines(p)) {
      // The limit of 4 keeps an array value in one piece. "int[] styleable Foo { 0x7f010000,
      // 0x7f010001 }" gives key "styleable[]/Foo" and value "{ 0x7f010000, 0x7f010001 }".
      String[] s = l.split(" ", 4);
      // Lines with fewer than four parts are skipped.
      if (s.length < 4) continue;
      m.put((s[0].equals("int[]") ? "styleable[]" : s[1]) + "/" + s[2], s[3]);
    }
    return m;
  }

  /**
   * Values are copied from the table text as is, so array keys produce int[] fields inside the
   * styleable class.
   */
  static void writeR(Path gen, String pkg, Set<String> names, Map<String, String> rtxt, boolean lib) throws IOException {
    // Inner classes come out in sorted order, and fields in the order of `names`.
    Map<String, StringBuilder> types = new TreeMap<>();
    int missing = 0;
    for (String k : names) {
      String v = rtxt.get(k);
      // Names missing from the final table get no field; they are only counted for the message
      // below.
      if (v == null) { missing++; continue; }
      String[] tn = k.split("/", 2);
      boolean arr = tn[0].equals("styleable[]");
      String t = arr ? "styleable" : tn[0];
      types.computeIfAbsent(t, x -> new StringBuilder())
          .append(arr ? "    public static final int[] " + tn[1] + " = " + v + ";\n"
                      : "    public static final int " + tn[1] + " = " + v + ";\n");
    }
    StringBuilder sb = new StringBuilder("// generated by tools/AarRes.java from the packaged resource table\npackage " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> e : types.entrySet())
      sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
    sb.append("}\n");
    // The path follows the package, for example "a.b" becomes gen/a/b/R.java.
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb);
    if (missing > 0) System.out.println("[aar-res] " + pkg + ": " + missing + " symbols of its R.txt are not in the table");
  }

  static String manifestPackage(Path m) throws IOException {
    Matcher pm = Pattern.compile("<manifest[^>]*\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(m));
    // Returns null when the manifest has no package attribute; callers then skip that AAR.
    return pm.find() ? pm.group(1) : null;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, so each directory is empty when it is
      // deleted.
      for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
    }
  }
}
