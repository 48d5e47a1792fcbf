// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.Bukkit.Player;

public record PlayerJoinEvent(Player player) {
}
