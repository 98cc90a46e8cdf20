/*
 * Copies a stub installation into a fresh temp directory, runs the uninstaller class in a separate
 * JVM in quiet mode against that copy, and checks that it exits with status zero and has removed
 * app.txt.
 */
package install4j;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.Test;

public class UninstallerTest {
    @Test
    public void uninstallsLoggedFiles() throws Exception {
        Path from = Paths.get("stubs/installation"), to = Files.createTempDirectory("installation");
        // Files.walk yields each directory before its contents, so parent directories already
        // exist in the copy when their files are copied.
        for (Path p : (Iterable<Path>) Files.walk(from)::iterator) {
            Files.copy(p, to.resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        // The child JVM uses the current java executable and classpath, with runtimeDir pointed at
        // the copied .install4j folder.
        Process uninstaller = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Dinstall4j.runtimeDir=" + to.resolve(".install4j"), "-cp", System.getProperty("java.class.path"),
                "install4j.Uninstaller1213561748", "-q").inheritIO().start();
        assertEquals(0, uninstaller.waitFor());
        assertFalse(Files.exists(to.resolve("app.txt")));
    }
}
