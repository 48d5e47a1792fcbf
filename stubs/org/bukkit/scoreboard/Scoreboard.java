// Stand-in for the Bukkit API: a scoreboard's teams; an entry stands on one team at a time.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();
    public final Map<String, String> entryTeams = new HashMap<>();

    public Team registerNewTeam(String name) {
        return teams.computeIfAbsent(name, Team::new);
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public class Team {
        private final String name;
        private String prefix;

        Team(String name) {
            this.name = name;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void addEntry(String entry) {
            entryTeams.put(entry, name);
        }
    }
}
