// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>();
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
	public int getInt(String key) { return values.get(key) instanceof Number value ? value.intValue() : 0; }
	public String getString(String key) { return values.get(key) == null ? null : values.get(key).toString(); }
	/**
	 * Keeps the key flat, unlike Bukkit, where dots in a key mark nested sections.
	 */
	public void set(String key, Object value) { values.put(key, value); }
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (FileWriter writer = new FileWriter(file)) { new Yaml(options).dump(values, writer); }
	}
}
