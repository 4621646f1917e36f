/*
 * Lists all wallpaper categories in a single-column grid and hosts the toolbar actions around it.
 * onCreateView inflates the binding, applies font and colour choices from SharedPref, wires the
 * drawer, premium, refresh and overflow-menu handlers, and then calls jsonRequest. jsonRequest
 * fetches Config.CAT_URL, turns each category into an Image in lstAnime and binds that list with
 * initComponent. The fragment expects to be attached to MainActivity, which it uses for the drawer
 * and the about dialog.
 */
package com.zalnezo.wallpapers.pastelwall.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySettings;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.PremiumActivity;
import com.zalnezo.wallpapers.pastelwall.adapter.CategoryAdapter;
import com.zalnezo.wallpapers.pastelwall.databinding.FragmentCategoryBinding;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.model.Image;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment {

    private FragmentCategoryBinding binding;
    /**
     * Category entries filled by jsonRequest and shared with each adapter that initComponent
     * creates.
     */
    private List<Image> lstAnime;
    SharedPref sharedPref;
    private JsonObjectRequest request;
    /**
     * Set in onAttach; the about menu entry uses it.
     */
    MainActivity mainActivity;

    /**
     * Replaces the adapter with a new one over the list; a GridLayoutManager with span count 1
     * lays the categories out one per row, and a maximum of 0 recycled views keeps view type 0 out
     * of the pool.
     */
    private void initComponent(List<Image> lstAnime) {
        CategoryAdapter adapter = new CategoryAdapter(getContext(), lstAnime);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1 ));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0,0);
    }

    public static CategoryFragment newInstance() {
       return new CategoryFragment();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainActivity, so this fragment
        // can only be hosted there.
        mainActivity = (MainActivity) context;
    }


    /**
     * Fetches every category in one request and puts them in lstAnime, through the app's one
     * Volley queue.
     */
    public void jsonRequest() {
        request = new JsonObjectRequest(Request.Method.GET, Config.CAT_URL, null,

                response -> {
                    // A response replaces the list, so two quick refreshes do not list it twice.
                    lstAnime.clear();
                    try {
                        // Any successful response hides the empty-state views and spinner before
                        // parsing starts.
                        binding.noFoundAnim.setVisibility(View.GONE);
                        binding.noFoundWalls.setVisibility(View.GONE);
                        binding.circularIndicator.setVisibility(View.GONE);
                        JSONArray jsonarray = response.getJSONArray("categories");
                        Image data = new Image();
                        int count = jsonarray.length();
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            // A new Image for each entry, so each list slot is a distinct object;
                            // e.g. three categories yield three entries, each holding id, name,
                            // image and total_wallpaper.
                            data = new Image();
                            data.setCat_category_id(jsonobject.getString("category_id"));
                            data.setCat_category_name(jsonobject.getString("category_name"));
                            data.setCat_category_image(jsonobject.getString("category_image"));
                            data.setTotal_wall(jsonobject.getString("total_wallpaper"));
                            lstAnime.add(data);
                            binding.swiperefreshlayout.setRefreshing(false);

                        }
                    } catch (JSONException e) {
                        // On a missing key the loop stops, entries parsed so far stay in the list,
                        // and initComponent below still binds them.
                        e.printStackTrace();
                        binding.noFoundAnim.setVisibility(View.VISIBLE);
                    }
                    initComponent(lstAnime);
                },

                error -> {
                    // On failure no adapter is bound; the not-found views carry a connection
                    // message instead.
                    binding.noFoundAnim.setVisibility(View.VISIBLE);
                    binding.noFoundWalls.setVisibility(View.VISIBLE);
                    binding.circularIndicator.setVisibility(View.GONE);
                    binding.noFoundWalls.setText("Check your Internet Connection");
                });
        MySingleton.getInstance(getContext()).addToRequestQueue(request);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached to container; the root is
        // returned for the fragment to place.
        binding = FragmentCategoryBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        lstAnime = new ArrayList<>();
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openDrawer();
            }
        });
        binding.imgPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PremiumActivity.class);
                startActivity(intent);
            }
        });
        sharedPref = new SharedPref(getActivity());
        // Hidden right after its listener is set, so this fragment does not show the premium
        // button.
        binding.imgPro.setVisibility(View.GONE);
        // Each value is paired with its negation, which makes this condition true whatever the
        // settings, so the font check always runs; a font name matching none of the six leaves the
        // activity theme unchanged.
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState()
                | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
            if (sharedPref.getFont().equals("unisans")) {
                getActivity().setTheme(R.style.uni_sans);

            } else if (sharedPref.getFont().equals("helvetica")) {
                getActivity().setTheme(R.style.helvetica);

            } else if (sharedPref.getFont().equals("lato")) {
                getActivity().setTheme(R.style.lato);

            } else if (sharedPref.getFont().equals("manrope")) {
                getActivity().setTheme(R.style.manrope);

            }
            else if (sharedPref.getFont().equals("titillium")) {
                getActivity().setTheme(R.style.titleium);

            }
            else if (sharedPref.getFont().equals("nothing")) {
                getActivity().setTheme(R.style.nothing);

            }

        }

        // AMOLED wins over night mode; only in AMOLED mode does the page background change as well
        // as the toolbar, with the status and navigation bars styled by Helper.
        if (sharedPref.loadAmoled()) {
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            binding.coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());
        } else {
            if (sharedPref.loadNightModeState()) {
                binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_surface));

            } else {
                binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_light_surface));

            }

        }
        // Rebinds, requests and empties the list; the response clears lstAnime again before
        // adding, so the list ends up with one copy of the categories.
        binding.swiperefreshlayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        initComponent(lstAnime);
                        jsonRequest();
                        lstAnime.clear();
                        binding.swiperefreshlayout.setRefreshing(false);
                    }
                }

        );
        binding.imgVert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overflow menu is anchored to the button and built from menu_toolbar each
                // time it opens.
                PopupMenu popupMenu = new PopupMenu(getActivity(), binding.imgVert);
                popupMenu.getMenuInflater().inflate(R.menu.menu_toolbar, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menu_top_setting) {
                            Intent intent = new Intent(getActivity(), ActivitySettings.class);
                            startActivity(intent);

                        } else if (item.getItemId() == R.id.menu_top_rate) {
                            try {
                                // Opens the store app through a market URI; when no activity
                                // handles it, the ActivityNotFoundException branch opens the web
                                // store page instead.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                            }

                        } else if (item.getItemId() == R.id.menu_top_moreapps) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(getResources().getString(R.string.more_apps)));
                            startActivity(i);

                        } else if (item.getItemId() == R.id.menu_top_share) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            // The shared text is the app's share message followed by the store
                            // link on a new line.
                            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "");
                            intent.setType("text/plain");
                            startActivity(intent);

                        } else if (item.getItemId() == R.id.menu_top_about) {
                            mainActivity.showDialogAbout();
                        }
                        // Every item is reported as handled, including ones that match no branch.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        jsonRequest();

        return view;
    }

    @Override
    public void onStart() {
        // Stops any leftover refresh spinner before the fragment becomes visible.
        binding.swiperefreshlayout.setRefreshing(false);
        super.onStart();
    }
}
