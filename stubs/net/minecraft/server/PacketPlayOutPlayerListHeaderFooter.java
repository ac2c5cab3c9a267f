/* Stand-in for the Minecraft server (NMS, shared by v1_8_R3, v1_11_R1 and v1_12_R1): shows the tab list's header and footer, the private fields a and b that each version's packet declares. */
package net.minecraft.server;

import java.lang.reflect.Field;

import org.bukkit.entity.Player;

public abstract class PacketPlayOutPlayerListHeaderFooter implements Packet {
	@Override
	public void show(Player player) {
		player.show("header", text("a"));
		player.show("footer", text("b"));
	}

	private String text(String name) {
		try {
			Field field = getClass().getDeclaredField(name);
			field.setAccessible(true);
			return ((ChatComponentText) field.get(this)).getText();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
