package com.Drasalor.PVPHandler;

import static org.junit.Assert.*;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.util.Vector;
import org.junit.*;

public class PVPMainTest extends Example {
	PVPMain plugin;

	@Before
	public void load() throws Exception { plugin = start(); }
	/**
	 * Delivers the event as Steve and reports whether a handler cancelled it; death and quit
	 * events go through it only for their side effects.
	 */
	boolean cancelled(PlayerEvent event) {
		event.player = steve;
		server.callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void onlyASwordInAPlayersHandWoundsAndTheHeadBleeds() {
		assertEquals(8.5, hit(alex, 1.62), 0);
		assertEquals("[BLINDNESS:600:5, SLOW:600:2, CONFUSION:300:2]", steve.effects.toString());
		tick(1);
		assertEquals(11, steve.health, 0);
		tick(7);
		assertEquals(8.5, steve.health, 0);
		// A plain Entity attacker, and then an empty hand (type 0), keep the hit at 7 for all 100
		// tries.
		assertEquals(7, hit(new Entity(alex.location), 1.62), 0);
		alex.itemInHand = steve.itemInHand; // nothing
		assertEquals(7, hit(alex, 1.62), 0);
	}
	@Test
	public void legWoundKeepsCrouched() {
		hit(alex, 0.5);
		tick(10);
		assertTrue(steve.sneaking && cancelled(new PlayerToggleSneakEvent()));
		tick(1);
		assertFalse(steve.sneaking);
	}
	@Test
	public void armWoundStopsItemUseUntilDeathOrQuit() {
		for (PlayerEvent clear : new PlayerEvent[] {new PlayerDeathEvent(), new PlayerQuitEvent()}) {
			hit(alex, 1);
			assertTrue(cancelled(new PlayerInteractEvent()));
			cancelled(clear);
			tick(1);
			assertFalse(cancelled(new PlayerInteractEvent()) || steve.health < 12);
		}
	}
	@Test
	public void blockingHalvesTheHitUnlessBlockHitIsOff() {
		steve.blocking = true;
		assertEquals(3.5, hit(alex, 1.62), 0);
		plugin.getConfig().put("Enable.BlockHit", false);
		assertEquals(8.5, hit(alex, 1.62), 0);
	}
	@Test
	public void safeZoneSparesTheHit() {
		WorldGuardPlugin worldGuard = new WorldGuardPlugin();
		server.plugins.put("WorldGuard", worldGuard);
		// The box x 1..3, y 60..70, z -1..1 holds Steve at (2, 64, 0) but not (0, 64, 0), where he
		// moves next.
		worldGuard.getRegionManager(steve.getWorld()).addRegion(new ProtectedRegion("hardcorepvp_safezone", new Vector(1, 60, -1), new Vector(3, 70, 1)));
		steve.blocking = true;
		assertEquals(7, hit(alex, 1.62), 0);
		steve.location = alex.location;
		assertEquals(3.5, hit(alex, 1.62), 0);
	}
}
