/*
 * Shows featured wallpapers fetched from the server as a two-column staggered grid, loading the
 * next page when the user scrolls to the end and starting over on pull-to-refresh. jsonRequest
 * loads the first page into mData and then calls initComponent, which builds the adapter and
 * scroll listener around that list; parseWalls appends later pages to the same list and notifies
 * the adapter. The page counter is shared by both paths: it is reset to 1 on refresh, raised
 * before each next-page request and lowered again if that request fails. Tapping a wallpaper opens
 * WallpaperDetails with all of its fields as extras.
 */
package com.zalnezo.wallpapers.pastelwall.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;
import com.zalnezo.wallpapers.pastelwall.adapter.WallpapersAdapter;
import com.zalnezo.wallpapers.pastelwall.databinding.FragmentFeaturedBinding;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.model.Image;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeaturedFragment extends Fragment {
    MainActivity mainActivity;
    /**
     * Set only when the user starts a touch drag and cleared as soon as a page load is triggered,
     * so one drag starts at most one load.
     */
    Boolean isScrolling = false;
    String QR1, QR2, URL;
    /**
     * page is the 1-based page index sent to the server; the other three are scroll measurements
     * refreshed on every onScrolled call.
     */
    int page, pastVisiblesItems, visibleItemCount, totalItemCount;
    SharedPref sharedPref;
    private FragmentFeaturedBinding binding;
    private ArrayList<Image> mData;
    private RequestQueue requestQueue;
    private JsonObjectRequest request;

    public static FeaturedFragment newInstance() {
        FeaturedFragment fragment = new FeaturedFragment();
        return fragment;
    }

    public FeaturedFragment() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not MainActivity.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFeaturedBinding.inflate(getLayoutInflater());
        CoordinatorLayout root = binding.getRoot();

        sharedPref = new SharedPref(getActivity());

        sharedPref = new SharedPref(getActivity());
        // Each flag is or-ed with its negation, so this test always holds and only the font string
        // chooses the theme.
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



        // AMOLED mode paints the background with the dark shadow colour and lets the helper adjust
        // the system bars.
        if (sharedPref.loadAmoled() == true) {
            binding.rltLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());
        }

        mData = new ArrayList<>();
        page = 1;
        // Query pieces appended to Config.SER: QR1 selects featured images newest first and ends
        // with count= so Config.LOAD_MORE becomes its value, and QR2 ends with page= so the page
        // number comes last.
        QR1 = "&order=AND g.featured = 'yes' ORDER BY g.last_update DESC&count=";
        QR2 = "&filter=g.image_extension%20!=%20%27all%27&page=";

        // URL is built once with page 1, so jsonRequest always fetches the first page; later pages
        // get their own URL in parseWalls.
        URL = Config.SER + QR1 + Config.LOAD_MORE + QR2 + page;
        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1, builds a new adapter and scroll listener on mData and queues a
                // first-page request. mData is cleared after the request is queued but before its
                // response, because Volley delivers responses later on the main thread, so the
                // response refills the emptied list.
                page = 1;
                initComponent(mData);
                jsonRequest();
                mData.clear();

                // The spinner is hidden at once rather than when the data arrives.
                binding.swiperefreshlayout.setRefreshing(false);
            }

        });

        jsonRequest();
        return root;
    }

    @Override
    public void onStart() {
        // Hides any refresh spinner still showing when the fragment becomes visible again.
        binding.swiperefreshlayout.setRefreshing(false);
        super.onStart();
    }

    /**
     * Builds a new adapter over the given list and attaches it with a vertical two-span staggered
     * layout. clearOnScrollListeners runs before the new listener is added, so repeated calls (one
     * per first-page response) do not stack listeners that would each load pages.
     */
    private void initComponent(List<Image> mData) {
        WallpapersAdapter mAdapter = new WallpapersAdapter(getContext(), mData, new WallpapersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Image obj, int position) {
                // Each field of the tapped Image is passed under its own key; the view count goes
                // under "views" and EXTRA_DURATION is passed as the long 600.
                Intent intent = new Intent(getActivity(), WallpaperDetails.class);

                intent.putExtra("image_id", obj.getImage_id());
                intent.putExtra("image_id", obj.getImage_id());
                intent.putExtra("image_name", obj.getImage_name());
                intent.putExtra("image_upload", obj.getImage_upload());
                intent.putExtra("image_url", obj.getImage_url());
                intent.putExtra("thumb_url", obj.getThumb_url());
                intent.putExtra("type", obj.getType());
                intent.putExtra("resolution", obj.getResolution());
                intent.putExtra("size", obj.getSize());
                intent.putExtra("mime", obj.getMime());
                intent.putExtra("downloads", obj.getDownloads());
                intent.putExtra("featured", obj.getFeatured());
                intent.putExtra("tags", obj.getTags());
                intent.putExtra("category_id", obj.getCategory_id());
                intent.putExtra("category_name", obj.getCategory_name());
                intent.putExtra("views", obj.getViews_count());

                intent.putExtra("EXTRA_DURATION", 600l);
                startActivity(intent);
            }
        });

        //set data and list adapter
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant has the same value, 1, as RecyclerView's
                // dragging state, so this matches a drag started by the user's finger.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = staggeredGridLayoutManager.getChildCount();
                totalItemCount = staggeredGridLayoutManager.getItemCount();
                // The first visible position of the first span only, since the returned array
                // holds one entry per span.
                pastVisiblesItems = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)[0];

                // Loads the next page once the visible children plus the first visible position
                // reach the item count. For example, 20 items, 6 children on screen and first
                // visible position 14 give 20 >= 20, so a load starts. Clearing isScrolling first
                // stops later onScrolled calls from queuing more loads until the next touch drag.
                if (isScrolling && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    isScrolling = false;
                    binding.progressBar.setVisibility(View.VISIBLE);
                    parseWalls(mAdapter);
                }
            }
        });
        // With no pooled views for type 0, each grid cell is inflated fresh instead of being
        // recycled.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

    }

    /**
     * Waits Config.SCROLL_PROGRESS_DUR milliseconds on the current thread's looper so the progress
     * bar stays visible, then requests the next page and appends its posts to mData, the list the
     * adapter was built on.
     */
    private void parseWalls(WallpapersAdapter mAdapter) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // load the next page and append it to the list
                page++;
                // page is raised before the request so the URL carries the new index; on failure
                // it is lowered back so the next drag retries the same page.
                request = new JsonObjectRequest(Request.Method.GET, Config.SER + QR1 + Config.LOAD_MORE + QR2 + page, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // A response whose text contains status ok with count 0 is
                                    // treated as the end: nothing is added and page stays at the
                                    // raised value.
                                    if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                                        Log.d("Limit", "Empty ");
                                        binding.progressBar.setVisibility(View.GONE);
                                    } else {
                                        binding.progressBar.setVisibility(View.GONE);
                                        // Each post's string fields are copied into a new Image. A
                                        // missing key throws JSONException, which ends the loop;
                                        // posts read before it stay in mData, but
                                        // notifyDataSetChanged is then skipped.
                                        JSONArray arr = response.getJSONArray("posts");
                                        for (int i = 0; i < arr.length(); i++) {
                                            JSONObject obj = arr.getJSONObject(i);
                                            Image image = new Image();

                                            image.setImage_id(obj.getString("image_id"));
                                            image.setImage_name(obj.getString("image_name"));
                                            image.setImage_upload(obj.getString("image_upload"));
                                            image.setImage_url(obj.getString("image_url"));
                                            image.setThumb_url(obj.getString("thumb_url"));
                                            image.setType(obj.getString("type"));
                                            image.setResolution(obj.getString("resolution"));
                                            image.setSize(obj.getString("size"));
                                            image.setMime(obj.getString("mime"));
                                            image.setDownloads(obj.getString("downloads"));
                                            image.setFeatured(obj.getString("featured"));
                                            image.setTags(obj.getString("tags"));
                                            image.setCategory_id(obj.getString("category_id"));
                                            image.setCategory_name(obj.getString("category_name"));
                                            image.setViews_count(obj.getString("views"));

                                            mData.add(image);

                                            binding.swiperefreshlayout.setRefreshing(false);

                                        }

                                        mAdapter.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Undoes the earlier increment so the failed page is requested again on
                        // the next load.
                        page--;
                    }
                });

                // Queued on the shared request queue from MySingleton rather than the requestQueue
                // field.
                MySingleton.getInstance(getActivity()).addToRequestQueue(request);

            }

        }, Config.SCROLL_PROGRESS_DUR);
    }

    /**
     * Requests the page in URL and appends its posts to mData, then rebuilds the grid through
     * initComponent. On a network error only the connection message and animation are shown, and
     * the existing list and adapter are left as they are.
     */
    public void jsonRequest() {
        request = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Placeholders and the loading indicator are hidden first, and are shown again
                    // only for an empty result.
                    binding.noFoundWalls.setVisibility(View.GONE);
                    binding.noFoundAnim.setVisibility(View.GONE);
                    binding.circularIndicator.setVisibility(View.GONE);

                    // An empty result shows the not-found text and returns before initComponent,
                    // so no new adapter is built and any previous one stays attached.
                    if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                        binding.noFoundWalls.setVisibility(View.VISIBLE);
                        binding.noFoundWalls.setText("No Wallpapers Found");
                        binding.noFoundAnim.setVisibility(View.VISIBLE);
                        binding.circularIndicator.setVisibility(View.GONE);
                        return;
                    } else {
                        // A JSONException here is caught below, and initComponent still runs with
                        // whatever posts were parsed before the error.
                        JSONArray arr = response.getJSONArray("posts");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            Image image = new Image();

                            image.setImage_id(obj.getString("image_id"));
                            image.setImage_name(obj.getString("image_name"));
                            image.setImage_upload(obj.getString("image_upload"));
                            image.setImage_url(obj.getString("image_url"));
                            image.setThumb_url(obj.getString("thumb_url"));
                            image.setType(obj.getString("type"));
                            image.setResolution(obj.getString("resolution"));
                            image.setSize(obj.getString("size"));
                            image.setMime(obj.getString("mime"));
                            image.setDownloads(obj.getString("downloads"));
                            image.setFeatured(obj.getString("featured"));
                            image.setTags(obj.getString("tags"));
                            image.setCategory_id(obj.getString("category_id"));
                            image.setCategory_name(obj.getString("category_name"));
                            image.setViews_count(obj.getString("views"));


                            mData.add(image);

                            binding.swiperefreshlayout.setRefreshing(false);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // Runs after every response except the empty one, building a fresh adapter around
                // mData so the grid shows what was parsed.
                initComponent(mData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the connection message; page and mData are left unchanged.
                binding.noFoundWalls.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setText("Check your Internet Connection");
                binding.noFoundAnim.setVisibility(View.VISIBLE);
                binding.circularIndicator.setVisibility(View.GONE);

            }
        });

        MySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }

}
