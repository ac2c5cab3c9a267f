/* Stand-in for the Minecraft server (NMS, shared by v1_8_R3, v1_11_R1 and v1_12_R1): a packet shows the player what it carries. */
package net.minecraft.server;

import org.bukkit.entity.Player;

public interface Packet {
	void show(Player player);
}
