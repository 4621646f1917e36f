/*
 * Shows a single-column list of entries fetched as a JSON array from Config.MU. onCreateView
 * inflates the layout, applies the stored font theme and the AMOLED, night or light toolbar
 * colours, and then calls jsonrequest. On success, jsonrequest turns each array element into a
 * PojoMore in lstAnime and hands the list to initComponent, which attaches a MoreAdapter. The host
 * must be a MainActivity, both for the cast in onAttach and for the toolbar's drawer button. A
 * failed request only hides the spinner and shows a toast.
 */
package com.zalnezo.wallpapers.pastelwall.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.adapter.MoreAdapter;
import com.zalnezo.wallpapers.pastelwall.databinding.FragmentMoreBinding;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.PojoMore;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends Fragment {
    /**
     * Set in onAttach; the cast there throws ClassCastException if the fragment is attached to any
     * activity other than MainActivity.
     */
    MainActivity mainActivity;
    SharedPref sharedPref;
    /**
     * Holds the entries built from the JSON reply; it is created anew in each onCreateView, so a
     * recreated view starts from an empty list.
     */
    private List<PojoMore> lstAnime;
    private JsonArrayRequest request;
    private FragmentMoreBinding binding;

    public MoreFragment() {}

    /**
     * Builds a new adapter over the given list and attaches it with a vertical layout manager; it
     * runs once per successful reply, after every element has been read.
     */
    private void initComponent(List<PojoMore> lstAnime) {
        MoreAdapter itemsAdapter = new MoreAdapter(getContext(), lstAnime);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(itemsAdapter);
        // A maximum of zero for view type 0 keeps no rows in the recycled pool, so each row
        // scrolled off screen is dropped and new rows are inflated instead of reused.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    /**
     * Each call goes through the app's one Volley queue; entries are appended to lstAnime, so calling it twice
     * without clearing lists every entry twice.
     */
    private void jsonrequest() {
        request = new JsonArrayRequest(Config.MU, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {


                // An empty array skips this loop, so the spinner stays visible while an empty
                // adapter is still attached below.
                for (int i = 0; i < response.length(); i++) {
                    // A missing "name" or "img" key throws inside this try, so only that element
                    // is skipped and the loop goes on with the next one.
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        PojoMore more = new PojoMore();
                        more.setName(jsonObject.getString("name"));
                        more.setImage_url(jsonObject.getString("img"));
                        lstAnime.add(more);

                        // Hidden once the first element parses; later passes leave it unchanged.
                        binding.circularIndicator.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                initComponent(lstAnime);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                binding.circularIndicator.setVisibility(View.GONE);
                // Volley routes every failure kind here, so a timeout, a server error and no
                // network all get this same message.
                Toast.makeText(getActivity(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
        // Both callbacks use binding, so they expect the view to still exist when the reply
        // arrives.
        MySingleton.getInstance(getContext()).addToRequestQueue(request);
    }

    public static MoreFragment newInstance() {
        MoreFragment catFrag = new MoreFragment();
        return catFrag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMoreBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // openDrawer is declared on MainActivity, so the click casts the current host to
                // reach it.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.openDrawer();
            }
        });

        lstAnime = new ArrayList<>();

        sharedPref = new SharedPref(getActivity());

        //................FONT DECLARTION...............
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() |
                sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
            // The enclosing condition is true for every stored night and AMOLED value, so the font
            // is chosen from the saved name alone; a name that matches none of these leaves the
            // activity theme unchanged.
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

        //................AMOLED DECLARATION...............
        if (sharedPref.loadAmoled()) {
            // AMOLED takes priority over night mode: when both are saved, only this branch runs,
            // darkening the toolbar, the page background and, through Helper, the system bars.
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            binding.moreLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());
        } else if (sharedPref.loadNightModeState()) {
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_surface));
        } else {
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_light_surface));
        }

        // Runs on every view creation; because the list was just created empty, a recreated view
        // fetches the entries again.
        jsonrequest();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
