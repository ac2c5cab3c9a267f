/*
 * Starts a Bukkit plugin. It picks a server-version-specific Utils implementation, creates and
 * loads Language_Tr.yml and UserData.yml next to the main config, and writes default keys into all
 * three. It then registers the event listener and the /sc and /duyuru executors, sets the tab list
 * header and footer, and starts the timed broadcaster. The order in onEnable matters: setupUtils
 * must succeed first, or the plugin disables itself and stops. createLanguageConfigTr and
 * createData must run before loadConfigs, because getLangTr and getUserData only return the fields
 * those two methods set. EventClass and CommandClass receive this instance, so they reach the
 * shared configs and utils through the public getters.
 */
package com.jalneza.MainPacket;

import com.jalneza.NmsSupport.Utils;
import com.jalneza.NmsSupport.Utils1_11R1;
import com.jalneza.NmsSupport.Utils1_12_2R1;
import com.jalneza.NmsSupport.Utils1_8_8R3;
import com.jalneza.Util.BroadCaster;
import com.jalneza.Util.CommandClass;
import com.jalneza.Util.EventClass;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class MainClass extends JavaPlugin implements Listener{

	
	//DOSYALARIMIZ
	private File langFileTr;
	/**
	 * Stays null until createLanguageConfigTr runs, and getLangTr hands it out as is, so calling
	 * the getter earlier yields null.
	 */
	private FileConfiguration langConfigTr;
	private File dataFile;
	/**
	 * Like langConfigTr, this is only set by createData and is shared with other classes through
	 * getUserData.
	 */
	private FileConfiguration dataConfig;
	
	/**
	 * Put directly in front of console messages with no separator, so the colored message text
	 * follows the bracket right away.
	 */
	private String prefix_Tr = (ChatColor.DARK_GREEN + "[LanguageFile(TR)]");
	private String prefix_Data = (ChatColor.DARK_GREEN + "[DataFile]");
	
	//Listeler
	private ArrayList<String> openListe = new ArrayList<String>();
	/**
	 * This list and the ones below each receive one sample lore line in addDefaultTrLang and are
	 * then used as default values for the matching AltSatır keys.
	 */
	private ArrayList<String> closeListe = new ArrayList<String>();
	private ArrayList<String> clearListe = new ArrayList<String>();
	
	private ArrayList<String> olListe = new ArrayList<String>();
	private ArrayList<String> glListe = new ArrayList<String>();
	
	private ArrayList<String> copenListe = new ArrayList<String>();
	private ArrayList<String> ccloseListe = new ArrayList<String>();
	private ArrayList<String> cclearListe = new ArrayList<String>();
	
	private ArrayList<String> genelopenListe = new ArrayList<String>();
	private ArrayList<String> genelcloseListe = new ArrayList<String>();
	private ArrayList<String> genelclearListe = new ArrayList<String>();

	
	/**
	 * Filled in loadConfigs and registered as the default message list for the timed broadcaster.
	 */
	private ArrayList<String> timingBroadcast = new ArrayList<String>();
	//UTILS
	private Utils utils;
    //Sunucu aç
    public void onEnable(){
    	// UTILS
    	  if (setupUtils()){
              // This instance is registered as a listener only after a matching Utils
              // implementation was found.
              Bukkit.getPluginManager().registerEvents(this, this);
              getLogger().info("Utils Başarıyla Yüklendi!");
              getLogger().info("Eklenti Çalışıyor!");
          }
          else{
              getLogger().severe("Utils yüklenemedi!");
              getLogger().severe("Eklenti kapatıldı!");
              // The return that follows stops onEnable, so no files, commands or broadcaster are
              // set up once the plugin is disabled here.
              Bukkit.getPluginManager().disablePlugin(this);
              return;
          }
        //CONFIGI ÇALIŞTIR
    	createLanguageConfigTr();

    	//PlayerFileData Yükle
    	createData();
    	
    	//CONFIGLERI YÜKLE
    	loadConfigs();
    	

    	//COMMANDS AND EVENTS
    	getServer().getPluginManager().registerEvents(new EventClass(this), this);
        // Each command gets its own CommandClass instance, so any state inside one executor is not
        // shared with the other.
        getCommand("sc").setExecutor(new CommandClass(this));
        getCommand("duyuru").setExecutor(new CommandClass(this));

        
        //AYARLANMASI GEREKEN MEVCUT CHATDURUMU
        getUserData().set("Genel-Ayarlar.Genel-Sohbet", true);
        // Forcing Genel-Sohbet to true and saving right away means every start begins with general
        // chat on, whatever UserData.yml held before.
        saveUserData();
        

        //TAB LIST AYARLA
        utils.tabListHeaderAyarlayici(getConfig().getString("TabList.Header"), getConfig().getString("TabList.Footer"));
        
        //ZAMANLI MESAJ YOLLAYICI
        try{
        	 // loadConfigs has already registered defaults, so missing keys fall back to them:
        	 // true, the prefix text, the five sample lines and 60.
        	 Boolean timingBroadcastDurum = getConfig().getBoolean("Zamanlı-Mesaj Yollayıcı.Durum");
             String timingBroadcastPrefix = getConfig().getString("Zamanlı-Mesaj Yollayıcı.Prefix");
             List<String> timingBroadcastMesaj = getConfig().getStringList("Zamanlı-Mesaj Yollayıcı.Mesaj");
             Integer timingBroadcastSure = getConfig().getInt("Zamanlı-Mesaj Yollayıcı.Zaman-Saniye");
             BroadCaster bc = new BroadCaster(this);
             // Any exception from reading these values or from starting the broadcaster is caught
             // below, and the plugin stays enabled.
             bc.timingMessager(timingBroadcastMesaj, timingBroadcastPrefix, timingBroadcastSure, timingBroadcastDurum);
        }
        catch(Exception e){
        	// Reported on standard output with a stack trace rather than through the plugin
        	// logger.
        	System.out.println("ZAMANLI MESAJ YOLLAYICIDA BIR HATA VAR!");
        	System.out.println("ZAMANLI MESAJ YOLLAYICIDA BIR HATA VAR!");
        	System.out.println("ZAMANLI MESAJ YOLLAYICIDA BIR HATA VAR!");
        	e.printStackTrace();
        }
        
    }
    
    //Sunucu kapa
    public void onDisable(){

    }
/**
 * GET CONFIG METHODS START
 */
    
    public void loadConfigs(){
    	//KONFIG
        getConfig().options().copyDefaults(true);
        // With copyDefaults on, this save writes only the defaults registered so far; the ones
        // added further down reach the file at the last saveConfig.
        saveConfig();
        //LANG CONFIG
        getLangTr().options().copyDefaults(true);
        saveLangTr();
        // addDefaultTrLang saves the language file itself when it finishes, so its defaults are
        // persisted even though this save comes before it.
        addDefaultTrLang();
        
        
        //USER DATA
        getUserData().options().copyDefaults(true);
        saveUserData();
        // copyDefaults stays enabled, so this default, added after the previous save, is written
        // to disk by the save on the next line.
        getUserData().addDefault("Oyuncular.ExamplePlayer.Sohbet-Durumu", true);
        saveUserData();
        //Config ayarlarının yüklenmesi
        ArrayList<String> defaultList = new ArrayList<String>();
        defaultList.add("Yarrak");
        getConfig().addDefault("Engelli-Kelimeler", defaultList);
        getConfig().addDefault("Ayarlar.Ceza-Sınırı", 2);
        getConfig().addDefault("Ayarlar.Susturulma-Suresi", 10);
        getConfig().addDefault("Kelime-Tamamlayıcı.sa", "Selamın Aleyküm");
        // addDefault never overwrites a value already present in config.yml; it only supplies keys
        // that are missing.
        getConfig().addDefault("Büyük-Yazi-İzni", true);
       
        getConfig().addDefault("Zamanlı-Mesaj Yollayıcı.Durum", true);
        getConfig().addDefault("Zamanlı-Mesaj Yollayıcı.Prefix", "Otomatik Mesaj Yollayıcı");
        timingBroadcast.add("-------------");
        timingBroadcast.add("DENEME1");
        timingBroadcast.add("DENEME2");
        timingBroadcast.add("DENEME3");
        timingBroadcast.add("-------------");
        getConfig().addDefault("Zamanlı-Mesaj Yollayıcı.Mesaj", timingBroadcast);
        // The interval is given in seconds and passed unchanged to timingMessager as
        // timingBroadcastSure.
        getConfig().addDefault("Zamanlı-Mesaj Yollayıcı.Zaman-Saniye", 60);
        
        getConfig().addDefault("TabList.Header", "Header");
        getConfig().addDefault("TabList.Footer", "Footer");

        
        // Writes every default added since the first saveConfig, so config.yml ends up holding all
        // keys above.
        saveConfig();
    }
    // TÜRKÇE LANG OLUŞTURMA ALANI
    public void addDefaultTrLang(){
    	
        // The '&' color prefixes are stored in the file as plain text; nothing here translates
        // them.
        openListe.add("&4Deneme");
        closeListe.add("&6Deneme");
        clearListe.add("&2Deneme");
        
        copenListe.add("&4Deneme");
        ccloseListe.add("&6Deneme");
        cclearListe.add("&2Deneme");
        
        genelopenListe.add("&4Deneme");
        genelcloseListe.add("&6Deneme");
        genelclearListe.add("&2Deneme");
    	
        olListe.add("&3Deneme");
        glListe.add("&5Deneme");
    	// Defaults only fill keys missing from Language_Tr.yml, so text a server owner has edited
    	// there is kept.
    	getLangTr().addDefault("Title-Kontrol.Oyuna Giriş-Title.Durum", true);
        getLangTr().addDefault("Title-Kontrol.Oyuna Giriş-Title.Metin", "Hoşgeldiniz");
        getLangTr().addDefault("Title-Kontrol.Oyuna Giriş-SubTitle.Durum", true);
        getLangTr().addDefault("Title-Kontrol.Oyuna Giriş-SubTitle.Metin", "İyi Oyunlar Dileriz..");
        getLangTr().addDefault("Oyuncu-Envanter-Başlığı", "Oyuncu Envanteri");
        getLangTr().addDefault("OyuncuListesi-Envanter-Başlığı", "Oyuncu Listesi");
        getLangTr().addDefault("Yetkili-Envanter-Başlığı", "Yetkili Envanteri");
        getLangTr().addDefault("GenelSohbet-Envanter-Başlığı", "Genel Sohbet Ayarları");
        
        getLangTr().addDefault("Ceza-Sınırının-Aşma-Mesajı", "Ceza sınırını aştığın için susturuldun!");
        getLangTr().addDefault("Ceza-Sınırı-Uyarı-Mesajı-Küfür", "Lütfen yasaklı kelimeleri kullanma!");
        getLangTr().addDefault("Ceza-Sınırı-Uyarı-Mesajı-Reklam", "Lütfen reklam yapma!");
        
        

        //YÖNETİCİ İNVENTORY
        getLangTr().addDefault("Sohbet-Açık-Buton-Başlık", "Sohbet Açık");
        getLangTr().addDefault("Sohbet-Kapalı-Buton-Başlık", "Sohbet Kapalı");
        getLangTr().addDefault("Sohbet-Temizle-Buton-Başlık", "Sohbeti Temizle");
        getLangTr().addDefault("Yetkili-Sohbet-GenelAyar-Buton-Başlık", "Genel Sohbet Ayarı");
        getLangTr().addDefault("Yetkili-Sohbet-OyuncuListesi-Buton-Başlık", "Oyuncu Listesi");
        //SeciliOyuncu Inventory
        getLangTr().addDefault("SeçiliOyuncu-Sohbet-Açık-Buton-Başlık", "Sohbet Açık");
        getLangTr().addDefault("SeçiliOyuncu-Sohbet-Kapalı-Buton-Başlık", "Sohbet Kapalı");
        getLangTr().addDefault("SeçiliOyuncu-Sohbet-Temizle-Buton-Başlık", "Sohbeti Temizle");
        
        
        // The whole list object is passed as the default value, so its current contents become the
        // lore lines written to the file.
        getLangTr().addDefault("SeçiliOyuncu-Sohbet-Açık-Buton-AltSatır", copenListe);
        getLangTr().addDefault("SeçiliOyuncu-Sohbet-Kapalı-Buton-AltSatır", ccloseListe);
        getLangTr().addDefault("SeçiliOyuncu-Sohbet-Temizle-Buton-AltSatır", cclearListe);

        //OYUNCU İNVENTORY 
       

        getLangTr().addDefault("Sohbet-Açık-Buton-AltSatır", openListe);
        getLangTr().addDefault("Sohbet-Kapalı-Buton-AltSatır", closeListe);
        getLangTr().addDefault("Sohbet-Temizle-Buton-AltSatır", clearListe);
        getLangTr().addDefault("Yetkili-Sohbet-GenelAyar-Buton-AltSatır", glListe);
        getLangTr().addDefault("Yetkili-Sohbet-OyuncuListesi-Buton-AltSatır", olListe);
        //GENEL SOHBET İNVENTORY
        
        getLangTr().addDefault("Genel-Sohbet-Açık-Buton-Başlık", "Sohbet Açık");
        getLangTr().addDefault("Genel-Sohbet-Kapalı-Buton-Başlık", "Sohbet Kapalı");
        getLangTr().addDefault("Genel-Sohbet-Temizle-Buton-Başlık", "Sohbeti Temizle");
        
        
        getLangTr().addDefault("Genel-Sohbet-Açık-Buton-AltSatır", genelopenListe);
        getLangTr().addDefault("Genel-Sohbet-Kapalı-Buton-AltSatır", genelcloseListe);
        getLangTr().addDefault("Genel-Sohbet-Temizle-Buton-AltSatır", genelclearListe);
        
       
        
       // This save writes the new defaults because loadConfigs enabled copyDefaults on the
       // language config before calling this method.
       saveLangTr();

        
    }
    
    //DOSYALAR
    public void createLanguageConfigTr(){
        // The file sits in the plugin data folder; if it does not exist it is created empty.
        langFileTr = new File(getDataFolder(), "Language_Tr.yml");
        if (!langFileTr.exists()){
            try{
            	langFileTr.createNewFile();
                // If creation fails, only the two console messages below are sent, and loading
                // still goes ahead.
                getServer().getConsoleSender().sendMessage(prefix_Tr + ChatColor.DARK_GREEN + "Dil dosyası başarıyla oluşturuldu!");              
            }
            catch(IOException e){
                getServer().getConsoleSender().sendMessage(prefix_Tr + ChatColor.DARK_RED + "Dil dosyası oluşturulamadı!");
                getServer().getConsoleSender().sendMessage(prefix_Tr + ChatColor.DARK_RED + "Lütfen Language_Tr.yml isimli dosyayı kontrol ediniz!");
            }
        }
        // Loads whatever the file contains; an empty or new file gives an empty configuration that
        // the defaults later fill.
        langConfigTr = YamlConfiguration.loadConfiguration(langFileTr);
    }
    public FileConfiguration getLangTr() {
        return langConfigTr;
    }
    public void saveLangTr() {
        try {
        	// Failures are reported to the console and not rethrown, so callers cannot tell
        	// whether the save succeeded.
        	langConfigTr.save(langFileTr);
        } catch (IOException e) {
            getServer().getConsoleSender().sendMessage(prefix_Tr + ChatColor.DARK_RED + "Dil dosyası kayıt edilemedi!");
            getServer().getConsoleSender().sendMessage(prefix_Tr + ChatColor.DARK_RED + "Lütfen Language_Tr.yml isimli dosyayı sıfırlayınız!");
        }
    }
    //DATA DOSYASI
    public void createData() {
        // Follows the same create-if-missing and load steps as the language file, but for
        // per-player data.
        dataFile = new File(getDataFolder(), "UserData.yml");
        if (!dataFile.exists()) {
            try {
                dataFile.createNewFile();
                getServer().getConsoleSender().sendMessage(prefix_Data + ChatColor.DARK_GREEN + "Oyuncu dosyası başarıyla oluşturuldu!");
            } catch (IOException e) {
                getServer().getConsoleSender().sendMessage(prefix_Data + ChatColor.DARK_RED + "Oyuncu dosyası oluşturulamadı!");
                getServer().getConsoleSender().sendMessage(prefix_Data + ChatColor.DARK_RED + "Lütfen UserData.yml isimli dosyayı kontrol ediniz!");
            }
        }
        // Replaces any earlier dataConfig, so changes not yet saved to UserData.yml are dropped if
        // this runs again.
        dataConfig = YamlConfiguration.loadConfiguration(dataFile);
    }
    public FileConfiguration getUserData() {
        return dataConfig;
    }
    public void saveUserData() {
        try {
            // As with saveLangTr, an IOException only produces console messages.
            dataConfig.save(dataFile);
        } catch (IOException e) {
            getServer().getConsoleSender().sendMessage(prefix_Data + ChatColor.DARK_RED + "Oyuncu dosyası kayıt edilemedi!");
            getServer().getConsoleSender().sendMessage(prefix_Data + ChatColor.DARK_RED + "Lütfen UserData.yml isimli dosyayı sıfırlayınız!");
        }
    }

    private boolean setupUtils() {
  	String version;
  
  	try{
  		// The CraftBukkit server class lives in a package such as org.bukkit.craftbukkit.v1_12_R1.
  		// Splitting on dots gives four parts, and index 3 is "v1_12_R1". A package with fewer
  		// parts throws the exception caught below, and setup returns false.
  		version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
  	}
  	catch (ArrayIndexOutOfBoundsException whatVersionAreYouUsingException) { return false; }
  	getLogger().info("Sunucu sürümün: " + version);

  	// Only these three version strings map to an implementation; any other leaves utils null, so
  	// the check below returns false and onEnable disables the plugin.
  	if (version.equals("v1_12_R1")) this.utils = new Utils1_12_2R1();
  	else if (version.equals("v1_8_R3")) this.utils = new Utils1_8_8R3();
  	else if (version.equals("v1_11_R1")) this.utils = new Utils1_11R1();
      if(this.utils != null) return true;
      else  return false;
}
    /**
     * Returns null when no matching version was found.
     */
    public Utils getUtils() { return this.utils; }
    		
}
