package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private static final String cacheId = StringDecoder.decode("");
    private static String charsetName = StringDecoder.decode("");
    private static Charset charset = Charset.forName(charsetName);
    private static final byte[] idBytes = StringDecoder.decode("")
            .getBytes(charset);

    private static int defaultRadius = 25;
    private static int defaultSampleSize = 1;
    private Context appContext;
    private BitmapPool bitmapPool;
    private int radius;
    private int sampleSize;

    public BlurTransformation(Context context) {
        this(context, ImageLoader2.getInstance(context).getBitmapPool(), defaultRadius, defaultSampleSize);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool) {
        this(context, bitmapPool, defaultRadius, defaultSampleSize);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius) {
        this(context, bitmapPool, radius, defaultSampleSize);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, ImageLoader2.getInstance(context).getBitmapPool(), radius, defaultSampleSize);
    }

    public BlurTransformation(Context context, int radius, int sampleSize) {
        this(context, ImageLoader2.getInstance(context).getBitmapPool(), radius, sampleSize);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius, int sampleSize) {
        appContext = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.radius = radius;
        this.sampleSize = sampleSize;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlurTransformation)) {
            return false;
        }
        BlurTransformation other = (BlurTransformation) o;
        return other.radius == radius && other.sampleSize == sampleSize;
    }

    @Override
    public int hashCode() {
        return cacheId.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                            int outHeight) {
        int scaledWidth = toTransform.getWidth() / sampleSize;
        int scaledHeight = toTransform.getHeight() / sampleSize;
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / (float) sampleSize, 1 / (float) sampleSize);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                bitmap = RSBlur.blur(appContext, bitmap, radius);
            } catch (RSRuntimeException e) {
                // fall back to the Java blur when RenderScript fails
                bitmap = FastBlur.blur(bitmap, radius, true);
            }
        } else {
            bitmap = FastBlur.blur(bitmap, radius, true);
        }

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampleSize).array());
    }
}
