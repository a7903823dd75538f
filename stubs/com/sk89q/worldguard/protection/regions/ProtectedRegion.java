// WorldGuard stand-in.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class ProtectedRegion {
	private final String id;
	private final Vector min, max;

	public ProtectedRegion(String id, Vector min, Vector max) { this.id = id; this.min = min; this.max = max; }
	public String getId() { return id; }
	/**
	 * Raw doubles here; WorldGuard compares whole block coordinates.
	 */
	public boolean contains(Location l) {
		return min.x <= l.getX() && l.getX() <= max.x && min.y <= l.getY() && l.getY() <= max.y && min.z <= l.getZ() && l.getZ() <= max.z;
	}
}
