/*
 * Puts a plain file where the plug-in's folder belongs, so ranks.yml can be neither read nor
 * written, and checks that the built-in admin rank still applies.
 */
package eu.zaltenix.customprefix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class UnsavableRanksTest {
    @Test
    void unsavableRanksAreIgnoredAndDefaultsApply() throws Exception {
        new File("plugins/customPrefix/ranks.yml").delete();
        new File("plugins/customPrefix").delete();
        new File("plugins").mkdir();
        new File("plugins/customPrefix").createNewFile();
        Bukkit.enable();

        assertEquals("§4Admin §8| §7Alice [1admin]", Bukkit.describe(Bukkit.join("Alice:rank.mod")));
    }
}
