// Example: the server's part, on the stand-in server.
package com.Drasalor.PVPHandler;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Example {
	static Server server;
	static Player alex, steve;

	static PVPMain start() throws Exception {
		server = new Server();
		alex = new Player(new Location(new World(), 0, 64, 0));
		steve = new Player(new Location(alex.getWorld(), 2, 64, 0));
		alex.itemInHand = new ItemStack(276); // a diamond sword
		return (PVPMain) server.loadPlugin(Example.class.getResourceAsStream("/plugin.yml"));
	}
	// aims at a height on Steve, heals him and hits for 7 until the damage changes (100 tries at most)
	static double hit(Entity attacker, double height) {
		// Alex's eye is 1.62 above his feet, so this aims from his eye at that height on Steve,
		// two blocks along x. For example, height 0.5 gives y -1.12.
		attacker.location.direction = new Vector(2, height - 1.62, 0.4);
		double damage = 7;
		for (int i = 0; i < 100 && damage == 7; i++) {
			// Health is reset before every try, so a hundred hits cannot wear Steve down.
			steve.health = 20;
			damage = server.hit(attacker, steve, 7).getDamage();
		}
		return damage;
	}
	/**
	 * A second is 20 ticks.
	 */
	static void tick(int seconds) { server.tick(20 * seconds); }

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Hits: head " + hit(alex, 1.62) + ", arms " + hit(alex, 1) + ", legs " + hit(alex, 0.5) + "; effects " + steve.effects);
		for (int second = 1; second <= 20; second++) {
			tick(1);
			System.out.println(second + " s: health " + steve.health + (steve.sneaking ? ", crouched" : ""));
		}
	}
}
