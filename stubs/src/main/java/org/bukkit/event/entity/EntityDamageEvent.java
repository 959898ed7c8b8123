/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable {

	private final Entity entity;
	private final DamageCause cause;
	/**
	 * Final here with no setter, while Bukkit lets listeners change the damage through setDamage.
	 */
	private final double damage;

	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		this.entity = damagee;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public enum DamageCause {
		ENTITY_ATTACK, FALL
	}
}
