// Bukkit stand-in.
package org.bukkit;

public class World {
	/**
	 * Prints instead of showing effects or sounds to players.
	 */
	public void playEffect(Location location, Effect effect, Object data) { System.out.println(effect + " of " + data); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(sound); }
}
