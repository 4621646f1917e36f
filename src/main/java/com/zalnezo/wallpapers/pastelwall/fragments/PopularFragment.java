/*
 * Shows wallpapers ordered by view count in a two-column staggered grid, loaded page by page from
 * Config.SER. onCreateView builds the first-page URL from QR1, QR2 and page, then calls
 * jsonRequest, which fills mData and hands it to initComponent. The scroll listener installed
 * there calls parseWalls near the end of the list; parseWalls raises page, fetches the next page
 * into the same mData and notifies the adapter. Swipe-to-refresh resets page to 1 and reloads.
 * mData, page and isScrolling are shared across these callbacks, and each callback updates the
 * views through binding.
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
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;
import com.zalnezo.wallpapers.pastelwall.adapter.WallpapersAdapter;
import com.zalnezo.wallpapers.pastelwall.databinding.FragmentPopularBinding;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.model.Image;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularFragment extends Fragment {

    MainActivity mainActivity;
    SharedPref sharedPref;
    /**
     * QR1 and QR2 are URL-encoded query fragments; QR2 ends with "page=" so that a page number can
     * be appended directly after it.
     */
    String URL, QR1, QR2;
    /**
     * Set when the user starts a drag and cleared when a load is triggered, so a single drag
     * starts at most one next-page load.
     */
    Boolean isScrolling = false;
    /**
     * The three counts are refreshed on every scroll event; page is the number of the last page
     * requested, starting at 1.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, page;
    /**
     * The fragment owns this list and the adapter reads it directly; both the first load and
     * parseWalls append to it.
     */
    private List<Image> mData;
    private JsonObjectRequest request;
    private FragmentPopularBinding binding;

    public PopularFragment() {
    }

    /**
     * Each call creates a new adapter over lstAnime, so the rows on screen are redrawn from
     * whatever the list holds at that moment.
     */
    private void initComponent(List<Image> lstAnime) {
        WallpapersAdapter itemsAdapter = new WallpapersAdapter(getContext(), lstAnime, new WallpapersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Image obj, int position) {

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
                // The view count is sent under the key "views", and EXTRA_DURATION is passed as a
                // long of 600.
                intent.putExtra("views", obj.getViews_count());
                intent.putExtra("EXTRA_DURATION", 600L);
                startActivity(intent);
            }
        });

        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Tells RecyclerView that adapter changes never resize the RecyclerView itself, so it can
        // skip relayout of the grid's own bounds when items are added.
        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setAdapter(itemsAdapter);

        // Each call replaces the listener, as onRefresh calls this again.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the number of attached children, the adapter's total item count and the
                // first visible position of each span; only the first span's position is used.
                visibleItemCount = staggeredGridLayoutManager.getChildCount();
                totalItemCount = staggeredGridLayoutManager.getItemCount();
                int[] firstItems = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                pastVisiblesItems = firstItems[0];

                // Load the next page once the user has dragged to the end of the list
                if (isScrolling && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {
                    // Example: with 20 items loaded, 6 visible children and first visible position
                    // 14, 6 + 14 >= 20 triggers a load; clearing the flag here stops later scroll
                    // events of the same drag from queuing more pages.
                    isScrolling = false;
                    binding.progressBar.setVisibility(View.VISIBLE);
                    parseWalls(itemsAdapter);
                }
            }
        });
        // View type 0 rows are never kept in the pool, so each row that leaves the screen is
        // discarded and new rows are inflated.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    public static PopularFragment newInstance() {
        PopularFragment catFrag = new PopularFragment();
        return catFrag;
    }

    private void parseWalls(WallpapersAdapter itemsAdapter) {

        // The Handler is bound to the calling thread's looper, here the main thread that delivered
        // the scroll event; the request is built only after Config.SCROLL_PROGRESS_DUR
        // milliseconds, while the progress bar stays visible.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Raised before the request; a failed request takes it back for the next scroll.
                page = page + 1;
                // Example: if page is 1 before the call, it becomes 2 and the URL is Config.SER +
                // QR1 + QR2 + "2&count=" + Config.LOAD_MORE, which asks for the second block of
                // LOAD_MORE wallpapers.
                request = new JsonObjectRequest(Request.Method.GET, Config.SER + QR1 + QR2 + page + "&count=" + Config.LOAD_MORE, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // An empty page is recognised by matching the reply's text form, which
                            // only works when status and count are serialized first and in this
                            // order; in that case nothing is added and page stays raised.
                            if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                                Log.d("Limit", "Empty ");
                                binding.progressBar.setVisibility(View.GONE);
                            } else {
                                binding.progressBar.setVisibility(View.GONE);
                                // Each element of "posts" becomes an Image; a missing key throws
                                // JSONException, which ends the loop, keeps the entries added
                                // before it and skips notifyDataSetChanged.
                                JSONArray jsonArray = response.getJSONArray("posts");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    Image obj = new Image();
                                    obj.setImage_id(jsonObject.getString("image_id"));
                                    obj.setImage_name(jsonObject.getString("image_name"));
                                    obj.setImage_upload(jsonObject.getString("image_upload"));
                                    obj.setImage_url(jsonObject.getString("image_url"));
                                    obj.setThumb_url(jsonObject.getString("thumb_url"));
                                    obj.setType(jsonObject.getString("type"));
                                    obj.setResolution(jsonObject.getString("resolution"));
                                    obj.setSize(jsonObject.getString("size"));
                                    obj.setMime(jsonObject.getString("mime"));
                                    obj.setDownloads(jsonObject.getString("downloads"));
                                    obj.setFeatured(jsonObject.getString("featured"));
                                    obj.setTags(jsonObject.getString("tags"));
                                    obj.setCategory_id(jsonObject.getString("category_id"));
                                    obj.setCategory_name(jsonObject.getString("category_name"));
                                    obj.setViews_count(jsonObject.getString("views"));
                                    mData.add(obj);
                                    binding.swiperefreshlayout.setRefreshing(false);
                                }
                                // Refreshes the whole adapter, because the new rows were appended
                                // to mData, which this adapter already holds, instead of a new
                                // adapter being built.
                                itemsAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        binding.progressBar.setVisibility(View.GONE);
                        page--;
                    }
                });
                // Both callbacks use binding, so they expect the view to still exist when the
                // reply arrives.
                MySingleton.getInstance(getActivity()).addToRequestQueue(request);

            }
        }, Config.SCROLL_PROGRESS_DUR);
    }

    /**
     * Loads whatever URL holds, which is always the page-1 URL set in onCreateView, appends its
     * posts to mData and rebuilds the adapter.
     */
    public void jsonRequest() {

        request = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // The placeholders and the spinner are hidden first, so a reload after an
                    // earlier failure or empty result no longer shows the old message.
                    binding.noFoundWalls.setVisibility(View.GONE);
                    binding.noFoundAnim.setVisibility(View.GONE);
                    binding.circularIndicator.setVisibility(View.GONE);

                    if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                        binding.noFoundWalls.setVisibility(View.VISIBLE);
                        binding.noFoundWalls.setText("No Wallpapers found");
                        binding.noFoundAnim.setVisibility(View.VISIBLE);
                        binding.circularIndicator.setVisibility(View.GONE);
                        // Returns before initComponent, so on an empty reply any adapter set
                        // earlier stays attached and nothing is rebuilt.
                        return;
                    } else {
                        JSONArray jsonArray = response.getJSONArray("posts");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            Image obj = new Image();
                            obj.setImage_id(jsonObject.getString("image_id"));
                            obj.setImage_name(jsonObject.getString("image_name"));
                            obj.setImage_upload(jsonObject.getString("image_upload"));
                            obj.setImage_url(jsonObject.getString("image_url"));
                            obj.setThumb_url(jsonObject.getString("thumb_url"));
                            obj.setType(jsonObject.getString("type"));
                            obj.setResolution(jsonObject.getString("resolution"));
                            obj.setSize(jsonObject.getString("size"));
                            obj.setMime(jsonObject.getString("mime"));
                            obj.setDownloads(jsonObject.getString("downloads"));
                            obj.setFeatured(jsonObject.getString("featured"));
                            obj.setTags(jsonObject.getString("tags"));
                            obj.setCategory_id(jsonObject.getString("category_id"));
                            obj.setCategory_name(jsonObject.getString("category_name"));
                            obj.setViews_count(jsonObject.getString("views"));
                            mData.add(obj);
                            binding.swiperefreshlayout.setRefreshing(false);
                        }
                    }
                } catch (JSONException e) {
                    // A parse error stops the loop, but initComponent below still runs with the
                    // entries added so far.
                    e.printStackTrace();
                }
                initComponent(mData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shown for any Volley error; unlike a successful reply, this path does not
                // rebuild the grid and leaves page unchanged.
                binding.noFoundWalls.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setText("Check your Internet Connection");
                binding.noFoundAnim.setVisibility(View.VISIBLE);
                binding.circularIndicator.setVisibility(View.GONE);

            }
        });

        MySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a MainActivity host; any other host throws ClassCastException here.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPopularBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        // Created here, so each new view starts empty and refills from page 1.
        mData = new ArrayList<>();

        sharedPref = new SharedPref(getActivity());

        //................FONT DECLARTION...............
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() |
                sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
            if (sharedPref.getFont().equals("unisans")) {
                // The enclosing condition is true for every stored night and AMOLED value, so the
                // font is chosen from the saved name alone; a name that matches none of these
                // leaves the activity theme unchanged.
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
        // The first page is 1, so the first load triggered by scrolling, in parseWalls, asks for
        // page 2.
        page = 1;

        QR1 = "&filter=g.image_extension%20!=%20%27all%27";
        QR2 = "&order=ORDER%20BY%20g.view_count%20DESC&page=";
        // Built once here; jsonRequest always uses this page-1 URL, while parseWalls builds its
        // own URL from the current page.
        URL = Config.SER + QR1 + QR2 + page + "&count=" + Config.LOAD_MORE;

        // Only the AMOLED setting changes colours here; night mode alone keeps the layout's own
        // colours.
        if (sharedPref.loadAmoled()) {
            binding.rltLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());
        }

        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page means the next load triggered by scrolling asks for page 2 again.
                page = 1;
                // Rebuilding first replaces the scroll listener and attaches a new adapter over
                // the same list before the reload begins.
                initComponent(mData);
                jsonRequest();
                // Cleared after the request is queued; Volley delivers the reply on the main
                // thread once this handler returns, so the reply fills the emptied list.
                mData.clear();
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });
        jsonRequest();
        return view;
    }

    @Override
    public void onStart() {
        // Hides any refresh spinner still showing when the fragment becomes visible again.
        binding.swiperefreshlayout.setRefreshing(false);
        super.onStart();
    }
}
