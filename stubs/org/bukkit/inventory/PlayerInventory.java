// Bukkit stand-in.
package org.bukkit.inventory;

public class PlayerInventory {
	public ItemStack helmet, chestplate, leggings, boots;

	public ItemStack getHelmet() { return helmet; }
	public ItemStack getChestplate() { return chestplate; }
	public ItemStack getLeggings() { return leggings; }
	public ItemStack getBoots() { return boots; }
}
