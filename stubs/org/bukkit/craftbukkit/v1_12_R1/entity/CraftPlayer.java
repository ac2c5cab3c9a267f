/* Stand-in for the Minecraft server (CraftBukkit v1_12_R1, Minecraft 1.12.2): a player and its NMS handle. */
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.EntityPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(CraftServer server, String name) { super(server, name); }

	public EntityPlayer getHandle() { return handle; }
}
