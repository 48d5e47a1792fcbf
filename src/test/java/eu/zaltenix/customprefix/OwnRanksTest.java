package eu.zaltenix.customprefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OwnRanksTest {
    private static final String RANKS = "vip: {prefix: '&6VIP ', permission: rank.vip, sortId: 3}\n"
            + "admin: {prefix: '&cBoss &7', permission: rank.boss, sortId: 1}\n";
    private static final Path FILE = Path.of("plugins/customPrefix/ranks.yml");

    @BeforeAll
    static void start() throws Exception {
        FILE.getParent().toFile().delete();
        Files.writeString(Files.createDirectories(FILE.getParent()).resolve("ranks.yml"), RANKS);
        Bukkit.enable();
    }

    @Test
    void keepsOwnRanksAndAddsMissingDefault() throws Exception {
        assertTrue(Files.readString(FILE).startsWith(RANKS + "default: {"));
        assertEquals("§cBoss §7Finn [1admin]", Bukkit.describe(Bukkit.join("Finn:rank.boss")));
    }

    @Test
    void assignsFirstRankInFileOrderElseDefault() throws Exception {
        assertEquals("§6VIP Eve [3vip]", Bukkit.describe(Bukkit.join("Eve:rank.boss,rank.vip")));
        assertEquals("§7Gus [2default]", Bukkit.describe(Bukkit.join("Gus")));
    }
}
