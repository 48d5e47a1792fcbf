/*
 * Starts the plug-in with no ranks file, then checks the file of built-in ranks it writes and how
 * it ranks joining players. Both tests rely on the single `enable` in `start`.
 */
package eu.zaltenix.customprefix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class FirstStartTest {
    @BeforeAll
    static void start() throws Exception {
        // The file goes first because `File.delete` fails on a directory that still holds entries.
        new File("plugins/customPrefix/ranks.yml").delete();
        new File("plugins/customPrefix").delete();
        Bukkit.enable();
    }

    @Test
    void writesDefaultRanks() throws Exception {
        // SnakeYAML loads nested maps and `Map.equals` ignores order, so only keys and values must
        // match, with `sortId` as an integer and `default` as a boolean.
        assertEquals(Map.of("admin", Map.of("prefix", "&4Admin &8| &7", "permission", "rank.mod", "sortId", 1),
                "default", Map.of("prefix", "&7", "permission", "empty", "sortId", 2, "default", true)),
                new Yaml().load(Files.readString(Path.of("plugins/customPrefix/ranks.yml"))));
    }

    @Test
    void joinReassignsEveryOnlinePlayer() throws Exception {
        // Carol lacks rank.mod when she joins, so she can show as admin only if Dave's join ranks
        // her again. The expected text also shows `&` codes turned into `§` and the team named
        // sortId plus rank name.
        var carol = Bukkit.join("Carol");
        carol.permissions.add("rank.mod");
        Bukkit.join("Dave");
        assertEquals("§4Admin §8| §7Carol [1admin]", Bukkit.describe(carol));
    }
}
