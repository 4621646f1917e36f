/*
 * Settings screen that reads each stored choice from SharedPref, shows it, and writes it back when
 * the user changes it. Groups of parallel arrays map stored values to labels (and, for fonts, to
 * theme styles), and indexOf turns a stored value into the index that the dialogs, labels and
 * theme lookups share. Changes to font and AMOLED recreate the activity, while the auto-change
 * switch starts or stops MyForegroundService directly. The cache row sums and deletes the cache
 * directory recursively through size and delete.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.databinding.ActivitySettingsBinding;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.services.MyForegroundService;

import java.io.File;
import java.util.Locale;

/**
 * The user's choices: dark theme, AMOLED, font, the automatic wallpaper change (on/off, interval,
 * screen), clearing the image cache, and the privacy policy, copyright and ask links. Every choice
 * is saved in SharedPref; the other screens read it when they are opened again.
 */
public class ActivitySettings extends AppCompatActivity {

    /**
     * FONTS, FONT_NAMES and FONT_THEMES are read by the same index, so an entry added to one must
     * be added at the same position in the other two; FONTS holds the strings stored through
     * setFont.
     */
    static final String[] FONTS = {"unisans", "helvetica", "lato", "manrope", "titillium", "nothing"};
    static final String[] FONT_NAMES = {"Uni Sans", "Helvetica", "Lato", "Manrope", "Titillium", "Nothing"};
    static final int[] FONT_THEMES = {R.style.uni_sans, R.style.helvetica, R.style.lato,
            R.style.manrope, R.style.titleium, R.style.nothing};

    /**
     * Durations stored through setDuration; DURATION_NAMES holds the label of each at the same
     * index.
     */
    static final int[] DURATIONS = {Config.five_min, Config.ten_min, Config.fifteen_min,
            Config.thirty_minutes, Config.forty_five_min, Config.one_hour, Config.three_hour,
            Config.twelve_hour, Config.twenty_four_hour};
    static final int[] DURATION_NAMES = {R.string.five_min, R.string.ten_min, R.string.fifteen_min,
            R.string.thirty_minutes, R.string.forty_five_min, R.string.one_hour, R.string.three_hour,
            R.string.twelve_hour, R.string.twenty_four_hour};

    /**
     * The stored apply-screen values, labelled by SCREEN_NAMES at the same index; screenIndex
     * treats any other stored value as index 2, both.
     */
    static final String[] SCREENS = {"home_screen_conf", "lock_screen_conf", "both"};
    static final int[] SCREEN_NAMES = {R.string.home_screen, R.string.set_lock_screen, R.string.set_both};

