/*
 * Hosts the main wallpaper screen: a toolbar, a three-tab layout and a view pager whose child
 * fragments show recent, featured and popular wallpapers. onCreateView styles the toolbar and tabs
 * from the saved AMOLED and night-mode settings. It links the pager and the tabs, keeps the
 * toolbar title matched to the selected tab, and wires the search, premium and overflow-menu
 * buttons. The overflow menu opens settings, the store listing, more apps, a share sheet or the
 * about dialog of the MainActivity stored in onAttach.
 */
package com.zalnezo.wallpapers.pastelwall.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySettings;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.PremiumActivity;
import com.zalnezo.wallpapers.pastelwall.activity.SearchSuggestionRed;
import com.zalnezo.wallpapers.pastelwall.databinding.FragmentWallpapersBinding;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.google.android.material.tabs.TabLayout;

public class WallpapersFragment extends Fragment {
    SharedPref sharedPref;
    MainActivity mainActivity;
    private FragmentWallpapersBinding binding;

    public static WallpapersFragment newInstance() {
        return new WallpapersFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host other than MainActivity makes this cast throw; the about menu item relies on
        // the stored reference.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWallpapersBinding.inflate(getLayoutInflater());
        View view  = binding.getRoot();

        Helper.transparentStatusBarNavigation(getActivity());
        // The navigation icon opens the drawer through a cast of the host activity.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openDrawer();
            }
        });

        sharedPref = new SharedPref(getActivity());
        // Both outer conditions are true either way, so only the saved font name chooses the
        // theme; an unlisted name leaves it unchanged.
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState()) {
            if (sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
                if (sharedPref.getFont().equals("unisans")) {
                    getActivity().setTheme(R.style.uni_sans);
                } else if (sharedPref.getFont().equals("helvetica")) {
                    getActivity().setTheme(R.style.helvetica);
                } else if (sharedPref.getFont().equals("lato")) {
                    getActivity().setTheme(R.style.lato);
                } else if (sharedPref.getFont().equals("manrope")) {
                    getActivity().setTheme(R.style.manrope);
                } else if (sharedPref.getFont().equals("titillium")) {
                    getActivity().setTheme(R.style.titleium);
                } else if (sharedPref.getFont().equals("nothing")) {
                    getActivity().setTheme(R.style.nothing);
                }
            }
        }

        // AMOLED is checked first, so it wins over night mode. Otherwise night mode picks the dark
        // surface color and light mode the light colors.
        if (sharedPref.loadAmoled()) {
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            binding.tabLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());

        } else if (sharedPref.loadNightModeState()) {
            binding.tabLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_surface));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_surface));
        } else {
            binding.tabLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_light_background));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_light_surface));
        }

        // The premium button is hidden here, so its click listener below runs only if the button
        // is shown again.
        binding.imgPro.setVisibility(View.GONE);
        // The child fragment manager ties the page fragments to this fragment's lifecycle, and the
        // count 3 decides how many tabs setupWithViewPager creates.
        binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), 3));
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // getTabAt returns only tabs built from the adapter count, so indexes 0 to 2 must stay
        // below that count or this line fails on a null tab.
        binding.tabLayout.getTabAt(0).setIcon(R.drawable.ic_recent_n);
        binding.tabLayout.getTabAt(1).setIcon(R.drawable.ic_baseline_rate_review_24);
        binding.tabLayout.getTabAt(2).setIcon(R.drawable.ic_popular);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Swiping the pager updates the selected tab, and the tab listener below moves the pager,
        // so both stay matched.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Set directly because tab 0 starts out selected, and adding the listener afterwards does
        // not report that existing selection.
        binding.toolbar.setTitle("Recent");

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                // Position 0 is recent, 1 is featured and any other position is popular, matching
                // getItem in the adapter.
                if (tab.getPosition() == 0) {
                    binding.toolbar.setTitle(getResources().getString(R.string.title_recents));
                } else if (tab.getPosition() == 1) {
                    binding.toolbar.setTitle(getResources().getString(R.string.title_featured));
                } else {
                    binding.toolbar.setTitle(getResources().getString(R.string.title_popular));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searc = new Intent(getActivity(), SearchSuggestionRed.class);
                startActivity(searc);
                // Called right after startActivity so that this launch uses the slide animation.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

        binding.imgPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pro = new Intent(getActivity(), PremiumActivity.class);
                startActivity(pro);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        binding.imgVert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final PopupMenu popup = new PopupMenu(getActivity(), binding.imgVert);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_toolbar, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menu_top_setting) {
                            Intent s = new Intent(getActivity(), ActivitySettings.class);
                            startActivity(s);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else if (item.getItemId() == R.id.menu_top_rate) {
                            // Tries the store app's market scheme first and falls back to the web
                            // listing when no activity handles that scheme.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                            } catch (ActivityNotFoundException ae) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                            }
                        } else if (item.getItemId() == R.id.menu_top_moreapps) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_apps)));
                            startActivity(i);
                        } else if (item.getItemId() == R.id.menu_top_share) {
                            // Shares plain text: the share text, then a store link built from this
                            // package name.
                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                            sharingIntent.setType("text/plain");
                            startActivity(sharingIntent);
                        } else if (item.getItemId() == R.id.menu_top_about) {
                            // Goes through the host activity reference stored in onAttach.
                            mainActivity.showDialogAbout();
                        }
                        // Returns true for every item, including ids not matched above, so the
                        // click is always consumed.
                        return true;
                    }
                });

                popup.show();
            }
        });

        return view;
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        int noOfItems;
        public ViewPagerAdapter(FragmentManager fm, int noOfItems) {
            // With this behaviour only the visible page's fragment reaches RESUMED; the other
            // pages go no further than STARTED.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.noOfItems = noOfItems;
        }

        @Override
        public int getCount() {
            return noOfItems;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // A new fragment is returned on each call; any index from 2 upward gives
            // PopularFragment.
            if (i == 0) {
                return new RecentFragment();
            } else if (i == 1) {
                return new FeaturedFragment();
            } else {
                return new PopularFragment();
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null leaves the tabs without text, so the icons set in onCreateView are
            // their only labels.
            return null;
        }
    }
}
