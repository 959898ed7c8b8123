/*
 * Handles every inventory click: it sells kits from the shop window, then decides whether the
 * click itself may go through. A click in the shop's top slots on an item whose display name
 * matches a KitsList kit charges tokens through TokenManager and hands over the kit through
 * KitsList's add methods. Afterwards, for any inventory, the click is cancelled unless the
 * clicker's build entry in the player YAML file is true, so players normally cannot move items.
 */
package me.pelvera.kits;

import java.io.File;

import me.pelvera.Knockitmain;
import me.pelvera.methoden.TokenManager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ShopInvKlick implements Listener {
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		ItemStack clicked = e.getCurrentItem();
		// The player file is read from disk again on every click, so changed build flags apply
		// from the next click on.
		File file = new File("plugins/PelveRa", "PlayerMem.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The shop is recognised only by its title, built the same way as in getShopInv; clicks in
		// the clicker's own inventory below it buy nothing.
		if(e.getInventory()!=null&& e.getRawSlot()<e.getInventory().getSize()&& e.getInventory().getName().equalsIgnoreCase(Knockitmain.prefix+"§6Shop")){
			if(clicked!=null&&clicked.getItemMeta()!=null&&clicked.getItemMeta().getDisplayName()!=null){
				if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§7Enterhaken")){
					// Slot 7 is the purchase limit. With only the standard kit, each bought item
					// lands in the lowest free hotbar slot, 1 to 7, so once slot 7 is taken
					// further kits are refused with a message.
					if(e.getWhoClicked().getInventory().getItem(7)==null){
					// The kit is given first and the tokens taken after, only if checkMoney
					// approves the price; this amount must match the nugget shown in getShopInv.
					if(TokenManager.checkMoney((Player)e.getWhoClicked(), 5)==true){
						KitsList.addEnterhaken((Player)e.getWhoClicked());
						TokenManager.subtractTokens(e.getWhoClicked().getName(), 5);
					}
					}else{
						e.getWhoClicked().sendMessage("§cDu Kannst nicht mehr kits kaufen!");
					}
				}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§rLuftleufer")){
					if(e.getWhoClicked().getInventory().getItem(7)==null){
					if(TokenManager.checkMoney((Player)e.getWhoClicked(), 10)==true){
						KitsList.addLuftleufer((Player)e.getWhoClicked());
						TokenManager.subtractTokens(e.getWhoClicked().getName(),10);
					}
					}else{
						e.getWhoClicked().sendMessage("§cDu Kannst nicht mehr kits kaufen!");
					}
				}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§2Rettungsplatform")){
					if(e.getWhoClicked().getInventory().getItem(7)==null){
					if(TokenManager.checkMoney((Player)e.getWhoClicked(), 3)==true){
						KitsList.addRetter((Player)e.getWhoClicked());
						TokenManager.subtractTokens(e.getWhoClicked().getName(),3);
					}
					}else{
						e.getWhoClicked().sendMessage("§cDu Kannst nicht mehr kits kaufen!");
					}
				}else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§6SuperKnocker")){
					if(e.getWhoClicked().getInventory().getItem(7)==null){
					if(TokenManager.checkMoney((Player)e.getWhoClicked(), 4)==true){
						KitsList.addSuperKnocker((Player)e.getWhoClicked());
						TokenManager.subtractTokens(e.getWhoClicked().getName(),4);
					}
					}else{
						e.getWhoClicked().sendMessage("§cDu Kannst nicht mehr kits kaufen!");
					}
				}
			}
		}
		// A missing entry counts as no build permission, the same as false.
		if(cfg.contains(e.getWhoClicked().getName()+".build")){
		if(cfg.getBoolean(e.getWhoClicked().getName()+".build")==true){
		e.setCancelled(false);
		}else{
			e.setCancelled(true);
		}
		}else{
			e.setCancelled(true);
		}
	}

}
