/*
 * Holds app-wide constants: server endpoints, theme and ad defaults, feature switches, time spans
 * in milliseconds and purchase product IDs. The endpoint strings are built once, when the class is
 * initialized. MAN is the base, and SER, SERCAT, CAT_URL and SM are MAN plus a fixed suffix, so
 * redirecting MAN through local also redirects them. CAT_IMAGE_URL and MU are redirected on their
 * own, while UPDATE_VIEW keeps its stored value.
 */
package com.zalnezo.wallpapers.pastelwall;

import com.zalnezo.wallpapers.pastelwall.helper.Dev;

public class Config {

        /**
         * With the system property pastelwall.server set (e.g. http://127.0.0.1:8931), MAN,
         * CAT_IMAGE_URL and MU point at that server instead; unset, they are as stored.
         */
        private static String local(String path, String stored) {
            // Each field calls this during class initialization, so setting the property after
            // Config is first loaded changes nothing. The server is joined to the path with no
            // separator added, so a server value ending in a slash gives a double slash.
            String server = System.getProperty("pastelwall.server");
            return server == null ? stored : server + path;
        }

        // endpoint strings are stored encoded and decoded at runtime
        public static final String MAN = local("/api?", Dev.taiyab("\u00ad\u00b9\u00b9\u00b5\u00b8\u007ftt\u00af\u00b3\u00a9\u00bc\u00a6\u00b1\u00b1\u00b8s\u00ae\u00b3t\u00af\u00b3\u00a9t\u00b5\u00a6\u00b8\u00b9\u00aa\u0091}wwt\u00a6\u00b5\u00aet\u00bbvt\u00a6\u00b5\u00aes\u00b5\u00ad\u00b5\u0084",
                Integer.parseInt("95")));

        /**
         * MAN must stay declared above the fields that build on it, because static fields are
         * initialized in textual order. With the property set to a server S, SER becomes S +
         * "/api?" + the suffix returned by taiyab.
         */
        public static final String SER = MAN + Dev.taiyab("\u00ac\u00aa\u00b9\u00a4\u00bc\u00a6\u00b1\u00b1\u00b5\u00a6\u00b5\u00aa\u00b7\u00b8",
                Integer.parseInt("95"));
        public static final String SERCAT = MAN + Dev.taiyab("\u00ac\u00aa\u00b9\u00a4\u00a8\u00a6\u00b9\u00aa\u00ac\u00b4\u00b7\u00be\u00a4\u00a9\u00aa\u00b9\u00a6\u00ae\u00b1\u00b8",
                Integer.parseInt("95"));
        public static final String CAT_URL = MAN + Dev.taiyab("\u00ac\u00aa\u00b9\u00a4\u00a8\u00a6\u00b9\u00aa\u00ac\u00b4\u00b7\u00ae\u00aa\u00b8",
                Integer.parseInt("95"));
        public static final String CAT_IMAGE_URL = local("/category/", Dev.taiyab("\u00ad\u00b9\u00b9\u00b5\u00b8\u007ftt\u00af\u00b3\u00a9\u00bc\u00a6\u00b1\u00b1\u00b8s\u00ae\u00b3t\u00af\u00b3\u00a9t\u00b5\u00a6\u00b8\u00b9\u00aa\u0091}wwt\u00ba\u00b5\u00b1\u00b4\u00a6\u00a9t\u00a8\u00a6\u00b9\u00aa\u00ac\u00b4\u00b7\u00bet",
                Integer.parseInt("95")));
        /**
         * UPDATE_VIEW does not go through local, so the server property never affects it.
         */
        public static final String UPDATE_VIEW = Dev.taiyab("\u00ad\u00b9\u00b9\u00b5\u00b8\u007ftt\u00af\u00b3\u00a9\u00bc\u00a6\u00b1\u00b1\u00b8s\u00ae\u00b3t\u00af\u00b3\u00a9t\u00b5\u00a6\u00b8\u00b9\u00aa\u0091}ww",
                Integer.parseInt("95"));
        public static final String MU = local("/more", Dev.taiyab("\u00ad\u00b9\u00b9\u00b5\u00b8\u007ftt\u00b7\u00a6\u00bcs\u00ac\u00ae\u00b9\u00ad\u00ba\u00a7\u00ba\u00b8\u00aa\u00b7\u00a8\u00b4\u00b3\u00b9\u00aa\u00b3\u00b9s\u00a8\u00b4\u00b2t\u0099\u00a6\u00ae\u00be\u00a6\u00a7\u0092\u00a6\u00a8\u00ad\u00ad\u00a6\u00b1\u00ae\u00bet\u008f\u0098\u0094\u0093t\u00b2\u00a6\u00ae\u00b3t\u0095\u00a6\u00b8\u00b9\u00aa\u00b1\u009c\u00a6\u00b1\u00b1t\u00b5\u00a6\u00b8\u00b9\u00aa\u00b1\u00bc\u00a6\u00b1\u00b1\u00a4\u00b2\u00b4\u00b7\u00aas\u00af\u00b8\u00b4\u00b3",
                Integer.parseInt("95")));
        public static final String SM = MAN + Dev.taiyab("\u00ac\u00aa\u00b9\u00a4\u00b8\u00b1\u00ae\u00a9\u00aa\u00b7", Integer.parseInt("95"));

        public static final String  ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
        public static final boolean DARK_DEFAULT = false;
        public static final boolean AMOLED_DEFAULT = false;


        public static final int DELAY_ADS = 1000;
        public static final int INTERSTITIAL_INTERVAL_CLICK = 6;
        public static final String PREF_FILE = "MyPref";


        /**
         * These three switches follow BuildConfig.DEBUG, which is false in this release build, so
         * ads, downloads and the category slider are on only in debug builds.
         */
        public static final boolean ENABLE_ADS = BuildConfig.DEBUG ;

        public static final boolean ENABLE_DOWNLOAD = BuildConfig.DEBUG ;

        public static final boolean ENABLE_CAT_SLIDER = BuildConfig.DEBUG ;

        public static final boolean ENABLE_RECENT_SLIDER = true;

        public static final int SPLASH_TIME = 2200;
        public static final int SCROLL_PROGRESS_DUR = 1000;
        public static final int DEFAULT_POSITION_CURSOR = 1;

        public static final int LOAD_MORE = 150;


        public static final String BASE_64 = "YOUR_BASE64_LICENSE_KEY";


        /**
         * Not final, so other code may change this value at runtime.
         */
        public static int NATIVE_ADS_PER_ITEM = 31;


        /**
         * Spans are in milliseconds: five_min is 60000 * 5 = 300000. The largest,
         * twenty_four_hour, is 3600000 * 24 = 86400000, well inside the int range.
         */
        public static int five_min = 60000 * 5;
        public static int ten_min = 60000 * 10;
        public static int fifteen_min = 60000 * 15;
        public static int thirty_minutes =  60000 * 30;
        public static int forty_five_min = 60000 * 45;
        public static int one_hour = 60000 * 60;
        /**
         * These are derived from one_hour, so one_hour must be initialized above them. For
         * example, three_hour is 3600000 * 3 = 10800000.
         */
        public static int three_hour = one_hour * 3;
        public static int twelve_hour = one_hour * 12;
        public static int twenty_four_hour = one_hour * 24;


        // in-app purchase
        public static String sub_1 = "subs_id1";
        public static String sub_2 = "subs_id";
        public static String premium_user = "premium_user_new";
        public static String don_1 = "donation1";
        public static String don_2 = "donation2";
        public static String don_3 = "donation3";
        public static String don_4 = "donation5";


    }
