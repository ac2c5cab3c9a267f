/*
 * Stand-in for the Minecraft server (CraftBukkit) that loads this plugin: no registry serves Bukkit,
 * CraftBukkit or NMS. It loads the plugin as a server does and runs its jobs from a console, one line at a time:
 * join NAME, quit NAME, op NAME, perm NAME NODE, cmd NAME COMMAND [ARGS...], chat NAME TEXT..., click NAME SLOT,
 * tick N, stop. Its first argument is the version (v1_12_R1, v1_11_R1, v1_8_R3); with any other word the server's
 * package names no version. It prints what each player is shown, a line each, behind the player's name.
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class CraftServer {
	private static final String LINES = "join NAME | quit NAME | op NAME | perm NAME NODE | cmd NAME COMMAND [ARGS...]"
			+ " | chat NAME TEXT... | click NAME SLOT | tick N | stop";
	public PrintStream out;
	private File folder;
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final Set<String> played = new HashSet<String>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();
	public final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	private final List<Runnable> writes = new ArrayList<Runnable>();
	public long currentTick;
	private JavaPlugin plugin;
	private String name;
	private boolean enabled;

	public static void main(String[] args) throws Exception {
		CraftServer server = create(args.length > 0 ? args[0] : "v1_12_R1", new File("."), new PrintStream(System.out, true, "UTF-8"));
		server.start();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = console.readLine()) != null && server.console(line)) {
		}
		server.stop();
	}

	/** The server of that version, org.bukkit.craftbukkit.VERSION.CraftServer; one whose package names no version if there is none. */
	public static CraftServer create(String version, File folder, PrintStream out) {
		CraftServer server;
		try {
			server = (CraftServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException noSuchVersion) {
			server = new CraftServer();
		}
		server.folder = folder;
		server.out = out;
		return server;
	}

	/** Loads the plugin of plugin.yml as a server does: its commands, its main class, its data folder, then onEnable. */
	public void start() throws Exception {
		Bukkit.setServer(this);
		YamlConfiguration description = YamlConfiguration.loadConfiguration(
				new InputStreamReader(CraftServer.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		name = description.getString("name");
		for (String command : description.getConfigurationSection("commands").getKeys(false)) {
			commands.put(command, new Command(command));
		}
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		out.println("[Server] Enabling " + name + " v" + description.getString("version") + " (" + getClass().getName() + ")");
		enabled = true;
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			error("Error occurred while enabling " + name, e);
			disablePlugin(plugin);
		}
	}

	public void stop() { disablePlugin(plugin); }

	/** Runs one console line; false once it is stop. */
	public boolean console(String line) {
		String[] words = line.trim().split("\\s+", 3);
		String rest = words.length > 2 ? words[2] : "";
		Player player = words.length > 1 ? online.get(words[1]) : null;
		try {
			if (words[0].equals("stop")) return false;
			if (words[0].equals("join")) join(words[1]);
			else if (words[0].equals("quit")) online.remove(words[1]);
			else if (words[0].equals("tick")) tick(Integer.parseInt(words[1]));
			else if (player == null && words.length > 1) out.println(words[1] + " is not online");
			else if (words[0].equals("op")) player.op = true;
			else if (words[0].equals("perm")) player.permissions.add(rest);
			else if (words[0].equals("cmd")) command(player, rest.split("\\s+"));
			else if (words[0].equals("chat")) chat(player, rest);
			else if (words[0].equals("click")) click(player, Integer.parseInt(rest));
			else if (!words[0].isEmpty()) out.println("Console lines: " + LINES);
		} catch (RuntimeException badLine) {
			out.println("Console lines: " + LINES + " (" + badLine + ")");
		}
		write();
		return true;
	}

	private void join(String playerName) {
		if (online.containsKey(playerName)) return;
		Player player = newPlayer(playerName);
		// Kept only in this server object, so after a restart a returning player counts as new.
		// Bukkit keeps this on disk.
		player.playedBefore = !played.add(playerName);
		online.put(playerName, player);
		callEvent(new PlayerJoinEvent(player));
	}

	/** A player of this server's version. */
	protected Player newPlayer(String playerName) { return new Player(this, playerName); }

	private void command(Player player, String[] words) {
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		try {
			command.execute(player, words[0], args);
		} catch (RuntimeException e) {
			error("Unhandled exception executing command '" + words[0] + "' in plugin " + name, e);
		}
	}

	/** Every online player reads the line, but those that the handlers take away; nobody if they cancel it. */
	private void chat(Player player, String text) {
		AsyncPlayerChatEvent event = callEvent(new AsyncPlayerChatEvent(player, text, new LinkedHashSet<Player>(online.values())));
		if (event.isCancelled()) return;
		for (Player recipient : event.getRecipients()) {
			recipient.sendMessage("<" + player.getName() + "> " + event.getMessage());
		}
	}

	private void click(Player player, int slot) {
		if (player.open == null) out.println(player.getName() + " has no inventory open");
		else callEvent(new InventoryClickEvent(player, player.open, slot));
	}

	/** Runs that many ticks, 20 a second, each running the tasks whose turn it is. */
	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			currentTick++;
			for (BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
				try {
					task.tick(currentTick);
				} catch (RuntimeException e) {
					error("A task of " + name + " generated an exception", e);
				}
			}
			for (int t = tasks.size() - 1; t >= 0; t--) {
				if (tasks.get(t).isCancelled()) tasks.remove(t);
			}
			write();
		}
	}

	/** A packet sent to a player, written at the end of the tick. */
	public void queue(Runnable packet) { writes.add(packet); }

	private void write() {
		for (Runnable packet : writes) packet.run();
		writes.clear();
	}

	private <T extends Event> T callEvent(T event) {
		// Handlers run in registration order, with no priority or ignoreCancelled as Bukkit has.
		for (Map.Entry<Listener, Method> handler : new ArrayList<Map.Entry<Listener, Method>>(handlers)) {
			if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch (ReflectiveOperationException e) {
				error("Could not pass event " + event.getClass().getSimpleName() + " to " + name, e.getCause() != null ? e.getCause() : e);
			}
		}
		return event;
	}

	private void error(String what, Throwable cause) {
		out.println("[Server] SEVERE: " + what + ": " + cause);
		cause.printStackTrace();
	}

	public Collection<Player> getOnlinePlayers() { return Collections.unmodifiableCollection(online.values()); }

	/**
	 * Exact and case-sensitive here, while Bukkit's getPlayer also matches the start of a name,
	 * ignoring case.
	 */
	public Player getPlayer(String playerName) { return online.get(playerName); }

	public Player getPlayerExact(String playerName) { return online.get(playerName); }

	public CraftServer getPluginManager() { return this; }

	public CommandSender getConsoleSender() { return out::println; }

	public JavaPlugin getPlugin() { return plugin; }

	public Command getCommand(String command) { return commands.get(command); }

	/** Calls each method of the listener that is marked @EventHandler, for each event that it takes. */
	public void registerEvents(Listener listener, JavaPlugin owner) {
		// getMethods sees only public methods, while Bukkit also registers a listener's private
		// handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new AbstractMap.SimpleEntry<Listener, Method>(listener, method));
		}
	}

	/** onDisable, then the plugin's listeners, tasks and commands are gone. */
	public void disablePlugin(JavaPlugin owner) {
		if (!enabled) return;
		enabled = false;
		owner.onDisable();
		handlers.clear();
		tasks.clear();
		// Removed here, so they answer "Unknown command". On Bukkit they stay and refuse because
		// the plugin is disabled.
		commands.clear();
	}
}
