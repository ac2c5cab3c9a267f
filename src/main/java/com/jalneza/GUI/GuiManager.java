/*
 * Builds and opens inventory menus for a player: a personal chat menu, a staff menu with two extra
 * buttons, a head list of online players, a profile for one chosen player, and a server-wide
 * settings menu. Each method creates a fresh inventory and fills fixed slots with items from
 * itemCreator, using texts from its own ConfigDistributor, then opens it for the viewer. Button
 * states come from boolean flags in the plugin's user data, read each time a menu opens. The texts
 * are captured once, when this GuiManager is constructed.
 */
package com.jalneza.GUI;

import com.jalneza.MainPacket.MainClass;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class GuiManager {
    MainClass main = MainClass.getPlugin(MainClass.class);
    /**
     * Created together with this GuiManager, so all menu texts are the ones loaded at that moment.
     */
    private ConfigDistributor distribute = new ConfigDistributor();

    /**
     * A hopper menu has five slots, 0 to 4. This one fills slot 1 with a wool toggle and slot 2
     * with a clear button and leaves the others empty.
     */
    public void playerInventory(Player player) {
        Inventory envanter = Bukkit.createInventory(null, InventoryType.HOPPER, color(distribute.pinvtitle));
        // The player's own flag under Oyuncular.<name>.Sohbet-Durumu picks the wool data value,
        // title and lore. The button therefore shows the state at the moment the menu opens, not
        // later changes.
        if(main.getUserData().getBoolean("Oyuncular." + player.getName() + ".Sohbet-Durumu")) {
            envanter.setItem(1, this.itemCreator(Material.WOOL.name(), 13, color(distribute.openTitle), color(distribute.openLore)));
        } else {
            envanter.setItem(1, this.itemCreator(Material.WOOL.name(), 14, color(distribute.closeTitle), color(distribute.closeLore)));
        }
        envanter.setItem(2, this.itemCreator(Material.LAVA_BUCKET.name(), 0, color(distribute.clearTitle), color(distribute.clearLore)));
        player.openInventory(envanter);
    }

    /**
     * Same toggle and clear buttons as playerInventory, under the staff title, plus a paper button
     * in slot 3 and an anvil button in slot 4 with the player-list and general-setting texts.
     */
    public void staffInventory(Player player) {
        Inventory envanter = Bukkit.createInventory(null, InventoryType.HOPPER, color(distribute.yinvtitle));
        if(main.getUserData().getBoolean("Oyuncular." + player.getName() + ".Sohbet-Durumu")) {
            envanter.setItem(1, this.itemCreator(Material.WOOL.name(), 13, color(distribute.openTitle), color(distribute.openLore)));
        } else {
            envanter.setItem(1, this.itemCreator(Material.WOOL.name(), 14, color(distribute.closeTitle), color(distribute.closeLore)));
        }
        envanter.setItem(2, this.itemCreator(Material.LAVA_BUCKET.name(), 0, color(distribute.clearTitle), color(distribute.clearLore)));
        envanter.setItem(3, this.itemCreator(Material.PAPER.name(), 0, color(distribute.olTitle), color(distribute.olLore)));
        envanter.setItem(4, this.itemCreator(Material.ANVIL.name(), 0, color(distribute.glTitle), color(distribute.glLore)));
        player.openInventory(envanter);
    }

    public void playerList(Player player) {
        // The size is the online player count rounded up to a multiple of 9, at least 9 and at
        // most 54. For example, 10 players give 18 slots, 27 give 27 and 60 give 54. The branches
        // cover every count, so the starting 0 is always replaced.
        int invsize = 0;
        if(main.getServer().getOnlinePlayers().size() <= 9) {
            invsize = 9;
        } else if(main.getServer().getOnlinePlayers().size() > 9 && main.getServer().getOnlinePlayers().size() <= 18) {
            invsize = 18;
        } else if(main.getServer().getOnlinePlayers().size() > 18 && main.getServer().getOnlinePlayers().size() <= 27) {
            invsize = 27;
        } else if(main.getServer().getOnlinePlayers().size() > 27 && main.getServer().getOnlinePlayers().size() <= 36) {
            invsize = 36;
        } else if(main.getServer().getOnlinePlayers().size() > 36 && main.getServer().getOnlinePlayers().size() <= 45) {
            invsize = 45;
        } else if(main.getServer().getOnlinePlayers().size() > 45 && main.getServer().getOnlinePlayers().size() <= 54) {
            invsize = 54;
        } else if(main.getServer().getOnlinePlayers().size() > 54) {
            invsize = 54;
        }
        Inventory envanter = Bukkit.createInventory(null, invsize, color(distribute.olinvtitle));
        // Heads go into the first free slots in the iteration order of the online player
        // collection, and the viewer's own head is included.
        for(Player onlinePlayer : main.getServer().getOnlinePlayers()) {
            // setOwningPlayer makes the head show that player's skin, and the display name is that
            // player's name in dark purple.
            ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
            SkullMeta skullmeta = (SkullMeta)skull.getItemMeta();
            skullmeta.setOwningPlayer(onlinePlayer);
            skullmeta.setDisplayName(ChatColor.DARK_PURPLE + onlinePlayer.getName());
            skull.setItemMeta(skullmeta);
            envanter.addItem(skull);
        }
        player.openInventory(envanter);
    }

    /**
     * Shows the chat flag of sahip, not of the viewer, and uses the selected-player texts. The
     * title is sahip's plain name with no color translation.
     */
    public void playerProfile(Player player, Player sahip) {
        Inventory envanter = Bukkit.createInventory(null, InventoryType.HOPPER, sahip.getName());
        if(main.getUserData().getBoolean("Oyuncular." + sahip.getName() + ".Sohbet-Durumu")) {
            envanter.setItem(1, this.itemCreator(Material.WOOL.name(), 13, color(distribute.currentopenTitle), color(distribute.sopenLore)));
        } else {
            envanter.setItem(1, this.itemCreator(Material.WOOL.name(), 14, color(distribute.currentcloseTitle), color(distribute.scloseLore)));
        }
        envanter.setItem(2, this.itemCreator(Material.LAVA_BUCKET.name(), 0, color(distribute.currentclearTitle), color(distribute.sclearLore)));
        player.openInventory(envanter);
    }

    public void generalSettings(Player player) {
        Inventory envanter = Bukkit.createInventory(null, InventoryType.HOPPER, color(distribute.generalinvtitle));
        // Unlike the other menus, this reads one server-wide flag instead of a per-player entry.
        if(main.getUserData().getBoolean("Genel-Ayarlar.Genel-Sohbet")) {
            envanter.setItem(1, this.itemCreator(Material.WOOL.name(), 13, color(distribute.genelopenTitle), color(distribute.genelopenLore)));
        } else {
            envanter.setItem(1, this.itemCreator(Material.WOOL.name(), 14, color(distribute.genelcloseTitle), color(distribute.genelcloseLore)));
        }
        envanter.setItem(2, this.itemCreator(Material.LAVA_BUCKET.name(), 0, color(distribute.genelclearTitle),color(distribute.genelclearLore)));
        player.openInventory(envanter);
    }


    //Item Creator
    private ItemStack itemCreator(String material, int mbyte, String title, List<String> lore) {
        // Callers pass Material constant names, which Material.getMaterial resolves back to the
        // same constant. The amount is 1, and mbyte becomes the item's data value after a cast to
        // byte.
        ItemStack item = new ItemStack(Material.getMaterial(material), 1, (byte)mbyte);
        ItemMeta itemmeta = item.getItemMeta();
        itemmeta.setDisplayName(title);
        itemmeta.setLore(lore);
        item.setItemMeta(itemmeta);
        return item;
    }
    //Color ChatColor
    private String color(String s) {
        // Same '&' code translation as in ConfigDistributor, applied again to texts that passed
        // through it there.
        return ChatColor.translateAlternateColorCodes('&', s);
    }
    /**
     * Translates every lore line and returns a new list in the same order.
     */
    private List<String> color(List<String> lore) {
        return lore.stream().map(this::color).collect(Collectors.toList());
    }
}
