/*
 * Sends a list of colour-coded lines to every online player on a repeating timer. One method both
 * starts and stops it: each start stores its task in a field, and a later stop call cancels that
 * stored task.
 */
package com.jalneza.Util;

import com.jalneza.MainPacket.MainClass;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public final class BroadCaster implements Listener{

	private final MainClass main;
	private BukkitRunnable taskMessager;

	
	public BroadCaster(MainClass main){
		this.main=main;
	}

	public void timingMessager(List<String> mesaj,String yollayıcıİsmi,Integer sure,Boolean durum) {
		if(durum==true) {
			if(mesaj!=null && yollayıcıİsmi!=null && sure!=null) {
				taskMessager = new BukkitRunnable() {
				
					@Override
					public void run() {
						for(Player onlines:main.getServer().getOnlinePlayers()) {
							for(int x=0;x<mesaj.size();x++) {
								onlines.sendMessage(color(yollayıcıİsmi)+" >> "+ color(mesaj.get(x)));
							}
						}
					}
				};
				// The period is in seconds and multiplied by 20 ticks per second, so sure = 5
				// repeats every 100 ticks. A delay of 0 sends the first round at once.
				taskMessager.runTaskTimer(main, 0, sure * 20);
			}
		 	}else{
			// Stopping cancels only the task stored by the latest start, because each start
			// overwrites taskMessager.
			if(taskMessager!=null && !taskMessager.isCancelled()) {
				taskMessager.cancel();
			}
		  }
	}
	
	private String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	
}