    SharedPref sharedPref;
    ActivitySettingsBinding binding;

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the transition then slides this
        // screen out to the right, the reverse of the slide MainActivity uses to open it.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedPref = new SharedPref(this);
        // The font theme is set before the views are inflated, so they are drawn in it.
        int font = indexOf(FONTS, sharedPref.getFont());
        // A stored font not in FONTS gives -1 and keeps the manifest theme; the font label then
        // shows the stored string as it is.
        if (font >= 0) {
            setTheme(FONT_THEMES[font]);
        }
        super.onCreate(savedInstanceState);
        Helper.transparentStatusBarNavigation(this);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Every background layer, including the collapsing toolbar's scrim, gets the same black,
        // so no lighter surface shows when the toolbar collapses.
        if (sharedPref.loadAmoled()) {
            int black = getResources().getColor(R.color.md_theme_dark_shadow);
            binding.coordinator.setBackgroundColor(black);
            binding.appbarlayout.setBackgroundColor(black);
            binding.collapsingtoolbarlayout.setContentScrimColor(black);
            binding.collapsingtoolbarlayout.setBackgroundColor(black);
            binding.parentView.setBackgroundColor(black);
            Helper.amoledStatusBarNavigation(this);
        }

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Theme: the states are shown before the listeners are set, so showing them saves nothing.
        binding.switchTheme.setChecked(sharedPref.loadNightModeState());
        binding.themeTextMode.setText(sharedPref.loadNightModeState() ? R.string.dark_theme : R.string.light_theme);
        binding.switchTheme.setOnCheckedChangeListener((button, isChecked) -> {
            sharedPref.setNightModeState(isChecked);
            binding.themeTextMode.setText(isChecked ? R.string.dark_theme : R.string.light_theme);
            // AMOLED black is a dark-theme option: the light theme's text is dark.
            if (!isChecked) {
                // Unchecking the AMOLED switch fires its own listener only if it was checked,
                // which then saves false and recreates; if it is already off nothing more happens.
                binding.switchToAmoled.setChecked(false);
            }
            binding.switchToAmoled.setEnabled(isChecked);
            // AppCompat recreates its running activities for the new mode.
            AppCompatDelegate.setDefaultNightMode(isChecked
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        });

        binding.switchToAmoled.setChecked(sharedPref.loadAmoled());
        // The AMOLED switch is usable only while dark mode is saved; the theme listener keeps this
        // in step afterwards.
        binding.switchToAmoled.setEnabled(sharedPref.loadNightModeState());
        binding.switchToAmoled.setOnCheckedChangeListener((button, isChecked) -> {
            sharedPref.setAmoled(isChecked);
            recreate();
        });

        // Example: a stored font of "lato" gives index 2 and shows "Lato".
        binding.fontSelected.setText(font >= 0 ? FONT_NAMES[font] : sharedPref.getFont());
        // The index is looked up again on each click so the dialog checks the current font; -1
        // leaves no item checked.
        binding.fontChange.setOnClickListener(v -> dialog(FONT_NAMES, indexOf(FONTS, sharedPref.getFont()), which -> {
            // Choosing the font already in use skips the recreate.
            if (!FONTS[which].equals(sharedPref.getFont())) {
                sharedPref.setFont(FONTS[which]);
                recreate();
            }
        }));

        // Auto change
        binding.switchToStartAutochange.setChecked("On".equals(sharedPref.getAuto()));
        binding.switchToStartAutochange.setOnCheckedChangeListener((button, isChecked) -> {
            // The same explicit intent serves to start and to stop the service; "On" and "Off" are
            // the strings this screen compares against when it opens.
            Intent service = new Intent(this, MyForegroundService.class);
            if (isChecked) {
                sharedPref.setAuto("On");
                startForegroundService(service);
            } else {
                sharedPref.setAuto("Off");
                stopService(service);
            }
        });

        showDuration();
        binding.selectDuration.setOnClickListener(v -> {
            // Labels are resolved on every click in DURATIONS order, so the dialog's index maps
            // straight back to DURATIONS[which].
            String[] names = new String[DURATION_NAMES.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = getString(DURATION_NAMES[i]);
            }
            dialog(names, indexOf(DURATIONS, sharedPref.getDuration()), which -> {
                sharedPref.setDuration(DURATIONS[which]);
                showDuration();
            });
        });

        showScreen();
        binding.applySelection.setOnClickListener(v -> {
            String[] names = new String[SCREEN_NAMES.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = getString(SCREEN_NAMES[i]);
            }
            // screenIndex never returns -1, so one item is always checked.
            dialog(names, screenIndex(), which -> {
                sharedPref.setApplyScreen(SCREENS[which]);
                showScreen();
            });
        });

        // Clear cache: Glide keeps its disk cache in the cache dir.
        showCacheSize();
        binding.btnClearCache.setOnClickListener(v -> {
            // Glide's memory cache is dropped as well as the files; Glide requires this call on
            // the main thread, which a click listener runs on.
            Glide.get(this).clearMemory();
            // listFiles gives null for an unreadable directory, and then nothing is deleted;
            // otherwise every entry under the cache dir goes, including the wallpaper.jpg that the
            // details screen writes.
            File[] files = getCacheDir().listFiles();
            if (files != null) {
                for (File file : files) {
                    delete(file);
                }
            }
            // The size is measured again after deleting, so anything that could not be removed is
            // still counted.
            showCacheSize();
            Toast.makeText(this, R.string.msg_cache_cleared, Toast.LENGTH_SHORT).show();
        });

        binding.btnPrivacyPolicy.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)))));

        binding.copyrightContant.setVisibility(View.GONE);
        binding.relCopyright.setOnClickListener(v -> binding.copyrightContant.setVisibility(
                binding.copyrightContant.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // ACTION_SENDTO with a mailto URI limits the choice to mail apps and fills the recipient
        // from R.string.email.
        binding.btnAsk.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.email)))));
    }

    /**
     * Callback for dialog: receives the index of the tapped item in the array passed to it.
     */
    interface OnChoice {
        void chosen(int which);
    }

    /** A single-choice list; a tap saves the choice and closes it. */
    void dialog(String[] items, int checked, OnChoice onChoice) {
        // The dialog style follows the saved night mode; Cancel closes it without calling
        // onChoice.
        new MaterialAlertDialogBuilder(this, sharedPref.loadNightModeState()
                ? R.style.CustomAlertDialogStyleDark : R.style.CustomAlertDialogStyle)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    dialog.dismiss();
                    onChoice.chosen(which);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    void showDuration() {
        // An unknown stored duration leaves the button's text as it was.
        int i = indexOf(DURATIONS, sharedPref.getDuration());
        if (i >= 0) {
            binding.selectDuration.setText(DURATION_NAMES[i]);
        }
    }

    int screenIndex() {
        int i = indexOf(SCREENS, sharedPref.getApplyScreen());
        // Example: "lock_screen_conf" gives 1; null or any unknown value gives 2, the "both"
        // entry.
        return i >= 0 ? i : 2;
    }

    void showScreen() {
        binding.applyText.setText(SCREEN_NAMES[screenIndex()]);
    }

    void showCacheSize() {
        long bytes = size(getCacheDir());
        String text;
        // Example: 900 gives "900 B", 1536 gives "1.5 KB", 3145728 gives "3.0 MB"; Locale.US keeps
        // the decimal separator a dot in every locale.
        if (bytes < 1024) {
            text = bytes + " B";
        } else if (bytes < 1024 * 1024) {
            text = String.format(Locale.US, "%.1f KB", bytes / 1024f);
        } else {
            text = String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
        }
        binding.txtCacheSize.setText(text);
    }

    static long size(File file) {
        // listFiles returns null for a plain file, so recursion stops there and the file's length
        // is taken; a directory adds only the sizes of its contents.
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long total = 0;
        for (File f : files) {
            total += size(f);
        }
        return total;
    }

    static void delete(File file) {
        // Children go first because File.delete fails on a directory that is not empty; a failed
        // delete is ignored and the walk goes on.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }

    static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            // values[i] is the receiver, so a null value matches nothing and gives -1 instead of
            // throwing.
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
