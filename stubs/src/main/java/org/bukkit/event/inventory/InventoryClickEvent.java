/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A click on one raw slot of a view: the top inventory's slots first, then the clicker's own 27 storage
 * slots (9 to 35) and their hotbar (0 to 8).
 */
public class InventoryClickEvent extends Event implements Cancellable {

	private final InventoryView view;
	private final int slot;

	public InventoryClickEvent(InventoryView view, int slot) {
		this.view = view;
		this.slot = slot;
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public int getRawSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		int below = slot - view.getTopInventory().getSize();
		if (below < 0) {
			return view.getTopInventory().getItem(slot);
		}
		return view.getPlayer().getInventory().getItem(below < 27 ? below + 9 : below - 27);
	}

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
