/*
 * Shows a search screen whose text box or keyword buttons open ActivitySearch with the entered or
 * tapped text. onCreate reads the stored font, AMOLED and night-mode settings from SharedPref,
 * applies the font theme before inflating the layout, then colours the backgrounds and system bars
 * to match before wiring the toolbar and the search box. A keyboard search action hides the
 * keyboard and runs searchAction, which shows the progress bar for one second before starting the
 * search screen with the query under the "search" extra. Keyword buttons skip the delay and pass
 * their label under "bt_search".
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.google.android.material.appbar.MaterialToolbar;

public class SearchSuggestionRed extends AppCompatActivity {

    /**
     * Set in initComponent; searchAction reads its text only when the delay ends.
     */
    private EditText et_search;
    /**
     * Hidden with INVISIBLE rather than GONE during the delay, so it keeps its space in the layout
     * while the progress bar shows.
     */
    private View lyt_content;
    private ProgressBar progress_bar;
    private LinearLayout bg_searchactivity;
    /**
     * Created at the start of onCreate, before any other method here reads it;
     * transparentStatusBarNav depends on it being set.
     */
    SharedPref sharedPref;

    /**
     * Tints every menu item icon with the given colour; items with no icon are skipped. mutate()
     * is called first so the filter changes this drawable's own state and not that of other users
     * of the same icon resource.
     */
    public static void changeMenuIconColor(Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable == null) continue;

            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Hides the soft keyboard through the focused view's window token; if no view has focus,
     * nothing happens.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Must run after setContentView, since it looks up views in the inflated layout; the progress
     * bar starts hidden until a search begins.
     */
    private void initComponent() {
        lyt_content = findViewById(R.id.lyt_content);
        et_search = findViewById(R.id.et_search);
        progress_bar = findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.GONE);

        // run the search when the keyboard's search key is pressed
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action lets
                // the system handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    searchAction();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Clears the title so the action bar shows no text; getSupportActionBar() returns the toolbar
     * that the preceding setSupportActionBar call installed.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
    }

    private void searchAction() {
        progress_bar.setVisibility(View.VISIBLE);
        lyt_content.setVisibility(View.INVISIBLE);

        // The Handler is created on the UI thread, so run() executes there after 1000 ms. The
        // query is read when the delay ends, not when the key was pressed, so edits made during
        // that second are included.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                progress_bar.setVisibility(View.GONE);
                lyt_content.setVisibility(View.VISIBLE);

                String query = et_search.getText().toString();
                Intent intent = new Intent(SearchSuggestionRed.this, ActivitySearch.class);
                intent.putExtra("search", query);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 1000);
    }

    /**
     * Colours the status and navigation bars with the dark or light secondary-container colour,
     * depending on the stored night mode. Only the light branch sets the light-status-bar flag.
     */
    private void transparentStatusBarNav(SearchSuggestionRed activity) {
        if (sharedPref.loadNightModeState()) {
            activity.getWindow().setStatusBarColor(getResources().getColor(R.color.md_theme_dark_secondaryContainer));
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.md_theme_dark_secondaryContainer));
        } else {
            activity.getWindow().setStatusBarColor(getResources().getColor(R.color.md_theme_light_secondaryContainer));
            activity.getWindow().setNavigationBarColor(getResources().getColor(R.color.md_theme_light_secondaryContainer));

            // make status bar text color to black
            View decorView = activity.getWindow().getDecorView();
            // setSystemUiVisibility replaces the decor view's whole flag set with this one flag.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * overridePendingTransition is called right after finish() so the slide animation applies to
     * this exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(this);

        // The theme is picked from six stored font names; a name matching none of them leaves the
        // current theme unchanged.
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled())
        {
            if (sharedPref.getFont().equals("unisans"))
            {
                setTheme(R.style.uni_sans);
            }
            else if (sharedPref.getFont().equals("helvetica"))
            {
                setTheme(R.style.helvetica);
            }
            else if (sharedPref.getFont().equals("lato"))
            {
                setTheme(R.style.lato);
            }
            else if (sharedPref.getFont().equals("manrope"))
            {
                setTheme(R.style.manrope);
            }
            else if (sharedPref.getFont().equals("titillium"))
            {
                setTheme(R.style.titleium);
            }
            else if (sharedPref.getFont().equals("nothing"))
            {
                setTheme(R.style.nothing);
            }
        }
        // The font and AMOLED themes are set before the layout is inflated, so its views take them.
        if (sharedPref.loadAmoled()) setTheme(R.style.amoled_theme);
        setContentView(R.layout.activity_search_suggestion_red);

        // The three branches are exclusive and AMOLED wins over night mode: with AMOLED on, the
        // root, content area and toolbar take the dark shadow colour and Helper sets the system
        // bars; otherwise transparentStatusBarNav colours the bars and only the root background
        // changes.
        if (sharedPref.loadAmoled())
        {
            LinearLayout layout = findViewById(R.id.bg_searchactivity);
            layout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));

            RelativeLayout layout2 = findViewById(R.id.fullsearch_content);
            layout2.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));

            MaterialToolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));

            Helper.amoledStatusBarNavigation(this);
        }
        else if (sharedPref.loadNightModeState()) {
            transparentStatusBarNav(this);

            LinearLayout layout = findViewById(R.id.bg_searchactivity);
            layout.setBackgroundColor(getResources().getColor(R.color.md_theme_light_onBackground));
        }
        else {
            transparentStatusBarNav(this);

            LinearLayout layout = findViewById(R.id.bg_searchactivity);
            layout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_onBackground));
        }

        // Both calls need the layout inflated above.
        initToolbar();
        initComponent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        // Icons are tinted white whatever the theme.
        changeMenuIconColor(menu, Color.WHITE);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button and the close item both finish with the same slide animation as
        // the back key; any other item only shows its title in a toast. The superclass result is
        // returned in every case.
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.action_close) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Matches the signature Android requires for a layout onClick handler. Only Button views are
     * handled: their label is sent as a CharSequence under "bt_search", not the "search" key used
     * by searchAction, and no progress delay is shown.
     */
    public void popKeywordClick(View view) {
        if (view instanceof Button) {
            Button b = (Button) view;
            Intent intent = new Intent(SearchSuggestionRed.this, ActivitySearch.class);
            intent.putExtra("bt_search", b.getText());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            hideKeyboard();
        }
    }

}
