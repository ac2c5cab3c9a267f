package com.jalneza.Util;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Replaces %placeholder% tokens in a message. mesaj must not be null.
 */
public class PointerClass {

	/**
	 * Kept between calls, so if the lookup fails the last read value, or 0 at first, is inserted.
	 */
	private int ping;

	/**
	 *  Oyuncu parametresi ile beraber çalışan pointer'lar için,
	 *  gerekli olan methodlar bu methodta yapılacak.
	 *  Oyuncu parametresi alan classlarda pointer'ları kullanırken mesaj isteğinide belirtin.
	 */
	public String pointerCore(String mesaj,Player o) {
		if (mesaj.contains("%player%")==true) {
			mesaj = mesaj.replace("%player%", o.getName());
		}
		if (mesaj.contains("%health%")==true) {
			// Health is a double, so it shows as e.g. 20.0.
			mesaj = mesaj.replace("%health%", String.valueOf(o.getHealth()));
		}
		if (mesaj.contains("%hunger%")==true) {
			mesaj = mesaj.replace("%hunger%", String.valueOf(o.getFoodLevel()));
		}
		if (mesaj.contains("%online%")==true) {
			mesaj = mesaj.replace("%online%", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
		}
		if (mesaj.contains("%ping%")==true) {
			
			try {
				// Reads the ping field of the server's internal player object through getHandle by
				// reflection. Any failure prints a stack trace and leaves ping unchanged.
				Object entityPlayer = o.getClass().getMethod("getHandle").invoke(o);
				ping = (Integer) entityPlayer.getClass().getField("ping").get(entityPlayer);
			} catch (IllegalAccessException | IllegalArgumentException 
					| InvocationTargetException | NoSuchMethodException | SecurityException | NoSuchFieldException e) {
				e.printStackTrace();
			}
			
			mesaj = mesaj.replace("%ping%", String.valueOf(ping));
		}

		return mesaj;
	}

	
	/**
	 *  Pointer'lar için,
	 *  gerekli olan oyuncu parametresi gerektirmeyen methodlar bu methodta yapılacak.
	 *  Oyuncu parametresi almayan classlarda pointer'ları kullanırken mesaj isteğinide belirtin.
	 */
	public String pointerCore(String mesaj) {

		// Only %online% is available without a player.
		if (mesaj.contains("%online%")==true) {
			mesaj = mesaj.replace("%online%", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
		}

		return mesaj;
	}
}
