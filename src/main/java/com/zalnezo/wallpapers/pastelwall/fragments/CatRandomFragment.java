/*
 * Shows the wallpapers of one category in random order in a two-column staggered grid, loading
 * them page by page over Volley. onCreateView reads the category arguments, builds the query URL
 * and calls jsonRequest. On a response, jsonRequest fills mData and then calls initComponent,
 * which attaches an adapter and a scroll listener. When a user-started scroll reaches the end of
 * the grid, parseWalls fetches the next page after a delay and appends it to the same list. page,
 * isScrolling and mData are shared by all these paths, and swipe-to-refresh resets them to start
 * again from page 1.
 */
package com.zalnezo.wallpapers.pastelwall.fragments;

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

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.adapter.CategoryWallpapersAdapter;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.model.Image;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatRandomFragment extends Fragment {

    /**
     * Filled from the fragment arguments; cat_id is the only one that goes into the request URL.
     */
    String cat_id, cat_name, category_image,total_wallpaper;
    int page;
    /**
     * Set when the user starts a touch scroll and cleared when a load starts, so the many
     * onScrolled calls near the end trigger one load per user scroll.
     */
    Boolean isScrolling = false;
    int visibleItemCount, pastVisiblesItems, totalItemCount;
    /**
     * Every URL is SERCAT + QR1 + LOAD_MORE + QR2 + page, so two requests differ only in the
     * trailing page number.
     */
    String URL,QR1,QR2;

    /**
     * The list is shared with every adapter built in initComponent; both loaders append to it in
     * place.
     */
    private List<Image> mData;

    private  LinearProgressIndicator linearProgressIndicator;

    private View view;
    /**
     * Holds the no_found_anim view, which is made visible on an empty result, a parse error or a
     * network error.
     */
    private  LottieAnimationView  circularProgressIndicator;
    private SwipeRefreshLayout swipeRefreshLayout;
    private JsonObjectRequest request;
    private RecyclerView recyclerView;
    SharedPref sharedPref;


    public CatRandomFragment() { }

    /**
     * Each call builds a new adapter over the same list. The scroll listener keeps the adapter
     * made in this call, and later pages notify that adapter.
     */
    private void initComponent(List<Image> lsImage) {
        CategoryWallpapersAdapter categoryWallpapersAdapter = new CategoryWallpapersAdapter(getActivity(), lsImage);
        final StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // A limit of zero for view type 0 means detached item views are dropped rather than pooled
        // for reuse.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.setAdapter(categoryWallpapersAdapter);

        // Clearing first stops listeners from piling up across refreshes; otherwise each one would
        // start its own page load at the end of the list.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_TOUCH_SCROLL has value 1, the same as
                // RecyclerView.SCROLL_STATE_DRAGGING, so only finger drags arm the next load.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                // Only the first span's first visible position is used.
                pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPositions(null)[0];
                // Example: 10 children laid out, first visible at 30, 40 items in total: 10 + 30
                // >= 40, so the next page is requested.
                if (isScrolling && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {
                    isScrolling = false;
                    linearProgressIndicator.setVisibility(View.VISIBLE);
                    parseWalls(categoryWallpapersAdapter);

                }

            }
        });

        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }


    /**
     * The request is posted after Config.SCROLL_PROGRESS_DUR so the progress bar shows first; page
     * is incremented inside the delayed task, before the URL is built.
     */
    private void parseWalls(CategoryWallpapersAdapter adapter) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                request = new JsonObjectRequest(Request.Method.GET, Config.SERCAT+QR1+Config.LOAD_MORE+QR2 + page, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // An empty page is recognised by text matching, which works only if
                            // the serialized response begins with status "ok" followed by count 0,
                            // in that order and without spaces.
                            if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                                Log.d("Limit", "Empty ");
                                linearProgressIndicator.setVisibility(View.GONE);
                            } else {
                                linearProgressIndicator.setVisibility(View.GONE);
                                JSONArray array = response.getJSONArray("posts");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    Image image = new Image();
                                    image.setImage_id(object.getString("image_id"));
                                    image.setImage_name(object.getString("image_name"));
                                    image.setImage_upload(object.getString("image_upload"));
                                    image.setImage_url(object.getString("image_url"));
                                    image.setThumb_url(object.getString("thumb_url"));
                                    image.setType(object.getString("type"));
                                    image.setResolution(object.getString("resolution"));
                                    image.setSize(object.getString("size"));
                                    image.setMime(object.getString("mime"));
                                    image.setDownloads(object.getString("downloads"));
                                    image.setFeatured(object.getString("featured"));
                                    image.setTags(object.getString("tags"));
                                    image.setCategory_id(object.getString("category_id"));
                                    image.setCategory_name(object.getString("category_name"));
                                    image.setViews_count(object.getString("views"));
                                    mData.add(image);
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                // The whole grid is refreshed only after the loop. If a
                                // JSONException stops the loop, items already added stay in mData
                                // but no notification is sent.
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            circularProgressIndicator.setVisibility(View.VISIBLE);

                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        linearProgressIndicator.setVisibility(View.GONE);
                        // Undoing the increment makes the next end-of-list scroll request the same
                        // page again.
                        page--;
                    }
                });
                MySingleton.getInstance(getActivity()).addToRequestQueue(request);
            }
        }, Config.SCROLL_PROGRESS_DUR);
    }

    /**
     * Loads page 1 from URL. It hides the loading views, then either shows the no-results message
     * or appends the posts to mData.
     */
    protected void jsonRequest() {
        request = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener < JSONObject > () {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    circularProgressIndicator.setVisibility(View.GONE);
                    view.findViewById(R.id.no_found_walls).setVisibility(View.GONE);
                    view.findViewById(R.id.circular_indicator).setVisibility(View.GONE);
                    if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {

                        circularProgressIndicator.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.no_found_walls).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.circular_indicator).setVisibility(View.GONE);
                    } else {
                        JSONArray array = response.getJSONArray("posts");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Image image = new Image();
                            image.setImage_id(object.getString("image_id"));
                            image.setImage_name(object.getString("image_name"));
                            image.setImage_upload(object.getString("image_upload"));
                            image.setImage_url(object.getString("image_url"));
                            image.setThumb_url(object.getString("thumb_url"));
                            image.setType(object.getString("type"));
                            image.setResolution(object.getString("resolution"));
                            image.setSize(object.getString("size"));
                            image.setMime(object.getString("mime"));
                            image.setDownloads(object.getString("downloads"));
                            image.setFeatured(object.getString("featured"));
                            image.setTags(object.getString("tags"));
                            image.setCategory_id(object.getString("category_id"));
                            image.setCategory_name(object.getString("category_name"));
                            image.setViews_count(object.getString("views"));
                            mData.add(image);
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }

                } catch (JSONException e) {
                    circularProgressIndicator.setVisibility(View.VISIBLE);

                }
                // This runs after a success, an empty result or a parse error, so the grid and its
                // scroll listener are rebuilt on every response, even an empty one.
                initComponent(mData);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error initComponent is not called, so there is no adapter and no
                // paging until a refresh succeeds.
                circularProgressIndicator.setVisibility(View.VISIBLE);
                view.findViewById(R.id.no_found_walls).setVisibility(View.VISIBLE);
                ((MaterialTextView) view.findViewById(R.id.no_found_walls)).setText("Check Your Internet Connection");
                view.findViewById(R.id.circular_indicator).setVisibility(View.GONE);
            }
        });

        MySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with arguments, or getArguments returns null here. A
        // missing cat_id key gives null, and that null is concatenated as the text "null" into
        // QR2.
        cat_id = getArguments().getString("cat_id");
        cat_name = getArguments().getString("cat_name");
        category_image = getArguments().getString("category_image");
        total_wallpaper = getArguments().getString("total_wallpaper");

        // Inflate the layout for this fragment
         view = inflater.inflate(R.layout.fragment_cat_random, container, false);
        sharedPref = new SharedPref(getActivity());

        linearProgressIndicator = view.findViewById(R.id.progress_bar);
        circularProgressIndicator = view.findViewById(R.id.no_found_anim);
        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);

        mData = new ArrayList<>();
        // Paging starts at 1; the first scroll-triggered load asks for page 2.
        page = 1;
        QR1 =  "&order=ORDER BY RAND()&count=";
        QR2 = "&id="  + cat_id  + "&filter=g.image_extension%20!=%20%27all%27&page=" ;
        URL = Config.SERCAT+QR1+Config.LOAD_MORE+QR2 + page;

        Log.d("cat_id", QR2);


        recyclerView = view.findViewById(R.id.recyclerView);
            swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        // Refresh order matters. Volley delivers the response later on the main thread, so
        // mData.clear below always runs before the new page 1 arrives and fills the emptied list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                initComponent(mData);
                jsonRequest();
                mData.clear();
                swipeRefreshLayout.setRefreshing(false);

            }
        });

        // The first load starts as soon as the view is created, before the grid has any adapter.
        jsonRequest();

                return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Makes sure no leftover refresh spinner is showing when the fragment becomes visible
        // again.
        swipeRefreshLayout.setRefreshing(false);
        super.onStart();
    }


}
