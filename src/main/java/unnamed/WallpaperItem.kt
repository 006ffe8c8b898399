package unnamed

/** A wallpaper the notification can switch to: the address of its image. */
interface WallpaperItem {
    /**
     * The image address loaded when the notification switches to this wallpaper.
     */
    var imgUrl: String
}
