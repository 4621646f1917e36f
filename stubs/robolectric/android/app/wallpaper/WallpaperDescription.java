/*
 * Stand-in for a platform class of Android API 36 that Robolectric 4.18.1's WallpaperManager
 * shadow names; the SDK 35 runtime here lacks it, and WallpaperManager fails to link without it.
 * It is only on the test classpath (tests and the start), never in the app.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
