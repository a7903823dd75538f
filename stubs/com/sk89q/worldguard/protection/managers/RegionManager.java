// WorldGuard stand-in.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import org.bukkit.Location;

public class RegionManager {
	private final ApplicableRegionSet regions = new ApplicableRegionSet();

	/**
	 * Duplicate ids both stay; WorldGuard replaces a same-id region.
	 */
	public void addRegion(ProtectedRegion region) { regions.add(region); }
	public ApplicableRegionSet getApplicableRegions(Location location) {
		ApplicableRegionSet set = (ApplicableRegionSet) regions.clone();
		set.removeIf(region -> !region.contains(location));
		return set;
	}
}
