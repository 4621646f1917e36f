/*
 * Sells ad removal through the Play Billing client built in onCreate. Once the connection is set
 * up, each of the three products is queried on its own; its ProductDetails is kept in a field and
 * its price shown, and the matching button passes that field to buy, which launches the store's
 * purchase flow. The store reports the outcome to onPurchasesUpdated, handlePurchase acknowledges
 * new purchases, and premium stores the flag that MainActivity reads. Billing callbacks go through
 * runOnUiThread before views are touched.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;

import java.util.Collections;
import java.util.List;

/**
 * Offers the subscriptions Config.sub_1 and Config.sub_2 and the one-time Config.premium_user
 * through Google Play Billing. Only a purchase that the library reports to onPurchasesUpdated as
 * purchased and acknowledged turns the ads off.
 */
public class PremiumActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    SharedPref sharedPref;
    BillingClient billingClient;
    /**
     * Null until the matching query returns; buy refuses a null product.
     */
    ProductDetails sub1, sub2, lifeTime;
    TextView sub1Text, sub2Text, priceLifeTime;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedPref = new SharedPref(this);
        int font = ActivitySettings.indexOf(ActivitySettings.FONTS, sharedPref.getFont());
        if (font >= 0) {
            setTheme(ActivitySettings.FONT_THEMES[font]);
        }
        super.onCreate(savedInstanceState);
        Helper.transparentStatusBarNavigation(this);
        setContentView(R.layout.activity_premium);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // AMOLED paints the window and the toolbar black.
        if (sharedPref.loadAmoled()) {
            int black = getResources().getColor(R.color.md_theme_dark_shadow);
            getWindow().getDecorView().setBackgroundColor(black);
            toolbar.setBackgroundColor(black);
            Helper.amoledStatusBarNavigation(this);
        }

        sub1Text = findViewById(R.id.sub1_text);
        sub2Text = findViewById(R.id.sub2_text);
        priceLifeTime = findViewById(R.id.price_life_time);
        // The lambdas read the fields when tapped, not when created, so a button works once its
        // product details have arrived.
        findViewById(R.id.premium_btn).setOnClickListener(v -> buy(sub1));
        findViewById(R.id.premium_btn2).setOnClickListener(v -> buy(sub2));
        findViewById(R.id.premium_btn3).setOnClickListener(v -> buy(lifeTime));

        // Pending one-time purchases must be enabled to build a client that sells in-app products;
        // a pending purchase still reaches handlePurchase, which ignores it.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // startConnection is asynchronous; the queries run only after a successful setup, and a
        // failed setup or a later disconnect replaces all three prices with the error text.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    query(Config.sub_1, BillingClient.ProductType.SUBS);
                    query(Config.sub_2, BillingClient.ProductType.SUBS);
                    query(Config.premium_user, BillingClient.ProductType.INAPP);
                } else {
                    runOnUiThread(() -> unavailable());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                runOnUiThread(() -> unavailable());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the connection this activity opened, so the client goes with it.
        billingClient.endConnection();
        super.onDestroy();
    }

    void unavailable() {
        sub1Text.setText(R.string.in_app_bill_error);
        sub2Text.setText(R.string.in_app_bill_error);
        priceLifeTime.setText(R.string.in_app_bill_error);
        Toast.makeText(this, R.string.in_app_bill_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Queries one product; the callback matches the result by the captured productId, so the three
     * queries may finish in any order.
     */
    void query(String productId, String type) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(type)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, list) -> runOnUiThread(() -> {
            // A failed or empty result leaves the price text and the field as they were, so that
            // button keeps showing the error toast.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list.isEmpty()) {
                return;
            }
            ProductDetails details = list.get(0);
            if (productId.equals(Config.sub_1)) {
                sub1 = details;
                sub1Text.setText(price(details));
            } else if (productId.equals(Config.sub_2)) {
                sub2 = details;
                sub2Text.setText(price(details));
            } else {
                lifeTime = details;
                priceLifeTime.setText(price(details));
            }
        }));
    }

    static String price(ProductDetails details) {
        // One-time products carry a one-time offer and subscriptions do not, so the other path
        // reads the first pricing phase of the first subscription offer.
        if (details.getOneTimePurchaseOfferDetails() != null) {
            return details.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        return details.getSubscriptionOfferDetails().get(0)
                .getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
    }

    /** Starts the store's purchase flow; without product details there is nothing to buy. */
    void buy(@Nullable ProductDetails details) {
        if (details == null || !billingClient.isReady()) {
            Toast.makeText(this, R.string.in_app_bill_error, Toast.LENGTH_SHORT).show();
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details);
        // Subscriptions need an offer token, taken from the first offer; one-time products launch
        // without one.
        if (details.getSubscriptionOfferDetails() != null) {
            product.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
        }
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(product.build()))
                .build());
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // OK with a list hands each purchase on; USER_CANCELED stays silent; any other code, and
        // also OK with a null list, shows the error toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
            runOnUiThread(() -> Toast.makeText(this, R.string.purchase_error, Toast.LENGTH_SHORT).show());
        }
    }

    void handlePurchase(Purchase purchase) {
        // Pending and unspecified purchases grant nothing.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Play refunds purchases not acknowledged within three days, so a new one is acknowledged
        // before it is granted; an already acknowledged one is granted at once.
        if (purchase.isAcknowledged()) {
            premium();
        } else {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build(), result -> {
                // A failed acknowledgement grants nothing and shows no message.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    premium();
                }
            });
        }
    }

    /** Ads off. */
    void premium() {
        // Only the stored flag changes here; MainActivity hides its banner from it the next time
        // it is created.
        sharedPref.setSubs(false);
        // The acknowledge callback need not run on the UI thread, so the toast is posted there.
        runOnUiThread(() -> Toast.makeText(this, R.string.thank_you, Toast.LENGTH_SHORT).show());
    }
}
