// Stand-in for the Bukkit API: a YAML file's values on dotted paths, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
            configuration.values = values == null ? configuration.values : values;
        } catch (IOException ignore) {
        }
        return configuration;
    }

    public YamlConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        if (copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public Set<String> getKeys(boolean deep) {
        // `deep` is ignored and only top-level keys come back, whereas Bukkit with true also lists
        // nested paths.
        return values.keySet();
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(values));
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }
}
