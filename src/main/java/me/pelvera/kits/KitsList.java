/*
 * Builds the kit items, the shop chest and the shop window, and hands them to players. Each getter
 * makes a fresh ItemStack and sets its display name, sometimes with an enchantment or lore,
 * through the item's meta. The add methods put those items into a player's inventory, and
 * getShopInv lays out the buyable items with price nuggets. ShopInvKlick finds the shop window by
 * its title and each kit by these exact display names, so both files must change together.
 */
package me.pelvera.kits;

import java.util.ArrayList;
import java.util.List;

import me.pelvera.Knockitmain;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitsList {
public static ItemStack getStick(){
	 ItemStack stick = new ItemStack(Material.STICK);
     ItemMeta stickm = stick.getItemMeta();
     stickm.setDisplayName("§6Knocker");
     // Knockback level 2; the true flag lets addEnchant ignore the enchantment's normal level
     // limit.
     stickm.addEnchant(Enchantment.KNOCKBACK, 2, true);
	 stick.setItemMeta(stickm);
	return stick;
}
public static ItemStack getSuperStick(){
	 ItemStack stick = new ItemStack(Material.BLAZE_ROD);
     ItemMeta stickm = stick.getItemMeta();
     stickm.setDisplayName("§6SuperKnocker");
     // Level 4 is above Knockback's usual maximum of 2, so the true flag is needed here.
     stickm.addEnchant(Enchantment.KNOCKBACK, 4, true);
	 stick.setItemMeta(stickm);
	return stick;
}

public static ItemStack getShop(){
	 ItemStack shop = new ItemStack(Material.CHEST);
     ItemMeta shopm = shop.getItemMeta();
     shopm.setDisplayName("§6Shop");
     shop.setItemMeta(shopm);
	return shop;
}
public static ItemStack getRod(){
	ItemStack rod = new ItemStack(Material.FISHING_ROD);
	ItemMeta rodm = rod.getItemMeta();
	rodm.setDisplayName("§7Enterhaken");
	rod.setItemMeta(rodm);
	return rod;
}
public static ItemStack getWool(){
	ItemStack wool = new ItemStack(Material.WOOL);
	ItemMeta woolm = wool.getItemMeta();
	woolm.setDisplayName("§rLuftleufer");
	List<String> lore = new ArrayList<String>();
	lore.add("Ignore this, this is");
	lore.add("only to make it unstakable");
	// The two random numbers give every copy different lore, so separately bought blocks never
	// merge into one stack.
	lore.add(Math.random()+"");
	lore.add(Math.random()+"");
	woolm.setLore(lore);
	wool.setItemMeta(woolm);
	return wool;
}

public static ItemStack getSlime(){
	ItemStack slime = new ItemStack(Material.SLIME_BLOCK);
	ItemMeta slimem = slime.getItemMeta();
	slimem.setDisplayName("§2Rettungsplatform");
	List<String> lore = new ArrayList<String>();
	lore.add("Ignore this, this is");
	lore.add("only to make it unstakable");
	// Same random lore trick as the wool, keeping each platform block in its own slot.
	lore.add(Math.random()+"");
	lore.add(Math.random()+"");
	slimem.setLore(lore);
	slime.setItemMeta(slimem);
	return slime;
}

public static ItemStack getPrice(int price){
	ItemStack nugget = new ItemStack(Material.GOLD_NUGGET);
	ItemMeta nuggetm = nugget.getItemMeta();
	nuggetm.setDisplayName("§6Preis: "+price+" Tokens");
	nugget.setItemMeta(nuggetm);
	return nugget;
}

/**
 * Resets the player to the base kit: an emptied inventory, the Knocker in the first hotbar slot
 * and the shop chest in slot 8, the last hotbar slot.
 */
public static void setStandart(Player p){
	p.getInventory().clear();
	p.getInventory().setItem(0, getStick());
	p.getInventory().setItem(8, getShop());
}
public static void addEnterhaken(Player p){
	p.getInventory().addItem(getRod());
}

public static void addLuftleufer(Player p){
	p.getInventory().addItem(getWool());
	// addItem takes the lowest free slot; setting slot 8 afterwards keeps the shop chest there.
	p.getInventory().setItem(8, getShop());
}
public static void addRetter(Player p){
	p.getInventory().addItem(getSlime());
	p.getInventory().setItem(8, getShop());
}
public static void addSuperKnocker(Player p){
	p.getInventory().addItem(getSuperStick());
}
/**
 * Clears any custom name so the filler pane matches none of the kit names the click handler looks
 * for.
 */
public static ItemStack getPlaceholder(Material mat){
	ItemStack placeholder = new ItemStack(mat);
	ItemMeta placeholderm = placeholder.getItemMeta();
	placeholderm.setDisplayName(null);
	placeholder.setItemMeta(placeholderm);
	return placeholder;
}
public static Inventory getShopInv(){
	// 27 slots are three rows of nine. Every slot first gets a filler pane, then each kit sits in
	// the middle row with its price nugget nine slots below, e.g. the rod at 10 and "5 Tokens" at
	// 19. These nuggets are only labels; ShopInvKlick charges its own amounts.
	Inventory shop = Bukkit.createInventory(null, 27, Knockitmain.prefix+"§6Shop");
	for(int i=0;i<=26;i++){
		shop.setItem(i, getPlaceholder(Material.STAINED_GLASS_PANE));
	}
	shop.setItem(10, getRod());
	shop.setItem(19, getPrice(5));
	shop.setItem(12, getWool());
	shop.setItem(21, getPrice(10));
	shop.setItem(14, getSlime());
	shop.setItem(23, getPrice(3));
	shop.setItem(16, getSuperStick());
	shop.setItem(25, getPrice(4));
	return shop;
}

}
