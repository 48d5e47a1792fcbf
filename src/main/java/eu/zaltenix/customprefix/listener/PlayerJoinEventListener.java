/*
 * Re-applies every online player's rank prefix and scoreboard whenever any player joins,
 * registering itself with Bukkit as soon as it is constructed.
 */
package eu.zaltenix.customprefix.listener;

import eu.zaltenix.customprefix.CustomPrefix;
import eu.zaltenix.customprefix.manager.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinEventListener implements Listener {
    private CustomPrefix pluginInstance;

    public PlayerJoinEventListener() {
        pluginInstance = CustomPrefix.getInstance();
        Bukkit.getPluginManager().registerEvents(this, pluginInstance);
    }

    @EventHandler
    public void on(PlayerJoinEvent event) {
        ScoreboardManager.getInstance().reloadScoreboard();
    }
}
