package com.zalnezo.wallpapers.pastelwall.piracychecker;

public final class R {
    private R() {}

    public static final class color {
        public static final int md_theme_dark_background = 2131100376;
        public static final int md_theme_dark_error = 2131100377;
        public static final int md_theme_dark_errorContainer = 2131100378;
        public static final int md_theme_dark_inverseOnSurface = 2131100379;
        public static final int md_theme_dark_inversePrimary = 2131100380;
        public static final int md_theme_dark_inverseSurface = 2131100381;
        public static final int md_theme_dark_onBackground = 2131100382;
        public static final int md_theme_dark_onError = 2131100383;
        public static final int md_theme_dark_onErrorContainer = 2131100384;
        public static final int md_theme_dark_onPrimary = 2131100385;
        public static final int md_theme_dark_onPrimaryContainer = 2131100386;
        public static final int md_theme_dark_onSecondary = 2131100387;
        public static final int md_theme_dark_onSecondaryContainer = 2131100388;
        public static final int md_theme_dark_onSurface = 2131100389;
        public static final int md_theme_dark_onSurfaceVariant = 2131100390;
        public static final int md_theme_dark_onTertiary = 2131100391;
        public static final int md_theme_dark_onTertiaryContainer = 2131100392;
        public static final int md_theme_dark_outline = 2131100393;
        public static final int md_theme_dark_primary = 2131100394;
        public static final int md_theme_dark_primaryContainer = 2131100395;
        public static final int md_theme_dark_secondary = 2131100396;
        public static final int md_theme_dark_secondaryContainer = 2131100397;
        public static final int md_theme_dark_shadow = 2131100398;
        public static final int md_theme_dark_surface = 2131100400;
        public static final int md_theme_dark_surfaceTint = 2131100401;
        public static final int md_theme_dark_surfaceTintColor = 2131100402;
        public static final int md_theme_dark_surfaceVariant = 2131100403;
        public static final int md_theme_dark_tertiary = 2131100404;
        public static final int md_theme_dark_tertiaryContainer = 2131100405;
        public static final int md_theme_light_background = 2131100406;
        public static final int md_theme_light_error = 2131100407;
        public static final int md_theme_light_errorContainer = 2131100408;
        public static final int md_theme_light_inverseOnSurface = 2131100409;
        public static final int md_theme_light_inversePrimary = 2131100410;
        public static final int md_theme_light_inverseSurface = 2131100411;
        public static final int md_theme_light_onBackground = 2131100412;
        public static final int md_theme_light_onError = 2131100413;
        public static final int md_theme_light_onErrorContainer = 2131100414;
        public static final int md_theme_light_onPrimary = 2131100415;
        public static final int md_theme_light_onPrimaryContainer = 2131100416;
        public static final int md_theme_light_onSecondary = 2131100417;
        public static final int md_theme_light_onSecondaryContainer = 2131100418;
        public static final int md_theme_light_onSurface = 2131100419;
        public static final int md_theme_light_onSurfaceVariant = 2131100420;
        public static final int md_theme_light_onTertiary = 2131100421;
        public static final int md_theme_light_onTertiaryContainer = 2131100422;
        public static final int md_theme_light_outline = 2131100423;
        public static final int md_theme_light_primary = 2131100424;
        public static final int md_theme_light_primaryContainer = 2131100425;
        public static final int md_theme_light_secondary = 2131100426;
        public static final int md_theme_light_secondaryContainer = 2131100427;
        public static final int md_theme_light_shadow = 2131100428;
        public static final int md_theme_light_surface = 2131100429;
        public static final int md_theme_light_surfaceTint = 2131100430;
        public static final int md_theme_light_surfaceTintColor = 2131100431;
        public static final int md_theme_light_surfaceVariant = 2131100432;
        public static final int md_theme_light_tertiary = 2131100433;
        public static final int md_theme_light_tertiaryContainer = 2131100434;
        public static final int seed = 2131100515;

        private color() {}
    }

    public static final class id {
        public static final int mainContainer = 2131362180;
        public static final int piracy_checker_description = 2131362333;
        public static final int toolbar = 2131362518;

        private id() {}
    }

    public static final class layout {
        public static final int activity_license = 2131558428;
        public static final int activity_license_default = 2131558429;

        private layout() {}
    }

    public static final class string {
        public static final int app_unlicensed = 2131951653;
        public static final int app_unlicensed_close = 2131951654;
        public static final int app_unlicensed_description = 2131951655;
        public static final int define_piracychecker = 2131951709;
        public static final int library_piracychecker_author = 2131951746;
        public static final int library_piracychecker_authorWebsite = 2131951747;
        public static final int library_piracychecker_isOpenSource = 2131951748;
        public static final int library_piracychecker_libraryDescription = 2131951749;
        public static final int library_piracychecker_libraryName = 2131951750;
        public static final int library_piracychecker_libraryWebsite = 2131951751;
        public static final int library_piracychecker_licenseId = 2131951752;
        public static final int library_piracychecker_repositoryLink = 2131951753;
        public static final int unauthorized_app_blocked = 2131951973;
        public static final int unauthorized_app_found = 2131951974;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2132017163;

        private style() {}
    }
}
