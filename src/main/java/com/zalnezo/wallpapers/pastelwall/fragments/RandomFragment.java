/*
 * Shows a two-column, endlessly scrolling wallpaper grid that is filled from a paged JSON feed and
 * opens a detail screen for a tapped image. onCreateView builds the request URL, wires the
 * toolbar, search, menu and swipe-to-refresh, and starts jsonRequest for page 1. jsonRequest
 * parses the response into mData and calls initComponent, which attaches the adapter and a scroll
 * listener. When a drag reaches the end of the list, that listener calls parseWalls, which waits,
 * advances page, appends the next page to the same list and tells the adapter. The page counter,
 * mData and the shared request field are mutated by all of these callbacks.
 */
package com.zalnezo.wallpapers.pastelwall.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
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
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySettings;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.PremiumActivity;
import com.zalnezo.wallpapers.pastelwall.activity.SearchSuggestionRed;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;
import com.zalnezo.wallpapers.pastelwall.adapter.WallpapersAdapter;
import com.zalnezo.wallpapers.pastelwall.databinding.FragmentRandomBinding;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.model.Image;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RandomFragment extends Fragment {

    /**
     * Assigned in onCreateView; every callback below reaches the views through it, so they all
     * expect the view to have been created.
     */
    private FragmentRandomBinding binding;

    private RequestQueue requestQueue;
    /**
     * Reassigned by both jsonRequest and parseWalls, so it only ever refers to the most recently
     * built request.
     */
    private JsonObjectRequest request;

    /**
     * Backing list for the grid: the first load and each later page append here, and a refresh
     * clears it.
     */
    private ArrayList<Image> mData;
    /**
     * Set in onAttach and used by the About menu entry.
     */
    MainActivity mainActivity;

    /**
     * First-page address, built once in onCreateView from the same parts that parseWalls uses for
     * later pages.
     */
    String URL;
    String QR1;
    String QR2;
    /**
     * Number of the last page requested; it starts at 1, parseWalls raises it before each request,
     * and a failed request lowers it again.
     */
    int page;

    /**
     * Layout-manager counts refreshed on every scroll event and compared to decide when the end of
     * the list has been reached.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Armed when the user starts a touch drag and cleared once a page load is triggered, so one
     * drag asks for at most one page.
     */
    Boolean isScrolling = false;
    SharedPref sharedPref;

    /**
     * Builds a fresh adapter over the given list and attaches it with a two-span grid and an
     * end-of-list listener. It runs after every full load and refresh, so the grid is rebuilt each
     * time rather than updated in place.
     */
    private void initComponent(List<Image> data) {
        WallpapersAdapter mAdapter = new WallpapersAdapter(getContext(), data, new WallpapersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Image obj, int position) {
                // Each tapped image's fields are copied into extras under the same keys they were
                // parsed from, except that views_count is sent as "views".
                Intent intent = new Intent(getActivity(), WallpaperDetails.class);
                intent.putExtra("image_id",obj.getImage_id());
                // Image Details
                intent.putExtra("image_id",obj.getImage_id());
                intent.putExtra("image_name",obj.getImage_name());
                intent.putExtra("image_upload",obj.getImage_upload());
                intent.putExtra("image_url",obj.getImage_url());
                intent.putExtra("thumb_url",obj.getThumb_url());
                intent.putExtra("type",obj.getType());
                intent.putExtra("resolution",obj.getResolution());
                intent.putExtra("size",obj.getSize());
                intent.putExtra("mime",obj.getMime());
                intent.putExtra("downloads",obj.getDownloads());
                intent.putExtra("featured",obj.getFeatured());
                intent.putExtra("tags",obj.getTags());
                intent.putExtra("category_id",obj.getCategory_id());
                intent.putExtra("category_name",obj.getCategory_name());
                intent.putExtra("views",obj.getViews_count());
                // Passed as a long, so the receiver has to read it with a long getter.
                intent.putExtra("EXTRA_DURATION", 600L);
                startActivity(intent);
            }
        });

        // Two spans; orientation 1 is vertical, so items are laid out in two columns.
        final StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, 1);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(mAdapter);
        // initComponent runs again on each refresh; clearing first keeps a single listener, since
        // stacked listeners would each start their own parseWalls.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant has value 1, the same value RecyclerView
                // uses for its dragging state, so this fires when a finger drag begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                // Passing null lets the manager allocate the array; index 0 is the first visible
                // position in the first column.
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPositions(null)[0];
                // Load the next page once the end of the list is reached
                if (isScrolling && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {
                    // Clearing the flag here keeps further scroll events in the same drag from
                    // queuing more requests. For example, with 6 visible, first visible at 14 and
                    // 20 total, 6 + 14 >= 20 triggers exactly one load.
                    isScrolling = false;
                    binding.progressBar.setVisibility(View.VISIBLE);
                    parseWalls(mAdapter);
                }
            }
        });

        // A maximum of zero for view type 0 stops the pool from keeping detached item views, so
        // new item views are created instead of reused from the pool.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    /**
     * Takes no arguments; all state is set up in onCreateView.
     */
    public static RandomFragment newInstance() {
        return new RandomFragment();
    }

    /**
     * Loads the next page into mData after a delay, then refreshes the given adapter. The delay
     * lets the progress bar shown by the caller stay visible before the request goes out.
     */
    private void parseWalls(WallpapersAdapter mAdapter){
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                // The counter goes up before the URL is built, so starting from page 1 the first
                // scroll load requests page 2.
                page ++;
                // Same URL layout as the first page; only the trailing page number differs.
                request = new JsonObjectRequest(Request.Method.GET, Config.SER + QR1 + Config.LOAD_MORE +QR2+ page, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // A page is treated as empty only when the serialized response
                            // contains this exact text. In that case nothing is appended and the
                            // grid stays as it is.
                            if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                                Log.d("Limit", "Empty ");
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                binding.progressBar.setVisibility(View.GONE);
                                // Every listed key must be present in every post; a missing one
                                // throws JSONException and ends the loop at that item.
                                JSONArray jsonArray = response.getJSONArray("posts");
                                for(int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    Image image = new Image();

                                    image.setImage_id(jsonObject.getString("image_id"));
                                    image.setImage_name(jsonObject.getString("image_name"));
                                    image.setImage_upload(jsonObject.getString("image_upload"));
                                    image.setImage_url(jsonObject.getString("image_url"));
                                    image.setThumb_url(jsonObject.getString("thumb_url"));
                                    image.setType(jsonObject.getString("type"));
                                    image.setResolution(jsonObject.getString("resolution"));
                                    image.setSize(jsonObject.getString("size"));
                                    image.setMime(jsonObject.getString("mime"));
                                    image.setDownloads(jsonObject.getString("downloads"));
                                    image.setFeatured(jsonObject.getString("featured"));
                                    image.setTags(jsonObject.getString("tags"));
                                    image.setCategory_id(jsonObject.getString("category_id"));
                                    image.setCategory_name(jsonObject.getString("category_name"));
                                    image.setViews_count(jsonObject.getString("views"));

                                    mData.add(image);

                                    // Runs once per parsed item and sets the same state each time;
                                    // with an empty array these indicators are left as they were.
                                    binding.circularIndicator.setVisibility(View.GONE);
                                    binding.swiperefreshlayout.setRefreshing(false);
                                }
                                // A single notification after the loop redraws the grid with all
                                // newly appended items.
                                mAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            // Items parsed before the failure remain in mData, but the adapter is
                            // not notified of them here.
                            e.printStackTrace();
                            binding.circularIndicator.setVisibility(View.VISIBLE);

                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        binding.circularIndicator.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.GONE);
                        // Rolling the counter back means the next scroll retries the same page;
                        // for example, a failed page 3 leaves page at 2, so the next attempt asks
                        // for 3 again.
                        page--;

                    }
                });

                // Adds the request to the app-wide queue from MySingleton, which is obtained with
                // the activity.
                MySingleton.getInstance(getActivity()).addToRequestQueue(request);

            }
        };
        // The Handler is created without a Looper, so it uses the calling thread's Looper; the
        // runnable is posted there after Config.SCROLL_PROGRESS_DUR milliseconds.
        handler.postDelayed(r, Config.SCROLL_PROGRESS_DUR);
    }

    /**
     * Fetches the first page from URL, fills mData and then builds the grid through initComponent.
     * Both swipe-to-refresh and onCreateView call it.
     */
    public void jsonRequest() {

        request = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Hide the empty state and the loader
                    binding.noFoundWalls.setVisibility(View.GONE);
                    binding.noFoundAnim.setVisibility(View.GONE);
                    binding.circularIndicator.setVisibility(View.GONE);

                    // Same empty-page text check as in parseWalls; here it shows the empty-state
                    // message and animation instead of the grid contents.
                    if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                        binding.noFoundWalls.setVisibility(View.VISIBLE);
                        binding.noFoundWalls.setText("No Wallpapers found");
                        binding.noFoundAnim.setVisibility(View.VISIBLE);
                        binding.circularIndicator.setVisibility(View.GONE);
                    } else {
                        // Posts are appended in the order the server returns them.
                        JSONArray jsonArray = response.getJSONArray("posts");
                        for(int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Image image = new Image();

                            //Details Of Each Wallpapers
                            image.setImage_id(jsonObject.getString("image_id"));
                            image.setImage_name(jsonObject.getString("image_name"));
                            image.setImage_upload(jsonObject.getString("image_upload"));
                            image.setImage_url(jsonObject.getString("image_url"));
                            image.setThumb_url(jsonObject.getString("thumb_url"));
                            image.setType(jsonObject.getString("type"));
                            image.setResolution(jsonObject.getString("resolution"));
                            image.setSize(jsonObject.getString("size"));
                            image.setMime(jsonObject.getString("mime"));
                            image.setDownloads(jsonObject.getString("downloads"));
                            image.setFeatured(jsonObject.getString("featured"));
                            image.setTags(jsonObject.getString("tags"));
                            image.setCategory_id(jsonObject.getString("category_id"));
                            image.setCategory_name(jsonObject.getString("category_name"));
                            image.setViews_count(jsonObject.getString("views"));

                            // Add Image To ArrayList
                            mData.add(image);

                            //If User Swipe Refresh
                            binding.swiperefreshlayout.setRefreshing(false);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the try whether parsing succeeded, failed partway or found no posts,
                // so the grid is always attached with whatever mData holds.
                initComponent(mData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error show the connection message
                binding.noFoundWalls.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setText("Check Your Internet Connection");
                binding.noFoundAnim.setVisibility(View.VISIBLE);
                // On a network error, initComponent is not called and any previous grid stays
                // attached.
                binding.circularIndicator.setVisibility(View.GONE);

            }
        });

        MySingleton.getInstance(getActivity()).addToRequestQueue(request);

    }

    /**
     * The cast requires the host to be MainActivity; attaching to any other activity throws
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the About menu entry, which calls showDialogAbout on it.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater rather than the one passed in, and not
        // attached to container; the root is returned below.
        binding = FragmentRandomBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();

        // Open the navigation drawer
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openDrawer();
            }
        });

        // Font Theme
        sharedPref = new SharedPref(getActivity());
        // Each outer test holds for both boolean values, so the font choice depends only on
        // getFont(). A font name outside this list leaves the activity theme unchanged.
        if (sharedPref.loadNightModeState() == true | sharedPref.loadNightModeState() == false) {
            if (sharedPref.loadAmoled() == true | sharedPref.loadAmoled() == false) {
                // Set Activity Theme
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
        // Set Activity Amoled/Dark/Light Theme
        if (sharedPref.loadAmoled() == true) {
            //Amoled
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            // Only in AMOLED mode is the whole layout background changed; the other modes recolor
            // only the toolbar.
            binding.coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            // In AMOLED mode Helper.amoledStatusBarNavigation is also applied to the activity.
            Helper.amoledStatusBarNavigation(getActivity());
        } else if (sharedPref.loadNightModeState() == true) {
            //Night Mode
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_surface));
        } else {
            //Light Mode
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_light_surface));
        }

        // Must run before jsonRequest below, because its callback appends to mData and uses page.
        mData = new ArrayList<>();
        page = 1;
        // QR1 and QR2 are fixed URL fragments; Config.LOAD_MORE sits between them as the value of
        // count, and the page number is appended last.
        QR1 = "&order=ORDER BY RAND()&count=";
        QR2 = "&filter=g.image_extension%20!=%20%27all%27&page=";
        URL = Config.SER + QR1 + Config.LOAD_MORE +QR2+ page;

        // Hide the premium button
        binding.imgPro.setVisibility(View.GONE);

        //Call Swipe Refresh
        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging, rebuilds the grid on the same list and queues a new first-page
                // request. mData is cleared afterwards, but the request's response is handled
                // later, so only the fresh results are added.
                page = 1;
                initComponent(mData);
                jsonRequest();
                mData.clear();
                // Hides the spinner at once; jsonRequest also clears it when posts arrive.
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });
        // Starts the first load as soon as the view is built.
        jsonRequest();
        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                intent = new Intent(getActivity(), SearchSuggestionRed.class);
                startActivity(intent);
                // The same slide transition is used for every screen opened from this toolbar.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        binding.imgPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                intent = new Intent(getActivity(), PremiumActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        binding.imgVert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the overflow icon and inflated anew on each tap.
                PopupMenu popupMenu = new PopupMenu(getActivity(), binding.imgVert);
                popupMenu.getMenuInflater().inflate(R.menu.menu_toolbar, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menu_top_setting){
                            Intent intent = new Intent(getActivity(), ActivitySettings.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                        else if (item.getItemId() == R.id.menu_top_rate){
                            try {
                                // Tries the store app first; if no activity handles that scheme,
                                // ActivityNotFoundException falls back to the store's web page.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                            }
                        }
                        else if (item.getItemId() == R.id.menu_top_moreapps){
                            // The target address comes from the more_apps string resource.
                            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.more_apps)));
                            startActivity(viewIntent);
                        }
                        else if (item.getItemId() == R.id.menu_top_share){
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            // The shared text is the share_text resource followed by this app's
                            // store page, built from the package name.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                        else if (item.getItemId() == R.id.menu_top_about){
                            mainActivity.showDialogAbout();
                        }
                        // Returns true for every item, including ids not matched above, so the
                        // popup treats each click as handled.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        return v;
    }

    @Override
    public void onStart() {
        // Clears any refresh spinner left over from before the fragment was stopped, before the
        // superclass runs.
        binding.swiperefreshlayout.setRefreshing(false);
        super.onStart();
    }
}
