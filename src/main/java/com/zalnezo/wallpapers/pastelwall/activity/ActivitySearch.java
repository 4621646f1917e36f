/*
 * Shows a two-column staggered grid of wallpapers found by a text search against the server at
 * Config.MAN, loading the results page by page with Volley. onCreate reads the starting term from
 * the intent, builds the shared QR1, QR2, URL and page state, and calls jsonRequest for the first
 * page. Typing a new term and pressing search goes through jsonUpdated, which rewrites that state.
 * Both responses fill mData and call initComponent, whose scroll listener calls parseWalls to
 * append the next page when the grid reaches its end. Swipe to refresh repeats jsonRequest from
 * page 1, and when getSubs() is true a banner and a counted interstitial ad are loaded.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.adapter.CategoryWallpapersAdapter;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.model.Image;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySearch extends AppCompatActivity {
    // Json request
    private JsonObjectRequest request;
    // Declare RecyclerView and Progress Indicators
    private RecyclerView recyclerView;
    /**
     * Full-screen spinner for the first load; the JSON error branches show it and successful item
     * parsing hides it.
     */
    private CircularProgressIndicator circularProgressIndicator;
    /**
     * Thin bar shown only while a later page is being fetched by parseWalls.
     */
    private LinearProgressIndicator linearProgressIndicator;
    private SwipeRefreshLayout swipeRefreshLayout;
    // Loaded wallpapers
    private List<Image> mData;

    SharedPref sharedPref;

    /**
     * Set when the user starts dragging the grid and cleared when a page load is triggered, so one
     * drag asks for at most one new page.
     */
    Boolean isScrolling = false;
    /**
     * Number of the last requested page; parseWalls increments it before each request and
     * decrements it on a network error.
     */
    int page;
    int totalItemCount;
    int visibleItemCount;
    int pastVisiblesItems;
    /**
     * URL is the first-page address; QR1 and QR2 are the parts around Config.LOAD_MORE and the
     * page number that parseWalls reuses for later pages.
     */
    String URL;
    String QR1;
    String QR2;
    String bt_search;
    String cat_name;


    // Declare AdView AdMob
    // Ad AdMob Interstitial
    private AdView mAdView;
    /**
     * Holds a loaded interstitial; it is null until onAdLoaded, after a failed load, and again
     * once the ad has been shown.
     */
    private InterstitialAd mInterstitialAd;

    private EditText et_search;
    MaterialToolbar materialToolbar;
    String search;

    /**
     * Hides the soft keyboard using the window token of whichever view has focus; if no view has
     * focus, nothing is hidden.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity and plays the slide-out animation on the way back.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Initialization RecyclerView
    private void initComponent(List<Image> data) {
        // Staggered Grid Layout Manager with 2 columns
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // A new adapter is made on each call; the scroll listener below captures this instance, so
        // parseWalls notifies the adapter that is currently attached.
        final CategoryWallpapersAdapter adapter = new CategoryWallpapersAdapter(this, data);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Holders of view type 0 are not kept in the recycled pool, so rows are inflated fresh
        // instead of reused.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

        recyclerView.setAdapter(adapter);
        // Each call replaces the listener of the previous adapter.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If scrolling
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // AbsListView's touch-scroll constant has the same value, 1, as RecyclerView's
                    // dragging state, so this flag is raised when the user's finger starts moving
                    // the grid.
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // If scroll on list
                visibleItemCount = staggeredGridLayoutManager.getChildCount();
                totalItemCount = staggeredGridLayoutManager.getItemCount();
                // Only the first span's first visible position is used. Example: 20 items, first
                // visible position 14 and 6 attached children give 14 + 6 = 20, which reaches the
                // total and triggers a page load if the user was dragging.
                pastVisiblesItems = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)[0];

                if (isScrolling && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    // Clearing the flag first stops further onScrolled calls in the same drag from
                    // queueing more pages.
                    isScrolling = false;
                    // The linear bar marks a page load; parseWalls's listeners hide it again.
                    linearProgressIndicator.setVisibility(View.VISIBLE);
                    parseWalls(adapter);
                }
            }
        });
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    // Json Updated
    private void jsonUpdated(final String str) {
        // A new query resets paging and rewrites QR1, QR2 and URL, so later scroll loads in
        // parseWalls and refreshes go through this term rather than the one from the intent.
        page = 1;
        // Example: the term "pink cat" is encoded by Uri.encode as "pink%20cat", so QR2 becomes
        // "&search=pink%20cat&page=" and URL ends in that followed by 1.
        QR1 = "get_search&order=ORDER%20BY%20g.id%20DESC&count=";
        QR2 = "&search=" + Uri.encode(str) + "&page=";
        URL = Config.MAN + QR1 + Config.LOAD_MORE + QR2 + page;

        // Uses the same item mapping as jsonRequest but has no empty-result check; a reply without
        // a "posts" array falls into the JSONException branch, which shows the spinner.
        request = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hides any earlier not-found message before the new results are shown.
                        findViewById(R.id.no_found_anim).setVisibility(View.GONE);
                        findViewById(R.id.no_found_walls).setVisibility(View.GONE);

                        try {
                            JSONArray jsonArray = response.getJSONArray("posts");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                Image image = new Image();
                                // Every key is read with getString, so a missing key throws
                                // JSONException and stops the loop; items added before it stay in
                                // mData.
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

                                // The editor action clears mData right after queuing this request,
                                // and Volley delivers the reply later on the main thread, so the
                                // list ends up holding only the new term's results.
                                mData.add(image);
                                // The spinner and the refresh animation are turned off only inside
                                // the loop, so a reply with zero posts leaves them as they were.
                                circularProgressIndicator.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } catch (JSONException e) {
                            circularProgressIndicator.setVisibility(View.VISIBLE);
                        }
                        // Init adapter
                        initComponent(mData);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only shows the spinner; mData and the grid are left unchanged.
                circularProgressIndicator.setVisibility(View.VISIBLE);
            }
        });

        // Access the RequestQueue through your singleton class.
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Loads one interstitial into mInterstitialAd; after each dismissal the callback calls this
     * method again, so another ad is ready.
     */
    private void loadInterstitialAdNetwork() {

        // Initialize Ad Request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load Interstitial Ad
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("Interstitial", loadAdError.getMessage());
                        // With the field null, showInterstitialAdNetwork neither shows an ad nor
                        // advances its counter.
                        mInterstitialAd = null;
                        Log.d("Interstitial", "Failed load AdMob Interstitial Ad");
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The full-screen callback is attached as soon as the ad loads, so a later
                        // dismissal starts the next load.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                loadInterstitialAdNetwork();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("Interstitial", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("Interstitial", "The ad was shown.");
                            }
                        });
                        Log.i("Interstitial", "onAdLoaded");
                    }
                });
    }

    /**
     * Fetches the page after page and appends it to mData, after waiting
     * Config.SCROLL_PROGRESS_DUR milliseconds on a Handler for the calling thread's looper; it is
     * called from the grid's scroll listener, so that is the main thread.
     */
    private void parseWalls(CategoryWallpapersAdapter adapter) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Incremented before the request so the URL asks for the next page; the error
                // listener undoes it.
                page++;

                request = new JsonObjectRequest(Request.Method.GET, Config.MAN + QR1 + Config.LOAD_MORE + QR2 + page, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // A reply whose text contains status ok with count 0 is
                                    // treated as the end of the results: only the bar is hidden
                                    // and nothing is added.
                                    if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                                        Log.d("Limit", "Empty ");
                                        linearProgressIndicator.setVisibility(View.GONE);
                                    } else {
                                        linearProgressIndicator.setVisibility(View.GONE);
                                        JSONArray jsonArray = response.getJSONArray("posts");

                                        for (int i = 0; i < jsonArray.length(); i++) {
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
                                            circularProgressIndicator.setVisibility(View.GONE);
                                            swipeRefreshLayout.setRefreshing(false);
                                        }
                                        // Tells the current adapter about the appended items once
                                        // the whole page has been added.
                                        adapter.notifyDataSetChanged();
                                    }

                                } catch (JSONException e) {
                                    // A malformed page shows the spinner, and page keeps its
                                    // incremented value.
                                    e.printStackTrace();
                                    circularProgressIndicator.setVisibility(View.VISIBLE);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a paging error the indicators are hidden and the same page is asked
                        // for again on the next scroll to the end.
                        circularProgressIndicator.setVisibility(View.GONE);
                        linearProgressIndicator.setVisibility(View.GONE);
                        page--;
                    }
                });

                // Access the RequestQueue through your singleton class.
                MySingleton.getInstance(ActivitySearch.this).addToRequestQueue(request);
                // Runs right after queuing, before the reply arrives; the listener above notifies
                // again after the items are added.
                adapter.notifyDataSetChanged();
            }
        }, Config.SCROLL_PROGRESS_DUR);
    }

    /**
     * After Config.DELAY_ADS milliseconds, shows the interstitial on every
     * Config.INTERSTITIAL_INTERVAL_CLICK-th counted call, keeping the count as a decimal string
     * under TEXT in the SHARED_PREFS file. If the interval were 3, reads of 1 and 2 store 2 and 3,
     * and a read of 3 shows the ad and clears the file, so the next read falls back to "1".
     */
    private void showInterstitialAdNetwork() {
        // Show Interstitial Ads
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // If no ad has loaded when the delay ends, this call neither shows an ad nor advances
            // the counter.
            if (mInterstitialAd != null) {
                SharedPreferences sharedPref = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                int visitCount = Integer.parseInt(sharedPref.getString(TEXT, "1"));
                if (visitCount == Config.INTERSTITIAL_INTERVAL_CLICK) {
                    mInterstitialAd.show(this);
                    // clear() removes every key in this preferences file, not only TEXT.
                    sharedPref.edit().clear().apply();
                } else {
                    visitCount++;
                    SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit();
                    editor.putString(TEXT, String.valueOf(visitCount));
                    editor.apply();
                }
            }
        }, Config.DELAY_ADS);
    }


    /**
     * Fetches the page at URL, which onCreate builds from the intent term and jsonUpdated
     * replaces, and shows either the results or a not-found message. It is used for the first load
     * and for swipe to refresh.
     */
    protected void jsonRequest() {
        request = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        circularProgressIndicator.setVisibility(View.GONE);
                        findViewById(R.id.no_found_anim).setVisibility(View.GONE);
                        findViewById(R.id.no_found_walls).setVisibility(View.GONE);
                        try {
                            // An empty result shows a "No Found" toast and the not-found views,
                            // then returns before initComponent, so the grid keeps its previous
                            // adapter.
                            if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                                Toast.makeText(ActivitySearch.this, "No Found", Toast.LENGTH_SHORT).show();
                                findViewById(R.id.no_found_anim).setVisibility(View.VISIBLE);
                                findViewById(R.id.no_found_walls).setVisibility(View.VISIBLE);
                                linearProgressIndicator.setVisibility(View.GONE);
                                circularProgressIndicator.setVisibility(View.GONE);
                                return;
                            } else {
                                JSONArray jsonArray = response.getJSONArray("posts");

                                for (int i = 0; i < jsonArray.length(); i++) {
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

                                    // On refresh, mData is cleared right after this request is
                                    // queued, so the list rebuilt below holds only this reply's
                                    // items.
                                    mData.add(image);
                                    circularProgressIndicator.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        } catch (JSONException e1) {
                            circularProgressIndicator.setVisibility(View.VISIBLE);
                        }
                        // Init adapter
                        initComponent(mData);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error replaces the not-found text with a connection message and shows
                // it with the animation.
                circularProgressIndicator.setVisibility(View.GONE);
                findViewById(R.id.no_found_walls).setVisibility(View.VISIBLE);
                ((MaterialTextView) findViewById(R.id.no_found_walls)).setText("Check Your Internet Connection");
                findViewById(R.id.no_found_anim).setVisibility(View.VISIBLE);
            }
        });

        // Access the RequestQueue through your singleton class.
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.transparentStatusBarNavigation(this);

        // Shared Preferences
        sharedPref = new SharedPref(this);
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
            // Picks a font style from the stored font name; a name other than these six leaves the
            // current theme in place.
            if (sharedPref.getFont().equals("unisans")) {
                setTheme(R.style.uni_sans);
            } else if(sharedPref.getFont().equals("helvetica")){
                setTheme(R.style.helvetica);
            }else if(sharedPref.getFont().equals("lato")){
                setTheme(R.style.lato);
            }else if(sharedPref.getFont().equals("manrope")){
                setTheme(R.style.manrope);
            }else if(sharedPref.getFont().equals("titillium")){
                setTheme(R.style.titleium);
            }else if (sharedPref.getFont().equals("nothing")) {
                setTheme(R.style.nothing);
            }
        }

        // The font and AMOLED themes are set before the layout is inflated, so its views take them.
        if (sharedPref.loadAmoled()) setTheme(R.style.amoled_theme);
        setContentView(R.layout.activity_search);

        // In AMOLED mode the bars are painted with the dark shadow colour; otherwise night mode
        // uses the light onBackground colour and day mode the light background colour.
        if (sharedPref.loadAmoled()) {
            findViewById(R.id.appbarlayout).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            findViewById(R.id.relative_search_bg).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(this);
        } else {
            if (sharedPref.loadNightModeState()) {
                findViewById(R.id.appbarlayout).setBackgroundColor(getResources().getColor(R.color.md_theme_light_onBackground));
                findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.md_theme_light_onBackground));
                findViewById(R.id.relative_search_bg).setBackgroundColor(getResources().getColor(R.color.md_theme_light_onBackground));
            } else {
                findViewById(R.id.appbarlayout).setBackgroundColor(getResources().getColor(R.color.md_theme_light_background));
                findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.md_theme_light_background));
                findViewById(R.id.relative_search_bg).setBackgroundColor(getResources().getColor(R.color.md_theme_light_background));
            }
        }

        linearProgressIndicator = findViewById(R.id.progress_bar);
        et_search = findViewById(R.id.et_search);
        // textWatcher is a field initialised when the activity is constructed, so it already
        // exists here.
        et_search.addTextChangedListener(textWatcher);


        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning true consumes it, while
            // other actions return false and keep their default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty search box only clears the list; no request is sent and the grid gets a
                // new adapter over the emptied list.
                if (et_search.getText().toString().equals("")) {
                    hideKeyboard();
                    mData.clear();
                    initComponent(mData);
                } else {
                    Log.d("Changed", String.valueOf(et_search.getText()));
                    hideKeyboard();
                    // jsonUpdated queues a request for the new term; clearing mData afterwards
                    // works because the reply is delivered later on the main thread and is
                    // appended to the emptied list.
                    jsonUpdated(String.valueOf(et_search.getText()));
                    mData.clear();
                }
                return true;
            }
            return false;
        });

        // Setting empty text triggers textWatcher, which hides this button again.
        findViewById(R.id.bt_clear).setOnClickListener(v -> {
            et_search.setText("");
        });
        // Starts hidden; textWatcher shows it once the box holds non-blank text, including the
        // text set from the intent below.
        findViewById(R.id.bt_clear).setVisibility(View.GONE);

        // The completion callback is empty; the ad loads below do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is hidden when getSubs() is false; it, and interstitials, are loaded and
        // counted only when it is true.
        if (!sharedPref.getSubs()) mAdView.setVisibility(View.GONE);

        // showInterstitialAdNetwork is called only here, once per creation of the activity, so
        // each opening of the search screen counts as one visit.
        if (sharedPref.getSubs()) {
            mAdView.loadAd(adRequest);
            loadInterstitialAdNetwork();
            showInterstitialAdNetwork();
        }

        /// intent  data ///
        Intent intent = getIntent();
        // Either extra may be absent; nulls become empty strings before the two are joined.
        // Example: "cats" with no bt_search gives the term "cats".
        search = intent.getStringExtra("search");
        bt_search = intent.getStringExtra("bt_search");

        if (search == null) search = "";
        if (bt_search == null) bt_search = "";
        et_search.setText(search + bt_search);

        page = 1;
        QR1 = "get_search&order=ORDER%20BY%20g.id%20DESC&count=";
        // Same URL layout as in jsonUpdated, built from the intent term.
        QR2 = "&search=" + Uri.encode(search + bt_search) + "&page=";
        URL = Config.MAN + QR1 + Config.LOAD_MORE + QR2 + page;

        circularProgressIndicator = findViewById(R.id.circular_indicator);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // mData must exist before the jsonRequest call at the end of this method, since its
        // listener appends to it.
        mData = new ArrayList<>();
        materialToolbar = findViewById(R.id.toolbar);
        materialToolbar.setTitle(search + bt_search);
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);

        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging, attaches a fresh adapter over the current list, queues the first
                // page again and clears mData before the reply arrives, so the grid refills with
                // the new results only.
                page = 1;
                initComponent(mData);
                // jsonRequest uses URL, built from the intent term or the last typed one.
                jsonRequest();
                mData.clear();
                // The indicator is stopped at once rather than when the reply arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // The views are already inflated when this setTheme runs, so they keep their styles; that
        // is why the app bar and grid are coloured directly here.
        sharedPref = new SharedPref(this);
        if (sharedPref.loadAmoled()) {
            findViewById(R.id.appbarlayout).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            findViewById(R.id.recyclerView).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            setTheme(R.style.amoled_theme);
            Helper.amoledStatusBarNavigation(this);
        }

        // Loads the first page for the intent term.
        jsonRequest();
    }

    @Override
    protected void onStart() {
        // swipeRefreshLayout is assigned in onCreate, which runs before onStart, so it is set
        // here.
        swipeRefreshLayout.setRefreshing(false);
        super.onStart();
    }

    /**
     * Preferences file name and key that hold the interstitial visit counter read by
     * showInterstitialAdNetwork.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String TEXT = "text";


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whitespace-only text counts as empty, so typing only spaces keeps the clear button
            // hidden.
            if (s.toString().trim().length() == 0) {
                findViewById(R.id.bt_clear).setVisibility(View.GONE);
            } else {
                findViewById(R.id.bt_clear).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
