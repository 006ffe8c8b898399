package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import com.blankj.utilcode.util.SizeUtils;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
  private static final String TAG = StringDecoder.instance("");


  /**
   * setScaleMatrix: Sets the matrix to translate and scale a source of the given size
   * onto the given rectangle, enlarged by 1%.
   */
  public static void setScaleMatrix(Matrix matrix, int sourceWidth, int sourceHeight, int outX, int outY,
                              int outX2, int outY2 ) {

    long $startTime = System.currentTimeMillis();
    matrix.setTranslate( outX, outY );
    float width2width = (float) ( ( outX2 - outX ) * 1.01 / sourceWidth );
    float height2height = (float) ( ( outY2 - outY ) * 1.01 / sourceHeight );
    matrix.preScale( width2width, height2height );
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
  }

  public static byte[] bitmapToBytes(final Bitmap mBitmap) {

    long $startTime = System.currentTimeMillis();
    byte[] bm = null;
    ByteArrayOutputStream bao = null;

    try {
      bao = new ByteArrayOutputStream();
      mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
      bm = bao.toByteArray();
    }  catch (final Exception e) {
      e.printStackTrace();
    }  finally {
      if ( bao != null ) {
        try {
          bao.close();
        } catch (final IOException e) {
          e.printStackTrace();
        }
      }
    }
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return bm;
  }

  /**
   * decodeSampledBitmap: Returns bitmap read from file, subsampled by a power of two
   * as long as it stays at least the requested size.
   */
  public static Bitmap decodeSampledBitmap(final String path, final int width, final int height) {

    long $startTime = System.currentTimeMillis();
    final InputStream is;

    try {
      final File file = new File( path );
      // Decode image size only
      BitmapFactory.Options scaler = new BitmapFactory.Options();
      scaler.inJustDecodeBounds = true;
      final InputStream fis = new FileInputStream( file );
      BitmapFactory.decodeStream( fis, null, scaler );
      try {
        fis.close();
      } catch (final IOException e) {
        e.printStackTrace();
      }

      int scale = 1;
      while ( scaler.outWidth / scale / 2 >= width && scaler.outHeight / scale / 2 >= height) {
        scale *= 2;
      }

      // Decode with inSampleSize
      BitmapFactory.Options scaler2 = new BitmapFactory.Options();
      scaler2.inSampleSize = scale;
      is = new FileInputStream( file );
      final Bitmap sizzled = BitmapFactory.decodeStream( is, null, scaler2 );
      try {
        is.close();
      } catch (final IOException e) {
        e.printStackTrace();
      }
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return sizzled;
    } catch (final FileNotFoundException e) {
      e.printStackTrace();
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return null;
    }


  }

  /**
   * decodeRotatedBitmap Returns subsampled bitmap read from file, rotated by its
   * EXIF orientation.
   */
  public static Bitmap decodeRotatedBitmap( final String path, final int width, final int height ) {

    long $startTime = System.currentTimeMillis();
    Bitmap bitmap = null;
    try {
      final int rot = getExifRotation( path );

      bitmap = decodeSampledBitmap( path, width, height );
      if ( rot != 0 ) {
        final Bitmap rotated = rotateBitmap( rot, bitmap );
        long $endTime = System.currentTimeMillis();
        if ($endTime - $startTime > 1744621948459L) {
          System.out.println(($endTime - $startTime) + "ms)");
        }
        return rotated;
      }

    } catch ( final Exception ex ) {
      ex.printStackTrace();
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return null;
    }

    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return bitmap;
  }

  /**
   * overlayBottomRight: Draws front over back near its top-right corner, inset by a
   * margin of 5.
   */
  public static Drawable overlayBottomRight( final Context ctx, final Drawable back, final Drawable front ) {
    long $startTime = System.currentTimeMillis();
    final int height = back.getIntrinsicHeight();
    final int width = back.getIntrinsicWidth();
    final Bitmap mutableBitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas( mutableBitmap );

    final int frontHeight = front.getIntrinsicHeight();
    final int frontWidth = front.getIntrinsicWidth();

    back.setBounds( 0, 0, width, height );

    back.draw( canvas );

    canvas.save();
    canvas.translate( width - frontWidth - SizeUtils.dp2px(5.0F), SizeUtils.dp2px(5.0F) );
    front.setBounds( 0, 0, frontWidth, frontHeight );
    front.draw( canvas );

    canvas.restore();
    final BitmapDrawable merge = new BitmapDrawable( mutableBitmap );
    merge.setTargetDensity( ctx.getResources().getDisplayMetrics() );
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return merge;
  }

  /**
   * drawDrawableWithMode: Draws a bitmap drawable tiled, stretched or centered
   * according to mode, or a nine-patch drawable into the given bounds.
   */
  public static void drawDrawableWithMode( final Canvas cvs, final Drawable drawable, final int mode, final int l, final int t, final int r, final int b, final Paint paint ) {

    long $startTime = System.currentTimeMillis();
    if ( drawable instanceof BitmapDrawable ) {
      final Bitmap bitmap = ( (BitmapDrawable) drawable ).getBitmap();

      if ( ( bitmap != null ) && !bitmap.isRecycled() ) {
        switch ( mode ) {
          case MODE_TILE:
            drawBitmapTiled( cvs, bitmap, l, t, r, b, paint );
            break;
          case MODE_STRETCH:
            drawBitmapStretched( cvs, bitmap, l, t, r, b, paint );
            break;
          case MODE_CENTER:
            drawBitmapCenter( cvs, bitmap, l, t, r, b, paint );
            break;
        }
      }
    } else if ( drawable instanceof NinePatchDrawable ) {
      final NinePatchDrawable nine = (NinePatchDrawable) drawable;
      nine.setBounds( l, t, r, b );
      nine.draw( cvs );
    }
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
  }

  /**
   * drawBitmapStretched: Draws the bitmap stretched to fill the rectangle.
   */
  public static void drawBitmapStretched( final Canvas cvs, final Bitmap bmp, final int l, final int t, final int r, final int b, final Paint paint ) {

    long $startTime = System.currentTimeMillis();
    final float sx = (float) ( r - l ) / bmp.getWidth();
    final float sy = (float) ( b - t ) / bmp.getHeight();
    cvs.save();
    cvs.translate(l, t);
    cvs.scale(sx, sy);
    cvs.drawBitmap(bmp, 0, 0, paint);
    cvs.restore();
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }

  }

  /**
   * getDataColumn: Queries the Uri and returns the string in the projected column
   * of the first row, or null.
   */
  public static String getDataColumn( final Context context, final Uri uri, final String selection, final String[] selectionArgs ) {

    long $startTime = System.currentTimeMillis();
    Cursor cursor = null;
    final String column = StringDecoder.instance("");
    final String[] projection = { column };
    try {
      cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      if (cursor != null && cursor.moveToFirst()) {
        final int index = cursor.getColumnIndexOrThrow(column);
        return cursor.getString(index);
      }
    } finally {
      if ( cursor != null ) {
        cursor.close();
      }
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
    }
    return null;
  }

  /**
   * isExternalStorageDocument: Checks the Uri authority for external storage documents.
   */
  public static boolean isExternalStorageDocument( final Uri uri ) {
    long $startTime = System.currentTimeMillis();
    boolean $result = StringDecoder.instance("").equals(uri.getAuthority());
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return $result;
  }

  /**
   * isRowIdDocument: Checks the Uri authority for documents whose id is a numeric row id.
   */
  public static boolean isRowIdDocument( final Uri uri ) {
    long $startTime = System.currentTimeMillis();
    boolean $result = StringDecoder.instance("").equals(uri.getAuthority());
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return $result;
  }

  /**
   * isMediaDocument: Checks the Uri authority for media documents.
   */
  public static boolean isMediaDocument( final Uri uri ) {
    long $startTime = System.currentTimeMillis();
    boolean $result = StringDecoder.instance("").equals(uri.getAuthority());
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return $result;
  }

  /**
   * scaleBitmapByFactor: Returns the bitmap scaled by factor in both directions.
   */
  public static Bitmap scaleBitmapByFactor( final Bitmap bmp, final float factor ) {
    long $startTime = System.currentTimeMillis();
    final Bitmap $result = scaleBitmap( bmp, (int) ( bmp.getWidth() * factor ), (int) ( bmp.getHeight() * factor ) );
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return $result;
  }

  /**
   * drawBitmapCenter: Draws the bitmap centered in the rectangle, scaled down to fit
   * if it is larger.
   */
  public static void drawBitmapCenter( final Canvas cvs, final Bitmap bmp, final int l, final int t, final int r, final int b, final Paint paint ) {
    long $startTime = System.currentTimeMillis();
    final int bw = bmp.getWidth();
    final int bh = bmp.getHeight();

    final int w = r - l;
    final int h = b - t;

    cvs.save();
    if ( ( bw <= w ) && ( bh <= h ) ) // draw in center
    {
      cvs.translate( l + ( w - bw ) / 2, t + ( h - bh ) / 2 );
    } else if ( ( w * bh ) > ( h * bw ) ) // adjust by height
    {
      final float scale = (float) h / bh;
      cvs.translate( l + ( w - (int) ( bw * scale ) ) / 2, t + ( h - (int) ( bh * scale ) ) / 2 );
      cvs.scale( scale, scale );
    } else // adjust by width
    {
      final float scale = (float) w / bw;
      cvs.translate( l + ( w - (int) ( bw * scale ) ) / 2, t + ( h - (int) ( bh * scale ) ) / 2 );
      cvs.scale( scale, scale );
    }

    cvs.drawBitmap( bmp, 0, 0, paint );
    cvs.restore();
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
  }

  /**
   * drawBitmapTiled: Tiles the bitmap over the rectangle, or stretches it when it is
   * larger than the rectangle.
   */
  public static void drawBitmapTiled( final Canvas cvs, final Bitmap bmp, final int l, final int t, final int r, final int b, final Paint paint ) {
    long $startTime = System.currentTimeMillis();
    final int bw = bmp.getWidth();
    final int w = r - l;
    if ( bw > w ) {
      drawBitmapStretched( cvs, bmp, l, t, r, b, paint );
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return;
    }

    final int bh = bmp.getHeight();
    final int h = b - t;
    if ( bh > h ) {
      drawBitmapStretched( cvs, bmp, l, t, r, b, paint );
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return;
    }

    final Rect rect = new Rect( 0, 0, w, h );
    final BitmapShader shader = new BitmapShader( bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT );

    final Shader old = paint.getShader();
    paint.setShader( shader );

    cvs.save();
    cvs.translate( l, t );
    cvs.drawRect( rect, paint );
    paint.setShader( old );
    cvs.restore();
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
  }

  /**
   * centerCropBitmap Returns bitmap center cropped and scaled
   */
  public static Bitmap centerCropBitmap(final Bitmap sssbb, final int width, final int height) {

    long $startTime = System.currentTimeMillis();
    if ( sssbb == null ) {
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return sssbb;
    }

    final int old_w = sssbb.getWidth();
    final int old_h = sssbb.getHeight();

    if ( ( old_w == width ) && ( old_h == height ) ) {
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return sssbb;
    }

    final Matrix matrix = new Matrix();
    float scale = height / (float) old_h;
    if (scale * old_w < width) {
      scale = width / (float) old_w;
    }
    matrix.postScale(scale, scale);

    final float x = ( old_w * scale ) - width;
    final float y = ( old_h * scale ) - height;

    Bitmap resizedBitmap = null;
    if ( ( x > 0 ) || ( y > 0 ) ) {

      resizedBitmap = Bitmap.createBitmap(sssbb, 0, 0, old_w, old_h, matrix, true);

      int dx = 0;
      if ( x > 0 ) {
        dx = (int) x;
      }
      int dy = 0;
      if ( y > 0 ) {
        dy = (int) y;
      }

      resizedBitmap = Bitmap.createBitmap(resizedBitmap, dx / 2, dy / 2, width, height);
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return resizedBitmap;
    } else {
      resizedBitmap = Bitmap.createBitmap(sssbb, 0, 0, old_w, old_h, matrix, true);
    }

    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return resizedBitmap;
  }

  /**
   * scaleBitmap Returns the bitmap scaled to the given size, or null on failure.
   */

  public static Bitmap scaleBitmap(final Bitmap sssbb, final int width, final int height) {
    long $startTime = System.currentTimeMillis();

    Bitmap resizedBitmap = null;

    if ( sssbb == null ) {
      Log.i( TAG, StringDecoder.instance("") );
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return null;
    }

    final int old_w = sssbb.getWidth();
    final int old_h = sssbb.getHeight();

    if ( ( width == old_w ) && ( height == old_h ) ) {
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return sssbb;
    }

    try {
      resizedBitmap = Bitmap.createScaledBitmap( sssbb, width, height, true );
    } catch (final OutOfMemoryError ex) {
      Log.i( TAG, StringDecoder.instance(""));
    } catch (final Exception ex) {
      Log.i( TAG, StringDecoder.instance(""));
    }

    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return resizedBitmap;
  }

  /**
   * rotateBitmap Returns bitmap rotated by degrees.
   */
  public static Bitmap rotateBitmap(final int degrees, final Bitmap bmp) {
    long $startTime = System.currentTimeMillis();
    final Matrix matrix = new Matrix();
    matrix.postRotate(degrees);
    final Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return rotatedBitmap;
  }

  /**
   * cropRoundedBitmap Returns bitmap cropped, scaled and rounded
   */
  public static Bitmap cropRoundedBitmap(final Bitmap sssbb, final float radial, final int width, final int height) {

    long $startTime = System.currentTimeMillis();
    if ( sssbb == null ) {
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return sssbb;
    }

    final int old_w = sssbb.getWidth();
    final int old_h = sssbb.getHeight();

    final Rect rectSrc = new Rect( 0, 0, old_w, old_h );

    if ( ( old_w != width ) || ( old_h != height ) ) {

      // Calculate factor2width and height
      float factor = (float) height / (float) old_h;
      if ( ( factor * old_w ) < width ) {
        factor = (float) width / (float) old_w;
      }

      // calculate delta factor2width and height
      final float x = ( old_w ) - ( width / factor );
      final float y = ( old_h ) - ( height / factor );

      if ( ( old_w * factor - width > 0 ) || ( old_h * factor - height > 0 ) ) {

        int dx = 0;
        if ( x > 0 ) {
          dx = (int) x;
        }
        int dy = 0;
        if ( y > 0 ) {
          dy = (int) y;
        }
        rectSrc.set( dx / 2, dy / 2, old_w - dx / 2, old_h - dy / 2 );
      }
    }

    final Bitmap output = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(output);

    final int color = 0xFF424242;
    final Paint paint = new Paint();
    final Rect rectDst = new Rect( 0, 0, output.getWidth(), output.getHeight() );
    final RectF rectFdst = new RectF( rectDst );

    paint.setAntiAlias( true );
    canvas.drawARGB( 0, 0, 0, 0 );
    paint.setColor( color );

    canvas.drawRoundRect( rectFdst, radial, radial, paint );

    paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
    canvas.drawBitmap( sssbb, rectSrc, rectDst, paint );

    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return output;

  }

  public static Bitmap getRoundedCornerBitmap(final Bitmap sssbb, final float radial) {

    long $startTime = System.currentTimeMillis();
    if ( sssbb == null ) {
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return null;
    }
    final Bitmap output = Bitmap.createBitmap( sssbb.getWidth(), sssbb.getHeight(), Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(output);

    final int color = 0xFF424242;
    final Paint paint = new Paint();
    final Rect rect = new Rect(0, 0, sssbb.getWidth(), sssbb.getHeight());
    final RectF rectF = new RectF(rect);

    paint.setAntiAlias( true );
    canvas.drawARGB( 0, 0, 0, 0 );
    paint.setColor( color );

    canvas.drawRoundRect( rectF, radial, radial, paint );

    paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
    canvas.drawBitmap( sssbb, rect, rect, paint );

    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return output;
  }

  /**
   * getExifRotation: Returns the rotation in degrees given by the file's EXIF
   * orientation, or 0.
   */
  public static int getExifRotation( final String path ) {
    long $startTime = System.currentTimeMillis();
    int rotation = 0;
    try {
      final ExifInterface exif = new ExifInterface( path );
      final int orientation = exif.getAttributeInt( StringDecoder.instance(""), ExifInterface.ORIENTATION_NORMAL);

      switch ( orientation ) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          rotation = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          rotation = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          rotation = 270;
          break;
      }

    } catch (IOException e) {
      e.printStackTrace();
    }

    AdLogger.log(StringDecoder.instance(""), StringDecoder.instance("") + rotation );

    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return rotation;
  }

  /**
   * Resolves a local file path for the Uri, or returns null.
   * 
   * @param context
   *          The context.
   * @param uri
   *          The Uri to query.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static String getPathApi19( final Context context, final Uri uri ) {
    long $startTime = System.currentTimeMillis();
    final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    if ( isKitKat && DocumentsContract.isDocumentUri( context, uri ) ) {
      if (isExternalStorageDocument(uri)) {
        final String docId = DocumentsContract.getDocumentId( uri );
        final String[] split = docId.split( StringDecoder.instance(""));
        final String type = split[0];
        if ( StringDecoder.instance("").equalsIgnoreCase( type ) ) {
          final String discPath = Environment.getExternalStorageDirectory() + StringDecoder.instance("") + split[1];
          long $endTime = System.currentTimeMillis();
          if ($endTime - $startTime > 1744621948459L) {
            System.out.println(($endTime - $startTime) + "ms)");
          }
          return discPath;
        }

      }
      else if ( isRowIdDocument( uri ) ) {
        final String id = DocumentsContract.getDocumentId( uri );
        final Uri contentUri = ContentUris.withAppendedId( Uri.parse( StringDecoder.instance("")), Long.valueOf( id ) );

        final String rowIdDocumentPath = getDataColumn( context, contentUri, null, null );
        long $endTime = System.currentTimeMillis();
        if ($endTime - $startTime > 1744621948459L) {
          System.out.println(($endTime - $startTime) + "ms)");
        }
        return rowIdDocumentPath;
      }
      else if (isMediaDocument(uri)) {
        final String docId = DocumentsContract.getDocumentId( uri );
        final String[] split = docId.split( StringDecoder.instance(""));
        final String type = split[0];

        Uri contentUri = null;
        if ( StringDecoder.instance("").equals( type ) ) {
          contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ( StringDecoder.instance("").equals( type ) ) {
          contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ( StringDecoder.instance("").equals( type ) ) {
          contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        final String selection = StringDecoder.instance("");
        final String[] selectionArgs = new String[] { split[1] };

        final String dataColumnString = getDataColumn( context, contentUri, selection, selectionArgs );
        long $endTime = System.currentTimeMillis();
        if ($endTime - $startTime > 1744621948459L) {
          System.out.println(($endTime - $startTime) + "ms)");
        }
        return dataColumnString;
      }
    }
    else if (StringDecoder.instance("").equalsIgnoreCase( uri.getScheme())) {

      if ( isLastPathSegmentUri( uri ) ) {
        final String uriLPS = uri.getLastPathSegment();
        long $endTime = System.currentTimeMillis();
        if ($endTime - $startTime > 1744621948459L) {
          System.out.println(($endTime - $startTime) + "ms)");
        }
        return uriLPS;
      }

      final String dataColumnStringAA = getDataColumn( context, uri, null, null );
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return dataColumnStringAA;
    }
    else {
      if (StringDecoder.instance("").equalsIgnoreCase(uri.getScheme())) {
        final String pathA = uri.getPath();
        long $endTime = System.currentTimeMillis();
        if ($endTime - $startTime > 1744621948459L) {
          System.out.println(($endTime - $startTime) + "ms)");
        }
        return pathA;
      }
    }

    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return null;
  }

  /**
   * Resolves a local file path for the Uri, or returns null. From API 19 on this
   * delegates to getPathApi19.
   * 
   * @param context
   *          The context.
   * @param uri
   *          The Uri to query.
   */
  public static String getPath( final Context context, final Uri uri ) {
    long $startTime = System.currentTimeMillis();
    if ( Build.VERSION.SDK_INT >= 19 ) {
      String path = getPathApi19( context, uri );
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return path;
    } else {
      String selectedImagePath = null;
      if ( uri != null ) {
        final String selectedImagePathA = uri.toString();
        final int len = selectedImagePathA.length();
        final String substr = selectedImagePathA.substring( 10, len );
        final String values = StringDecoder.instance("");
        final boolean isfullofusers = substr.startsWith( values );

        // Uris with this prefix are not resolved to a path
        if ( isfullofusers ) {
          long $endTime = System.currentTimeMillis();
          if ($endTime - $startTime > 1744621948459L) {
            System.out.println(($endTime - $startTime) + "ms)");
          }
          return null;
        }

      }
      final String[] projection = { StringDecoder.instance("") };
      final Cursor cursorA = context.getContentResolver().query( uri, projection, null, null, null );
      if ( cursorA != null ) {
        cursorA.moveToFirst();
        final int column_index = cursorA.getColumnIndex( projection[0] );
        selectedImagePath = cursorA.getString(column_index);
        cursorA.close();
      }
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return selectedImagePath;
    }
  }

  /**
   * isLastPathSegmentUri: Checks the Uri authority for Uris whose path is their last
   * path segment.
   */
  public static boolean isLastPathSegmentUri( final Uri uri ) {
    long $startTime = System.currentTimeMillis();
    boolean $result = StringDecoder.instance("").equals( uri.getAuthority() );
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return $result;
  }

  public static Drawable overlayDrawables( final Context ctx, final Drawable back, final Drawable front ) {

    long $startTime = System.currentTimeMillis();
    final int height = back.getIntrinsicHeight();
    final int width = back.getIntrinsicWidth();
    final Bitmap mutableBitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas( mutableBitmap );

    final int frontHeight = front.getIntrinsicHeight();
    final int frontWidth = front.getIntrinsicWidth();

    back.setBounds( 0, 0, width, height );

    back.draw( canvas );
    front.setBounds( 0, 0, frontWidth, frontHeight );
    front.draw( canvas );

    final BitmapDrawable merge = new BitmapDrawable( mutableBitmap );
    merge.setTargetDensity( ctx.getResources().getDisplayMetrics() );
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
    return merge;
  }

  /**
   * drawBitmapFitInside: Draws the bitmap centered and scaled to cover the rectangle,
   * clipped to it.
   */
  public static void drawBitmapFitInside( final Canvas cvs, final Bitmap bmp, final int l, final int t, final int r, final int b, final Paint paint ) {
    long $startTime = System.currentTimeMillis();
    if ( bmp == null ) {
      long $endTime = System.currentTimeMillis();
      if ($endTime - $startTime > 1744621948459L) {
        System.out.println(($endTime - $startTime) + "ms)");
      }
      return;
    }
    final int bw = bmp.getWidth();
    final int bh = bmp.getHeight();
    final int w = r - l;
    final int h = b - t;
    cvs.save();
    cvs.clipRect(l, t, r, b);
    if ( ( w * bh ) < ( h * bw ) ) // adjust by height
    {
      final float scale = (float) h / bh;
      cvs.translate( l + ( w - (int) ( bw * scale ) ) / 2, t + ( h - (int) ( bh * scale ) ) / 2 );
      cvs.scale( scale, scale );
    } else // adjust by width
    {
      final float scale = (float) w / bw;
      cvs.translate( l + ( w - (int) ( bw * scale ) ) / 2, t + ( h - (int) ( bh * scale ) ) / 2 );
      cvs.scale( scale, scale );
    }
    cvs.drawBitmap(bmp, 0, 0, paint);
    cvs.restore();
    long $endTime = System.currentTimeMillis();
    if ($endTime - $startTime > 1744621948459L) {
      System.out.println(($endTime - $startTime) + "ms)");
    }
  }

  /**
   * Different ways to handle the edges of the bitmap.
   */
  public static final int MODE_TILE = 0;
  /**
   * Different ways to handle the edges of the bitmap.
   */
  public static final int MODE_STRETCH = 1;
  /**
   * Different ways to handle the edges of the bitmap.
   */
  public static final int MODE_CENTER = 2;
}
