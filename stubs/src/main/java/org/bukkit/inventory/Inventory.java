/* Stand-in for the Minecraft server's API (Bukkit 1.8.8): only what PelveRa calls. */
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class Inventory {

	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	/** null for an empty slot. */
	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/** Stacks each item onto an equal one, else puts it into the first empty slot; returns what did not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			int slot = first(add[i]);
			if (slot >= 0) {
				items[slot].setAmount(items[slot].getAmount() + add[i].getAmount());
			} else if ((slot = first(null)) >= 0) {
				items[slot] = add[i];
			} else {
				left.put(i, add[i]);
			}
		}
		return left;
	}

	private int first(ItemStack like) {
		for (int s = 0; s < items.length; s++) {
			if (like == null ? items[s] == null : like.isSimilar(items[s])) {
				return s;
			}
		}
		return -1;
	}

	public void clear() {
		Arrays.fill(items, null);
	}
}
