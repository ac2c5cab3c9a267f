/*
 * Listens for joins, inventory clicks and chat to drive the chat-control menus and filters. A join
 * seeds the player's entries under Oyuncular in the user data and may show a title and a subtitle.
 * A menu click is routed by the clicked inventory's title: it toggles one player's or the global
 * chat flag, clears chat with blank lines, or opens another menu. Chat is limited to players whose
 * flag is on, cancelled when either flag is off, passed through the filters in UtilsClass, and
 * muted for a set time once the sender's penalty count reaches the configured limit.
 */
package com.jalneza.Util;

import com.jalneza.GUI.ConfigDistributor;
import com.jalneza.GUI.GuiManager;
import com.jalneza.MainPacket.MainClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class EventClass implements Listener {

	MainClass main;

	public EventClass(MainClass main) {
		this.main = main;
	}

	GuiManager gui = new GuiManager();
	UtilsClass utils = new UtilsClass();
	private ConfigDistributor distribute = new ConfigDistributor();
	/**
	 * Wrapped in a synchronized list because chat events may arrive on async threads, while the
	 * unmute task removes entries on the main thread.
	 */
	private List<Player> mutedPlayers = Collections.synchronizedList(new ArrayList<Player>());
	private String prefix = ChatColor.DARK_AQUA + "[Sohbet Kontrol] ";
	/**
	 * Holds the player whose profile was last opened from the player list. A profile-title lookup
	 * on a later click overwrites it. One value is shared by everyone who clicks in these menus.
	 */
	private Player currentPlayer;

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		// Any exception in the seeding block is swallowed, so the title and subtitle steps below
		// still run.
		try {
			Player o = e.getPlayer();
			// For a returning player, entries with chat on and penalty 0 are created only if the
			// name is not yet a key under Oyuncular.
			if (o.hasPlayedBefore()) {
				if (!main.getUserData().getConfigurationSection("Oyuncular").getKeys(false).contains(o.getName())) {
					main.getUserData().set("Oyuncular." + o.getName() + ".Sohbet-Durumu", true);
					main.getUserData().set("Oyuncular." + o.getName() + ".Ceza-Durumu", 0);
					main.saveUserData();
				}

				// Resets the penalty to 0 when the section found at that path has no keys.
				if (main.getUserData()
						.getConfigurationSection("Oyuncular." + o.getName() + ".Ceza-Durumu").getKeys(true).isEmpty() == true) {
					main.getUserData().set("Oyuncular." + o.getName() + ".Ceza-Durumu", 0);
					main.saveUserData();
				}

			} else {
				// A first-time player always gets chat turned on. The data is saved at the end
				// even when the penalty check changes nothing.
				main.getUserData().set("Oyuncular." + o.getName() + ".Sohbet-Durumu", true);
				if (main.getUserData()
						.getConfigurationSection("Oyuncular." + o.getName() + ".Ceza-Durumu").getKeys(true).isEmpty() == true) {
					main.getUserData().set("Oyuncular." + o.getName() + ".Ceza-Durumu", 0);
					main.saveUserData();
				}
				main.saveUserData();
			}

		} catch (Exception err) {
		}

		Player oyuncu = e.getPlayer();
		// The title and the subtitle each have their own Durum flag in the language file. Each is
		// sent in its own try block, so a failure in one does not stop the other.
		Boolean titleDurum = main.getLangTr().getBoolean("Title-Kontrol.Oyuna Giriş-Title.Durum");
		String title = main.getLangTr().getString("Title-Kontrol.Oyuna Giriş-Title.Metin");
		Boolean subtitleDurum = main.getLangTr().getBoolean("Title-Kontrol.Oyuna Giriş-SubTitle.Durum");
		String subtitle = main.getLangTr().getString("Title-Kontrol.Oyuna Giriş-SubTitle.Metin");
		
		if(titleDurum==true){
			try {
				main.getUtils().titleAyarlayici(title,  oyuncu);
			}catch(Exception err) {
				System.out.println("Title ayarlanamadı!");
				err.printStackTrace();
			}
		}if(subtitleDurum==true){
			try {
				main.getUtils().subtitleAyarlayici(subtitle, oyuncu);
			}catch(Exception err) {
				System.out.println("SubTitle ayarlanamadı!");
				err.printStackTrace();
			}
		}

	}

	@EventHandler
	public void onInventoryEvents(InventoryClickEvent e) {
		// Ignores a click before any title matching when it lands outside an inventory, on a
		// negative slot, on an empty slot, or on an item without meta.
		if (e.getClickedInventory() == null) {
			return;
		}
		if (e.getSlot() >= 0 && e.getRawSlot() >= 0) {
			if (e.getCurrentItem() == null) {
				return;
			}
			if (e.getCurrentItem().getItemMeta() == null) {
				return;
			}

			try {
				Player yollayan = (Player) e.getWhoClicked();
				Inventory clickedinv = e.getClickedInventory();
				// Both titles are colour-translated and then compared, ignoring case, with the
				// titles from ConfigDistributor; that comparison decides which menu was clicked.
				String clickedinvtitle = color(clickedinv.getName());
				ItemStack clickeditem = e.getCurrentItem();
				String clickeditemtitle = color(clickeditem.getItemMeta().getDisplayName());

				if (clickedinvtitle.equalsIgnoreCase(distribute.pinvtitle) == true) {
					// Cancelling the click keeps the item in the menu. Every menu branch cancels
					// before it acts.
					e.setCancelled(true);
					if (clickeditemtitle.equalsIgnoreCase(distribute.openTitle) == true) {
						// The open button sets the clicker's flag to false and the close button
						// sets it to true. The menu is then closed and reopened so it shows the
						// new state.
						main.getUserData().set("Oyuncular." + yollayan.getName() + ".Sohbet-Durumu", false);
						main.saveUserData();
						yollayan.closeInventory();
						gui.playerInventory(yollayan);
					} else if (clickeditemtitle.equalsIgnoreCase(distribute.closeTitle) == true) {
						main.getUserData().set("Oyuncular." + yollayan.getName() + ".Sohbet-Durumu", true);
						main.saveUserData();
						yollayan.closeInventory();
						gui.playerInventory(yollayan);
					} else if (clickeditemtitle.equalsIgnoreCase(distribute.clearTitle) == true) {
						// Sends 25 blank lines to push earlier chat off the clicker's screen.
						for (int x = 0; x < 25; x++) {
							yollayan.sendMessage(" ");
						}
					}
				}
				else if (clickedinvtitle.equalsIgnoreCase(distribute.yinvtitle) == true) {
					// The staff menu has the same three actions, plus buttons that open the player
					// list or the general settings.
					e.setCancelled(true);
					if (clickeditemtitle.equalsIgnoreCase(distribute.openTitle) == true) {
						main.getUserData().set("Oyuncular." + yollayan.getName() + ".Sohbet-Durumu", false);
						main.saveUserData();
						yollayan.closeInventory();
						gui.staffInventory(yollayan);
					} else if (clickeditemtitle.equalsIgnoreCase(distribute.closeTitle) == true) {
						main.getUserData().set("Oyuncular." + yollayan.getName() + ".Sohbet-Durumu", true);
						main.saveUserData();
						yollayan.closeInventory();
						gui.staffInventory(yollayan);
					} else if (clickeditemtitle.equalsIgnoreCase(distribute.clearTitle) == true) {
						for (int x = 0; x < 25; x++) {
							yollayan.sendMessage(" ");
						}
					} else if (clickeditemtitle.equalsIgnoreCase(distribute.olTitle) == true) {
						yollayan.closeInventory();
						gui.playerList(yollayan);
					} else if (clickeditemtitle.equalsIgnoreCase(distribute.glTitle) == true) {
						yollayan.closeInventory();
						gui.generalSettings(yollayan);
					}
				}
				else if (clickedinvtitle.equalsIgnoreCase(distribute.olinvtitle) == true) {
					e.setCancelled(true);
					yollayan.closeInventory();
					// The skull owner name on the clicked item picks the online player whose
					// profile opens next. That player is stored in currentPlayer.
					SkullMeta sm = (SkullMeta) clickeditem.getItemMeta();
					currentPlayer = main.getServer().getPlayer(sm.getOwner());
					gui.playerProfile(yollayan, currentPlayer);
				}
				else if (clickedinvtitle.equalsIgnoreCase(distribute.generalinvtitle) == true) {
					e.setCancelled(true);
					if (clickeditemtitle.equalsIgnoreCase(distribute.genelopenTitle) == true) {
						// These buttons change the global Genel-Sohbet flag, not one player's
						// flag. Its clear button sends 25 blank lines to every online player.
						main.getUserData().set("Genel-Ayarlar.Genel-Sohbet", false);
						main.saveUserData();
						yollayan.closeInventory();
						gui.generalSettings(yollayan);
					} else if (clickeditemtitle.equalsIgnoreCase(distribute.genelcloseTitle) == true) {
						main.getUserData().set("Genel-Ayarlar.Genel-Sohbet", true);
						main.saveUserData();
						yollayan.closeInventory();
						gui.generalSettings(yollayan);
					} else if (clickeditemtitle.equalsIgnoreCase(distribute.genelclearTitle) == true) {
						for (Player online : main.getServer().getOnlinePlayers()) {
							for (int x = 0; x < 25; x++) {
								online.sendMessage(" ");
							}
						}
					}
				}
				else if ((currentPlayer = main.getServer().getPlayerExact(clickedinv.getName())) != null) {
					e.setCancelled(true);
					if (clickeditemtitle.equalsIgnoreCase(distribute.currentopenTitle) == true) {
						main.getUserData().set("Oyuncular." + currentPlayer.getName() + ".Sohbet-Durumu", false);
						main.saveUserData();
						yollayan.closeInventory();
						gui.playerProfile(yollayan, currentPlayer);
					} else if (clickeditemtitle.equalsIgnoreCase(distribute.currentcloseTitle) == true) {
						main.getUserData().set("Oyuncular." + currentPlayer.getName() + ".Sohbet-Durumu", true);
						main.saveUserData();
						yollayan.closeInventory();
						gui.playerProfile(yollayan, currentPlayer);
					} else if (clickeditemtitle.equalsIgnoreCase(distribute.currentclearTitle) == true) {
						// Clears the profiled player's chat, not the clicker's.
						for (int x = 0; x < 25; x++) {
							currentPlayer.sendMessage(" ");
						}
					}
				}
			} catch (NullPointerException npx) {
			}

		}

	}

	@EventHandler
	public void chatControlEvents(AsyncPlayerChatEvent e) {
		if (e.getPlayer() instanceof Player) {
			Player yollayan = e.getPlayer();
			String mesaj = e.getMessage();
			
			/* SOHBET YAPICAK OYUNCULAR KISMI */
			ArrayList<Player> sohbetOpenPlayers = new ArrayList<Player>();
			// Collects online players whose name matches a key under Oyuncular (ignoring case) and
			// whose Sohbet-Durumu is true. Online players without an entry are left out.
			for (String name : main.getUserData().getConfigurationSection("Oyuncular.").getKeys(false)) {
				for (Player onlines : main.getServer().getOnlinePlayers()) {
					if (onlines.getName().equalsIgnoreCase(name) == true) {
						if (main.getUserData().getBoolean("Oyuncular." + onlines.getName() + ".Sohbet-Durumu") == true) {
							sohbetOpenPlayers.add(onlines);
						} else {
							sohbetOpenPlayers.remove(onlines);
						}
					}
				}
			}
			// The recipients are replaced, not filtered, so only the players collected above see
			// the message.
			e.getRecipients().clear();
			e.getRecipients().addAll(sohbetOpenPlayers);

			
			/* DİĞER KONTROLLER */
			if (main.getUserData().getBoolean("Oyuncular." + yollayan.getName() + ".Sohbet-Durumu") == false) {
				e.setCancelled(true);
				yollayan.sendMessage(prefix+ ChatColor.DARK_RED + "Sohbetin kapalı durumda!");
			}

			if (main.getUserData().getBoolean("Genel-Ayarlar.Genel-Sohbet") == false) {
				e.setCancelled(true);
				yollayan.sendMessage(prefix + ChatColor.DARK_RED + "Genel sohbet kapalı durumda!");
			}
			
			
			/* DİĞER FONKSİYONLAR */
			List<String> engelliKelimeler = main.getConfig().getStringList("Engelli-Kelimeler");
			utils.kufurEngelleyici(mesaj, yollayan, engelliKelimeler, e);
			utils.reklamEngelleyici(mesaj, yollayan, e);
			utils.otomatikTamamlayici(mesaj, yollayan, e);
			utils.yaziBuyukluguKontrol(mesaj, yollayan, e);
			
			/* CEZA SINIRI - SUSTURMA KISMI */
			if (main.getUserData()
					.getInt("Oyuncular." + yollayan.getName() + ".Ceza-Durumu") >= main.getConfig()
							.getInt("Ayarlar.Ceza-Sınırı")) {

				mutedPlayers.add(yollayan);
				main.getUserData().set("Oyuncular." + yollayan.getName() + ".Ceza-Durumu", 0);
				main.saveUserData();

				// The unmute runs Susturulma-Suresi seconds later, at 20 ticks per second, so 60
				// becomes 1200 ticks.
				new BukkitRunnable() {
					@Override
					public void run() {
						mutedPlayers.remove(yollayan);
					}
				}.runTaskLater(main, 20 * main.getConfig().getInt("Ayarlar.Susturulma-Suresi"));
			}

			
			// A muted player has every message cancelled and sees the configured notice. This
			// includes the message that triggered the mute.
			if (mutedPlayers.contains(yollayan) == true) {
				e.setCancelled(true);
				yollayan.sendMessage(prefix + color(main.getLangTr().getString("Ceza-Sınırının-Aşma-Mesajı")));
			}
		}
	}

	private String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

}
