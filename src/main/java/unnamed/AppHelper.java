package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppHelper {

    private static long cachedInstallTime = 0L;

    public static boolean installApk(Context context, File apkFile) {
        long startTime = System.currentTimeMillis();

        Intent intent = createInstallIntent(context, apkFile);
        context = context.getApplicationContext();

        boolean result = startActivitySafely(context, intent);

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }

        return result;
    }

    public static Intent createInstallIntent(Context context, File apkFile) {
        long startTime = System.currentTimeMillis();

        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context != null && apkFile.exists() && apkFile.isFile()) {
            Uri apkUri;
            boolean needsContentUri = context.getApplicationInfo().targetSdkVersion >= 24
                    && Build.VERSION.SDK_INT >= 24;
            if (needsContentUri) {
                String authority = context.getPackageName() + StringDecoder.decode("");
                apkUri = FileProvider.getUriForFile(context, authority, apkFile);
            } else {
                apkUri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(apkUri, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return intent;
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return intent;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return false;
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return true;
    }

    public static boolean canHandlePresetUri(Context context) {
        long startTime = System.currentTimeMillis();

        boolean result = null != new Intent(
                StringDecoder.decode(""),
                Uri.parse(StringDecoder.decode("")))
                .resolveActivity(context.getPackageManager());

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return result;
    }

    public static String getAppLabel(Context context,
                                     ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();

        if (context == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return "";
        }

        if (applicationInfo == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return "";
        }

        CharSequence charSequence = applicationInfo
                .loadLabel(context.getPackageManager());
        if (charSequence == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return "";
        }

        String result = charSequence.toString();
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return result;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();

        boolean result = false;
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return false;
        }
        if (packageName == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return false;
        }

        try {
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            result = pi != null;
        } catch (Exception e) {
            result = false;
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return result;
    }

    /**
     * Determines if a component can be resolved with current {@link PackageManager} or not.
     */
    public static boolean isComponentResolvable(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();

        if (null == context || null == componentName) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return false;
        }

        boolean isResolved = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> list = packageManager
                    .queryIntentActivities(intent, 0);
            if (null != list && !list.isEmpty())
                isResolved = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return isResolved;
    }

    public static Drawable loadAppIcon(Context context, String packageName) {
        long startTime = System.currentTimeMillis();

        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return null;
        }
        Drawable icon = null;
        try {
            PackageManager pm = context.getPackageManager();
            icon = pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return icon;
    }

    public static String getAppName(Context context) {
        long startTime = System.currentTimeMillis();

        String processName = "";
        try {
            processName = AppUtils.getAppName();
        } catch (Exception e) {
        }

        try {
            if (TextUtils.isEmpty(processName)) {
                processName = context.getApplicationInfo()
                        .loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception e) {
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return processName;
    }

    public static String getProcessNameFromReflection() {
        long startTime = System.currentTimeMillis();

        String processName = null;
        try {
            Class<?> loadedClass = Class.forName(
                    StringDecoder.decode(""),
                    false,
                    Application.class.getClassLoader());
            Method method = loadedClass.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return processName;
    }

    public static long getFirstInstallTime(Context context) {
        final long startTime = System.currentTimeMillis();

        if (0 != cachedInstallTime) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return cachedInstallTime;
        }

        PackageManager pManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = pManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + firstInstallTime
                            + StringDecoder.decode("") + packageInfo.lastUpdateTime);
            cachedInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return cachedInstallTime;
    }

    public static String getVersionName(Context context, String pkg) {
        long startTime = System.currentTimeMillis();

        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(pkg, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return versionName;
    }

    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();

        String name = null;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (sdkVersion >= 28) {
            name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1744621947340L) {
                    String msg = durationMs + "ms)";
                    System.out.println(msg);
                }
                return name;
            }
        }
        // Fallback: read the name from a file keyed by the pid
        try {
            BufferedReader reader = new BufferedReader(new FileReader(new File(
                    StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode(""))));
            name = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(name)) {
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1744621947340L) {
                    String msg = durationMs + "ms)";
                    System.out.println(msg);
                }
                return name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (null != runningAppProcesses) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == pid) {
                    name = processInfo.processName;
                    long endTime = System.currentTimeMillis();
                    long durationMs = endTime - startTime;
                    if (durationMs > 1744621947340L) {
                        String msg = durationMs + "ms)";
                        System.out.println(msg);
                    }
                    return name;
                }
            }
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return null;
        }

        // Last resort: reflective lookup
        name = getProcessNameFromReflection();

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return name;
    }

    public static Drawable loadAppIconFromInfo(Context context, ApplicationInfo info) {
        long startTime = System.currentTimeMillis();

        if(context == null || info == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return null;
        }
        Drawable drawable = info.loadIcon(context.getPackageManager());

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return drawable;
    }

    public static void requestPermission(Context context) {
        long startTime = System.currentTimeMillis();

        if (ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(
                    StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")},
                        1001);
            }
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
    }

    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();

        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            versionCode = pInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return versionCode;
    }

    public static void openOwnPackagePage(Context context) {
        long startTime = System.currentTimeMillis();

        final String appPackageName = context.getPackageName();
        Uri uri = Uri.parse(StringDecoder.decode("") + appPackageName);
        Intent goToMarket = new Intent(StringDecoder.decode(""));
        goToMarket.setData(uri);
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ComponentName componentName = goToMarket.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            startActivitySafely(context, goToMarket);
        } else {
            uri = Uri.parse(StringDecoder.decode("") + appPackageName);
            goToMarket.setData(uri);
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            componentName = goToMarket.resolveActivity(context.getPackageManager());
            if (componentName != null) {
                startActivitySafely(context, goToMarket);
            }
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
    }

    public static void startDefaultActivity(Context context) {
        final long startTime = System.currentTimeMillis();

        Intent intent = new Intent(
                StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
    }

    public static String getAppLabelByPackage(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();

        String name = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            name = pm.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return name;
    }

    public static boolean launchApp(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();

        boolean isLaunched = false;
        try {
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            isLaunched = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return isLaunched;
    }

    public static List<String> getInstalledUserPackages(Context context) {
        final long startTime = System.currentTimeMillis();

        if(context == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return null;
        }
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        List<String> retval = new ArrayList<>();
        for (PackageInfo pkgInfo : packages) {
            if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                retval.add(pkgInfo.packageName);
            }
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return retval;
    }

    public static void startPresetAction(Context context) {
        final long startTime = System.currentTimeMillis();

        Intent intent = new Intent(
                StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
    }

    public static boolean openUrl(Context cxt, String siteUrl) {
        final long startTime = System.currentTimeMillis();

        if(siteUrl == null){
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return false;
        }
        boolean ret  = false;
        Uri uri = Uri.parse(siteUrl);
        if(uri != null){
            Intent intent = new Intent(
                    StringDecoder.decode(""), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                cxt.startActivity(intent);
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return ret;
    }

    public static String getExternalStoragePath() {
        final long startTime = System.currentTimeMillis();

        String state = Environment.getExternalStorageState();

        if (state.equalsIgnoreCase(StringDecoder.decode(""))) {
            String result = Environment.getExternalStorageDirectory().toString();
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return result;
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return null;
    }

    public static Intent getLaunchIntent(String pkgName, Context context) {
        final long startTime = System.currentTimeMillis();

        if(pkgName == null || context == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return null;
        }

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return launchIntent;
    }

    public static int getAppIconResId(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();

        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return 0;
        }
        int icon = 0;
        try {
            PackageManager pm = context.getPackageManager();
            icon = pm.getApplicationInfo(packageName, 0).icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return icon;
    }

    public static void openPackagePage(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();

        Uri uri = Uri.parse(StringDecoder.decode("") + packageName);
        Intent goToMarket = new Intent(StringDecoder.decode(""));
        goToMarket.setData(uri);
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ComponentName componentName = goToMarket.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            startActivitySafely(context, goToMarket);
        } else {
            uri = Uri.parse(StringDecoder.decode("") + packageName);
            goToMarket.setData(uri);
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            componentName = goToMarket.resolveActivity(context.getPackageManager());
            if (componentName != null) {
                startActivitySafely(context, goToMarket);
            }
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
    }

    public static Drawable loadActivityIcon(Context context, ComponentName componentName) {
        final long startTime = System.currentTimeMillis();

        if (context == null || componentName == null) {
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1744621947340L) {
                String msg = durationMs + "ms)";
                System.out.println(msg);
            }
            return null;
        }

        Drawable icon = null;
        try {
            PackageManager pm = context.getPackageManager();
            icon = pm.getActivityIcon(componentName);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }

        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1744621947340L) {
            String msg = durationMs + "ms)";
            System.out.println(msg);
        }
        return icon;
    }
}
