/*
 * Holds the chat filters that the chat listener calls for each message; each works on the message
 * split into words. Two of them add one to the sender's Ceza-Durumu count in the user data, save
 * it and cancel the event on the first match. One replaces configured words with their values, and
 * one lowercases the message unless it is allowed. The listener reads the updated count afterwards
 * to decide on muting.
 */
package com.jalneza.Util;

import com.jalneza.MainPacket.MainClass;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class UtilsClass{
	
	private String prefix = ChatColor.DARK_AQUA + "[Sohbet Kontrol] ";
	/**
	 * Gets the already loaded plugin instance from Bukkit instead of taking it through a
	 * constructor.
	 */
	MainClass main = MainClass.getPlugin(MainClass.class);
	PointerClass pointer = new PointerClass();

		public void kufurEngelleyici(String mesaj,Player oyuncu,List<String> engelliKelimeler,AsyncPlayerChatEvent e) {
			// Each space-split word is compared whole, ignoring case, with each blocked word. The
			// return ends the search at the first hit, so one message adds at most one point.
			String[] spacedMsg = mesaj.split(" ");
			for(int x=0;x<engelliKelimeler.size();x++) {
				String currentEngelliKelime = engelliKelimeler.get(x);
				for(String currentWord:spacedMsg) {
					if(currentWord.equalsIgnoreCase(currentEngelliKelime)==true) {
						main.getUserData().set("Oyuncular." + oyuncu.getName() + ".Ceza-Durumu",
							main.getUserData().getInt("Oyuncular." + oyuncu.getName() + ".Ceza-Durumu")
							+ 1);
					main.saveUserData();

					e.setCancelled(true);
					oyuncu.sendMessage(prefix+color(main.getLangTr().getString("Ceza-Sınırı-Uyarı-Mesajı-Küfür")));
					return;
					}
				}
			}
		}
	
	public void reklamEngelleyici(String mesaj,Player oyuncu,AsyncPlayerChatEvent e) {
		 String[] spacedMsg = mesaj.split(" ");
		 for(String currentWord:spacedMsg) {
			 // A word matches when it contains any listed fragment. Since "w." and "ww" are in the
			 // list, words like "now." or "awww" also match, each adding one point and cancelling
			 // the message.
			 String[] reklamlar = {"www.","ww.","w.","wwww.","www","ww",".net",".com","batihost","axitr","keyubu"};
			 for(String reklam:reklamlar) {
			 if(currentWord.equalsIgnoreCase(reklam)==true || currentWord.contains(reklam)==true) {
				 main.getUserData().set("Oyuncular." + oyuncu.getName() + ".Ceza-Durumu",
						 main.getUserData().getInt("Oyuncular." + oyuncu.getName() + ".Ceza-Durumu")+ 1);
				 main.saveUserData();

				 e.setCancelled(true);
				 oyuncu.sendMessage(prefix + color(main.getLangTr().getString("Ceza-Sınırı-Uyarı-Mesajı-Reklam")));
				 return;
			  }
			}
		 }
	}
	

	public void otomatikTamamlayici(String mesaj, Player oyuncu, AsyncPlayerChatEvent e) {
	String[] spacedMsg = mesaj.split(" ");
			for(String currentWord:spacedMsg) {
				for(String tamamlanacakkelimeler:main.getConfig().getConfigurationSection("Kelime-Tamamlayıcı").getKeys(false)) {
					if(currentWord.equalsIgnoreCase(tamamlanacakkelimeler)==true) {
						// Replaces every whole-word occurrence of the key in the current message,
						// ignoring case, with its colour-translated value. The lookbehind and
						// lookahead require whitespace or the edge of the string, and quoting
						// keeps regex and $ characters literal. Example: key "gg" with value
						// "&agood game" turns "gg all" into a green "good game all".
						String mesg = e.getMessage().replaceAll("(?iu)(?<!\\S)" + Pattern.quote(tamamlanacakkelimeler) + "(?!\\S)",
						Matcher.quoteReplacement(color(main.getConfig().getString("Kelime-Tamamlayıcı."+tamamlanacakkelimeler))));
				    	e.setMessage(mesg);
					}
				}
			}
	
	}
	
	public void yaziBuyukluguKontrol(String mesaj, Player oyuncu, AsyncPlayerChatEvent e) {
		// Lowercasing happens only when Büyük-Yazi-İzni is false and the sender has neither op nor
		// the wildcard permission.
		if(!main.getConfig().getBoolean("Büyük-Yazi-İzni")==true) {
			if(!oyuncu.isOp()==true && !oyuncu.hasPermission("K4ChatController.*")) {
				e.setMessage(e.getMessage().toLowerCase());
			}
		}
	}
	
	private String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

		
}
