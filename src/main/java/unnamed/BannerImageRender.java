package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerImageRender extends BaseBannerRender {

    public static final String LOG_TAG = StringDecoder.instance("");
    public static final int DEFAULT_IMAGE_STYLE = 1;
    private boolean useCustomCorners;
    public ViewGroup container;
    private String imageUrl;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    private int loadAttempts;
    @ImageStyle
    private int imageStyle = DEFAULT_IMAGE_STYLE;
    @VideoMode
    private int videoMode = 0;
    private boolean autoCircle;
    private int cornerRadius;
    private boolean pendingListeners = false;
    private final AtomicInteger loadCounter = new AtomicInteger(0);

    public BannerImageRender(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRender(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public BannerImageRender(ViewGroup container, int corner) {
        this(container, false, corner);
    }

    public BannerImageRender(ViewGroup container, boolean isAutoCircle, int radius) {
        super();
        this.container = container;
        this.autoCircle = isAutoCircle;
        this.cornerRadius = radius;
        this.useCustomCorners = false;
        loadAttempts = 0;
    }

    public BannerImageRender(ViewGroup container, int cornerTopLeft, int cornerBottomRight, int cornerBottomLeft, int cornerTopRight) {
        super();
        this.container = container;
        this.autoCircle = false;
        this.useCustomCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        loadAttempts = 0;
    }

    // Only one retry is made after a failed load
    private void loadImage(ImageLoadListener listener) {
        loadAttempts++;
        AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + loadAttempts);
        if (loadAttempts > 1) {
            AdLogger.isPaused(LOG_TAG, StringDecoder.instance(""));
            return;
        }
        AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance(""));
        requestImage(listener);
    }

    private void requestImage(ImageRequestCallback callback) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoadManager.getInstance().loadImage(imageUrl, ImageConfig.instance(), callback);
        }
    }

    public void setImageStyle(@ImageStyle int styleType) {
        this.imageStyle = styleType;
    }

    public void setVideoMode(@VideoMode int mode) {
        this.videoMode = mode;
    }

    public ImageView createImageView() {
        ImageView imageView;
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setAutoCircle(true);
            imageView = roundImageView;
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerRadius);
            imageView = roundImageView;
        } else if (useCustomCorners) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
            imageView = roundImageView;
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public static void loadImageFor(BannerImageRender render, ImageLoadListener listener) {
        render.loadImage(listener);
    }

    public void fitHeightToRatio(final View targetView) {
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View resolvedView = targetView;
                if (targetView instanceof MediaViewLayout) {
                    MediaViewLayout mediaLayout = (MediaViewLayout) targetView;
                    resolvedView = mediaLayout.getMediaViewLayout();
                }
                int videoLayoutWidth = resolvedView.getWidth();
                int videoLayoutHeight = resolvedView.getHeight();
                if (videoLayoutWidth == 0 || videoLayoutHeight == 0) {
                    return;
                }
                double videoRatio = videoLayoutWidth / (double)videoLayoutHeight;
                boolean ratioToVideo = true;
                double ratio = videoRatio;
                if (videoLayoutHeight >= videoLayoutWidth) {
                    ratioToVideo = false;
                    ratio = 16.0f / 9.0f;
                }
                int bannerWidth = container.getWidth();
                int bannerHeight = container.getHeight();
                int newBannerHeight = (int)((float) bannerWidth / ratio);
                int newBannerWidth = (int)(newBannerHeight * videoRatio);
                AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + videoLayoutWidth + StringDecoder.instance("") + videoLayoutHeight);
                AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + bannerWidth + StringDecoder.instance("") + bannerHeight);
                if (newBannerHeight == bannerHeight && newBannerWidth == bannerWidth) {
                    return;
                }
                AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + bannerHeight + StringDecoder.instance("") + newBannerHeight);
                resolvedView.getLayoutParams().height = newBannerHeight;
                if (newBannerWidth != 0) {
                    resolvedView.getLayoutParams().width = newBannerWidth;
                }
                if (!ratioToVideo) {
                    targetView.setBackgroundColor(Color.parseColor(StringDecoder.instance("")));
                }
                container.requestLayout();
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void syncHeightToAspect(final View targetView) {
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int viewWidth = targetView.getWidth();
                int viewHeight = targetView.getHeight();
                if (viewWidth == 0 || viewHeight == 0) {
                    return;
                }
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                double aspectRatio = viewWidth / (double) viewHeight;
                boolean applyLegacyRatio = getImageStyle(BannerImageRender.this) == 1;
                boolean bl = viewHeight >= viewWidth;
                if (bl) {
                    if (applyLegacyRatio) aspectRatio = 16.0f / 9.0f;
                } else if (!applyLegacyRatio) {
                    aspectRatio = 0.5625;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int calculatedHeight = (int) (containerWidth / aspectRatio);
                AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + viewWidth + StringDecoder.instance("") + viewHeight);
                AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + containerWidth + StringDecoder.instance("") + containerHeight);
                if (calculatedHeight != containerHeight) {
                    AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + containerHeight + StringDecoder.instance("") + calculatedHeight);
                    container.getLayoutParams().height = calculatedHeight;
                    container.requestLayout();
                }
            }
        });
    }

    public void applyBitmap(Bitmap bitmap, final ImageView imageView) {
        AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance(""));
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int viewWidth = container.getWidth();
        if (viewWidth != 0) {
            int targetHeight = (int)(viewWidth / (16.0f / 9.0f));
            double actualAspectRatio = bitmapWidth / (double) bitmapHeight;
            int displayHeight;
            if (imageStyle != 1 || actualAspectRatio > 0.8) {
                displayHeight = (int)(viewWidth / actualAspectRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + displayHeight);
            } else {
                displayHeight = targetHeight;
                AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + displayHeight);
            }
            AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + bitmapWidth
                    + StringDecoder.instance("") + bitmapHeight
                    + StringDecoder.instance("") + viewWidth
                    + StringDecoder.instance("") + displayHeight);
            container.getLayoutParams().height = displayHeight;
            if (targetHeight != displayHeight) {
                AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + targetHeight + StringDecoder.instance("") + displayHeight);
                container.requestLayout();
            }
        } else if (!pendingListeners) {
            AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance(""));
            pendingListeners = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + left + StringDecoder.instance("") + top + StringDecoder.instance("") + right + StringDecoder.instance("") + bottom);
                    imageView.removeOnLayoutChangeListener(this);
                    int currentCount = BannerImageRender.getLoadCounter(BannerImageRender.this).getAndIncrement();
                    if (currentCount == 0) {
                        applyBitmap(bitmap, imageView);
                    }
                }
            });
        }
        imageView.setImageBitmap(bitmap);
    }

    public static int getImageStyle(BannerImageRender backup) {
        return backup.imageStyle;
    }

    public static AtomicInteger getLoadCounter(BannerImageRender backup) {
        return backup.loadCounter;
    }

    @Override
    public void bindItem(AdView<?> item) {
        if (container == null || item == null) {
            return;
        }
        View customView = item.syncing();
        if (customView != null) {
            ViewHelper.isLoggedIn(customView);
            container.addView(customView, -1, -1);
            if (videoMode == 0) {
                syncHeightToAspect(customView);
            } else if (videoMode == 1) {
                fitHeightToRatio(customView);
            }
            return;
        }
        List<String> urls = item.pageNumber();
        if (urls == null || urls.size() == 0) {
            return;
        }
        ImageView imageView = createImageView();
        imageUrl = urls.get(0);
        AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance("") + imageUrl);
        requestImage(new ImageLoadListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                AdLogger.lastSyncTime(LOG_TAG, StringDecoder.instance(""));
                container.post(() -> applyLoadedBitmap(bitmap, imageView));
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                BannerImageRender.loadImageFor(BannerImageRender.this, this);
            }

            private void applyLoadedBitmap(final Bitmap bitmap, final ImageView imageView) {
                applyBitmap(bitmap, imageView);
            }
        });
        container.addView(imageView, -1, -1);
    }
}
