/*
 * Bukkit plugin listener that turns player-versus-player melee hits with configured weapons into
 * chance-based body-part hits, adding damage, potion effects, bleeding, forced sneaking or blocked
 * interaction. The damage handler fills three per-player countdown maps, a repeating task started
 * in onEnable decrements them once per second, and death or quit clears them. The sneak and
 * interact listeners read those maps to cancel actions while a counter exists. WorldGuard is
 * optional; without it, every location counts as outside the safe zone.
 */
package com.Drasalor.PVPHandler;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class PVPMain extends JavaPlugin implements Listener{
	/**
	 * Seconds of bleeding left per player; each second deals 0.5 damage, but only while health is
	 * above 1.
	 */
	private HashMap<Player, Integer> bleeding = new HashMap<Player, Integer>();
	/**
	 * Seconds left during which this player's interact events are cancelled; set by arm hits.
	 */
	private HashMap<Player, Integer> interact = new HashMap<Player, Integer>();
	/**
	 * Seconds left during which the player is held sneaking; set by leg hits.
	 */
	private HashMap<Player, Integer> sneak = new HashMap<Player, Integer>();

	@Override
	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getConfig().addDefault("Enable.Head", true);
		getConfig().addDefault("Enable.Arms", true);
		getConfig().addDefault("Enable.Body", true);
		getConfig().addDefault("Enable.Legs", true);
		getConfig().addDefault("Enable.BlockHit", true);
		// Compared with the numeric type ID of the attacker's held item, parsed with
		// Integer.valueOf on every hit, so a non-numeric entry throws NumberFormatException.
		getConfig().addDefault("Enable.ValidItemID", "267,268,272,276,283");
		getConfig().addDefault("Damage.Head", 1.5);
		getConfig().addDefault("Damage.Arms", 1.0);
		getConfig().addDefault("Damage.Body", 0.5);
		getConfig().addDefault("Damage.Legs", 0.5);
		// Each entry is NAME:duration:amplifier, split on ',' and ':' at hit time; Bukkit potion
		// durations are in ticks, so 600 is 30 seconds.
		getConfig().addDefault("Setting.Effect.Head", "BLINDNESS:600:5,SLOW:600:2,CONFUSION:300:2");
		getConfig().addDefault("Setting.Effect.Arms", "SLOW_DIGGING:600:3,WEAKNESS:600:2");
		getConfig().addDefault("Setting.Effect.Body", "WEAKNESS:600:2");
		getConfig().addDefault("Setting.Effect.Legs", "SLOW:600:5,WEAKNESS:600:2");
		// These durations count runs of the repeating task, one per second.
		getConfig().addDefault("Setting.Duration.Bleed", 6);
		getConfig().addDefault("Setting.Duration.Arms", 18);
		getConfig().addDefault("Setting.Duration.Legs", 10);

		// Missing keys are written out with these defaults; values already in the file are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				// Removal goes through the iterator to avoid ConcurrentModificationException; put
				// on an existing key does not change the key set, so it is allowed here.
				Iterator<Player> bleedingIterator = bleeding.keySet().iterator();
				while (bleedingIterator.hasNext()) {
					Player p = bleedingIterator.next();
					if (bleeding.get(p) == 0) {
						bleedingIterator.remove();
					}else if (p.getHealth() > 1) {
						p.damage(0.5);
						p.getLocation().getWorld().playEffect(p.getLocation(), Effect.STEP_SOUND, Material.REDSTONE_BLOCK);	
						bleeding.put(p, bleeding.get(p)-1);
					}
				}
				Iterator<Player> sneakIterator = sneak.keySet().iterator();
				while (sneakIterator.hasNext()) {
					Player p = sneakIterator.next();
					// Sneaking is re-applied each second; an entry at 0 is set then immediately
					// released and removed.
					p.setSneaking(true);
					if (sneak.get(p) == 0) {
						p.setSneaking(false);
						sneakIterator.remove();
					}else{
						sneak.put(p, sneak.get(p)-1);
					}
				}
				Iterator<Player> interactIterator = interact.keySet().iterator();
				while (interactIterator.hasNext()) {
					Player p = interactIterator.next();
					if (interact.get(p) == 0) {
						interactIterator.remove();
					}else{
						interact.put(p, interact.get(p)-1);
					}
				}
			}
		}, 0L, 20L);
	}
	@EventHandler
	public void dieEvent(PlayerDeathEvent e) {
		// Dropping entries on death means a respawned player starts with no lingering counters.
		if (bleeding.containsKey(e.getEntity())) {
			bleeding.remove(e.getEntity());
		}
		if (sneak.containsKey(e.getEntity())) {
			sneak.remove(e.getEntity());
		}
		if (interact.containsKey(e.getEntity())) {
			interact.remove(e.getEntity());
		}
	}
	@EventHandler
	public void outEvent(PlayerQuitEvent e) {
		if (bleeding.containsKey(e.getPlayer())) {
			bleeding.remove(e.getPlayer());
		}
		if (sneak.containsKey(e.getPlayer())) {
			sneak.remove(e.getPlayer());
		}
		if (interact.containsKey(e.getPlayer())) {
			interact.remove(e.getPlayer());
		}
	}
	@EventHandler
	public void sneaky(PlayerToggleSneakEvent e) {
		// Cancelling the toggle keeps a leg-hit player from standing up until the counter is gone.
		if (sneak.containsKey(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (interact.containsKey(e.getPlayer())) {
			e.getPlayer().sendMessage(ChatColor.DARK_RED+"Your arms are hurt");
			e.setCancelled(true);
		}
	}
	
	private WorldGuardPlugin getWorldGuard() {
	    Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
	 
	    // WorldGuard may not be loaded
	    if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
	        return null;
	    }
	 
	    return (WorldGuardPlugin) plugin;
	}
	/**
	 * Only a region whose ID is exactly hardcorepvp_safezone among those applicable at the
	 * location marks it as safe.
	 */
	private Boolean isOutsideSafeZone(Location location) {
		if (getWorldGuard() == null) {
			return true;
		}
        RegionManager regionManager = getWorldGuard().getRegionManager(location.getWorld());
        ApplicableRegionSet set = regionManager.getApplicableRegions(location);
        for (ProtectedRegion region : set) {
            if (region.getId().equals("hardcorepvp_safezone")) {
                return false;
            }
        }
        return true;
    }
	private int getProtection(ItemStack armor) {
		// An empty armor slot counts as protection level 0.
		return armor == null ? 0 : armor.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
	}
	@EventHandler
	public void DamageHandler(EntityDamageByEntityEvent e){
		if (e.getDamager() instanceof Player) {
			if (e.getEntity() instanceof Player) {
				if (!e.isCancelled()) {
					if (!isOutsideSafeZone(e.getEntity().getLocation())) {
						return;
					}
					Player player = (Player) e.getDamager();
					Player target = (Player) e.getEntity();
					// Proceeds when block-hitting is disabled or the target is not blocking;
					// otherwise the hit is halved with an anvil sound.
					if ( !getConfig().getBoolean("Enable.BlockHit") || !target.isBlocking()) {
						boolean invalidItem = true;
						for (String id : getConfig().getString("Enable.ValidItemID").split(",")) {
							if (Integer.valueOf(id) == player.getItemInHand().getTypeId() ) {
								invalidItem = false;
								break;
							}
						}
						if (invalidItem) {
							return;
						}
						// Roll is uniform over [0, |100 - 5*sharpness|) plus 1 plus the target's
						// summed protection levels, truncated to int. With no sharpness and no
						// armor it spans 1 to 100; protection shifts it upward, away from the hit
						// window.
						int random = (int) ((Math.random() * Math.abs(100-(player.getItemInHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL) * 5))) +
								1 +
								getProtection(target.getInventory().getHelmet()) +
								getProtection(target.getInventory().getChestplate()) +
								getProtection(target.getInventory().getLeggings()) +
								getProtection(target.getInventory().getBoots()));
						// Strict bounds accept 21 to 39, or 11 to 49 when the attacker is on the
						// ground; with the 1-100 roll that is about 19% or 39%.
						if ( (20 < random && random < 40)  || (e.getDamager().isOnGround() && 10 < random && random < 50)) {
							// Projects from the attacker's eyes along their view direction by the
							// eye-to-eye distance to estimate where the blow lands.
							Location targetLocation = player.getEyeLocation();
							Vector vec = player.getEyeLocation().getDirection();
							vec.normalize().multiply(targetLocation.distance(target.getEyeLocation()));
							targetLocation.add(vec);
							// Height is the gap in absolute Y between impact point and the
							// target's feet; horizontal distance is the sum of the X and Z gaps.
							String part = getBody(Math.abs(Math.abs(targetLocation.getY()) - Math.abs(target.getLocation().getY())), Math.abs(Math.abs(targetLocation.getX()) - Math.abs(target.getLocation().getX())) + Math.abs(Math.abs(targetLocation.getZ()) - Math.abs(target.getLocation().getZ())));
							if (getConfig().getBoolean("Enable."+part)) {
								// Bleeding stacks: a second hit adds another Bleed duration to
								// whatever remains, for example 6 plus 4 left gives 10.
								if (!bleeding.containsKey(target)) {
									bleeding.put(target, getConfig().getInt("Setting.Duration.Bleed"));
								}else{
									bleeding.put(target, bleeding.get(target)+getConfig().getInt("Setting.Duration.Bleed"));
								}
								e.setDamage(e.getDamage() + getConfig().getDouble("Damage."+part));
								
								target.getLocation().getWorld().playEffect(targetLocation, Effect.STEP_SOUND, Material.REDSTONE_BLOCK);						
								for (String ef : getConfig().getString("Setting.Effect."+part).split(",")) {
									// Any potion entry lacking three ':' fields throws
									// ArrayIndexOutOfBoundsException when the hit lands.
									target.addPotionEffect(new PotionEffect(PotionEffectType.getByName(ef.split(":")[0]), Integer.valueOf(ef.split(":")[1]), Integer.valueOf(ef.split(":")[2])));
								}
								// Unlike bleeding, leg and arm counters are only started when none
								// is running, so repeat hits do not extend them.
								if (part.equals("Legs") && !sneak.containsKey(target)) {
									target.setSneaking(true);
									sneak.put(target, getConfig().getInt("Setting.Duration.Legs"));
								}else if (part.equals("Arms") && !interact.containsKey(target)) {
									interact.put(target, getConfig().getInt("Setting.Duration.Arms"));
								}
							}
						}
					}else{
						target.getWorld().playSound(target.getLocation(), Sound.ANVIL_LAND, 1, 1);
						e.setDamage(e.getDamage()/2);
					}
				}
			}
		}
	}
	/**
	 * All comparisons are strict. For example, height 1.5 gives Head, height 1.0 with distance 0.4
	 * gives Arms, height 1.0 with distance 0.2 falls to Body, height 0.5 gives Legs, and heights
	 * of exactly 1.35, or 2 and above, give Body.
	 */
	private String getBody(Double height, Double distance) {
		String part = "Body";
		if ( 2 > height  && height > 1.35) {
			part = "Head";
		}else if ( 1.35 > height  && height > 0.72 && 0.6 > distance && distance > 0.29) {
			part = "Arms";
		}else if (0.72 > height  && height > 0.28) {
			part = "Legs";
		}
		return part;
	}
}
