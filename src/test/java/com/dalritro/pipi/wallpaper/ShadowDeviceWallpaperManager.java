package com.dalritro.pipi.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the device's wallpaper service (a Robolectric shadow of WallpaperManager, listed in
 * robolectric.properties). Robolectric 4.18.1's own shadow names the SDK 36 class
 * android.app.wallpaper.WallpaperDescription and does not load on SDK 35. Only the members the app calls;
 * what was set is kept so that a test can read it back.
 */
@Implements(WallpaperManager.class)
public class ShadowDeviceWallpaperManager {
    /** The bitmap last set on the home screen / lock screen, null when none or cleared. */
    public static Bitmap homeScreen;
    public static Bitmap lockScreen;
    /** The live wallpaper the device shows; null: a static one (a test may set it). */
    public static WallpaperInfo wallpaperInfo;
    private static int lastId;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        // which is a bit set: FLAG_SYSTEM | FLAG_LOCK sets both screens in one call.
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) homeScreen = bitmap;
        if ((which & WallpaperManager.FLAG_LOCK) != 0) lockScreen = bitmap;
        // A bitmap replaces any live wallpaper, so getWallpaperInfo reports a static one
        // afterwards.
        wallpaperInfo = null;
        // Each set gets the next id from 1; reset leaves the count where it was.
        return ++lastId;
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return wallpaperInfo;
    }

    @Implementation
    protected void clear() {
        // Clearing drops both bitmaps and the live wallpaper alike.
        reset();
    }

    @Resetter
    public static void reset() {
        homeScreen = null;
        lockScreen = null;
        wallpaperInfo = null;
    }
}
