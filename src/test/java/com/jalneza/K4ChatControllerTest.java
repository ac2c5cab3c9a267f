/*
 * Tests the K4ChatController plugin end to end: each test builds a CraftServer of one version in a
 * fresh folder, sends everything it prints into one UTF-8 buffer, and drives it with console
 * lines. start and run reset the buffer first, so each returns only the text of that start or
 * those lines, and assertions look in it for lines behind a player's name in brackets.
 * editAndRestart edits a file the plugin wrote, so start must have run before it.
 */
package com.jalneza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import com.jalneza.MainPacket.MainClass;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.craftbukkit.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each test starts the plugin on the stand-in server, as the console start does, and acts through its console. */
class K4ChatControllerTest {
	/**
	 * A new folder for each test, so every test begins with no plugin files and sees the
	 * first-start defaults.
	 */
	@TempDir
	File folder;
	/**
	 * One buffer for every server of a test, since each start wraps a new autoflushing PrintStream
	 * around it.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private CraftServer server;
	/**
	 * Kept so editAndRestart starts the same version again.
	 */
	private String version;

	private String start(String version) throws Exception {
		this.version = version;
		output.reset();
		// A version with no matching class, such as "unknown", gives the base server, whose
		// package names no version.
		server = CraftServer.create(version, folder, new PrintStream(output, true, "UTF-8"));
		server.start();
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Runs console lines and gives what they printed. */
	private String run(String... lines) {
		output.reset();
		// After each line the server writes the packets queued during it, so titles and tab lists
		// sent on join show up in this output.
		for (String line : lines) server.console(line);
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	private File file(String name) { return new File(folder, "plugins/K4ChatController/" + name); }

	private YamlConfiguration read(String name) { return YamlConfiguration.loadConfiguration(file(name)); }

	/** Sets a value in a settings file as an admin does, then starts the server again. */
	private void editAndRestart(String name, String path, Object value) throws Exception {
		YamlConfiguration settings = read(name);
		settings.set(path, value);
		// Saved before the restart so the new start reads the edit. stop disables the plugin and
		// drops its listeners, tasks and commands, and start builds a new server, so nobody is
		// online afterwards and tests join players again.
		settings.save(file(name));
		server.stop();
		start(version);
	}

	/**
	 * The limit -1 keeps trailing empty pieces, so pieces minus one is the count: "a|b|" counting
	 * "|" gives ["a","b",""], 3 - 1 = 2.
	 */
	private static int count(String text, String part) { return text.split(java.util.regex.Pattern.quote(part), -1).length - 1; }

	@ParameterizedTest
	@ValueSource(strings = {"v1_12_R1", "v1_11_R1", "v1_8_R3"})
	void startChoosesTheVersionWritesTheFilesAndAnswersCommands(String version) throws Exception {
		assertTrue(start(version).contains("Sunucu sürümün: " + version));
		assertTrue(file("config.yml").exists() && file("Language_Tr.yml").exists() && file("UserData.yml").exists());
		assertEquals("Selamın Aleyküm", read("config.yml").getString("Kelime-Tamamlayıcı.sa"));
		// Ali is no operator, so sc opens the player menu.
		assertTrue(run("join Ali", "cmd Ali sc").contains("[Ali] opens Oyuncu Envanteri"));
		assertTrue(run("cmd Ali duyuru x").contains("Buna yetkin yok!"));
	}

	@Test
	void aServerWhosePackageNamesNoVersionDisablesThePlugin() throws Exception {
		String log = start("unknown");
		assertTrue(log.contains("Utils yüklenemedi!") && log.contains("Eklenti kapatıldı!"));
		// Disabling clears the commands, so sc becomes unknown.
		assertTrue(run("join Ali", "cmd Ali sc").contains("Unknown command"));
	}

	@Test
	void aValueEditedInTheFilesIsUsedAtTheNextStart() throws Exception {
		start("v1_12_R1");
		editAndRestart("Language_Tr.yml", "Oyuncu-Envanter-Başlığı", "&2Menü");
		// The & code is turned into the section sign.
		assertTrue(run("join Ali", "cmd Ali sc").contains("opens §2Menü"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"v1_12_R1", "v1_11_R1", "v1_8_R3"})
	void joinKeepsThePlayerAndShowsTheWelcomeTitleAndEverySecondTheTabList(String version) throws Exception {
		start(version);
		String shown = run("join Ali");
		assertTrue(shown.contains("[Ali] title: Hoşgeldiniz") && shown.contains("[Ali] subtitle: İyi Oyunlar Dileriz.."));
		assertTrue(run("chat Ali selam").contains("[Ali] <Ali> selam"));
		// Reads the user data the running plugin holds, not the file.
		assertTrue(MainClass.getPlugin(MainClass.class).getUserData().getBoolean("Oyuncular.Ali.Sohbet-Durumu"));
		// Twenty ticks are one second.
		shown = run("tick 20");
		assertTrue(shown.contains("[Ali] header: Header") && shown.contains("[Ali] footer: Footer"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"v1_12_R1", "v1_11_R1", "v1_8_R3"})
	void placeholdersAreFilledForEachPlayerAndADisabledTitleIsNotSent(String version) throws Exception {
		start(version);
		editAndRestart("config.yml", "TabList.Header", "&a%player% %health% %hunger% %online% %ping%");
		// The second restart keeps the first edit, since it is already in the file.
		editAndRestart("Language_Tr.yml", "Title-Kontrol.Oyuna Giriş-Title.Durum", false);
		assertFalse(run("join Ali", "join Veli").contains("[Ali] title:"));
		server.getPlayer("Ali").health = 15;
		String shown = run("tick 1");
		// Ali: health 15.0, hunger 20, two online, ping 0; Veli keeps health 20.0.
		assertTrue(shown.contains("[Ali] header: §aAli 15.0 20 2 0") && shown.contains("[Veli] header: §aVeli 20.0 20 2 0"));
	}

	@Test
	void timedMessagesComeEveryPeriodUnlessTurnedOff() throws Exception {
		start("v1_12_R1");
		run("join Ali");
		// Sent on the first tick, then not for 1199 ticks, then again on the next: one message per
		// 1200 ticks.
		assertEquals(1, count(run("tick 1"), "[Ali] Otomatik Mesaj Yollayıcı >> DENEME2"));
		assertEquals(0, count(run("tick 1199"), "DENEME2"));
		assertEquals(1, count(run("tick 1"), "DENEME2"));
		editAndRestart("config.yml", "Zamanlı-Mesaj Yollayıcı.Durum", false);
		// The restart left nobody online.
		run("join Ali");
		assertFalse(run("tick 1").contains("DENEME"));
	}

	@Test
	void announcementNeedsPermissionAndText() throws Exception {
		start("v1_12_R1");
		run("join Ali", "join Veli", "perm Veli K4ChatController.Broadcast");
		assertTrue(run("cmd Veli duyuru &aSelam herkes").contains("[Ali] §a[§6Duyuru§a] §4§l>> §r§aSelam herkes"));
		// With no text the command answers with an error.
		assertTrue(run("cmd Veli duyuru").contains("[Veli] §6§lHATA: "));
		assertTrue(run("cmd Ali duyuru x").contains("[Ali] §4Buna yetkin yok!"));
	}

	@Test
	void playerMenuTurnsOwnChatOffAndOnAndClearsIt() throws Exception {
		start("v1_12_R1");
		run("join Veli", "cmd Veli sc");
		// Slot 1 toggles the player's own chat; the reopened menu shows wool of data 14 instead of
		// 13.
		assertTrue(run("click Veli 1").contains("opens Oyuncu Envanteri | 1 WOOL:14 Sohbet Kapalı"));
		assertFalse(read("UserData.yml").getBoolean("Oyuncular.Veli.Sohbet-Durumu"));
		assertTrue(run("click Veli 1").contains("opens Oyuncu Envanteri | 1 WOOL:13 Sohbet Açık"));
		// Clearing sends Veli 25 messages of a single space.
		assertEquals(25, count(run("click Veli 2"), "[Veli]  \n"));
	}

	@Test
	void staffMenuOpensThePlayerListAndTheGeneralSettings() throws Exception {
		start("v1_12_R1");
		run("join Ali", "join Veli", "op Ali");
		// An operator gets the staff menu instead.
		assertTrue(run("cmd Ali sc").contains("opens Yetkili Envanteri | 1 WOOL:13 Sohbet Açık | 2 LAVA_BUCKET:0 Sohbeti Temizle | 3 PAPER:0"));
		// Players are listed in the order they joined.
		assertTrue(run("click Ali 3").contains("opens Oyuncu Listesi | 0 SKULL_ITEM:3 §5Ali | 1 SKULL_ITEM:3 §5Veli"));
		// Clicking slot 3 replaced the staff menu, so it is opened again.
		run("cmd Ali sc");
		assertTrue(run("click Ali 4").contains("[Ali] opens Genel Sohbet Ayarları | 1 WOOL:13"));
		for (int i = 0; i < 62; i++) server.console("join P" + i);
		// With 64 online only slot 53, the last of six rows of nine, is checked.
		assertTrue(run("cmd Ali sc", "click Ali 3").contains(" | 53 SKULL_ITEM:3 "));
	}

	@Test
	void aPlayersProfileReopensToTheStaffMemberWhileAnotherOpensOne() throws Exception {
		start("v1_12_R1");
		// Ali has the wildcard node, not op; slot 1 of Ali's list is Veli.
		run("join Ali", "join Veli", "join Can", "perm Ali K4ChatController.*", "op Can", "cmd Ali sc", "click Ali 3");
		assertTrue(run("click Ali 1").contains("[Ali] opens Veli | 1 WOOL:13"));
		// Can opens Ali's profile, slot 0, while Ali's view of Veli stays open.
		run("cmd Can sc", "click Can 3", "click Can 0");
		assertTrue(run("click Ali 1").contains("[Ali] opens Veli | 1 WOOL:14 Sohbet Kapalı"));
		assertFalse(read("UserData.yml").getBoolean("Oyuncular.Veli.Sohbet-Durumu"));
		// Clearing from a profile clears that player's chat.
		assertEquals(25, count(run("click Ali 2"), "[Veli]  \n"));
	}

	@Test
	void generalSettingsTurnTheWholeChatOffAndClearEveryonesChat() throws Exception {
		start("v1_12_R1");
		run("join Ali", "join Veli", "op Ali", "cmd Ali sc", "click Ali 4");
		// Slot 1 of the general settings turns the whole chat off.
		assertTrue(run("click Ali 1").contains("opens Genel Sohbet Ayarları | 1 WOOL:14"));
		String chat = run("chat Ali merhaba");
		assertTrue(chat.contains("[Ali] §3[Sohbet Kontrol] §4Genel sohbet kapalı durumda!") && !chat.contains("<Ali>"));
		// Clicking slot 1 again turns the chat back on.
		assertTrue(run("click Ali 1", "chat Ali merhaba").contains("[Veli] <Ali> merhaba"));
		assertEquals(25, count(run("click Ali 2"), "[Veli]  \n"));
	}

	@Test
	void aPlayerWhoseChatIsOffNeitherReceivesNorSendsAlsoAfterRejoining() throws Exception {
		start("v1_12_R1");
		// Veli turns own chat off, quits and rejoins; the setting stays.
		run("join Ali", "join Veli", "cmd Veli sc", "click Veli 1", "quit Veli", "join Veli");
		String chat = run("chat Ali selam");
		// Veli is taken off the recipients.
		assertTrue(chat.contains("[Ali] <Ali> selam") && !chat.contains("[Veli] <Ali>"));
		chat = run("chat Veli selam");
		assertTrue(chat.contains("[Veli] §3[Sohbet Kontrol] §4Sohbetin kapalı durumda!") && !chat.contains("<Veli>"));
	}

	@Test
	void bannedWordsAndAdsWarnAndCountUntilTheMuteWhichEnds() throws Exception {
		start("v1_12_R1");
		editAndRestart("config.yml", "Engelli-Kelimeler", java.util.Arrays.asList("Yarrak", "Salak"));
		run("join Ali", "join Veli");
		// Both words match regardless of case, yet one warning is sent and the line is blocked.
		String chat = run("chat Ali sen YARRAK salak");
		assertTrue(count(chat, "Lütfen yasaklı kelimeleri kullanma!") == 1 && !chat.contains("<Ali>"));
		assertEquals(1, read("UserData.yml").getInt("Oyuncular.Ali.Ceza-Durumu"));
		chat = run("chat Ali www.site.com ve site.net");
		// Two domains also give one warning; this second penalty brings the mute.
		assertTrue(count(chat, "Lütfen reklam yapma!") == 1 && chat.contains("Ceza sınırını aştığın için susturuldun!"));
		assertTrue(run("tick 199", "chat Ali merhaba").contains("susturuldun!"));
		// The mute ends 200 ticks after it began.
		assertTrue(run("tick 1", "chat Ali merhaba").contains("[Veli] <Ali> merhaba"));
	}

	@Test
	void wholeWordsAreCompletedOnTheVeryFirstStart() throws Exception {
		start("v1_12_R1");
		// "sa" is completed from the default list written at start.
		assertTrue(run("join Ali", "chat Ali sa Hasan").contains("[Ali] <Ali> Selamın Aleyküm Hasan"));
	}

	@Test
	void withoutCapitalsPermissionAPlayersCapitalsAreLoweredAndAnOperatorsKept() throws Exception {
		start("v1_12_R1");
		editAndRestart("config.yml", "Büyük-Yazi-İzni", false);
		run("join Ali", "join Veli", "op Ali");
		assertTrue(run("chat Veli MERHABA").contains("<Veli> merhaba"));
		// Operators keep their capitals.
		assertTrue(run("chat Ali MERHABA").contains("<Ali> MERHABA"));
	}
}
