/*
 * Shows the wallpapers saved in the local database as a two-column grid, with a toolbar whose
 * overflow menu opens settings, the store rating page, more apps, a share sheet or the about
 * dialog. Sixteen parallel string lists each hold one database column, so index i in every list
 * describes the same saved wallpaper. onCreateView inflates the layout, applies the saved font
 * theme and AMOLED colours and loads the rows once. onStart then swaps in fresh lists, attaches a
 * new adapter built on them and reloads, so each start shows the rows currently stored. The host
 * activity must be MainActivity.
 */
package com.zalnezo.wallpapers.pastelwall.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySettings;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.adapter.FavouriteAdapter;
import com.zalnezo.wallpapers.pastelwall.databinding.FragmentFavouriteBinding;
import com.zalnezo.wallpapers.pastelwall.helper.DatabaseHelper;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;

import java.util.ArrayList;

public class FavouriteFragment extends Fragment {

    MainActivity mainActivity;
    SharedPref sharedPref;
    DatabaseHelper myDB;

    /**
     * Parallel lists filled by storeDataInArreys from cursor columns 0 to 15 in declaration order;
     * they are handed to the adapter together, so all of them must stay the same length for one
     * index to mean one row.
     */
    ArrayList<String> image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id, category_name, views;
    int position = 0;
    private FragmentFavouriteBinding binding;

    public FavouriteFragment() {
        // Required empty public constructor
    }

    public static FavouriteFragment newInstance() {
        FavouriteFragment fragment = new FavouriteFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // mainActivity is used later for the drawer button and the about dialog.
        mainActivity = (MainActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because storeDataInArreys and onStart reach the views
        // through it, so both need this inflation to have happened first.
        binding = FragmentFavouriteBinding.inflate(getLayoutInflater());
        CoordinatorLayout root = binding.getRoot();

        binding.toolbar.setNavigationOnClickListener(v -> mainActivity.openDrawer());

        // Lists made here are filled right away below, but onStart, which runs after onCreateView,
        // replaces them with new empty lists before the grid is set up.
        myDB = new DatabaseHelper(getActivity());
        image_id_local = new ArrayList<>();
        image_id = new ArrayList<>();
        image_name = new ArrayList<>();
        image_upload = new ArrayList<>();
        image_url = new ArrayList<>();
        thumb_url = new ArrayList<>();
        type = new ArrayList<>();
        resolution = new ArrayList<>();
        size = new ArrayList<>();
        mime = new ArrayList<>();
        downloads = new ArrayList<>();
        featured = new ArrayList<>();
        tags = new ArrayList<>();
        category_id = new ArrayList<>();
        category_name = new ArrayList<>();
        views = new ArrayList<>();

        sharedPref = new SharedPref(getActivity());

        sharedPref = new SharedPref(getActivity());
        // Each flag is or-ed with its own negation, so this test holds whatever is stored and only
        // the font string picks the theme; a font name outside the six listed leaves the activity
        // theme unchanged.
        if (sharedPref.loadNightModeState() == true | !sharedPref.loadNightModeState() == true | sharedPref.loadAmoled() == true | !sharedPref.loadAmoled() == true) {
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


        // AMOLED mode paints the toolbar and background with the dark shadow colour and lets the
        // helper adjust the status and navigation bars.
        if (sharedPref.loadAmoled() == true) {
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            binding.constraintBg.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());
        }

        storeDataInArreys();


        // The popup menu is built anew on each tap; the listener returns true for every item,
        // including ids it does not handle.
        binding.imgVert.setOnClickListener(view -> {

            PopupMenu popupMenu = new PopupMenu(getActivity(), binding.imgVert);
            popupMenu.getMenuInflater().inflate(R.menu.menu_toolbar, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(menuItem -> {

                if (menuItem.getItemId() == R.id.menu_top_setting) {
                    Intent intent = new Intent(getActivity(), ActivitySettings.class);
                    startActivity(intent);
                } else if (menuItem.getItemId() == R.id.menu_top_rate) {
                    // The market URI opens the store app; if no activity can handle it,
                    // startActivity throws ActivityNotFoundException and the web store page for
                    // this package is opened instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                    }
                } else if (menuItem.getItemId() == R.id.menu_top_moreapps) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_apps)));
                    startActivity(intent);
                } else if (menuItem.getItemId() == R.id.menu_top_share) {
                    // Share sends plain text made of the share string followed by the store link
                    // for this package.
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    i.setType("text/plain");
                    startActivity(i);
                } else if (menuItem.getItemId() == R.id.menu_top_about) {mainActivity.showDialogAbout();}
                return true;
            });
            popupMenu.show();
        });

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {


        FavouriteAdapter adapter = new FavouriteAdapter(getActivity(), image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id, category_name, views);
        adapter.notifyItemRemoved(position);

        super.onResume();
    }

    @Override
    public void onStart() {

        // A fresh database helper and empty lists on each start mean favourites added or removed
        // while the fragment was stopped show up when storeDataInArreys reloads below.
        myDB = new DatabaseHelper(getActivity());
        image_id_local = new ArrayList<>();
        image_id = new ArrayList<>();
        image_name = new ArrayList<>();
        image_upload = new ArrayList<>();
        image_url = new ArrayList<>();
        thumb_url = new ArrayList<>();
        type = new ArrayList<>();
        resolution = new ArrayList<>();
        size = new ArrayList<>();
        mime = new ArrayList<>();
        downloads = new ArrayList<>();
        featured = new ArrayList<>();
        tags = new ArrayList<>();
        category_id = new ArrayList<>();
        category_name = new ArrayList<>();
        views = new ArrayList<>();

        FavouriteAdapter adapter = new FavouriteAdapter(getActivity(), image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id, category_name, views);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerView.setHasFixedSize(true);
        // Allowing zero pooled views for view type 0 means every item view of that type is created
        // anew rather than taken from the recycle pool.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

        // The lists are filled only after the adapter has been built on these same list objects.
        storeDataInArreys();


        super.onStart();
    }

    /**
     * Reads every row from readAllData and appends columns 0 to 15 of each row to the matching
     * list; for example, a table with 3 rows leaves each of the 16 lists with 3 entries. An empty
     * cursor shows the not-found text and animation, and otherwise they are hidden. The lists are
     * appended to and never cleared here, so callers must supply empty lists to avoid duplicate
     * rows.
     */
    void storeDataInArreys() {
        Cursor cursor = myDB.readAllData();
        if (cursor.getCount() == 0) {
            binding.noFound.setVisibility(View.VISIBLE);
            binding.noFoundAnim.setVisibility(View.VISIBLE);
        } else {
            binding.noFound.setVisibility(View.GONE);
            binding.noFoundAnim.setVisibility(View.GONE);
            while (cursor.moveToNext()) {

                image_id_local.add(cursor.getString(0));
                image_id.add(cursor.getString(1));
                image_name.add(cursor.getString(2));
                image_upload.add(cursor.getString(3));
                image_url.add(cursor.getString(4));
                thumb_url.add(cursor.getString(5));
                type.add(cursor.getString(6));
                resolution.add(cursor.getString(7));

                size.add(cursor.getString(8));
                mime.add(cursor.getString(9));
                downloads.add(cursor.getString(10));
                featured.add(cursor.getString(11));
                tags.add(cursor.getString(12));
                category_id.add(cursor.getString(13));
                category_name.add(cursor.getString(14));
                views.add(cursor.getString(15));
            }
        }
        // The cursor is closed in both branches, once the rows have been copied into the lists.
        cursor.close();
    }


}
