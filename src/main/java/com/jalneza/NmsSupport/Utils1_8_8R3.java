/*
 * Shows titles, subtitles and a tab-list header and footer to players through the v1_8_R3 server
 * classes. Every text is resolved for a player with pointer.pointerCore and colored by translating
 * '&' codes. Title and subtitle each build one packet, store it in a field and send it to the
 * given player right away. The tab-list method registers a repeating task; each run builds a
 * separate header/footer packet for every online player, fills its private fields by reflection
 * and sends it.
 */
package com.jalneza.NmsSupport;

import com.jalneza.MainPacket.MainClass;
import com.jalneza.Util.PointerClass;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Utils1_8_8R3 implements Utils {
	
	/**
	 * Keep the most recent packets; when the text is null nothing is rebuilt, and the send below
	 * uses the packet already stored.
	 */
	private PacketPlayOutTitle titlePacket;
	private PacketPlayOutTitle subtitlePacket;
	
	PointerClass pointer = new PointerClass();
	/**
	 * Fetched once at construction; it only serves as the plugin that owns the tab-list timer.
	 */
	MainClass main = MainClass.getPlugin(MainClass.class);
	
	/**
	 * Swaps '&' before a color code for the section sign, so "&eHey" yields "§eHey".
	 */
	private String color(String s) { return ChatColor.translateAlternateColorCodes('&', s); }
	
	/**
	 * The placeholder pass runs on the raw text and color runs on its result, which is then
	 * embedded between the quotes of a JSON "text" object; 40, 30 and 20 ticks are the fade-in,
	 * stay and fade-out times.
	 */
	@Override
	public void titleAyarlayici(String baslik, Player oyuncu) {
		if (baslik != null) {
		    titlePacket = new PacketPlayOutTitle(
		    	    PacketPlayOutTitle.EnumTitleAction.TITLE,
		    	    IChatBaseComponent.ChatSerializer.a(
		    	        "{\"text\":\"" + color(pointer.pointerCore(baslik, oyuncu)) + "\"}"
		    	    ), 40, 30, 20
		    	);
		} else {
		    System.out.println("Title göndermek için başlık girmedin!");
		}
	    // Whatever goes wrong in the cast to CraftPlayer or in sendPacket is reduced to a printed
	    // line; nothing is rethrown.
	    try {
	    	((CraftPlayer) oyuncu).getHandle().playerConnection.sendPacket(titlePacket);
	    } catch (Exception e) {
	    	System.out.println("Title Paketler gönderilirken hata ile karşılaşıldı!");
	    }
	}

	@Override
	public void subtitleAyarlayici(String baslik, Player oyuncu) {
		if (baslik != null) {
		    subtitlePacket = new PacketPlayOutTitle(
		    	    PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
		    	    IChatBaseComponent.ChatSerializer.a(
		    	        "{\"text\":\"" + color(pointer.pointerCore(baslik, oyuncu)) + "\"}"
		    	     ), 40, 30, 20
		    	);
		} else {
		    System.out.println("Subtitle göndermek için altbaşlık girmedin!");
		}
		// Same handling as for the title: the error is printed and not passed on.
		try {
	    	((CraftPlayer) oyuncu).getHandle().playerConnection.sendPacket(subtitlePacket);
	    } catch (Exception e) {
	    	System.out.println("SubTitle Paketler gönderilirken hata ile karşılaşıldı!");
	    }
	}

	@Override
	public void tabListHeaderAyarlayici(String header, String footer) {
        // Scheduled with no delay and a 20-tick period; the runnable is not kept anywhere, so
        // repeated calls stack up separate timers.
        new BukkitRunnable() {
            public void run() {
        	    try {
       	           	for(Player online : Bukkit.getServer().getOnlinePlayers()) {
       	           		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
       	           		// color is applied before pointerCore here; a null header or footer makes
       	           		// color throw, and the catch below prints the stack trace.
       	           		IChatBaseComponent headerComponent = new ChatComponentText(pointer.pointerCore(color(header), online));
       	           		IChatBaseComponent footerComponent = new ChatComponentText(pointer.pointerCore(color(footer), online));
       	           		// The packet has no setters; header and footer are written into its private fields
       	           		Field headerField = packet.getClass().getDeclaredField("a");
       	           		// Reflection runs anew for each player; a missing "a" or "b" field throws,
       	           		// which ends the loop for the remaining players in this run only.
       	           		headerField.setAccessible(true);
       	           		Field footerField = packet.getClass().getDeclaredField("b");
       	           		footerField.setAccessible(true);
       	           		headerField.set(packet, headerComponent);
       	           		footerField.set(packet, footerComponent);
       	           		
       	           		if(Bukkit.getOnlinePlayers().size() == 0 ) {
       	           			return;
       	           		}
       	           		
       	           		((CraftPlayer)online).getHandle().playerConnection.sendPacket(packet);
           	        }
                } catch (Exception e) {
                	System.out.println("Tab List Paketler gönderilirken hata ile karşılaşıldı!");
                    e.printStackTrace();
                }
    	   }
        }.runTaskTimer(main, 0, 20);
	}
}
