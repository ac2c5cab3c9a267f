/*
 * Handles two commands, and only when a player sends them. One opens either the player menu or the
 * staff menu, depending on permission or operator status. The other joins its arguments into one
 * colour-coded announcement and sends it to every online player. A sender that is not a player
 * gets no effect.
 */
package com.jalneza.Util;

import com.jalneza.GUI.GuiManager;
import com.jalneza.MainPacket.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandClass implements CommandExecutor{
	
	MainClass main;
	public CommandClass(MainClass main){
		this.main=main;
	}

	private GuiManager gui = new GuiManager();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(sender instanceof Player==true) {
			Player o = (Player)sender;
			if(cmd.getName().equalsIgnoreCase("Sc")==true) {
				// A player with neither the wildcard permission nor op gets the player menu.
				// Having either one opens the staff menu instead.
				if(!o.hasPermission("K4ChatController.*")==true && !o.isOp()==true) {
					gui.playerInventory(o);
				}else {
					gui.staffInventory(o);
				}
			}
			if(cmd.getName().equalsIgnoreCase("duyuru")) {
				if(o.hasPermission("K4ChatController.*")==true || o.isOp()==true || o.hasPermission("K4ChatController.Broadcast")==true) {
					if(args!=null) {
						if(args.length!=0) {
							for(Player online:main.getServer().getOnlinePlayers()) {
								// Each argument is followed by one space, so args {"a","b"} become
								// "a b ". The string is rebuilt for every recipient.
								String kelime="";
								for(int y=0;y<args.length;y++) {
									kelime +=args[y]+" ";									
								}
								online.sendMessage("§a"+"[§6"+"Duyuru§a] "+"§4§l"+">> "
										+"§r"+color(kelime));
							}
						}else{
							o.sendMessage("§6§l"+"HATA: "+"§r"+ChatColor.DARK_RED+"Duyuru yapmam için lütfen duyuru metni gir!");
						}
					}
					
					
					
				}else {
					o.sendMessage(ChatColor.DARK_RED+"Buna yetkin yok!");
				}
			}
			
			
			
			
		}
		
		// Returning false for every command makes Bukkit also show the command's usage text from
		// plugin.yml.
		return false;
	}
private String color(String s) {
return ChatColor.translateAlternateColorCodes('&', s);
}

}
