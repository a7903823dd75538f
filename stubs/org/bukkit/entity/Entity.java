// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;

/**
 * A class here; Bukkit's Entity is an interface.
 */
public class Entity {
	public Location location;
	public boolean onGround = true;

	public Entity(Location location) { this.location = location; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public boolean isOnGround() { return onGround; }
}
