// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.inventory.*;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity {
	public double health = 20;
	public boolean sneaking, blocking;
	public ItemStack itemInHand = new ItemStack(0);
	public final PlayerInventory inventory = new PlayerInventory();
	public final List<PotionEffect> effects = new ArrayList<>();

	public Player(Location location) { super(location); }
	public double getHealth() { return health; }
	/**
	 * Only subtracts, even below zero; Bukkit stops at zero.
	 */
	public void damage(double amount) { health -= amount; }
	public Location getEyeLocation() {
		// Fixed 1.62 even when sneaking, unlike Bukkit.
		Location eye = new Location(getWorld(), location.getX(), location.getY() + 1.62, location.getZ());
		eye.direction = location.direction;
		return eye;
	}
	public void setSneaking(boolean sneak) { sneaking = sneak; }
	public boolean isBlocking() { return blocking; }
	public ItemStack getItemInHand() { return itemInHand; }
	public PlayerInventory getInventory() { return inventory; }
	public void addPotionEffect(PotionEffect effect) { effects.add(effect); }
	public void sendMessage(String message) { System.out.println(message); }
}
