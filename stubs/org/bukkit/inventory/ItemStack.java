// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final int typeId;
	public final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(int typeId) { this.typeId = typeId; }
	public int getTypeId() { return typeId; }
	public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }
}
