package com.zalnezo.wallpapers.pastelwall;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_in_left = 0x7f01003c;

    public static final int slide_in_right = 0x7f01003d;

    public static final int slide_out_left = 0x7f01003e;

    public static final int slide_out_right = 0x7f01003f;

    public static final int zoom_in = 0x7f010042;

    private anim() {}
  }

  public static final class array {
    public static final int cat_custom_progress_colors = 0x7f030000;

    private array() {}
  }

  public static final class attr {
    public static final int catalogToolbarStyle = 0x7f0400bd;

    public static final int catalogToolbarWithCloseButtonStyle = 0x7f0400be;

    public static final int colorColor15 = 0x7f04010b;

    public static final int colorColor15Container = 0x7f04010c;

    public static final int colorOnColor15 = 0x7f040114;

    public static final int colorOnColor15Container = 0x7f040115;

    public static final int harmonizeColor15 = 0x7f040253;

    public static final int textInputSignInStyle = 0x7f04052f;

    public static final int toolbarPopupTheme = 0x7f040567;

    private attr() {}
  }

  public static final class color {
    public static final int bg_button = 0x7f060021;

    public static final int bg_buttonr = 0x7f060022;

    public static final int bg_buttonrt = 0x7f060023;

    public static final int blue_700 = 0x7f060025;

    public static final int blur_overlay = 0x7f060026;

    public static final int blur_overlay_light = 0x7f060027;

    public static final int bottom_nav_color = 0x7f060028;

    public static final int ic_launcher_background = 0x7f060083;

    public static final int md_theme_dark_background = 0x7f0602d8;

    public static final int md_theme_dark_error = 0x7f0602d9;

    public static final int md_theme_dark_errorContainer = 0x7f0602da;

    public static final int md_theme_dark_inverseOnSurface = 0x7f0602db;

    public static final int md_theme_dark_inversePrimary = 0x7f0602dc;

    public static final int md_theme_dark_inverseSurface = 0x7f0602dd;

    public static final int md_theme_dark_onBackground = 0x7f0602de;

    public static final int md_theme_dark_onError = 0x7f0602df;

    public static final int md_theme_dark_onErrorContainer = 0x7f0602e0;

    public static final int md_theme_dark_onPrimary = 0x7f0602e1;

    public static final int md_theme_dark_onPrimaryContainer = 0x7f0602e2;

    public static final int md_theme_dark_onSecondary = 0x7f0602e3;

    public static final int md_theme_dark_onSecondaryContainer = 0x7f0602e4;

    public static final int md_theme_dark_onSurface = 0x7f0602e5;

    public static final int md_theme_dark_onSurfaceVariant = 0x7f0602e6;

    public static final int md_theme_dark_onTertiary = 0x7f0602e7;

    public static final int md_theme_dark_onTertiaryContainer = 0x7f0602e8;

    public static final int md_theme_dark_outline = 0x7f0602e9;

    public static final int md_theme_dark_primary = 0x7f0602ea;

    public static final int md_theme_dark_primaryContainer = 0x7f0602eb;

    public static final int md_theme_dark_secondary = 0x7f0602ec;

    public static final int md_theme_dark_secondaryContainer = 0x7f0602ed;

    public static final int md_theme_dark_shadow = 0x7f0602ee;

    public static final int md_theme_dark_shadow_light = 0x7f0602ef;

    public static final int md_theme_dark_surface = 0x7f0602f0;

    public static final int md_theme_dark_surfaceTint = 0x7f0602f1;

    public static final int md_theme_dark_surfaceTintColor = 0x7f0602f2;

    public static final int md_theme_dark_surfaceVariant = 0x7f0602f3;

    public static final int md_theme_dark_tertiary = 0x7f0602f4;

    public static final int md_theme_dark_tertiaryContainer = 0x7f0602f5;

    public static final int md_theme_light_background = 0x7f0602f6;

    public static final int md_theme_light_error = 0x7f0602f7;

    public static final int md_theme_light_errorContainer = 0x7f0602f8;

    public static final int md_theme_light_inverseOnSurface = 0x7f0602f9;

    public static final int md_theme_light_inversePrimary = 0x7f0602fa;

    public static final int md_theme_light_inverseSurface = 0x7f0602fb;

    public static final int md_theme_light_onBackground = 0x7f0602fc;

    public static final int md_theme_light_onError = 0x7f0602fd;

    public static final int md_theme_light_onErrorContainer = 0x7f0602fe;

    public static final int md_theme_light_onPrimary = 0x7f0602ff;

    public static final int md_theme_light_onPrimaryContainer = 0x7f060300;

    public static final int md_theme_light_onSecondary = 0x7f060301;

    public static final int md_theme_light_onSecondaryContainer = 0x7f060302;

    public static final int md_theme_light_onSurface = 0x7f060303;

    public static final int md_theme_light_onSurfaceVariant = 0x7f060304;

    public static final int md_theme_light_onTertiary = 0x7f060305;

    public static final int md_theme_light_onTertiaryContainer = 0x7f060306;

    public static final int md_theme_light_outline = 0x7f060307;

    public static final int md_theme_light_primary = 0x7f060308;

    public static final int md_theme_light_primaryContainer = 0x7f060309;

    public static final int md_theme_light_secondary = 0x7f06030a;

    public static final int md_theme_light_secondaryContainer = 0x7f06030b;

    public static final int md_theme_light_shadow = 0x7f06030c;

    public static final int md_theme_light_surface = 0x7f06030d;

    public static final int md_theme_light_surfaceTint = 0x7f06030e;

    public static final int md_theme_light_surfaceTintColor = 0x7f06030f;

    public static final int md_theme_light_surfaceVariant = 0x7f060310;

    public static final int md_theme_light_tertiary = 0x7f060311;

    public static final int md_theme_light_tertiaryContainer = 0x7f060312;

    public static final int red_500 = 0x7f06035a;

    public static final int red_50sd0 = 0x7f06035b;

    public static final int ripple_color = 0x7f06035c;

    public static final int seed = 0x7f060363;

    public static final int serach_bg_light_dark = 0x7f060364;

    public static final int trans = 0x7f06036f;

    public static final int white80 = 0x7f060372;

    public static final int yellow_500 = 0x7f060373;

    private color() {}
  }

  public static final class dimen {
    public static final int cat_card_demo_min_height = 0x7f0702eb;

    public static final int corner_radius = 0x7f0702f4;

    public static final int mtrl_ads_spacing_left_right = 0x7f0704ea;

    public static final int mtrl_card_dragged_z = 0x7f070543;

    public static final int spacing_large = 0x7f0705c7;

    public static final int spacing_middle = 0x7f0705c8;

    public static final int spacing_mlarge = 0x7f0705c9;

    public static final int spacing_small = 0x7f0705ca;

    public static final int spacing_xxlarge = 0x7f0705cb;

    public static final int spacing_xxlarge_setting = 0x7f0705cc;

    public static final int spacing_xxxlarge = 0x7f0705cd;

    public static final int wallpaper_corner_radius = 0x7f0705da;

    private dimen() {}
  }

  public static final class drawable {
    public static final int avd_category = 0x7f08008b;

    public static final int avd_face = 0x7f08008c;

    public static final int avd_random = 0x7f08008e;

    public static final int avd_recent = 0x7f08008f;

    public static final int back_btn = 0x7f080091;

    public static final int background = 0x7f080092;

    public static final int background_end = 0x7f080093;

    public static final int background_middle = 0x7f080094;

    public static final int baseline_wallpaper_24 = 0x7f080095;

    public static final int bg_detail_dark = 0x7f080096;

    public static final int bg_gradient_round = 0x7f080097;

    public static final int brightness = 0x7f080098;

    public static final int btn_color_search = 0x7f08009d;

    public static final int btn_rounded_white_green = 0x7f0800a2;

    public static final int container_bg = 0x7f0800b6;

    public static final int container_bg_amoled = 0x7f0800b7;

    public static final int download_btn = 0x7f0800be;

    public static final int drawer_prem = 0x7f0800bf;

    public static final int edit = 0x7f0800c0;

    public static final int fav_filled = 0x7f0800c1;

    public static final int gradient_animation = 0x7f0800c6;

    public static final int gradient_center = 0x7f0800c7;

    public static final int gradient_end = 0x7f0800c8;

    public static final int gradient_start = 0x7f0800c9;

    public static final int hue = 0x7f0800ca;

    public static final int ic_ads = 0x7f0800cb;

    public static final int ic_back = 0x7f0800d0;

    public static final int ic_back_detail = 0x7f0800d1;

    public static final int ic_baseline_about_24 = 0x7f0800d2;

    public static final int ic_baseline_close_24 = 0x7f0800d3;

    public static final int ic_baseline_exit_to_app_24 = 0x7f0800d4;

    public static final int ic_baseline_favorite_border_24 = 0x7f0800d5;

    public static final int ic_baseline_more_vert_24 = 0x7f0800d6;

    public static final int ic_baseline_rate_review_24 = 0x7f0800d7;

    public static final int ic_baseline_request_submit_24 = 0x7f0800d8;

    public static final int ic_baseline_settings_24 = 0x7f0800d9;

    public static final int ic_baseline_share_24 = 0x7f0800da;

    public static final int ic_baseline_star_24 = 0x7f0800db;

    public static final int ic_cat_l = 0x7f0800e2;

    public static final int ic_category = 0x7f0800e3;

    public static final int ic_chocolate_bar = 0x7f0800e4;

    public static final int ic_coffee_cup = 0x7f0800e7;

    public static final int ic_delete_24dp = 0x7f0800e8;

    public static final int ic_dinner = 0x7f0800e9;

    public static final int ic_download = 0x7f0800ea;

    public static final int ic_drawer_back_icon = 0x7f0800eb;

    public static final int ic_drawer_donate = 0x7f0800ec;

    public static final int ic_face = 0x7f0800ef;

    public static final int ic_favorite_vd_theme_24px = 0x7f0800f0;

    public static final int ic_featured = 0x7f0800f1;

    public static final int ic_featured_tab = 0x7f0800f2;

    public static final int ic_info_black_24dp = 0x7f0800f3;

    public static final int ic_menu = 0x7f0800f8;

    public static final int ic_nav_more = 0x7f0800fd;

    public static final int ic_pizza = 0x7f080101;

    public static final int ic_popular = 0x7f080105;

    public static final int ic_premium = 0x7f080106;

    public static final int ic_pro = 0x7f080107;

    public static final int ic_random = 0x7f080108;

    public static final int ic_recent = 0x7f080109;

    public static final int ic_recent_app = 0x7f08010a;

    public static final int ic_recent_n = 0x7f08010b;

    public static final int ic_right = 0x7f08010c;

    public static final int ic_search_vd_theme_24px = 0x7f08010e;

    public static final int ic_search_wall = 0x7f08010f;

    public static final int ic_set_wallpaper = 0x7f080110;

    public static final int ic_share = 0x7f080111;

    public static final int ic_shuffle = 0x7f080112;

    public static final int ic_view = 0x7f080115;

    public static final int info = 0x7f08011a;

    public static final int loading_shape = 0x7f08011b;

    public static final int loading_shape_day_night = 0x7f08011c;

    public static final int one_purchase = 0x7f080165;

    public static final int refresh_arrow = 0x7f080167;

    public static final int rounded = 0x7f080168;

    public static final int rounded_corner = 0x7f080169;

    public static final int saturation = 0x7f08016a;

    public static final int splash_image = 0x7f08016b;

    public static final int subscribe_bg = 0x7f08016e;

    private drawable() {}
  }

  public static final class font {
    public static final int dotness = 0x7f090000;

    public static final int helvetica = 0x7f090001;

    public static final int lato_regular = 0x7f090002;

    public static final int manrope = 0x7f090003;

    public static final int popins_semibold = 0x7f090004;

    public static final int poppins_bold = 0x7f090005;

    public static final int poppins_regular = 0x7f090006;

    public static final int titilliumregular = 0x7f090007;

    public static final int uni_sans_regular = 0x7f090008;

    private font() {}
  }

  public static final class id {
    public static final int about_card = 0x7f0a000e;

    public static final int action_close = 0x7f0a003c;

    public static final int adView = 0x7f0a0049;

    public static final int admob_native_ad_container = 0x7f0a004e;

    public static final int animationViewFav = 0x7f0a0057;

    public static final int appbarlayout = 0x7f0a005a;

    public static final int apply_selection = 0x7f0a005b;

    public static final int apply_text = 0x7f0a005c;

    public static final int auto_change = 0x7f0a0064;

    public static final int bg_searchactivity = 0x7f0a006d;

    public static final int bg_shadow_bottom = 0x7f0a006e;

    public static final int blur_sliderbar = 0x7f0a0070;

    public static final int blurview = 0x7f0a0071;

    public static final int blurview2 = 0x7f0a0072;

    public static final int blurview3 = 0x7f0a0073;

    public static final int bottom_linear = 0x7f0a0076;

    public static final int brightnesss_sliderbar = 0x7f0a007c;

    public static final int bt_clear = 0x7f0a0082;

    public static final int bt_close = 0x7f0a0083;

    public static final int bt_getcode = 0x7f0a0084;

    public static final int bt_more_apps = 0x7f0a0085;

    public static final int btn_ask = 0x7f0a0086;

    public static final int btn_back = 0x7f0a0087;

    public static final int btn_clear_cache = 0x7f0a0088;

    public static final int btn_copyright = 0x7f0a0089;

    public static final int btn_download = 0x7f0a008a;

    public static final int btn_edit = 0x7f0a008b;

    public static final int btn_info = 0x7f0a008c;

    public static final int btn_infos = 0x7f0a008d;

    public static final int btn_privacy_policy = 0x7f0a008e;

    public static final int btn_set = 0x7f0a008f;

    public static final int btn_set_d = 0x7f0a0090;

    public static final int btn_share = 0x7f0a0091;

    public static final int btn_up = 0x7f0a0092;

    public static final int button_end = 0x7f0a0095;

    public static final int button_first = 0x7f0a0096;

    public static final int button_mid = 0x7f0a0097;

    public static final int button_set_with = 0x7f0a0098;

    public static final int cancel = 0x7f0a009b;

    public static final int cat_name = 0x7f0a009f;

    public static final int cat_view = 0x7f0a00a0;

    public static final int category_card = 0x7f0a00a1;

    public static final int category_name = 0x7f0a00a2;

    public static final int circular_indicator = 0x7f0a00af;

    public static final int close = 0x7f0a00b4;

    public static final int collapsingtoolbarlayout = 0x7f0a00b7;

    public static final int constraint_bg = 0x7f0a00bd;

    public static final int constraint_layout = 0x7f0a00be;

    public static final int container = 0x7f0a00bf;

    public static final int coordinator = 0x7f0a00c4;

    public static final int coordinatorLayout = 0x7f0a00c5;

    public static final int coordinator_layout = 0x7f0a00c6;

    public static final int copyright_contant = 0x7f0a00c7;

    public static final int dashboard_coordinator = 0x7f0a00d1;

    public static final int detail_container = 0x7f0a00de;

    public static final int dev_page = 0x7f0a00df;

    public static final int donate_button_large = 0x7f0a00e9;

    public static final int donate_button_small = 0x7f0a00ea;

    public static final int donate_button_xxl = 0x7f0a00eb;

    public static final int dots_indicator = 0x7f0a00ed;

    public static final int download_dialog = 0x7f0a00ee;

    public static final int download_dialog_rlt = 0x7f0a00ef;

    public static final int drawer_about = 0x7f0a00f8;

    public static final int drawer_donate = 0x7f0a00f9;

    public static final int drawer_exit_app = 0x7f0a00fa;

    public static final int drawer_layout = 0x7f0a00fb;

    public static final int drawer_prem = 0x7f0a00fc;

    public static final int drawer_rate = 0x7f0a00fd;

    public static final int drawer_request_submit = 0x7f0a00fe;

    public static final int drawer_setting = 0x7f0a00ff;

    public static final int drawer_share = 0x7f0a0100;

    public static final int drawer_wallpapers = 0x7f0a0101;

    public static final int enjoy_txt = 0x7f0a0110;

    public static final int et_search = 0x7f0a0113;

    public static final int favBtn = 0x7f0a0118;

    public static final int fav_del_Btn = 0x7f0a0119;

    public static final int fav_fragment = 0x7f0a011a;

    public static final int featured = 0x7f0a011b;

    public static final int featured_content = 0x7f0a011c;

    public static final int file_size = 0x7f0a011d;

    public static final int font_change = 0x7f0a012d;

    public static final int font_selected = 0x7f0a012e;

    public static final int fragment_container = 0x7f0a0130;

    public static final int fullsearch_content = 0x7f0a0134;

    public static final int hue_sliderbar = 0x7f0a014b;

    public static final int id_toolbar_container = 0x7f0a0150;

    public static final int imageView = 0x7f0a0155;

    public static final int imageView2 = 0x7f0a0156;

    public static final int image_type = 0x7f0a0157;

    public static final int image_view = 0x7f0a0158;

    public static final int img_pro = 0x7f0a0159;

    public static final int img_search = 0x7f0a015a;

    public static final int img_vert = 0x7f0a015b;

    public static final int labels_item = 0x7f0a0168;

    public static final int linearLayout = 0x7f0a0172;

    public static final int linearLayout2 = 0x7f0a0173;

    public static final int linear_progress = 0x7f0a0174;

    public static final int linear_themes = 0x7f0a0175;

    public static final int lnr_ind = 0x7f0a0178;

    public static final int load = 0x7f0a0179;

    public static final int load_more = 0x7f0a017a;

    public static final int lyt_bottom = 0x7f0a017e;

    public static final int lyt_content = 0x7f0a017f;

    public static final int lyt_parent = 0x7f0a0180;

    public static final int lyt_shadow = 0x7f0a0181;

    public static final int lyt_tags = 0x7f0a0182;

    public static final int main_item = 0x7f0a0185;

    public static final int materialButton4 = 0x7f0a018a;

    public static final int materialButton5 = 0x7f0a018b;

    public static final int materialButton6 = 0x7f0a018c;

    public static final int materialButton7 = 0x7f0a018d;

    public static final int materialButton8 = 0x7f0a018e;

    public static final int materialButton9 = 0x7f0a018f;

    public static final int materialTextView3 = 0x7f0a0190;

    public static final int materialTextView5 = 0x7f0a0191;

    public static final int materialTextView6 = 0x7f0a0192;

    public static final int materialTextView7 = 0x7f0a0193;

    public static final int medium = 0x7f0a01ab;

    public static final int menu_top_about = 0x7f0a01ac;

    public static final int menu_top_moreapps = 0x7f0a01ad;

    public static final int menu_top_rate = 0x7f0a01ae;

    public static final int menu_top_setting = 0x7f0a01af;

    public static final int menu_top_share = 0x7f0a01b0;

    public static final int more_layout = 0x7f0a01bb;

    public static final int mtd_imgview = 0x7f0a01bd;

    public static final int nav_view = 0x7f0a01d9;

    public static final int navigation_home = 0x7f0a01e1;

    public static final int navigation_more = 0x7f0a01e2;

    public static final int navigation_random = 0x7f0a01e3;

    public static final int navigation_view = 0x7f0a01e4;

    public static final int navigation_wall = 0x7f0a01e5;

    public static final int no_found = 0x7f0a01eb;

    public static final int no_found_anim = 0x7f0a01ec;

    public static final int no_found_walls = 0x7f0a01ed;

    public static final int parent_view = 0x7f0a0214;

    public static final int percentage = 0x7f0a021b;

    public static final int prem_fun_dialog = 0x7f0a0223;

    public static final int premium_btn = 0x7f0a0224;

    public static final int premium_btn2 = 0x7f0a0225;

    public static final int premium_btn3 = 0x7f0a0226;

    public static final int price_life_time = 0x7f0a0228;

    public static final int progress = 0x7f0a0229;

    public static final int progress_bar = 0x7f0a022a;

    public static final int recyclerView = 0x7f0a0233;

    public static final int rel_copyright = 0x7f0a0235;

    public static final int relativeLayout = 0x7f0a0236;

    public static final int relativeLayout2 = 0x7f0a0237;

    public static final int relativeLayout3 = 0x7f0a0238;

    public static final int relativeLayout4 = 0x7f0a0239;

    public static final int relative_cat_bg = 0x7f0a023a;

    public static final int relative_layout = 0x7f0a023b;

    public static final int relative_layout_search = 0x7f0a023c;

    public static final int relative_search_bg = 0x7f0a023d;

    public static final int remove_ads = 0x7f0a023e;

    public static final int remove_ads_lifetime = 0x7f0a023f;

    public static final int res_size = 0x7f0a0241;

    public static final int rlt_layout = 0x7f0a024a;

    public static final int saturation_sliderbar = 0x7f0a0252;

    public static final int search_bar = 0x7f0a025e;

    public static final int select_duration = 0x7f0a026b;

    public static final int set_default = 0x7f0a026e;

    public static final int splash_bg = 0x7f0a0287;

    public static final int standard_bottom_sheet = 0x7f0a0293;

    public static final int start_autochange = 0x7f0a0298;

    public static final int state_off = 0x7f0a0299;

    public static final int state_on = 0x7f0a029a;

    public static final int sub1_text = 0x7f0a02a0;

    public static final int sub2_text = 0x7f0a02a1;

    public static final int sub_title_toolbar = 0x7f0a02a2;

    public static final int swiperefreshlayout = 0x7f0a02a6;

    public static final int switch_theme = 0x7f0a02a8;

    public static final int switch_to_amoled = 0x7f0a02a9;

    public static final int switch_to_start_autochange = 0x7f0a02aa;

    public static final int tab_layout = 0x7f0a02ac;

    public static final int textSlider = 0x7f0a02bd;

    public static final int textView = 0x7f0a02c2;

    public static final int text_view = 0x7f0a02c6;

    public static final int theme_text_mode = 0x7f0a02cd;

    public static final int thumbnail = 0x7f0a02ce;

    public static final int tikdiview = 0x7f0a02cf;

    public static final int title_toolbar = 0x7f0a02d4;

    public static final int toolbar = 0x7f0a02d6;

    public static final int toolbar_layout = 0x7f0a02d7;

    public static final int tv_version = 0x7f0a02e4;

    public static final int txt_cache_size = 0x7f0a02e5;

    public static final int txt_wall_func = 0x7f0a02e6;

    public static final int unlock_text = 0x7f0a02ea;

    public static final int unlock_text2 = 0x7f0a02eb;

    public static final int use_black = 0x7f0a02ee;

    public static final int viewCount = 0x7f0a02f0;

    public static final int viewPager = 0x7f0a02f1;

    public static final int viewPagerForSlider = 0x7f0a02f2;

    public static final int view_pager = 0x7f0a02f4;

    public static final int view_start = 0x7f0a02f5;

    public static final int viewpager = 0x7f0a02fb;

    public static final int views = 0x7f0a02fc;

    public static final int wallpaper_name = 0x7f0a02ff;

    public static final int wallpaper_name_top = 0x7f0a0300;

    public static final int wallpaper_thumb = 0x7f0a0301;

    public static final int wallpapers_card = 0x7f0a0302;

    public static final int watch_ads_to_action = 0x7f0a0303;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d001e;

    public static final int activity_premium = 0x7f0d001f;

    public static final int activity_search = 0x7f0d0020;

    public static final int activity_search_suggestion_red = 0x7f0d0021;

    public static final int activity_settings = 0x7f0d0022;

    public static final int activity_splash_screen = 0x7f0d0023;

    public static final int activity_wallpaper_category = 0x7f0d0024;

    public static final int activity_wallpaper_detail_main = 0x7f0d0025;

    public static final int app_bar_main = 0x7f0d0027;

    public static final int bottom_sheet_dialog_layout = 0x7f0d0028;

    public static final int category = 0x7f0d002b;

    public static final int category_wallpapers = 0x7f0d002c;

    public static final int category_wallpapers_dark = 0x7f0d002d;

    public static final int category_wallpapers_light = 0x7f0d00b7;

    public static final int custom_layout = 0x7f0d002e;

    public static final int dialog_about = 0x7f0d003e;

    public static final int dialog_remove_ads = 0x7f0d003f;

    public static final int donate_dialog = 0x7f0d0040;

    public static final int download_dialog = 0x7f0d0042;

    public static final int fragment_cat_random = 0x7f0d0045;

    public static final int fragment_cat_recent = 0x7f0d0046;

    public static final int fragment_category = 0x7f0d0047;

    public static final int fragment_favourite = 0x7f0d0048;

    public static final int fragment_featured = 0x7f0d0049;

    public static final int fragment_more = 0x7f0d004a;

    public static final int fragment_popular = 0x7f0d004b;

    public static final int fragment_random = 0x7f0d004c;

    public static final int fragment_recent = 0x7f0d004d;

    public static final int fragment_wallpapers = 0x7f0d004e;

    public static final int include_row_separator = 0x7f0d0054;

    public static final int item_native_ad = 0x7f0d0055;

    public static final int item_native_ad_dark = 0x7f0d0056;

    public static final int list_item = 0x7f0d0057;

    public static final int load_more = 0x7f0d0058;

    public static final int more_apps_item = 0x7f0d006c;

    public static final int set_dialog = 0x7f0d00b1;

    public static final int set_wallpaper_dialog = 0x7f0d00b2;

    public static final int wallpaper_item = 0x7f0d00b5;

    public static final int wallpaper_item_fav = 0x7f0d00b6;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 0x7f0f0000;

    public static final int menu_close = 0x7f0f0001;

    public static final int menu_drawer = 0x7f0f0002;

    public static final int menu_toolbar = 0x7f0f0003;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_background = 0x7f100001;

    public static final int ic_launcher_foreground = 0x7f100002;

    public static final int ic_launcher_round = 0x7f100003;

    private mipmap() {}
  }

  public static final class raw {
    public static final int fav_final = 0x7f120003;

    public static final int loading = 0x7f120004;

    public static final int loadings = 0x7f120005;

    public static final int no_fav = 0x7f120006;

    public static final int no_found_not_network = 0x7f120007;

    public static final int premium = 0x7f120008;

    public static final int splash_anim = 0x7f120009;

    private raw() {}
  }

  public static final class string {
    public static final int about_text = 0x7f13001b;

    public static final int added_to_fav = 0x7f13001c;

    public static final int admob_app_id = 0x7f13001d;

    public static final int admob_banner_id = 0x7f13001e;

    public static final int admob_interstitial_id = 0x7f13001f;

    public static final int admob_native_id = 0x7f130020;

    public static final int admob_reward_id = 0x7f130021;

    public static final int app_name = 0x7f130023;

    public static final int app_premium = 0x7f130024;

    public static final int app_version = 0x7f130028;

    public static final int apply_screen = 0x7f13002a;

    public static final int apply_wall = 0x7f13002b;

    public static final int ask_qn = 0x7f13002c;

    public static final int author = 0x7f13002d;

    public static final int author_name = 0x7f13002e;

    public static final int auto_wall = 0x7f13002f;

    public static final int black_desc = 0x7f130030;

    public static final int cancel = 0x7f13003e;

    public static final int cat_inner_name = 0x7f13003f;

    public static final int cat_name = 0x7f130040;

    public static final int category_name = 0x7f130041;

    public static final int colors = 0x7f130046;

    public static final int creative_common = 0x7f13005b;

    public static final int dark_theme = 0x7f13005c;

    public static final int dev_page = 0x7f13005f;

    public static final int dialog_option_cancel = 0x7f130060;

    public static final int donate_large = 0x7f130061;

    public static final int donate_medium = 0x7f130062;

    public static final int donate_small = 0x7f130063;

    public static final int donate_xl = 0x7f130064;

    public static final int download = 0x7f130065;

    public static final int download_complated = 0x7f130066;

    public static final int duration = 0x7f130067;

    public static final int email = 0x7f130068;

    public static final int enable_lock = 0x7f130069;

    public static final int error_consume = 0x7f13006b;

    public static final int error_verification = 0x7f13006d;

    public static final int failed_to_load = 0x7f130072;

    public static final int favorite = 0x7f130076;

    public static final int fifteen_min = 0x7f130078;

    public static final int five_min = 0x7f130079;

    public static final int forty_five_min = 0x7f13007a;

    public static final int hex = 0x7f13007b;

    public static final int home_screen = 0x7f13007d;

    public static final int in_app_bill_error = 0x7f13007f;

    public static final int info = 0x7f130080;

    public static final int license = 0x7f13008a;

    public static final int light_theme = 0x7f13008b;

    public static final int loading = 0x7f13008c;

    public static final int menu_about = 0x7f1300b7;

    public static final int menu_exit = 0x7f1300b8;

    public static final int menu_more = 0x7f1300b9;

    public static final int menu_other = 0x7f1300ba;

    public static final int menu_rate = 0x7f1300bb;

    public static final int menu_request_submit = 0x7f1300bc;

    public static final int menu_setting = 0x7f1300bd;

    public static final int menu_share = 0x7f1300be;

    public static final int more = 0x7f1300bf;

    public static final int more_apps = 0x7f1300c0;

    public static final int msg_cache_cleared = 0x7f1300c1;

    public static final int msg_clear_cache = 0x7f1300c2;

    public static final int msg_clearing_cache = 0x7f1300c3;

    public static final int msg_please_wait = 0x7f1300c4;

    public static final int nav_close = 0x7f130108;

    public static final int nav_open = 0x7f130109;

    public static final int no_found = 0x7f13010a;

    public static final int off = 0x7f130111;

    public static final int ok = 0x7f130119;

    public static final int one_hour = 0x7f13011a;

    public static final int option_yes = 0x7f13011b;

    public static final int premium = 0x7f13012a;

    public static final int premium_text = 0x7f13012b;

    public static final int preparing = 0x7f13012c;

    public static final int privacy_policy = 0x7f13012d;

    public static final int privacy_policy_url = 0x7f13012e;

    public static final int private_copyright = 0x7f13012f;

    public static final int purchase_error = 0x7f130130;

    public static final int remove_from_fav = 0x7f130131;

    public static final int resolution = 0x7f130132;

    public static final int search_hint = 0x7f13013a;

    public static final int search_wall = 0x7f13013c;

    public static final int set = 0x7f130140;

    public static final int set_both = 0x7f130141;

    public static final int set_home_screen = 0x7f130142;

    public static final int set_lock_screen = 0x7f130143;

    public static final int set_wallpaper = 0x7f130144;

    public static final int set_with = 0x7f130145;

    public static final int settings = 0x7f130146;

    public static final int share_text = 0x7f130147;

    public static final int size = 0x7f13014a;

    public static final int sub_setting_clear_cache_end = 0x7f13014c;

    public static final int sub_setting_clear_cache_start = 0x7f13014d;

    public static final int sub_title_setting_copyright = 0x7f13014e;

    public static final int switch_to_change = 0x7f130150;

    public static final int tab_layout = 0x7f130151;

    public static final int tap_to_copy = 0x7f130152;

    public static final int ten_min = 0x7f130153;

    public static final int thank_you = 0x7f130154;

    public static final int theme_Setting = 0x7f130155;

    public static final int thirty_minutes = 0x7f130156;

    public static final int three_hour = 0x7f130157;

    public static final int thumb_space = 0x7f130158;

    public static final int title_categories = 0x7f130159;

    public static final int title_fav = 0x7f13015a;

    public static final int title_featured = 0x7f13015b;

    public static final int title_more = 0x7f13015c;

    public static final int title_popular = 0x7f13015d;

    public static final int title_random = 0x7f13015e;

    public static final int title_recents = 0x7f13015f;

    public static final int title_setting_clear_cache = 0x7f130160;

    public static final int title_setting_copyright = 0x7f130161;

    public static final int twelve_hour = 0x7f130162;

    public static final int twenty_four_hour = 0x7f130163;

    public static final int type = 0x7f130164;

    public static final int use_black = 0x7f130167;

    public static final int views = 0x7f13016a;

    public static final int wallaper_name = 0x7f13016b;

    public static final int wallpaper_applied = 0x7f13016c;

    public static final int wallpaper_applying = 0x7f13016d;

    public static final int wallpaper_image_ratio_square = 0x7f13016e;

    public static final int wallpapers = 0x7f13016f;

    public static final int when_available = 0x7f130171;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f14000b;

    public static final int AppTheme_Overlay = 0x7f14000c;

    public static final int CustomAlertDialogStyle = 0x7f140125;

    public static final int CustomAlertDialogStyleDark = 0x7f140126;

    public static final int CustomBottomSheetDialog = 0x7f140127;

    public static final int JustTest = 0x7f140128;

    public static final int JustTestTp = 0x7f140129;

    public static final int JustTestW = 0x7f14012a;

    public static final int MaterialCardViewStroke = 0x7f14013f;

    public static final int PhotoView_Corner = 0x7f140140;

    public static final int RoundedCornerShape = 0x7f14016e;

    public static final int ThemeOverlay_App_Slider = 0x7f1402a3;

    public static final int ThemeOverlay_App_Toolbar = 0x7f1402a4;

    public static final int Widget_App_Tooltip = 0x7f140317;

    public static final int Widget_Material3_BottomNavigationView_ActiveIndicato = 0x7f14037c;

    public static final int amoled_theme = 0x7f140493;

    public static final int custom_btn = 0x7f140494;

    public static final int helvetica = 0x7f140495;

    public static final int lato = 0x7f140496;

    public static final int manrope = 0x7f140497;

    public static final int myButtonTheme = 0x7f140498;

    public static final int nothing = 0x7f140499;

    public static final int titleium = 0x7f14049a;

    public static final int uni_sans = 0x7f14049b;

    private style() {}
  }

  public static final class xml {
    public static final int network_security_config = 0x7f160003;

    private xml() {}
  }
}
