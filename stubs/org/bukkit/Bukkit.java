// Stand-in for the Bukkit API and the Minecraft server: main enables the plug-in in plugin.yml, lets
// each argument (Name or Name:perm1,perm2) join and prints each display name [team].
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final List<Player> onlinePlayers = new ArrayList<>();
    private static final List<Listener> listeners = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        enable();
        for (String arg : args) {
            join(arg);
        }
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        onlinePlayers.forEach(player -> out.println(describe(player)));
    }

    public static void enable() throws ReflectiveOperationException {
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance()).onEnable();
    }

    public static Player join(String arg) throws ReflectiveOperationException {
        String[] parts = arg.split("[:,]");
        Player player = new Player(parts[0]);
        player.permissions.addAll(List.of(parts).subList(1, parts.length));
        onlinePlayers.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public handlers are found, in `getMethods` order; Bukkit also takes
                // non-public ones and orders them by EventPriority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return player;
    }

    public static String describe(Player player) {
        return player.displayName + " [" + player.scoreboard.entryTeams.get(player.name) + "]";
    }

    public static PluginManager getPluginManager() {
        // The plugin argument is ignored, whereas Bukkit registers the listener under that plugin.
        return (listener, plugin) -> listeners.add(listener);
    }

    public static ScoreboardManager getScoreboardManager() {
        return Scoreboard::new;
    }

    public static List<Player> getOnlinePlayers() {
        return onlinePlayers;
    }

    public interface PluginManager {
        void registerEvents(Listener listener, JavaPlugin plugin);
    }

    public interface ScoreboardManager {
        Scoreboard getNewScoreboard();
    }

    public static class Player {
        private final String name;
        public final Set<String> permissions = new HashSet<>();
        private String displayName;
        private Scoreboard scoreboard;

        Player(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Only listed names count, whereas Bukkit also grants a permission by its default, such as
         * to operators.
         */
        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setScoreboard(Scoreboard scoreboard) {
            this.scoreboard = scoreboard;
        }
    }
}
