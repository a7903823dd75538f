// Bukkit stand-in: the server.
package org.bukkit;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;

public class Server {
	public final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>(); // next tick, period
	private long now;

	public Server() { Bukkit.server = this; }
	public Server getPluginManager() { return this; }
	public Server getScheduler() { return this; }
	public void scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] {now + delay, period}); }
	public void tick(long ticks) {
		for (long end = now + ticks; now < end; now++) {
			tasks.forEach((task, time) -> {
				if (time[0] == now) {
					time[0] += time[1];
					task.run();
				}
			});
		}
	}
	public Plugin loadPlugin(InputStream pluginYml) throws Exception {
		Properties description = new Properties();
		// Parsed as Java properties, not as YAML like Bukkit.
		description.load(pluginYml);
		Plugin plugin = (Plugin) Class.forName(description.getProperty("main")).newInstance();
		plugins.put(description.getProperty("name"), plugin);
		plugin.onEnable();
		return plugin;
	}
	public Plugin getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	/**
	 * Ignores priority and ignoreCancelled and rethrows handler exceptions; Bukkit orders handlers
	 * by priority and logs their exceptions.
	 */
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
	public EntityDamageByEntityEvent hit(Entity damager, Player target, double damage) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent();
		event.damager = damager;
		event.entity = target;
		event.damage = damage;
		callEvent(event);
		if (!event.isCancelled()) {
			target.damage(event.getDamage());
		}
		return event;
	}
}
