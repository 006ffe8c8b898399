package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class MediaSaver2 {
    private static final String TAG = StringDecoder.decode("");

    // Copies the file into the given MediaStore entry and deletes the source; only on API 29+.
    private static void copyToUri(Context ctx, ContentResolver resolver, File file, Uri uri) throws IOException {
        if (Build.VERSION.SDK_INT >= 29) {
            OutputStream os = resolver.openOutputStream(uri);
            Files.copy(file.toPath(), os);
            os.close();
            file.delete();
            return;
        }

    }

    public static boolean saveBitmap(Context ctx, Bitmap bitmap_) {
        if (bitmap_ == null) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapLegacy(ctx, bitmap_);
        }
        return saveBitmapToMediaStore(ctx, bitmap_);
    }

    private static boolean saveBitmapLegacy(Context ctx, Bitmap bitmap) {
        File appDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ctx.getPackageName() + File.separator + System.currentTimeMillis() + StringDecoder.decode(""));
        OutputStream outputStream = null;
        boolean successful = false;
        try {
            if (!appDirectory.exists()) {
                appDirectory.getParentFile().mkdirs();
                appDirectory.createNewFile();
            }
            outputStream = new BufferedOutputStream(new FileOutputStream(appDirectory));
            successful = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        MediaScannerConnection.scanFile(ctx,
                new String[]{
                        appDirectory.getAbsolutePath()},
                new String[]{
                        StringDecoder.decode("")},
                (path, uri) -> Log.d(TAG, StringDecoder.decode("") + path + " " + uri));
        return successful;
    }

    public static boolean saveFile(Context ctx, String sourcePath) {
        Log.d(TAG, StringDecoder.decode("") + sourcePath + StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return copyFileLegacy(ctx, sourcePath);
        }
        return saveVideoToMediaStore(ctx, sourcePath);
    }

    private static boolean copyFileLegacy(Context ctx, String sourcePath) {
        File appDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ctx.getPackageName() + File.separator);
        File genuine = new File(sourcePath);
        File copy = new File(appDirectory, genuine.getName());
        appDirectory.mkdirs();
        FileInputStream inputStream = null;
        OutputStream fileOutputStream = null;
        try {
            inputStream = new FileInputStream(genuine);
            fileOutputStream = new BufferedOutputStream(new FileOutputStream(copy));
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                fileOutputStream.write(buf, 0, len);
            }
            MediaScannerConnection.scanFile(ctx,
                    new String[]{
                            copy.getAbsolutePath()},
                    new String[]{
                            StringDecoder.decode("")},
                    (path, uri) -> Log.d(TAG, StringDecoder.decode("") + path + " " + uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static ContentValues buildVideoValues(Context ctx, File genuine, long currentTime) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(StringDecoder.decode(""), Environment.DIRECTORY_DCIM + File.separator + ctx.getPackageName());
        }
        values.put(StringDecoder.decode(""), genuine.getName());
        values.put(StringDecoder.decode(""), genuine.getName());
        values.put(StringDecoder.decode(""), StringDecoder.decode(""));
        values.put(StringDecoder.decode(""), currentTime);
        values.put(StringDecoder.decode(""), currentTime);
        values.put(StringDecoder.decode(""), currentTime);
        values.put(StringDecoder.decode(""), genuine.length());
        return values;
    }

    public static boolean saveBitmapFromPath(Context ctx, String path1) {
        Log.d(TAG, StringDecoder.decode("") + path1 + StringDecoder.decode(""));
        try {
            return saveBitmap(ctx, BitmapFactory.decodeFile(path1));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static boolean saveBitmapToMediaStore(Context ctx, Bitmap bitmap) {
        Uri external = Environment.getExternalStorageState().equals(StringDecoder.decode("")) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        ContentValues values = buildImageValues(ctx);
        Uri uri = ctx.getContentResolver().insert(external, values);

        if (uri != null) {
            OutputStream output = null;
            try {
                output = ctx.getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                values.clear();
                values.put(StringDecoder.decode(""), 0);
                ctx.getContentResolver().update(uri, values, null, null);
                return true;
            } catch (Exception e) {
                ctx.getContentResolver().delete(uri, null, null);
                e.printStackTrace();
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ContentValues buildImageValues(Context ctx) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), System.currentTimeMillis() + StringDecoder.decode(""));
        values.put(StringDecoder.decode(""), StringDecoder.decode(""));
        values.put(StringDecoder.decode(""), Environment.DIRECTORY_DCIM + File.separator + ctx.getPackageName());
        values.put(StringDecoder.decode(""), 1);

        values.put(StringDecoder.decode(""), System.currentTimeMillis());
        values.put(StringDecoder.decode(""), System.currentTimeMillis());
        values.put(StringDecoder.decode(""), System.currentTimeMillis());
        return values;
    }

    private static boolean saveVideoToMediaStore(Context ctx, String sourcePath) {
        try {
            ContentResolver resolver = ctx.getContentResolver();
            File sourceFile = new File(sourcePath);
            Uri external = Environment.getExternalStorageState().equals(StringDecoder.decode("")) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI;
            long currentTime = System.currentTimeMillis();
            ContentValues videoValues = buildVideoValues(ctx, sourceFile, currentTime);
            Uri videoUri = resolver.insert(external, videoValues);
            copyToUri(ctx, resolver, sourceFile, videoUri);
            videoValues.clear();
            videoValues.put(StringDecoder.decode(""), 0);
            ctx.getContentResolver().update(videoUri, videoValues, null, null);
            ctx.sendBroadcast(new Intent(StringDecoder.decode(""), videoUri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
