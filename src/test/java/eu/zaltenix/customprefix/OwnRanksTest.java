/*
 * Starts the plug-in over a hand-written ranks file and checks that the file's ranks are kept,
 * that the missing admin rank is appended, and which rank a player gets.
 */
package eu.zaltenix.customprefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OwnRanksTest {
    /**
     * Two ranks in flow style: the default one with sortId 9, and vip with sortId 3, which has no
     * default flag.
     */
    private static final String RANKS = "default: {prefix: '&8', permission: empty, sortId: 9, default: true}\n"
            + "vip: {prefix: '&6VIP ', permission: rank.vip, sortId: 3}\n";
    private static final Path FILE = Path.of("plugins/customPrefix/ranks.yml");

    @BeforeAll
    static void start() throws Exception {
        FILE.getParent().toFile().delete();
        // `createDirectories` returns the folder even when it already exists, so `resolve` always
        // gives the file's path.
        Files.writeString(Files.createDirectories(FILE.getParent()).resolve("ranks.yml"), RANKS);
        Bukkit.enable();
    }

    @Test
    void keepsOwnRanksAndAddsMissingAdmin() throws Exception {
        // The saved text must begin with RANKS unchanged, so admin is added after the existing
        // ranks rather than merged in.
        assertTrue(Files.readString(FILE).startsWith(RANKS + "admin: {"));
        assertEquals("§4Admin §8| §7Finn [1admin]", Bukkit.describe(Bukkit.join("Finn:rank.mod")));
    }

    @Test
    void assignsFirstRankInFileOrderElseDefault() throws Exception {
        // Eve holds both permissions. vip wins because it comes before the appended admin in the
        // file, even though admin's sortId 1 is lower. Gus holds neither and gets the rank flagged
        // default.
        assertEquals("§6VIP Eve [3vip]", Bukkit.describe(Bukkit.join("Eve:rank.vip,rank.mod")));
        assertEquals("§8Gus [9default]", Bukkit.describe(Bukkit.join("Gus")));
    }
}
