/*
 * Holds one rank's name, display prefix, required permission node, sort number and default flag.
 * It is built from ranks.yml and read by ScoreboardManager to name scoreboard teams and to choose
 * each player's rank.
 */
package eu.zaltenix.customprefix.team;

public class Team {
    private String teamName;
    private String prefix;
    private String permission;
    private int sortId;

    private boolean defaultRank;

    /**
     * Through this constructor defaultRank stays false.
     */
    public Team(String teamName, String prefix, String permission, int sortId) {
        this.teamName = teamName;
        this.prefix = prefix;
        this.permission = permission;
        this.sortId = sortId;
    }

    public Team(String teamName, String prefix, String permission, int sortId, boolean defaultRank) {
        this(teamName, prefix, permission, sortId);
        this.defaultRank = defaultRank;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getPermission() {
        return permission;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isDefaultRank() {
        return defaultRank;
    }

    public int getSortId() {
        return sortId;
    }
}
