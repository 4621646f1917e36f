package com.zalnezo.wallpapers.pastelwall.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnezo.wallpapers.pastelwall.Config;

/**
 * The user's choices, kept in the Config.PREF_FILE preferences: night mode, AMOLED, font, the
 * automatic change (on/off, interval in ms, screen), whether ads are shown, and how many rows
 * come between two ad rows.
 */
public class SharedPref {

    private final SharedPreferences mySharedPref;

    public SharedPref(Context context) {
        // Every instance reads the same file, so a value set through one is seen by the others.
        mySharedPref = context.getSharedPreferences(Config.PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk in the background, but a read right after already sees the new value. A
     * null state throws NullPointerException on unboxing.
     */
    public void setNightModeState(Boolean state) {
        mySharedPref.edit().putBoolean("NightMode", state).apply();
    }

    public Boolean loadNightModeState() {
        return mySharedPref.getBoolean("NightMode", Config.DARK_DEFAULT);
    }

    public void setAmoled(Boolean state) {
        mySharedPref.edit().putBoolean("Amoled", state).apply();
    }

    public Boolean loadAmoled() {
        return mySharedPref.getBoolean("Amoled", Config.AMOLED_DEFAULT);
    }

    public void setFont(String font) {
        mySharedPref.edit().putString("font", font).apply();
    }

    public String getFont() {
        return mySharedPref.getString("font", "unisans");
    }

    public void setAuto(String auto) {
        mySharedPref.edit().putString("auto", auto).apply();
    }

    public String getAuto() {
        return mySharedPref.getString("auto", "Off");
    }

    public void setDuration(int duration) {
        mySharedPref.edit().putInt("duration", duration).apply();
    }

    public int getDuration() {
        // In milliseconds; Config.fifteen_min until a value is set.
        return mySharedPref.getInt("duration", Config.fifteen_min);
    }

    public void setApplyScreen(String screen) {
        mySharedPref.edit().putString("apply_screen", screen).apply();
    }

    public String getApplyScreen() {
        return mySharedPref.getString("apply_screen", "home_screen_conf");
    }

    /** True while ads are shown; a purchase sets it to false. */
    public void setSubs(Boolean subs) {
        mySharedPref.edit().putBoolean("subs", subs).apply();
    }

    /**
     * Config.ENABLE_ADS decides until a value is stored.
     */
    public Boolean getSubs() {
        return mySharedPref.getBoolean("subs", Config.ENABLE_ADS);
    }

    public int getLoadmore() {
        // This class never writes "loadmore", so the default holds until something else does.
        return mySharedPref.getInt("loadmore", Config.NATIVE_ADS_PER_ITEM);
    }
}
