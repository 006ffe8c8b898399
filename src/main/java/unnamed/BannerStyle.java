package unnamed;

public class BannerStyle {
    public final int code;
    public final boolean fitWidth;
    public final boolean fitHeight;

    public static final BannerStyle STYLE_NORMAL = new BannerStyle(0, true, false);
    @Deprecated
    public static final BannerStyle STYLE_LEGACY = new BannerStyle(1, true, true);
    public static final BannerStyle STYLE_NONE = new BannerStyle(2, false, false);
    public static final BannerStyle STYLE_FILL = new BannerStyle(3, true, false);
    public static final BannerStyle STYLE_CROP = new BannerStyle(4, true, false);

    public static final BannerStyle[] VALUES = new BannerStyle[]{
            STYLE_NORMAL, STYLE_LEGACY, STYLE_NONE, STYLE_FILL, STYLE_CROP
    };

    public BannerStyle(int i, boolean w, boolean h) {
        code = i;
        fitWidth = w;
        fitHeight = h;
    }
}
