// Stand-in for Android 16's WallpaperDescription, which SDK 35 lacks: Robolectric 4.18.1's
// WallpaperManager shadow names it, and fails to load without a class of this name.
package android.app.wallpaper

class WallpaperDescription
