// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	public Entity damager, entity;
	/**
	 * No damage modifiers, unlike Bukkit.
	 */
	public double damage;

	public Entity getDamager() { return damager; }
	public Entity getEntity() { return entity; }
	public double getDamage() { return damage; }
	public void setDamage(double damage) { this.damage = damage; }
}
