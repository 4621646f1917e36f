/*
 * Hosts the drawer, the bottom navigation and the fragment container, putting a new fragment
 * instance in the container for each tab choice. Theme, AMOLED colours and the ad banner's
 * visibility are decided once in onCreate from SharedPref, so changes made elsewhere show on the
 * next creation. Drawer items select a tab, open settings, share or rate the app, show the About
 * dialog or finish the activity. Back closes an open drawer before anything else.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.zalnezo.wallpapers.pastelwall.BuildConfig;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.databinding.AppBarMainBinding;
import com.zalnezo.wallpapers.pastelwall.databinding.DialogAboutBinding;
import com.zalnezo.wallpapers.pastelwall.fragments.CategoryFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.FavouriteFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.MoreFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.RandomFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.WallpapersFragment;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

/**
 * Main screen: the bottom navigation swaps the Wallpapers, Categories, Random and More fragments
 * (and the favourites button the Favourites fragment) in fragment_container; the fragments open
 * the drawer and the About dialog through openDrawer() and showDialogAbout().
 */
public class MainActivity extends AppCompatActivity {

    SharedPref sharedPref;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    AppBarMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.transparentStatusBarNavigation(this);

        sharedPref = new SharedPref(this);
        // The font theme is set before the layout is inflated so its views take the font.
        int font = ActivitySettings.indexOf(ActivitySettings.FONTS, sharedPref.getFont());
        // An unknown stored font keeps the manifest theme.
        if (font >= 0)
        {
            setTheme(ActivitySettings.FONT_THEMES[font]);
        }
        if (sharedPref.loadAmoled())
        {
            setTheme(R.style.amoled_theme);
        }

        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        // The included app_bar_main is the drawer's first child.
        binding = AppBarMainBinding.bind(drawerLayout.getChildAt(0));

        // The bottom bar and the drawer get the same black as the AMOLED theme.
        if (sharedPref.loadAmoled())
        {
            binding.navView.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            navigationView.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(this);
        }

        // The initialization callback is empty; nothing here waits for it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        // The banner is hidden when getSubs() returns false.
        if (!sharedPref.getSubs())
        {
            // PremiumActivity sets this flag to false after a granted purchase, so the banner is
            // gone the next time this activity is created.
            binding.adView.setVisibility(View.GONE);
        }

        // Each selection builds a fresh fragment that replaces the current one; returning true
        // marks the tapped item as selected.
        binding.navView.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navigation_home) {
                loadFragment(new WallpapersFragment());
            } else if (item.getItemId() == R.id.navigation_wall) {
                loadFragment(new CategoryFragment());
            } else if (item.getItemId() == R.id.navigation_random) {
                loadFragment(new RandomFragment());
            } else if (item.getItemId() == R.id.navigation_more) {
                loadFragment(new MoreFragment());
            }
            return true;
        });

        // The favourites button loads its fragment without changing the bottom bar's selected
        // item.
        binding.favFragment.setOnClickListener(v -> loadFragment(new FavouriteFragment()));

        navigationView.setNavigationItemSelectedListener(item -> {
            // The drawer closes for every item, including those that leave this screen.
            drawerLayout.closeDrawer(GravityCompat.START);
            if (item.getItemId() == R.id.drawer_wallpapers) {
                // Selecting the tab in code runs the bottom bar's listener, which loads
                // WallpapersFragment.
                binding.navView.setSelectedItemId(R.id.navigation_home);
            } else if (item.getItemId() == R.id.drawer_setting) {
                startActivity(new Intent(MainActivity.this, ActivitySettings.class));
                // Slides settings in from the right; ActivitySettings slides back the other way
                // when it closes.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else if (item.getItemId() == R.id.drawer_share) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The link is built from getPackageName, so it points to the store page of the
                // installed app id.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            } else if (item.getItemId() == R.id.drawer_rate) {
                try {
                    // The market scheme opens a store app; if no activity handles it, the web page
                    // of the same listing opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            } else if (item.getItemId() == R.id.drawer_about) {
                showDialogAbout();
            } else if (item.getItemId() == R.id.drawer_exit_app) {
                // finish closes only this activity.
                finish();
            }
            return true;
        });

        // On a re-creation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            loadFragment(new WallpapersFragment());
        }
    }

    private void loadFragment(Fragment fragment) {
        // No back-stack entry is added, so Back never returns to an earlier tab; commit is
        // asynchronous, so the fragment appears after the current message.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void showDialogAbout() {
        DialogAboutBinding about = DialogAboutBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(this);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(about.getRoot());
        // A transparent window background leaves only the inflated layout's own background drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        about.tvVersion.setText("Version " + BuildConfig.VERSION_NAME);
        about.btClose.setOnClickListener(v -> dialog.dismiss());
        // The More apps button and the developer row open the same more_apps link.
        about.btMoreApps.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_apps)))));
        about.devPage.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_apps)))));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when it is closed does the default back handling
        // run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
