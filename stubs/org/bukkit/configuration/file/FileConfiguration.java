// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) { copyDefaults = copy; }
	private Object value(String path) { return getOrDefault(path, defaults.get(path)); }
	public String getString(String path) { return (String) value(path); }
	/**
	 * Throws when unset or not Boolean; Bukkit returns false.
	 */
	public boolean getBoolean(String path) { return (Boolean) value(path); }
	public int getInt(String path) { return (int) value(path); }
	public double getDouble(String path) { return (double) value(path); }
	/**
	 * Prints rather than writing a file.
	 */
	public void save() {
		if (copyDefaults) {
			defaults.forEach(this::putIfAbsent);
		}
		forEach((path, value) -> System.out.println(path + ": " + value));
	}
}
