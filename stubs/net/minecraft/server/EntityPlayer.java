/* Stand-in for the Minecraft server (NMS, one class for v1_8_R3, v1_11_R1 and v1_12_R1): what CraftPlayer.getHandle gives, with its PlayerConnection. */
package net.minecraft.server;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class EntityPlayer {
	/**
	 * NMS holds a PlayerConnection here; this stub holds the player itself.
	 */
	public final EntityPlayer playerConnection = this;
	/** The connection's latency in milliseconds: none on the stand-in server. */
	public int ping;
	private final Player player;

	public EntityPlayer(Player player) { this.player = player; }

	/** Queues the packet: the server writes it at the end of the tick, reading it then, as the network does. */
	public void sendPacket(Packet packet) { Bukkit.getServer().queue(() -> packet.show(player)); }
}
