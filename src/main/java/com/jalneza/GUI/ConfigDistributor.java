/*
 * Loads menu titles and item lore lines from the plugin's language configuration and keeps them in
 * public fields, with '&' color codes already translated. All reading happens once, while an
 * instance is constructed. Field initializers run top to bottom, so the plugin reference is set
 * first and each text field then reads through it. Changed language values show only in a new
 * instance.
 */
package com.jalneza.GUI;

import com.jalneza.MainPacket.MainClass;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;

public final class ConfigDistributor {
    /**
     * Must stay the first field. Instance initializers run in declaration order, so each text
     * field below reads the configuration through this reference, which would still be null if it
     * were declared later.
     */
    MainClass main = MainClass.getPlugin(MainClass.class);
    //Titles
    public String pinvtitle = this.color(main.getLangTr().getString("Oyuncu-Envanter-Başlığı"));
    /**
     * These strings become the inventory names and button names of the menus GuiManager builds.
     */
    public String yinvtitle = this.color(main.getLangTr().getString("Yetkili-Envanter-Başlığı"));
    public String olinvtitle = this.color(main.getLangTr().getString("OyuncuListesi-Envanter-Başlığı"));
    public String generalinvtitle = this.color(main.getLangTr().getString("GenelSohbet-Envanter-Başlığı"));
    public String openTitle = this.color(main.getLangTr().getString("Sohbet-Açık-Buton-Başlık"));
    public String closeTitle = this.color(main.getLangTr().getString("Sohbet-Kapalı-Buton-Başlık"));
    public String clearTitle = this.color(main.getLangTr().getString("Sohbet-Temizle-Buton-Başlık"));
    public String glTitle = this.color(main.getLangTr().getString("Yetkili-Sohbet-GenelAyar-Buton-Başlık"));
    public String olTitle = this.color(main.getLangTr().getString("Yetkili-Sohbet-OyuncuListesi-Buton-Başlık"));
    //Player Profile Titles
    public String currentopenTitle = this.color(main.getLangTr().getString("SeçiliOyuncu-Sohbet-Açık-Buton-Başlık"));
    public String currentcloseTitle = this.color(main.getLangTr().getString("SeçiliOyuncu-Sohbet-Kapalı-Buton-Başlık"));
    public String currentclearTitle = this.color(main.getLangTr().getString("SeçiliOyuncu-Sohbet-Temizle-Buton-Başlık"));
    //General Settings Titles
    public String genelopenTitle = this.color(main.getLangTr().getString("Genel-Sohbet-Açık-Buton-Başlık"));
    public String genelcloseTitle = this.color(main.getLangTr().getString("Genel-Sohbet-Kapalı-Buton-Başlık"));
    public String genelclearTitle = this.color(main.getLangTr().getString("Genel-Sohbet-Temizle-Buton-Başlık"));

    //General Lore Settings
    public List<String> genelopenLore = this.color(main.getLangTr().getStringList("Genel-Sohbet-Açık-Buton-AltSatır"));
    /**
     * Each lore entry is translated on its own into a new list, and the order of the configured
     * lines is kept.
     */
    public List<String> genelcloseLore = this.color(main.getLangTr().getStringList("Genel-Sohbet-Kapalı-Buton-AltSatır"));
    public List<String> genelclearLore = this.color(main.getLangTr().getStringList("Genel-Sohbet-Temizle-Buton-AltSatır"));
    //Player Profile Lore Lines
    public List<String> sopenLore = this.color(main.getLangTr().getStringList("SeçiliOyuncu-Sohbet-Açık-Buton-AltSatır"));
    public List<String> scloseLore = this.color(main.getLangTr().getStringList("SeçiliOyuncu-Sohbet-Kapalı-Buton-AltSatır"));
    public List<String> sclearLore = this.color(main.getLangTr().getStringList("SeçiliOyuncu-Sohbet-Temizle-Buton-AltSatır"));
    //Lores
    public List<String> openLore = this.color(main.getLangTr().getStringList("Sohbet-Açık-Buton-AltSatır"));
    public List<String> closeLore = this.color(main.getLangTr().getStringList("Sohbet-Kapalı-Buton-AltSatır"));
    public List<String> clearLore = this.color(main.getLangTr().getStringList("Sohbet-Temizle-Buton-AltSatır"));
    public List<String> glLore = this.color(main.getLangTr().getStringList("Yetkili-Sohbet-GenelAyar-Buton-AltSatır"));
    public List<String> olLore = this.color(main.getLangTr().getStringList("Yetkili-Sohbet-OyuncuListesi-Buton-AltSatır"));
    //Color Function
    private String color(String s) {
        // Turns '&' followed by a color or format code into the section-sign form Minecraft
        // renders, so "&aOn" becomes "§aOn". An '&' not followed by a valid code is left as it is.
        return ChatColor.translateAlternateColorCodes('&', s);
    }
    /**
     * Applies the single-string version to every line and collects the results into a new list,
     * leaving the list read from the configuration unchanged.
     */
    private List<String> color(List<String> lore) {
        return lore.stream().map(this::color).collect(Collectors.toList());
    }
}
