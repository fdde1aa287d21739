// Stands in, for the tests only, for the API 36 class that Robolectric 4.18.1's
// ShadowWallpaperManager names in its method signatures. The SDK 35 jar the tests run on lacks it,
// so without this class WallpaperManager cannot even be initialised under Robolectric.
package android.app.wallpaper;

public final class WallpaperDescription {
}
