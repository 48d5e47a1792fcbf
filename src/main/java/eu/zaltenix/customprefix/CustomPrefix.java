/*
 * Loads rank definitions from ranks.yml, turns each into a Team and hands them to
 * ScoreboardManager, which applies prefixes to online players. On enable, init must run first
 * because it loads the configuration that addDefaults and the loading loop read. The team list
 * must also be filled before ScoreboardManager is first created, since its constructor registers
 * scoreboard teams only from the list as it stands then.
 */
package eu.zaltenix.customprefix;

import eu.zaltenix.customprefix.listener.PlayerJoinEventListener;
import eu.zaltenix.customprefix.manager.ScoreboardManager;
import eu.zaltenix.customprefix.team.Team;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomPrefix extends JavaPlugin {
    private static CustomPrefix instance;
    private File file;
    private YamlConfiguration yamlConfiguration;
    private List<Team> teamList;

    public void onEnable() {
        init();
        addDefaults();
        // each top-level key is a rank; '&' color codes become section-sign codes
        yamlConfiguration.getKeys(false).forEach(key ->
                teamList.add(new Team(key,
                        yamlConfiguration.getString(key + ".prefix").replaceAll("&", "§"),
                        yamlConfiguration.getString(key + ".permission"),
                        yamlConfiguration.getInt(key + ".sortId"),
                        yamlConfiguration.getBoolean(key + ".default", false))));

        // This first call creates the manager, whose constructor registers one scoreboard team per
        // loaded rank, so it has to come after the loop above.
        ScoreboardManager.getInstance().reloadScoreboard();
    }

    private void addDefaults() {
        Map<String, Object> adminMap = new HashMap<>();
        adminMap.put("prefix", "&4Admin &8| &7");
        adminMap.put("permission", "rank.mod");
        adminMap.put("sortId", 1);

        Map<String, Object> defaultMap = new HashMap<>();
        defaultMap.put("prefix", "&7");
        defaultMap.put("permission", "empty");
        defaultMap.put("sortId", 2);
        defaultMap.put("default", true);

        yamlConfiguration.addDefault("admin", adminMap);
        yamlConfiguration.addDefault("default", defaultMap);
        // With copyDefaults on, the save below writes the admin and default entries only where the
        // file lacks them, and existing values are kept.
        yamlConfiguration.options().copyDefaults(true);

        try {
            // Any failure to save is swallowed, and ranks still load from the in-memory
            // configuration with its defaults.
            yamlConfiguration.save(file);
        } catch (Exception ignore) {
        }
    }

    private void init() {
        instance = this;
        // The relative path is resolved against the server's working directory.
        file = new File("plugins/customPrefix", "ranks.yml");
        yamlConfiguration = YamlConfiguration.loadConfiguration(file);
        teamList = new ArrayList<>();
        // The listener registers itself on construction and reads getInstance, so the instance
        // must already be set.
        new PlayerJoinEventListener();
    }

    public List<Team> getTeamList() {
        return teamList;
    }

    public static CustomPrefix getInstance() {
        return instance;
    }
}
