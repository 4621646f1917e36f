/*
 * Shows one wallpaper category as two swipeable tabs, random and recent, each a fragment given the
 * category id, name, image and wallpaper total read from the launching intent. onCreate applies
 * the font and AMOLED themes, inflates the layout, links the TabLayout and ViewPager in both
 * directions, and titles the toolbar with the category name. When SharedPref.getSubs() is true it
 * loads a banner and an interstitial, then after Config.DELAY_ADS shows the interstitial on a
 * click count kept in the "sharedPrefs" preferences file.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.fragments.CatRandomFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.CatRecentFragment;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public class WallpaperCategory extends AppCompatActivity {
    CollapsingToolbarLayout collapsingToolbar;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * MyAdapter reads these when it builds a fragment, so they must be set before the pager first
     * asks for one.
     */
    String cat_id, cat_name, category_image, total_wallpaper;
    private AdView mAdView;
    /**
     * Null until a load succeeds, and set back to null once the ad has shown or a load fails;
     * showInterstitialAdNetwork does nothing while it is null.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Same file name as the literal used in showInterstitialAdNetwork, where the click counter is
     * kept.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    MaterialToolbar materialToolbar;
    /**
     * Key of the click counter, stored as a decimal string.
     */
    public static final String TEXT = "text";

    /**
     * Builds the fragment for each pager position: 0 gives CatRandomFragment and 1 gives
     * CatRecentFragment, each with its own Bundle of the same four category strings. Any other
     * position returns null, so getCount must not exceed two; onCreate passes the tab count, which
     * is two.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        private Context myContext;
        int totalTabs;

        public MyAdapter(Context context, FragmentManager fm, int totalTabs) {
            super(fm);
            myContext = context;
            this.totalTabs = totalTabs;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    CatRandomFragment random = new CatRandomFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("cat_id", cat_id);
                    bundle.putString("cat_name", cat_name);
                    bundle.putString("category_image", category_image);
                    bundle.putString("total_wallpaper", total_wallpaper);
                    random.setArguments(bundle);

                    return random;

                case 1:
                    CatRecentFragment recent = new CatRecentFragment();

                    Bundle bundle2 = new Bundle();
                    bundle2.putString("cat_id", cat_id);
                    bundle2.putString("cat_name", cat_name);
                    bundle2.putString("category_image", category_image);
                    bundle2.putString("total_wallpaper", total_wallpaper);
                    recent.setArguments(bundle2);

                    return recent;
                default:
                    return null;
            }

        }

        @Override
        public int getCount() {
            return totalTabs;
        }

    }

    /**
     * The toolbar's navigation button also routes here, so both exits play the same slide
     * animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bars are made transparent before the theme is chosen; the AMOLED branch at the end of
        // onCreate recolours them.
        Helper.transparentStatusBarNavigation(this);
        sharedPref = new SharedPref(this);
        // The font and AMOLED themes are set before the layout is inflated, so its views take them.
        int font = ActivitySettings.indexOf(ActivitySettings.FONTS, sharedPref.getFont());
        if (font >= 0) setTheme(ActivitySettings.FONT_THEMES[font]);
        if (sharedPref.loadAmoled()) setTheme(R.style.amoled_theme);
        setContentView(R.layout.activity_wallpaper_category);

        collapsingToolbar = findViewById(R.id.toolbar_layout);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.title_random)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.title_recents)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The page count comes from the tab count, so the two tabs added just above define the two
        // pages.
        final MyAdapter adapter = new MyAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Swiping updates the selected tab, and the listener below moves the pager when a tab is
        // tapped, keeping both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // For the six known font names the collapsing toolbar's expanded and collapsed titles take
        // that font style; any other name leaves its text appearance unchanged.
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled())
        {
            if (sharedPref.getFont().equals("unisans"))
            {
                setTheme(R.style.uni_sans);
                collapsingToolbar.setExpandedTitleTextAppearance(R.style.uni_sans);
                collapsingToolbar.setCollapsedTitleTextAppearance(R.style.uni_sans);
            }
            else if (sharedPref.getFont().equals("helvetica"))
            {
                setTheme(R.style.helvetica);
                collapsingToolbar.setExpandedTitleTextAppearance(R.style.helvetica);
                collapsingToolbar.setCollapsedTitleTextAppearance(R.style.helvetica);
            }
            else if (sharedPref.getFont().equals("lato"))
            {
                setTheme(R.style.lato);
                collapsingToolbar.setExpandedTitleTextAppearance(R.style.lato);
                collapsingToolbar.setCollapsedTitleTextAppearance(R.style.lato);
            }
            else if (sharedPref.getFont().equals("manrope"))
            {
                setTheme(R.style.manrope);
                collapsingToolbar.setExpandedTitleTextAppearance(R.style.manrope);
                collapsingToolbar.setCollapsedTitleTextAppearance(R.style.manrope);
            }
            else if (sharedPref.getFont().equals("titillium"))
            {
                setTheme(R.style.titleium);
                collapsingToolbar.setExpandedTitleTextAppearance(R.style.titleium);
                collapsingToolbar.setCollapsedTitleTextAppearance(R.style.titleium);
            }
            else if (sharedPref.getFont().equals("nothing"))
            {
                setTheme(R.style.nothing);
                collapsingToolbar.setExpandedTitleTextAppearance(R.style.nothing);
                collapsingToolbar.setCollapsedTitleTextAppearance(R.style.nothing);
            }
        }

        // The callback is empty; ad loading below does not wait for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete (InitializationStatus initializationStatus){
            }
        });



        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is hidden when getSubs() returns false; it, and interstitials, load only when
        // it returns true.
        if (!sharedPref.getSubs())
        {
            mAdView.setVisibility(View.GONE);
        }

        if (sharedPref.getSubs())
        {
            mAdView.loadAd(adRequest);
            loadInterstitialAdNetwork();
            // The show step checks for a loaded ad only after Config.DELAY_ADS, so the
            // interstitial shows only if the load begun just before has finished by then.
            showInterstitialAdNetwork();
        }

        // A missing extra leaves its field null, and that null then goes into the fragments'
        // arguments and the toolbar title.
        Intent intent = this.getIntent();
        cat_id = intent.getStringExtra("category_id");
        cat_name = intent.getStringExtra("category_name");
        category_image = intent.getStringExtra("category_image");
        total_wallpaper = intent.getStringExtra("total_wallpaper");

        materialToolbar = findViewById(R.id.toolbar);
        materialToolbar.setTitle(cat_name);

        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WallpaperCategory.this.onBackPressed();
            }
        });

        // AMOLED colours the app bar, content area, tabs and collapsing toolbar, including the
        // scrim it shows when collapsed, with the dark shadow colour, and Helper recolours the
        // system bars.
        if (sharedPref.loadAmoled())
        {
            AppBarLayout layout = findViewById(R.id.appbarlayout);
            layout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));

            RelativeLayout layout2 = findViewById(R.id.relative_cat_bg);
            layout2.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));

            tabLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));

            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.md_theme_dark_shadow));
            collapsingToolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));

            setTheme(R.style.amoled_theme);
            Helper.amoledStatusBarNavigation(this);
        }
    }

    /**
     * Requests an interstitial with the ad unit id from resources and stores it in mInterstitialAd
     * on success. Dismissing a shown ad starts another load; a failed show only logs, and a failed
     * load clears the field.
     */
    private void loadInterstitialAdNetwork() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                loadInterstitialAdNetwork();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("Interstitial","The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Cleared as soon as the ad appears, so a later check treats it as
                                // gone until a new load succeeds.
                                mInterstitialAd = null;
                                Log.d("Interstitial","The ad was shown.");
                            }
                        });
                        Log.i("Interstitial", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Interstitial", loadAdError.getMessage());
                        mInterstitialAd = null;
                        Log.d("Interstitial","Failed load AdMob Interstitial Ad");
                    }
                });
    }
    /**
     * After Config.DELAY_ADS on the main thread, counts one visit while an ad is loaded; visits
     * with no loaded ad do not count. The counter reads as 1 when absent. If it equals
     * Config.INTERSTITIAL_INTERVAL_CLICK the ad shows and the file is cleared, restarting at 1;
     * otherwise it is stored plus one. With an interval of 3: 1 is stored as 2, 2 as 3, and at 3
     * the ad shows.
     */
    private void showInterstitialAdNetwork() {

        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    if (mInterstitialAd != null){
                        SharedPreferences restoredPrefs = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                        int index = Integer.parseInt(restoredPrefs.getString(TEXT, "1"));
                        if (index == Config.INTERSTITIAL_INTERVAL_CLICK){
                            mInterstitialAd.show(WallpaperCategory.this);
                            SharedPreferences preferences = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                            // clear() removes every key in the "sharedPrefs" file, not just the
                            // counter.
                            preferences.edit().clear().apply();
                        }else{
                            int val = index + 1;
                            SharedPreferences preferences = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString(TEXT, String.valueOf(val));
                            editor.apply();
                        }
                    }

                }, Config.DELAY_ADS);
    }


}
