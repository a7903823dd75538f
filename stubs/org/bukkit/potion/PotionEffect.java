// Bukkit stand-in.
package org.bukkit.potion;

public class PotionEffect {
	private final String effect;

	/**
	 * Keeps only a text form, unlike Bukkit.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { effect = type + ":" + duration + ":" + amplifier; }
	public String toString() { return effect; }
}
