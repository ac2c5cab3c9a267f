/* Stand-in for the Minecraft server (CraftBukkit v1_8_R3, Minecraft 1.8.8): its package names the version. */
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CraftServer extends org.bukkit.craftbukkit.CraftServer {
	@Override
	protected Player newPlayer(String name) { return new CraftPlayer(this, name); }
}
