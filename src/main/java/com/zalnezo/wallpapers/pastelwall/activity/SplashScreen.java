/*
 * Shows a splash layout styled from the stored font, night-mode and AMOLED settings, then after
 * Config.SPLASH_TIME closes itself and opens MainActivity. The app-wide night mode is set here
 * through AppCompatDelegate from the stored flag, so later AppCompat activities start in that
 * mode. The delayed launch is posted on a Handler field that onDestroy also uses.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.android.billingclient.api.BillingClient;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;

public class SplashScreen extends AppCompatActivity {

    SharedPref sharedPref;
    BillingClient billingClient;
    /**
     * One Handler per activity, so onDestroy removes only the callbacks this splash posted.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the window is set to draw behind the system bars before
        // anything else here runs.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        sharedPref = new SharedPref(this);


        // The theme is picked from six stored font names; any other name leaves the current theme
        // unchanged.
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled())
        {
            if (sharedPref.getFont().equals("unisans"))
            {
                setTheme(R.style.uni_sans);
            }
            else if (sharedPref.getFont().equals("helvetica"))
            {
                setTheme(R.style.helvetica);
            }
            else if (sharedPref.getFont().equals("lato"))
            {
                setTheme(R.style.lato);
            }
            else if (sharedPref.getFont().equals("manrope"))
            {
                setTheme(R.style.manrope);
            }
            else if (sharedPref.getFont().equals("titillium"))
            {
                setTheme(R.style.titleium);
            }
            else if (sharedPref.getFont().equals("nothing"))
            {
                setTheme(R.style.nothing);
            }
        }
        // The layout is inflated after the font theme is set, so its views take the font.
        setContentView(R.layout.activity_splash_screen);

        // The stored flag picks the app-wide night mode; both branches then make the system bars
        // transparent through Helper.
        if (sharedPref.loadNightModeState()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            Helper.transparentStatusBarNavigation(this);
        } else if (!sharedPref.loadNightModeState()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            Helper.transparentStatusBarNavigation(this);
        }


        // Runs after the night-mode step, so the black background and Helper's AMOLED bar colours
        // override the transparent bars just set.
        if(sharedPref.loadAmoled())
        {

            View layout = findViewById(R.id.splash_bg);
            layout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(this);
        }

        // The splash finishes before MainActivity starts. In AMOLED or night mode the launch also
        // clears the task, leaving MainActivity alone in it; otherwise only NEW_TASK is set.
        handler.postDelayed(() -> {
            SplashScreen.this.finish();
            Intent i = new Intent(SplashScreen.this, MainActivity.class);
            if (sharedPref.loadAmoled() || sharedPref.loadNightModeState())
            {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            else
            {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(i);

        }, Config.SPLASH_TIME);
    }

    /** A splash that is left or recreated before the delay ends starts nothing. */
    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
