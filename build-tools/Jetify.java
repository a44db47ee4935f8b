import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.*;
import java.util.Set;

/**
 * Rewrites AARs built on the old support library (android.support.*, android.arch.*) to AndroidX, in place,
 * with the jetifier-processor from Maven Central, as the Android Gradle plugin's Jetifier does.
 * usage: java -cp <jetifier classpath> Jetify.java AAR_DIR NAME_PREFIX...
 * Every AAR in AAR_DIR whose file name starts with one of the prefixes is rewritten once (a marker file
 * NAME.jetified records it).
 */
public class Jetify {
    public static void main(String[] a) throws Exception {
        File dir = new File(a[0]);
        File[] aars = dir.listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) return;
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        for (File aar : aars) {
            boolean wanted = false;
            for (int i = 1; i < a.length; i++) wanted |= aar.getName().startsWith(a[i]);
            File marker = new File(dir, aar.getName() + ".jetified");
            if (!wanted || marker.exists() && marker.lastModified() >= aar.lastModified()) continue;
            File out = new File(dir, aar.getName() + ".tmp");
            processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.writeString(marker.toPath(), "");
            System.out.println("[jetify] " + aar.getName());
        }
    }
}
