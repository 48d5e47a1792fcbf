/*
 * Holds one scoreboard shared by all players, with a scoreboard team per rank, and places online
 * players into the rank they qualify for.
 */
package eu.zaltenix.customprefix.manager;

import eu.zaltenix.customprefix.CustomPrefix;
import eu.zaltenix.customprefix.team.Team;

import java.util.Comparator;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {
    private static ScoreboardManager instance;

    private Scoreboard rankScoreboard;

    public ScoreboardManager() {
        instance = this;

        rankScoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        CustomPrefix.getInstance().getTeamList().forEach(team ->
                rankScoreboard.registerNewTeam(team.getSortId() + team.getTeamName()).setPrefix(team.getPrefix()));

        reloadScoreboard();
    }

    public void reloadScoreboard() {
        Bukkit.getOnlinePlayers().forEach(player -> {
            // the first matching rank wins, else the default rank
            for (Team team : CustomPrefix.getInstance().getTeamList().stream().sorted(Comparator.comparing(Team::isDefaultRank)).toList()) {
                if (player.hasPermission(team.getPermission()) || team.isDefaultRank()) {
                    rankScoreboard.getTeam(team.getSortId() + team.getTeamName()).addEntry(player.getName());
                    player.setDisplayName(team.getPrefix() + player.getName());
                    break;
                }
            }

            player.setScoreboard(rankScoreboard);
        });
    }

    public static ScoreboardManager getInstance() {
        // The instance is only set inside the constructor, so the first call builds the scoreboard
        // and applies ranks immediately.
        return instance == null ? new ScoreboardManager() : instance;
    }
}
