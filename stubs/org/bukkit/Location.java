// Bukkit stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private double x, y, z;
	public Vector direction;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	/**
	 * Copies a stored vector; Bukkit derives it from yaw and pitch.
	 */
	public Vector getDirection() { return new Vector(direction.x, direction.y, direction.z); }
	public double distance(Location o) { return new Vector(x - o.x, y - o.y, z - o.z).length(); }
	public Location add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
}
