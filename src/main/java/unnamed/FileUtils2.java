package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils2 {
    private static String rootDirName = StringDecoder.instance("");
    public static final String baseDirName = StringDecoder.instance("");
    public static final String logTag = StringDecoder.instance("");

    public static int readUnsignedShort(byte[] bytes) {
        long j = System.currentTimeMillis();
        int shortValue = ((short) ((bytes[0] & 255) << 8)) | (bytes[1] & 255);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return shortValue;
    }

    public static ArrayList<String> listFilePaths(String dirPath) {
        long j = System.currentTimeMillis();
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            File file = new File(dirPath);
            if (!file.exists() || !file.isDirectory()) {
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947333L) {
                    System.out.println(elapsed + "ms)");
                }
                return null;
            }
            File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isFile()) {
                    arrayList.add(listFiles[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return arrayList;
    }

    public static boolean assetExists(Context context, String fileName) {
        long j = System.currentTimeMillis();
        InputStream inputStream = null;
        boolean z;
        try {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                inputStream = assets.open(fileName);
            }
            z = true;
        } catch (Exception e) {
            e.printStackTrace();
            z = false;
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i(StringDecoder.instance(""), StringDecoder.instance("")+fileName);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }


    public static Uri getOrInsertMediaUri(Context context, String fileName) {
        long j = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        Uri uri;
        try {
            uri = Build.VERSION.SDK_INT >= 29?MediaStore.Files.getContentUri(StringDecoder.instance("")):MediaStore.Files.getContentUri(StringDecoder.instance(""));
            cursor = contentResolver.query(uri, new String[]{StringDecoder.instance(""), StringDecoder.instance("")},StringDecoder.instance(""), new String[]{fileName},null);
            if (cursor != null && cursor.moveToFirst()) {
                long j2 = cursor.getLong(cursor.getColumnIndex(StringDecoder.instance("")));
                if (Build.VERSION.SDK_INT >= 29)
                {
                    return MediaStore.Files.getContentUri(StringDecoder.instance(""),j2);
                }
                return MediaStore.Files.getContentUri(StringDecoder.instance(""),j2);
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.instance(""),fileName);
            contentValues.put(StringDecoder.instance(""), StringDecoder.instance(""));
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put(StringDecoder.instance(""),Environment.DIRECTORY_DOCUMENTS+File.separator+StringDecoder.instance(""));
            }
            else {
                contentValues.put(StringDecoder.instance(""),Environment.DIRECTORY_DOCUMENTS+File.separator+StringDecoder.instance(""));
            }
            uri = contentResolver.insert(uri,contentValues);
        } catch (Exception e) {
            e.printStackTrace();
            uri = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947334L) {
                System.out.println(elapsed + "ms)");
            }
        }
        return uri;
    }

    public static boolean appendExternalText(Context context, String fileName, String text, String lineBreak) {
        long j = System.currentTimeMillis();
        boolean writeExternalText = writeExternalText(context, fileName, text, true, lineBreak);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return writeExternalText;
    }
    private static boolean writeExternalText(Context context, String fileName, String text, boolean append, String lineBreak) {
        long j = System.currentTimeMillis();
        boolean writeExternalTextFile = writeExternalTextFile(context, fileName, text, append, lineBreak);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return writeExternalTextFile;
    }
    private static String getDisplayName(Context context, Uri uri) {
        long j = System.currentTimeMillis();
        Cursor cursor = null;
        String str = null;
        try {
            cursor = context.getContentResolver().query(uri,new String[]{StringDecoder.instance("")}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                str = cursor.getString(cursor.getColumnIndex(StringDecoder.instance("")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947334L) {
                System.out.println(elapsed + "ms)");
            }
        }
        return str;
    }
    private static boolean writeMediaStoreText(Context context, String fileName, String text, boolean append, String lineBreak) {
        long j = System.currentTimeMillis();
        Uri orInsertMediaUri = getOrInsertMediaUri(context, fileName);
        OutputStream outputStream = null;
        boolean z2 = false;
        if (orInsertMediaUri == null) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (AdLogger.isDebug()) {
            AdLogger.writeLog(StringDecoder.instance(""), StringDecoder.instance("") + getDisplayName(context, orInsertMediaUri) + StringDecoder.instance("") + orInsertMediaUri.toString());
        }
        FileChannel fileChannel = null;
        try {
            if (append) {
                outputStream = context.getContentResolver().openOutputStream(orInsertMediaUri,StringDecoder.instance(""));
                text = text + lineBreak;
            } else {
                outputStream = context.getContentResolver().openOutputStream(orInsertMediaUri, StringDecoder.instance(""));
            }
            if (outputStream != null) {
                fileChannel = ((FileOutputStream) outputStream).getChannel();
                if (!append) {
                    fileChannel.truncate(0L);
                }
                fileChannel.write(ByteBuffer.wrap(text.getBytes()));
                z2 = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException e7) {
                e7.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return z2;
    }
    private static boolean writeExternalTextFile(Context context, String fileName, String text, boolean append, String lineBreak) {
        long j = System.currentTimeMillis();
        String fullPath = Environment.getExternalStorageDirectory().getPath() + baseDirName + StringDecoder.instance("") + baseDirName + fileName;
        FileWriter fileWriter = null;
        boolean z = false;
        try {
            File file = new File(fullPath);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            fileWriter = new FileWriter(file, append);
            if (append) {
                text = text + lineBreak;
            }
            fileWriter.write(text);
            z = true;
            AdLogger.writeLog(StringDecoder.instance(""), StringDecoder.instance("") + fullPath + StringDecoder.instance("") + text);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        if (fileWriter != null) {
            try {
                fileWriter.close();
            } catch (IOException e5) {
                e5.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        // The result is true only after a successful write.
        return z;
    }

    public static boolean overwriteExternalText(Context context, String fileName, String text) {
        long j = System.currentTimeMillis();
        boolean writeExternalText = writeExternalText(context, fileName, text,false,"");
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return writeExternalText;
    }
    public static String readExternalText(Context context, String fileName) {
        long j = System.currentTimeMillis();
        String text = readExternalTextFile(context, fileName);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return text;
    }
    public static String readExternalTextFile(Context context, String fileName) {
        FileInputStream fileInputStream = null;
        long j = System.currentTimeMillis();
        String fullPath = Environment.getExternalStorageDirectory().getPath() + baseDirName + StringDecoder.instance("") + baseDirName + fileName;
        String str2 = "";
        try {
            File file = new File(fullPath);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (file.canRead()) {
                fileInputStream = new FileInputStream(file);
                byte[] bArr = new byte[(int) file.length()];
                fileInputStream.read(bArr);
                str2 = new String(bArr, StandardCharsets.UTF_8);
                AdLogger.writeLog(StringDecoder.instance(""),StringDecoder.instance("") + fullPath + StringDecoder.instance("") + str2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return str2;
    }
    private static String readUriAsText(Context context, String fileName) {
        long j = System.currentTimeMillis();
        Uri orInsertMediaUri = getOrInsertMediaUri(context, fileName);
        InputStream inputStream = null;
        if (orInsertMediaUri == null) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            return "";
        }
        if (AdLogger.isDebug()) {
            AdLogger.writeLog(StringDecoder.instance(""), StringDecoder.instance("") + getDisplayName(context, orInsertMediaUri) + StringDecoder.instance("") + orInsertMediaUri.toString());
        }
        try {
            inputStream = context.getContentResolver().openInputStream(orInsertMediaUri);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    sb.append(readLine);
                    sb.append("\n");
                } else {
                    return sb.toString();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }

    public static File prepareFile(String path, boolean z) {
        long j = System.currentTimeMillis();
        File file = new File(path);
        if (!z) {
            if (file.exists()) {
                file.delete();
            } else {
                File file2 = new File(path + StringDecoder.instance(""));
                if (file2.exists()) {
                    file2.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return file;
    }
    public static void deleteNomediaFile(String dirPath) {
        long j = System.currentTimeMillis();
        File file = new File(dirPath, StringDecoder.instance(""));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
    }
    public static boolean createFile(String path, boolean z) {
        long j = System.currentTimeMillis();
        File file = new File(path);
        if (file.exists()) {
            if (z) {
                file.delete();
            } else {
                StringBuilder append = new StringBuilder().append(StringDecoder.instance("")).append(path);
                System.out.println(append.append(StringDecoder.instance("")).toString());
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947332L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
        }
        if (path.endsWith(File.separator)) {
            StringBuilder append2 = new StringBuilder().append(StringDecoder.instance("")).append(path);
            System.out.println(append2.append(StringDecoder.instance("")).toString());
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.instance(""));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.instance(""));
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947332L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
        }
        try {
            if (file.createNewFile()) {
                StringBuilder append3 = new StringBuilder().append(StringDecoder.instance("")).append(path);
                System.out.println(append3.append(StringDecoder.instance("")).toString());
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947332L) {
                    System.out.println(elapsed + "ms)");
                }
                return true;
            } else {
                StringBuilder append4 = new StringBuilder().append(StringDecoder.instance("")).append(path);
                System.out.println(append4.append(StringDecoder.instance("")).toString());
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947332L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            StringBuilder append5 = new StringBuilder().append(StringDecoder.instance("")).append(path);
            System.out.println(append5.append(StringDecoder.instance("")).toString());
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
    }

    public static String copyAssetToFile(Context context, String fileName) {
        long j = System.currentTimeMillis();
        InputStream open = null;
        FileOutputStream fileOutputStream = null;
        String tempFilePath = null;
        try {
            open = context.getAssets().open(fileName);
            tempFilePath = getTempFilePath(context, fileName);
            fileOutputStream = new FileOutputStream(new File(tempFilePath));
            byte[] bArr = new byte[1024];
            while (true) {
                int read = open.read(bArr);
                if (read == -1) {
                    fileOutputStream.close();
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            try {
                if (open != null) {
                    open.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        try {
            if (open != null) {
                open.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return tempFilePath;
    }

    /** 把 assets 中的文件复制到应用的 files 目录，返回目标路径 */
    public static String copyAssetToFilesDir(Context context, String fileName) {
        long j = System.currentTimeMillis();
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            fileOutputStream = context.openFileOutput(fileName, 0);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    fileOutputStream.close();
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        String path = new File(context.getFilesDir(), fileName).getPath();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return path;
    }

    private static String getTempFilePath(Context context, String str) {
        long j = System.currentTimeMillis();
        String str2 = StringDecoder.instance("");
        String absolutePath = context.getDir(str2, 0).getAbsolutePath();
        File file = new File(absolutePath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(absolutePath + File.separator + str);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String absolutePath2 = file.getAbsolutePath();
        Log.i(StringDecoder.instance(""), StringDecoder.instance("") + absolutePath2);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return absolutePath2;
    }

    public static boolean deleteFile(String path) {
        long j = System.currentTimeMillis();
        boolean z = false;
        File file;
        if (path != null && !"".equals(path.trim()) && (file = new File(path)).exists()) {
            z = file.delete();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    public static boolean fileExists(String path) {
        long j = System.currentTimeMillis();
        boolean z = false;
        try {
            z = new File(path).exists();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    /**
     * 在后台线程中把文本追加到文件
     *  @param sourcePath 文件路径
     *  @param targetPath 要追加的文本
    */
    public static void copyFileInBackground(String sourcePath, String targetPath) {
        long j = System.currentTimeMillis();
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                long j2 = System.currentTimeMillis();
                FileUtils2.writeText(sourcePath, targetPath, true);
                long elapsed2 = System.currentTimeMillis() - j2;
                if (elapsed2 > 1744621947331L) {
                    System.out.println(elapsed2 + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static boolean copyFileTo(File file, File file2) {
        boolean z;
        long j = System.currentTimeMillis();
        InputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
            try {
                z = writeStreamToFile(inputStream,file2);
            } catch (Throwable th) {
                inputStream.close();
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947332L) {
                    System.out.println(elapsed + "ms)");
                }
                throw th;
            }
            inputStream.close();
        } catch (IOException e) {
            z = false;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    /** 把源文件内容复制到目标文件，源文件不存在时什么也不做 */
    public static void copyFile(String sourcePath, String targetPath) {
        long j = System.currentTimeMillis();
        File file = new File(sourcePath);
        if (!file.exists()) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        File file2 = new File(targetPath);
        if (!file2.exists()) {
            file2.getParentFile().mkdirs();
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947332L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(file);
            outputStream = new FileOutputStream(file2);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
        if (outputStream != null) {
            // close is skipped when flush fails
            try {
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 从指定路径读取文件数据
     *
     * @param filePath 文件路径
     * @return 文件内容，失败时返回 null
     */
    public static String readFileText(String filePath) {
        long j = System.currentTimeMillis();
        if (filePath == null || "".equals(filePath)) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        InputStream inputStream = null;
        String str2;
        try {
            inputStream = new FileInputStream(file);
            str2 = FileUtils2.readStreamAsString(inputStream, StringDecoder.instance(""));
        } catch (Exception e) {
            e.printStackTrace();
            str2 = null;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return str2;
    }

    /** 读取流 */
    public static String readStreamAsString(InputStream inputStream, String charsetName) {
        long j = System.currentTimeMillis();
        InputStreamReader inputStreamReader = null;
        String str2;
        try {
            try {
                StringWriter stringWriter = new StringWriter();
                inputStreamReader = new InputStreamReader(inputStream, charsetName);
                copyReader(inputStreamReader,stringWriter);
                str2 = stringWriter.toString();
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                str2 = null;
                if (inputStreamReader != null) {
                    try {
                        inputStreamReader.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            return str2;
        } catch (Throwable th) {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
    }

    private static int copyReader(Reader reader, Writer writer) throws IOException {
        long j = System.currentTimeMillis();
        char[] cArr = new char[4096];
        int i = 0;
        while (true) {
            int read = reader.read(cArr);
            if (-1 == read) {
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947333L) {
                    System.out.println(elapsed + "ms)");
                }
                return i;
            }
            writer.write(cArr,0,read);
            i += read;
        }
    }

    /** 把输入流全部写入输出流，返回写入的字节数 */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        long j = System.currentTimeMillis();
        byte[] buffer = new byte[4096];
        int i = 0;
        while (true) {
            int read = inputStream.read(buffer);
            if (-1 == read) {
                break;
            }
            outputStream.write(buffer, 0, read);
            i += read;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return i;
    }

    public static boolean writeStreamToFile(InputStream inputStream, File file) {
        long j = System.currentTimeMillis();
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fileOutputStream2 = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                while (true) {
                    int length = inputStream.read(buffer);
                    if (length < 0) {
                        break;
                    }
                    fileOutputStream2.write(buffer, 0, length);
                }
            } catch (Throwable th) {
                fileOutputStream2.flush();

                try {
                    fileOutputStream2.getFD().sync();
                } catch (IOException e2) {
                }
                fileOutputStream2.close();
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947332L) {
                    System.out.println(elapsed + "ms)");
                }
                throw th;
            }
            fileOutputStream2.flush();

            try {
                fileOutputStream2.getFD().sync();
            } catch (IOException e) {
            }
            fileOutputStream2.close();
        } catch (IOException e3) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }

    public static String readFileAsString(String fileName) {
        long j = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        String str = "";
        try {
            FileInputStream fin = new FileInputStream(fileName);
            fileInputStream = fin;
            str = readTextWithBom(fin);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return str;
    }

    public static String readTextWithBom(InputStream inputStream) {
        BufferedReader bufferedReader = null;
        long j = System.currentTimeMillis();
        String str = "";
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            bufferedInputStream.mark(4);
            byte[] bArr = new byte[3];
            bufferedInputStream.read(bArr);
            bufferedInputStream.reset();
            if (bArr[0] == -17 && bArr[1] == -69 && bArr[2] == -65) {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.instance("")));
            } else if (bArr[0] == -1 && bArr[1] == -2) {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.instance("")));
            } else if (bArr[0] == -2 && bArr[1] == -1) {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.instance("")));
            } else if (bArr[0] == -1 && bArr[1] == -1) {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.instance("")));
            } else {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.instance("")));
            }
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                str = str + readLine + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return str;
    }

    /** Make Null Media Directory */
    public static void createNomediaDir(String dirPath)
    {
        long j = System.currentTimeMillis();
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(dirPath, StringDecoder.instance(""));
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static boolean writeBytes(byte[] bArr, String path) {
        long j = System.currentTimeMillis();
        boolean z = false;
        try {
            File prepareFile = prepareFile(path,false);
            FileOutputStream fileOutputStream = new FileOutputStream(prepareFile);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            fileOutputStream.close();
            z = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    /** 以最高质量把位图压缩保存到文件，位图为空或已回收时返回 false */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        long j = System.currentTimeMillis();
        boolean z = false;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                prepareFile(path, false);
                OutputStream outputStream = new FileOutputStream(path);
                z = bitmap.compress(format, 100, outputStream);
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return z;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public static byte[] readFileBytes(String path) {
        long j = System.currentTimeMillis();
        byte[] bArr = null;
        try {
            File file = new File(path);
            FileInputStream fileInputStream = new FileInputStream(file);
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(dataInputStream);
            byte[] bArr2 = new byte[(int) file.length()];
            bufferedInputStream.read(bArr2);
            fileInputStream.close();
            bArr = bArr2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return bArr;
    }

    /** 读取 raw 资源开头最多 128 个字节并去掉首尾空白 */
    public static String readRawResource(Context context, int resId) {
        long j = System.currentTimeMillis();
        String str = null;
        if (context == null) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resId);
            if (inputStream != null) {
                byte[] buffer = new byte[128];
                int read = inputStream.read(buffer);
                if (read > 0) {
                    str = new String(buffer, 0, read).trim();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return str;
    }

    /** 把字符串写入文件，覆盖原有内容 */
    public static void writeString(String path, String content) {
        long j = System.currentTimeMillis();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            fileOutputStream.write(content.getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void createDirectory(String path) {
        long j = System.currentTimeMillis();
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static boolean deleteDirectory(String path) {
        long j = System.currentTimeMillis();
        boolean z = true;
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        File[] listFiles = file.listFiles();
        for (int i = 0; i < listFiles.length; i++) {
            if (listFiles[i].isFile()) {
                z = deleteFile(listFiles[i].getAbsolutePath());
                if (!z) {
                    break;
                }
            } else {
                z = deleteDirectory(listFiles[i].getAbsolutePath());
                if (!z) {
                    break;
                }
            }
        }
        if (!z) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        boolean delete = file.delete();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return delete;
    }

    /**
     * 删除目录下的文件，再删除目录本身
     * @param  dirPath String    路径
     * @return boolean        是否删除成功
     */
    public static boolean clearDirectory(String dirPath) {
        long j = System.currentTimeMillis();
        if (dirPath == null || "".equals(dirPath)) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        File file = new File(dirPath);
        if (!file.exists()) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                deleteFile(file2.getAbsolutePath());
            }
        }
        boolean delete = file.delete();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return delete;
    }

    public static boolean isNotRootDir(String path) {
        long j = System.currentTimeMillis();
        boolean z = !path.equals(rootDirName);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    /**
     * 返回路径中最后一个 '/' 之后的部分
     * @param  fileName       文件路径
     * @return 文件名，没有 '/' 时返回空字符串
     */
    public static String getFileName(String fileName) {
        long j = System.currentTimeMillis();
        int dot = fileName.lastIndexOf('/');
        if (dot != -1) {
            String substring = fileName.substring(dot + 1);
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return substring;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return "";
    }

    /**
     * 返回文件的名称部分，不包括要指定的扩展名
     * @param  fileName String 文件名包含扩展名
     * @return String 文件的名称部分
     */
    public static String getBaseName(String fileName) {
        long j = System.currentTimeMillis();
        int dot = fileName.lastIndexOf('.');
        if (dot != -1) {
            String substring = fileName.substring(0, dot);
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return substring;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return "";
    }

    /**
     * *     返回文件的扩展名。
     * *     @param  fileName String 文件名包含扩展名
     * *     @return String 文件的扩展名称部分
     * *
     * */
    public static String getFileExtension(String fileName) {
        long j = System.currentTimeMillis();
        int dot = fileName.lastIndexOf('.');
        if (dot != -1) {
            String substring = fileName.substring(dot + 1, fileName.length());
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return substring;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return "";
    }

    public static String getFileExtensionOrSelf(String fileName) {
        long j = System.currentTimeMillis();
        if (fileName == null || fileName.length() <= 0) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            return fileName;
        }
        int lastIndexOf = fileName.lastIndexOf('.');
        if (lastIndexOf <= -1 || lastIndexOf >= fileName.length() - 1) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            return fileName;
        }
        String substring = fileName.substring(lastIndexOf + 1);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return substring;
    }

    public static String stripExtension(String filePath) {
        long j = System.currentTimeMillis();
        if (filePath != null && filePath.length() > 0) {
            int dot = filePath.lastIndexOf('.');
            if (dot > -1 && dot < filePath.length()) {
                String substring = filePath.substring(0, dot);
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947333L) {
                    System.out.println(elapsed + "ms)");
                }
                return substring;
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return filePath;
    }

    public static String getParentPath(String path) {
        long j = System.currentTimeMillis();
        int lastIndexOf = path.lastIndexOf('/');
        if (lastIndexOf != -1) {
            String substring = path.substring(0, lastIndexOf);
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return substring;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return "";
    }

    public static String getFileSizeDescription(long j) {
        long j2 = System.currentTimeMillis();
        if (j >= 1073741824) {
            String format = String.format(StringDecoder.instance(""),(float) j / 1073741824L);
            long elapsed = System.currentTimeMillis() - j2;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return format;
        }
        if (j >= 1048576) {
            float f = (float) j / 1048576L;
            String format2 = String.format(StringDecoder.instance(f > 100.0f ? "" : ""), f);
            long elapsed = System.currentTimeMillis() - j2;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return format2;
        } else if (j >= 1024) {
            float f2 = (float) j / 1024L;
            String format3 = String.format(StringDecoder.instance(f2 > 100.0f ? "" : ""), f2);
            long elapsed = System.currentTimeMillis() - j2;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return format3;
        } else {
            String format4 = String.format(StringDecoder.instance(""), j);
            long elapsed = System.currentTimeMillis() - j2;
            if (elapsed > 1744621947332L) {
                System.out.println(elapsed + "ms)");
            }
            return format4;
        }
    }
    /**
     * 指定文件的获取磁盘大小
     * */
    public static long getFileSize(File file) {
        long j = System.currentTimeMillis();
        long fileSizeFiltered = getFileSizeFiltered(file, null);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return fileSizeFiltered;
    }

    public static long getFileSizeFiltered(File file, FilenameFilter filenameFilter) {
        long j = System.currentTimeMillis();
        long j2 = 0;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                j2 = file.length();
            } else {
                File[] listFiles = file.listFiles(filenameFilter);
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        j2 += getFileSize(file2);
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return j2;
    }
    public static File getExternalFilesDirOrFallback(Context context, String type) {
        long j = System.currentTimeMillis();
        File externalFilesDir = context.getExternalFilesDir(type);
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947334L) {
            System.out.println(elapsed + "ms)");
        }
        return externalFilesDir;
    }

    public static String getExternalStoragePath() {
        long j = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return path;
    }

    public static class StorageInfo {
        public long availableBytes;
        public long totalBytes;
    }

    /**
     * 检查外部存储是否已挂载
     */
    public static boolean isExternalStorageMounted() {
        boolean z = true;
        long j = System.currentTimeMillis();
        if (!StringDecoder.instance("").equals(Environment.getExternalStorageState())) {
            z = false;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    /**
     * *     外部存储已挂载时返回其总容量与可用容量，
     * *     否则返回 null。
     * *     @return 磁盘信息的存储信息对象
     */
    public static StorageInfo getStorageInfo() {
        long j = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equals(StringDecoder.instance("")))
        {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            try {
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                long blockCount = (long) statFs.getBlockCount();
                long blockSize = (long) statFs.getBlockSize();
                long availableBlocks = (long) statFs.getAvailableBlocks();
                statFs.getFreeBlocks();
                StorageInfo storageInfo = new StorageInfo();
                storageInfo.totalBytes = blockCount * blockSize;
                storageInfo.availableBytes = availableBlocks * blockSize;
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947332L) {
                    System.out.println(elapsed + "ms)");
                }
                return storageInfo;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * 
     * @param fileName //压缩文件名
     * @param outPutPath //解压缩路径
     * */
    public static void unzipFile(String fileName, String outPutPath) throws Exception
    {
        long j = System.currentTimeMillis();
        String separator = File.separator;
        ZipFile zipFile = new ZipFile(fileName);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry nextElement = entries.nextElement();
            String name = nextElement.getName();
            if(!TextUtils.isEmpty(name)&&!name.contains(StringDecoder.instance("")))
            {
                String finPath = outPutPath + separator + name;
                if (nextElement.isDirectory())
                {
                    File file = new File(finPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                else
                {
                    finPath = finPath.substring(0, finPath.lastIndexOf(File.separator));
                    File file = new File(finPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outPutPath + separator + name));
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(nextElement));
                    byte[] bArr = new byte[1024];
                    int read = bufferedInputStream.read(bArr);
                    while (read != -1) {
                        bufferedOutputStream.write(bArr, 0, read);
                        read = bufferedInputStream.read(bArr);
                    }
                    bufferedOutputStream.close();
                }
            }
        }
        zipFile.close();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 用 GZIP 压缩数据
     */
    public static byte[] gzipCompress(byte[] data) {
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzipOutputStream = null;
        long j = System.currentTimeMillis();
        byte[] toByteArray;
        try {
            bos = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(bos);
            gzipOutputStream.write(data);
        } catch (Exception e2) {
            e2.printStackTrace();
        } catch (Throwable th) {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1744621947333L) {
                System.out.println(elapsed + "ms)");
            }
            throw th;
        }
        if (gzipOutputStream != null) {
            try {
                gzipOutputStream.close();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        if (bos != null) {
            try {
                bos.close();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        if (bos != null) {
            toByteArray = bos.toByteArray();
        } else {
            toByteArray = null;
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return toByteArray;
    }

    public static String gunzipToString(byte[] data) {
        long j = System.currentTimeMillis();
        byte[] bArr = new byte[2];
        bArr[0] = data[0];
        bArr[1] = data[1];
        // 0x1f8b: the gzip header bytes read big-endian
        boolean z = readUnsignedShort(bArr) == 8075;
        StringBuilder sb = new StringBuilder();
        try {
            String str = StringDecoder.instance("");
            InputStream byteArrayInputStream = new ByteArrayInputStream(data);
            if (z) {
                byteArrayInputStream = new GZIPInputStream(byteArrayInputStream);
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(byteArrayInputStream,str),1000);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            byteArrayInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sb2 = sb.toString();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
        return sb2;
    }

    public static String formatDateTime(Context context, long j) {
        long j2 = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(j);
        String format = dateFormat.format(date) + " " + timeFormat.format(date);
        long elapsed = System.currentTimeMillis() - j2;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return format;
    }

    /** 读取 apk 文件的图标，失败时返回 null */
    public static Drawable getApkIcon(Context context, String sourceDir) {
        long j = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(sourceDir, 1);
        if (packageArchiveInfo != null) {
            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            // the paths must point at the archive so the icon can be loaded from it
            applicationInfo.sourceDir = sourceDir;
            applicationInfo.publicSourceDir = sourceDir;
            try {
                Drawable drawable = applicationInfo.loadIcon(packageManager);
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1744621947332L) {
                    System.out.println(elapsed + "ms)");
                }
                return drawable;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947332L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    public static void appendText(String path, String text) {
        long j = System.currentTimeMillis();
        writeText(path, text, true);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
    }
    /*
     * 写文件，append true追加
     **/
    public static void writeText(String path, String text, boolean append) {
        long j = System.currentTimeMillis();
        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(path, append);
            fileWriter.write(text);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1744621947333L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
