/*
 * Shows the wallpapers of one category in a two-column staggered grid, loading them page by page
 * from a JSON endpoint through the app's shared Volley queue. onCreateView reads the category id
 * from the arguments, builds the first-page URL and calls jsonRequest, whose response fills mData
 * and then binds it with initComponent. initComponent attaches a scroll listener that, when a drag
 * reaches the end of the grid, calls parseWalls to fetch the next page into the same mData and
 * notify the adapter. The page counter and mData are shared by all three paths, and a swipe
 * refresh resets the counter to 1 and reloads from the start.
 */
package com.zalnezo.wallpapers.pastelwall.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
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

public class CatRecentFragment extends Fragment{


    /**
     * Holds the latest request built by jsonRequest or parseWalls; each call overwrites it before
     * queueing.
     */
    private JsonObjectRequest request;
    /**
     * Backing list for every adapter this fragment creates; first-page and later-page posts are
     * appended to it, and a refresh empties it.
     */
    private List<Image> mData;
    private RecyclerView recyclerView;
    private View view;
    private LinearProgressIndicator linearProgressIndicator;
    private SwipeRefreshLayout swipeRefreshLayout;
    String cat_id;
    String cat_name, category_image, total_wallpaper ;
    private LottieAnimationView circularProgressIndicator;
    /**
     * Scratch values rewritten on every scroll event to decide whether the end of the grid was
     * reached.
     */
    int  totalItemCount, pastVisiblesItems, visibleItemCount;
    /**
     * Becomes true when a drag starts; only the start of a page load resets it.
     */
    Boolean isScrolling = false;
    SharedPref sharedPref;
    /**
     * URL parts fixed in onCreateView; only the page number appended at the end varies between
     * requests.
     */
    String orderQuery, idQuery, requestUrl ;
    /**
     * Number of the last page requested, starting at 1; parseWalls raises it before each request
     * and lowers it again on a network error.
     */
    int page;

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // The arguments bundle must be set; without one, getArguments() returns null and these
         // calls throw a NullPointerException.
         cat_id = getArguments().getString("cat_id");
         cat_name = getArguments().getString("cat_name");
         category_image = getArguments().getString("category_image");
         total_wallpaper = getArguments().getString("total_wallpaper");
        view = inflater.inflate(R.layout.fragment_cat_recent, container, false);
        sharedPref = new SharedPref(getActivity());
        linearProgressIndicator = view.findViewById(R.id.progress_bar);
        circularProgressIndicator = view.findViewById(R.id.no_found_anim);
        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);

        mData = new ArrayList<>();
      page = 1;
      // Sorts by g.id descending and ends in count=, so the Config.LOAD_MORE appended next
      // supplies the page size.
      orderQuery = "&order=ORDER%20BY%20g.id%20DESC&count=";
      idQuery = "&id="+cat_id+"&filter=g.image_extension%20!=%20%27all%27&page=";
      // Built once with page equal to 1, so jsonRequest always fetches the first page even after
      // page has advanced; e.g. cat_id "7" gives a URL ending in &id=7&filter=...&page=1.
      requestUrl = Config.SERCAT + orderQuery +Config.LOAD_MORE+ idQuery + page;
      Log.d("cat_id", idQuery);

       recyclerView = view.findViewById(R.id.recyclerView);


        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    // Resets to page 1, rebinds the grid to mData, queues a first-page request and
                    // empties mData; the first-page response appends to the list and binds it
                    // again.
                    public void onRefresh() {
                            page = 1;
                        initComponent(mData);
                        jsonRequest();
                            mData.clear();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

        );
        // Initial load; the grid gets an adapter only when this response arrives.
        jsonRequest();

        return view;
    }


    /**
     * Creates a fresh adapter over the given list and wires the end-of-list scroll listener to it;
     * runs after each first-page response and on refresh. StaggeredGridLayoutManager(2, 1) means
     * two spans in vertical orientation.
     */
    private void initComponent(List<Image> mData) {
        CategoryWallpapersAdapter  adapter = new CategoryWallpapersAdapter(getActivity(), mData);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // A maximum of 0 for view type 0 keeps the pool from holding views of that type, so such
        // items are not taken from the pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.setAdapter(adapter);
        // Each call replaces the scroll listener of the previous adapter.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildCount counts the laid-out child views, while getItemCount counts every
                // item in the adapter.
                visibleItemCount = staggeredGridLayoutManager.getChildCount();
                totalItemCount = staggeredGridLayoutManager.getItemCount();
                int[] intArray = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                // Only the first column's first visible position is used; in a staggered grid the
                // sum can pass the total when columns differ in height.
                pastVisiblesItems = intArray[0];
                // End of list: e.g. 6 children visible, first visible at 144, 150 items total
                // gives 6 + 144 >= 150. Clearing isScrolling keeps one drag from loading several
                // pages.
                if (isScrolling && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {
                    isScrolling = false;
                    // Reached the end of the list: load the next page
                    linearProgressIndicator.setVisibility(View.VISIBLE);
                    // The adapter captured by this listener is the one parseWalls notifies, so the
                    // new page lands in the grid bound when the scroll happened.
                    parseWalls(adapter);
                }
            }
        });
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    /**
     * Requests the next page after Config.SCROLL_PROGRESS_DUR milliseconds and appends its posts
     * to mData.
     */
    private void parseWalls(CategoryWallpapersAdapter adapter) {
        // The next page is requested after a one second delay; a failed request takes the page
        // counter back, so the next scroll asks for the same page.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Raised before the URL is built, so the request carries the new number; e.g. page
                // 3 becomes 4 and &page=4 is asked for.
                page = page +1;
               request = new JsonObjectRequest(Request.Method.GET, Config.SERCAT + orderQuery+Config.LOAD_MORE+idQuery + page, null,

                        response -> {
                            try {

                                // A body matching the zero-count text is taken as past the last
                                // page: nothing is added and only the bar is hidden, while page
                                // keeps its raised value.
                                if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {

                                    Log.d("Limit", "Empty ");
                                    linearProgressIndicator.setVisibility(View.GONE);

                                } else {
                                    linearProgressIndicator.setVisibility(View.GONE);


                                    // Each post must carry every key read below; a missing key
                                    // throws JSONException, the loop stops, posts already added
                                    // stay in mData, and the adapter is not notified.
                                    JSONArray jsonArray = response.getJSONArray("posts");
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        Image data = new Image();
                                        data.setImage_id(jsonObject.getString("image_id"));
                                        data.setImage_name(jsonObject.getString("image_name"));
                                        data.setImage_upload(jsonObject.getString("image_upload"));
                                        data.setImage_url(jsonObject.getString("image_url"));
                                        data.setThumb_url(jsonObject.getString("thumb_url"));
                                        data.setType(jsonObject.getString("type"));
                                        data.setResolution(jsonObject.getString("resolution"));
                                        data.setSize(jsonObject.getString("size"));
                                        data.setMime(jsonObject.getString("mime"));

                                        data.setDownloads(jsonObject.getString("downloads"));

                                        data.setFeatured(jsonObject.getString("featured"));
                                        data.setTags(jsonObject.getString("tags"));

                                        data.setCategory_id(jsonObject.getString("category_id"));
                                        data.setCategory_name(jsonObject.getString("category_name"));
                                        data.setViews_count(jsonObject.getString("views"));

                                        mData.add(data);
                                        swipeRefreshLayout.setRefreshing(false);

                                    }
                                    // One full refresh for the whole page instead of per-item
                                    // insert notices.
                                    adapter.notifyDataSetChanged();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                circularProgressIndicator.setVisibility(View.VISIBLE);

                            }
                        },

                        error -> {
                            linearProgressIndicator.setVisibility(View.GONE);
                            page--;
                        });

                MySingleton.getInstance(getActivity()).addToRequestQueue(request);
            }
        }, Config.SCROLL_PROGRESS_DUR);
    }
    /**
     * Requests the first page from requestUrl and, on success, appends its posts to mData and
     * binds the grid with initComponent.
     */
    protected void jsonRequest() {
        request = new JsonObjectRequest(Request.Method.GET, requestUrl, null,

                response -> {
                    try {
                        circularProgressIndicator.setVisibility(View.GONE);
                        MaterialTextView noFoundTxt = view.findViewById(R.id.no_found_walls);
                        noFoundTxt.setVisibility(View.GONE);
                        ProgressBar progressBar = view.findViewById(R.id.circular_indicator);
                        progressBar.setVisibility(View.GONE);

                        // Zero-count response: show the not-found animation and text, then return
                        // before initComponent, so no adapter is attached.
                        if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {

                            circularProgressIndicator.setVisibility(View.VISIBLE);
                            noFoundTxt.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            return;
                        } else {
                            JSONArray jsonArray = response.getJSONArray("posts");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Image data = new Image();
                                data.setImage_id(jsonObject.getString("image_id"));
                                data.setImage_name(jsonObject.getString("image_name"));
                                data.setImage_upload(jsonObject.getString("image_upload"));
                                data.setImage_url(jsonObject.getString("image_url"));
                                data.setThumb_url(jsonObject.getString("thumb_url"));
                                data.setType(jsonObject.getString("type"));
                                data.setResolution(jsonObject.getString("resolution"));
                                data.setSize(jsonObject.getString("size"));
                                data.setMime(jsonObject.getString("mime"));

                                data.setDownloads(jsonObject.getString("downloads"));

                                data.setFeatured(jsonObject.getString("featured"));
                                data.setTags(jsonObject.getString("tags"));

                                data.setCategory_id(jsonObject.getString("category_id"));
                                data.setCategory_name(jsonObject.getString("category_name"));
                                data.setViews_count(jsonObject.getString("views"));

                                mData.add(data);
                                swipeRefreshLayout.setRefreshing(false);

                            }
                        }

                    } catch (JSONException e) {
                        // A parse failure shows the not-found animation but still falls through to
                        // initComponent with the posts added before the failing one.
                        circularProgressIndicator.setVisibility(View.VISIBLE);
                    }
                    initComponent(mData);
                },

                error -> {
                    // Network or HTTP failure reuses the not-found views to show a connection
                    // message, and no adapter is bound.
                    circularProgressIndicator.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.no_found_walls).setVisibility(View.VISIBLE);
                    ((MaterialTextView)view.findViewById(R.id.no_found_walls)).setText("Check Your Internet Connection");

                    view.findViewById(R.id.circular_indicator).setVisibility(View.GONE);

                });

        MySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }





    /**
     * Stops any refresh spinner still showing when the fragment starts again.
     */
    public void onStart() {
        super.onStart();
        swipeRefreshLayout.setRefreshing(false);
        super.onStart();

    }
}
