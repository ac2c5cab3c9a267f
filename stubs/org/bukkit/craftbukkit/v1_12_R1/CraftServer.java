/* Stand-in for the Minecraft server (CraftBukkit v1_12_R1, Minecraft 1.12.2): its package names the version. */
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CraftServer extends org.bukkit.craftbukkit.CraftServer {
	@Override
	protected Player newPlayer(String name) { return new CraftPlayer(this, name); }
}
