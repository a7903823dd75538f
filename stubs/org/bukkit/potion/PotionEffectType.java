// Bukkit stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, CONFUSION, SLOW, SLOW_DIGGING, WEAKNESS;
	/**
	 * Throws on unknown names; Bukkit returns null.
	 */
	public static PotionEffectType getByName(String name) { return valueOf(name); }
}
