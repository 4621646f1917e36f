/*
 * Shows the newest wallpapers in a two-column staggered grid, loading a first page when the view
 * is created and more pages as the user scrolls to the end. jsonRequest fetches the first page
 * into mData and then calls initComponent, which builds an adapter over that same list and
 * installs a scroll listener. That listener calls parseWalls, which bumps page, fetches the next
 * page and appends to mData before notifying the adapter. mData, page, request and binding are
 * shared by all these callbacks, and a swipe to refresh resets page to 1 and starts the first-page
 * load again.
 */
package com.zalnezo.wallpapers.pastelwall.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.adapter.RecentAdapter;
import com.zalnezo.wallpapers.pastelwall.databinding.FragmentRecentBinding;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.model.Image;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentFragment extends Fragment {
    RecentAdapter recentAdapter;
    private JsonObjectRequest request;
    /**
     * Single list shared by every adapter built in initComponent and by both load paths; items are
     * appended in place, so an adapter shows new pages only after notifyDataSetChanged.
     */
    private List<Image> mData;
    SharedPref sharedPref;
    MainActivity mainActivity;
    /**
     * URL is built once in onCreateView with page 1, so jsonRequest always fetches the first page
     * whatever page holds later.
     */
    String URL;
    /**
     * Query fragments: Config.LOAD_MORE is placed after QR1 as the count, and the page number is
     * placed after QR2.
     */
    String QR1, QR2;
    /**
     * page is the last page requested; the other three are layout counts re-read on every scroll
     * event.
     */
    int page, pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Set when a touch scroll starts and cleared once a load is triggered, so reaching the end
     * starts one load until the next drag begins.
     */
    Boolean isScrolling = false;

    private FragmentRecentBinding binding;

    public static RecentFragment newInstance() {
        return new RecentFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecentBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        sharedPref = new SharedPref(getActivity());
        // Both outer conditions are true either way, so the saved font name alone picks the
        // activity theme; a name not listed leaves the theme unchanged.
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
        // A new list and page 1 on every view creation, so a recreated view starts from an empty
        // grid.
        mData = new ArrayList<>();
        page = 1;
        QR1 = "&order=ORDER%20BY%20g.id%20DESC&count=";
        QR2 = "&filter=g.image_extension%20!=%20%27all%27&page=";
        URL = Config.SER + QR1 + Config.LOAD_MORE + QR2 + page;

        // In AMOLED mode the root gets the dark shadow color and Helper styles the status and
        // navigation bars.
        if (sharedPref.loadAmoled()) {
            binding.rltLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());
        }

        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page matters for parseWalls, which counts on from it. jsonRequest only
                // queues its request, so the response arrives after mData.clear() below and fills
                // the emptied list.
                page = 1;
                initComponent(mData);
                jsonRequest();
                mData.clear();
                // Hides the refresh spinner at once rather than waiting for the response.
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });


        // First-page load; the grid is set up only when its response arrives.
        jsonRequest();

        return view;
    }

    @Override
    public void onStart() {
        // Clears any refresh spinner still showing when the fragment becomes visible again.
        binding.swiperefreshlayout.setRefreshing(false);
        super.onStart();
    }

    public void jsonRequest() {
        // Volley delivers both callbacks on the main thread, so they can touch views and mData
        // directly.
        request = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Hides the empty-state views and the loading indicator before deciding what
                    // to show.
                    binding.noFoundWalls.setVisibility(View.GONE);
                    binding.noFoundAnim.setVisibility(View.GONE);
                    binding.circularIndicator.setVisibility(View.GONE);
                    // An empty result is recognised by matching the serialized response text. On a
                    // match the empty message shows and the method returns before initComponent,
                    // so the grid is not rebuilt.
                    if(String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                        binding.noFoundWalls.setVisibility(View.VISIBLE);
                        binding.noFoundWalls.setText("No Wallpapers found");
                        binding.noFoundAnim.setVisibility(View.VISIBLE);
                        binding.circularIndicator.setVisibility(View.GONE);
                        return;
                    } else {
                        JSONArray mArray = response.getJSONArray("posts");
                        Image blank = new Image();
                        // An empty Image goes in ahead of the first page's entries whenever there
                        // are any, so each fetched item sits one position later. For example, 10
                        // posts give an mData size of 11. Pages added by parseWalls get no such
                        // entry.
                        if (mArray.length() > 0) {
                            mData.add(blank);
                        }
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject mJson = mArray.getJSONObject(i);
                            Image image = new Image();
                            // getString throws JSONException when a key is missing. That ends the
                            // loop, keeps the items added so far and jumps to the catch.
                            image.setImage_id(mJson.getString("image_id"));
                            image.setImage_name(mJson.getString("image_name"));
                            image.setImage_upload(mJson.getString("image_upload"));
                            image.setImage_url(mJson.getString("image_url"));
                            image.setThumb_url(mJson.getString("thumb_url"));
                            image.setType(mJson.getString("type"));
                            image.setResolution(mJson.getString("resolution"));
                            image.setSize(mJson.getString("size"));
                            image.setMime(mJson.getString("mime"));
                            image.setDownloads(mJson.getString("downloads"));
                            image.setFeatured(mJson.getString("featured"));
                            image.setTags(mJson.getString("tags"));
                            image.setCategory_id(mJson.getString("category_id"));
                            image.setCategory_name(mJson.getString("category_name"));
                            image.setViews_count(mJson.getString("views"));
                            mData.add(image);
                            binding.swiperefreshlayout.setRefreshing (false);
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                // Reached after a successful parse or a parse failure, so the grid is rebuilt over
                // whatever mData holds.
                initComponent(mData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the message views change; mData and the grid
                // keep their previous contents.
                binding.noFoundWalls.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setText("Check your Internet Connection");
                binding.noFoundAnim.setVisibility(View.VISIBLE);
                binding.circularIndicator.setVisibility(View.GONE);
            }
        });
        // The request is queued through MySingleton; the request field always holds the most
        // recently built request.
        MySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Builds a fresh adapter and layout manager on each call, on the initial load and again on
     * every refresh. Each call also replaces the scroll listener, which pages through the new
     * adapter.
     */
    private void initComponent(List<Image> mData) {
        recentAdapter = new RecentAdapter(getContext(), mData);
        // Two vertical columns; this local is captured by the scroll listener below to read item
        // counts and positions.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it skips a
        // relayout of itself on each change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(recentAdapter);

        // Removing the earlier listeners first keeps a refresh from leaving two listeners that
        // would both trigger page loads.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the value 1, the same as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this flags the start of a user drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                // Only the first span's first visible position is used. With two columns the sum
                // can pass the total by one, depending on where the columns stop.
                pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPositions(null)[0];

                // Example: with 6 children attached, first visible position 14 and 20 items, 6 +
                // 14 = 20 reaches the total and a load starts. Clearing isScrolling stops later
                // scroll events from starting another load until the next drag.
                if (isScrolling && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {
                    isScrolling = false;
                    binding.progressBar.setVisibility(View.VISIBLE);
                    parseWalls(recentAdapter);
                }
            }
        });
        // View type 0 keeps no recycled views, so each of its rows is created fresh instead of
        // being taken from the pool.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    private void parseWalls(final RecentAdapter recentAdapter) {
        // Handler() binds to the calling thread's looper, which is the main thread here because
        // onScrolled runs there.
        Handler handler = new Handler();
        // The request is sent only after Config.SCROLL_PROGRESS_DUR milliseconds, while the
        // progress bar stays visible.
        handler.postDelayed(new Runnable() {
            public void run() {
                // The page number is incremented before the request is sent; a failed request
                // takes it back, so the next attempt asks for the same page.
                page++;
                // The URL is rebuilt from the current page instead of reusing the URL field, which
                // stays at page 1.
                request = new JsonObjectRequest(Request.Method.GET, Config.SER + QR1 + Config.LOAD_MORE + QR2 + page, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        binding.progressBar.setVisibility(View.GONE);
                        try {
                            // An empty page only logs, and page stays incremented, so the next
                            // load asks for the page after it.
                            if(String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                                Log.d("Limit","Empty ");
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                JSONArray mArray = response.getJSONArray("posts");
                                for (int i = 0; i < mArray.length(); i++) {
                                    JSONObject mJson = mArray.getJSONObject(i);
                                    Image image = new Image();
                                    image.setImage_id(mJson.getString("image_id"));
                                    image.setImage_name(mJson.getString("image_name"));
                                    image.setImage_upload(mJson.getString("image_upload"));
                                    image.setImage_url(mJson.getString("image_url"));
                                    image.setThumb_url(mJson.getString("thumb_url"));
                                    image.setType(mJson.getString("type"));
                                    image.setResolution(mJson.getString("resolution"));
                                    image.setSize(mJson.getString("size"));
                                    image.setMime(mJson.getString("mime"));
                                    image.setDownloads(mJson.getString("downloads"));
                                    image.setFeatured(mJson.getString("featured"));
                                    image.setTags(mJson.getString("tags"));
                                    image.setCategory_id(mJson.getString("category_id"));
                                    image.setCategory_name(mJson.getString("category_name"));
                                    image.setViews_count(mJson.getString("views"));
                                    mData.add(image);
                                    binding.swiperefreshlayout.setRefreshing (false);
                                }
                                // The adapter holds mData itself, so this notification is what
                                // makes the appended items appear.
                                recentAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        binding.progressBar.setVisibility(View.GONE);
                        page--;
                    }
                });
                MySingleton.getInstance(getActivity()).addToRequestQueue(request);
            }
        }, Config.SCROLL_PROGRESS_DUR);
    }
}
