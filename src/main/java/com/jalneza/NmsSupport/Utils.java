/*
 * Declares the three title, subtitle and tab-list text operations that each server-version class
 * below supplies.
 */
package com.jalneza.NmsSupport;

import org.bukkit.entity.Player;

public interface Utils {
	public void titleAyarlayici(String baslik, Player oyuncu);
	public void subtitleAyarlayici(String baslik, Player oyuncu);
	public void tabListHeaderAyarlayici(String header, String footer);
}
