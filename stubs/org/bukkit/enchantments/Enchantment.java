// Bukkit stand-in.
package org.bukkit.enchantments;

/**
 * An enum here; Bukkit's Enchantment is a class.
 */
public enum Enchantment { PROTECTION_ENVIRONMENTAL, DAMAGE_ALL }
