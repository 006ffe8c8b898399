package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.yao.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限申请管理器
 * 负责权限申请流程控制和申请时间的记录
 */
public class PermissionManager {
    private static final String TAG = StringDecoder.decode("");
    
    // 一天的毫秒数
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    
    private static PermissionManager sInstance;
    
    // 权限记录缓存
    private PreferenceCache cache;
    
    // 已记录的时间戳
    private long lastAskedTime;
    private long lastRationaleTime;
    
    /**
     * 显示权限提示对话框
     */
    private void showPermissionDialog(Activity activity, String message) {

        long a = System.currentTimeMillis();
        PermissionTipDialog d = (new PermissionTipDialog(activity));
        d.show(StringDecoder.decode(""), message, new Runnable() {
            @Override
            public void run() {

                long a = System.currentTimeMillis();
                ToastUtils.showLong(StringDecoder.decode(""));
                // 携带当前包名启动页面
                Intent intent = new Intent(StringDecoder.decode(""));
                Uri uri = Uri.fromParts(StringDecoder.decode(""), 
                    activity.getPackageName(), null);
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

                long b = System.currentTimeMillis();
                if(b-a>1744621948612L){      System.out.println((b-a)+"");};
            }
        }, new Runnable() {
            @Override
            public void run() {

                long a = System.currentTimeMillis();

                long b = System.currentTimeMillis();
                if(b-a>1744621948612L){      System.out.println((b-a)+"");};
            }
        });

        long b = System.currentTimeMillis();
        if(b-a>1744621948613L){      System.out.println((b-a)+"");};
    }

    private PermissionManager() {
        TimeStore store = new TimeStore(SdkManager.getApplicationContext(), StringDecoder.decode(""));
        this.lastAskedTime = store.getTime(StringDecoder.decode(""));
        this.lastRationaleTime = store.getTime(StringDecoder.decode(""));
        
        // 初始化权限缓存
        this.cache = new PreferenceCache();
    }
    
    /**
     * 获取权限管理器单例
     */
    public static PermissionManager getInstance() {

        long a = System.currentTimeMillis();
        PermissionManager result;
        if (sInstance == null) {
            synchronized (PermissionManager.class) {
                if (sInstance == null) {
                    sInstance = new PermissionManager();
                }
            }
        }
        result = sInstance;

        long b = System.currentTimeMillis();
        if(b-a>1744621948612L){      System.out.println((b-a)+"");};
        return result;
    }

    /**
     * 申请权限
     * 同时记录权限申请时间
     * 
     * @param activity Activity
     * @param prompt 权限申请提示
     * @param onRequestGranted 权限授予成功回调
     * @param onRequestDenied 权限被拒绝回调
     */
    public void requestPermission(final Activity activity, 
                                String prompt, 
                                final Runnable onRequestGranted, 
                                Runnable onRequestDenied) {

        long a = System.currentTimeMillis();
        // 检查是否已获得权限
        // Android 13+（API 33）且 targetSdk >= 33 时检查两项权限
        boolean isAndroid13OrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        boolean targetSdk13OrHigher = activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU;
        
        if (isAndroid13OrHigher && targetSdk13OrHigher) {
            // 任一权限已授予即视为成功
            if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                onRequestGranted.run();

                long b = System.currentTimeMillis();
                if(b-a>1744621948612L){      System.out.println((b-a)+"");};
                return;
            }
        } else {
            // 其他情况检查单项权限
            if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                onRequestGranted.run();

                long b = System.currentTimeMillis();
                if(b-a>1744621948612L){      System.out.println((b-a)+"");};
                return;
            }
        }
        
        // 设置提示信息
        if (TextUtils.isEmpty(prompt)) {
            prompt = StringDecoder.decode("");
        }
        
        // 上次记录时间在一天之内
        boolean shouldShowRationale = 
                (lastRationaleTime != 0 && (System.currentTimeMillis() - lastRationaleTime) < ONE_DAY_MILLIS);
        
        if (shouldShowRationale) {
            // 如果未满足24小时条件，直接回调拒绝并显示提示
            AdLogger.d(TAG, StringDecoder.decode(""));
            onRequestDenied.run();
            showPermissionDialog(activity, prompt);
            long b = System.currentTimeMillis();
            if(b-a>1744621948612L){      System.out.println((b-a)+"");};
            return;
        }
        
        // 记录权限请求开始时间
        recordRequestTime(StringDecoder.decode(""));
        
        // 清除之前的状态记录
        clearRecord(prompt);
        
        // 记录权限请求开始时间
        final String finalPrompt = prompt;
        final long requestStartTime = System.currentTimeMillis();
        
        // 准备要申请的权限
        String[] permissions;
        boolean isAndroid13OrHigherForPerms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        boolean targetSdk13OrHigherForPerms = activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU;
        
        if (isAndroid13OrHigherForPerms && targetSdk13OrHigherForPerms) {
            permissions = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode("")
            };
        } else {
            permissions = PermissionConstants.getPermissions(StringDecoder.decode(""));
        }

        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity,
                                         PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {

                        long a = System.currentTimeMillis();
                        // 不显示额外的对话框，直接再次申请
                        shouldRequest.again(true);

                        long b = System.currentTimeMillis();
                        if(b-a>1744621948612L){      System.out.println((b-a)+"");};
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                        long a = System.currentTimeMillis();
                        // 重置权限记录缓存
                        resetRequestState();
                        onRequestGranted.run();

                        long b = System.currentTimeMillis();
                        if(b-a>1744621948611L){      System.out.println((b-a)+"");};
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        long a = System.currentTimeMillis();
                        // 重置权限记录缓存
                        resetRequestState();
                        
                        long currentTime = System.currentTimeMillis();
                        long requestDuration = currentTime - requestStartTime;
                        
                        boolean hasDeniedPermissions = (permissionsDenied != null && permissionsDenied.size() > 0);
                        boolean hasForeverDeniedPermissions = (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0);
                        
                        // 回调在500ms内返回
                        boolean isFastJump = requestDuration < 500;
                        
                        // 既有拒绝又有永久拒绝的权限，且快速返回时，显示提示对话框
                        if (hasDeniedPermissions && hasForeverDeniedPermissions) {
                            if (isFastJump) {
                                showTipDialog(PermissionManager.this, activity, finalPrompt);
                            }
                        }
                        onRequestDenied.run();

                        long b = System.currentTimeMillis();
                        if(b-a>1744621948611L){      System.out.println((b-a)+"");};
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
        long b = System.currentTimeMillis();
        if(b-a>1744621948613L){      System.out.println((b-a)+"");};
    }
    
    /**
     * 重置权限请求状态
     */
    public void resetRequestState() {
        long a = System.currentTimeMillis();
        // 重置权限记录缓存状态
        cache.reset();
        long b = System.currentTimeMillis();
        if(b-a>1744621948613L){      System.out.println((b-a)+"");};
    }
    
    /**
     * 获取权限记录的时间戳
     */
    public long getRecordedTime(String prompt) {

        long a = System.currentTimeMillis();
        TimeStore store = new TimeStore(SdkManager.getApplicationContext(), StringDecoder.decode(""));
        long result = store.getTime(prompt);

        long b = System.currentTimeMillis();
        if(b-a>1744621948613L){      System.out.println((b-a)+"");};
        return result;
    }
    
    /**
     * 清除权限记录
     */
    public void clearRecord(String prompt) {

        long a = System.currentTimeMillis();
        cache.remove(prompt);

        long b = System.currentTimeMillis();
        if(b-a>1744621948613L){      System.out.println((b-a)+"");};
    }
    
    /**
     * 记录权限请求时间
     * 
     * @param prompt 记录键
     */
    public void recordRequestTime(String prompt) {

        long a = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        
        // 保存时间戳
        new TimeStore(SdkManager.getApplicationContext(), StringDecoder.decode(""))
                .putTime(prompt, currentTime);
        
        // 更新本地缓存的时间戳
        if (StringDecoder.decode("").equals(prompt)) {
            lastAskedTime = currentTime;
        } else if (StringDecoder.decode("").equals(prompt)) {
            lastRationaleTime = currentTime;
        }

        long b = System.currentTimeMillis();
        if(b-a>1744621948613L){      System.out.println((b-a)+"");};
    }
    
    /**
     * 上报权限状态
     * 
     * @param context 上下文
     */
    public void reportPermissionStatus(Context context) {
        long a = System.currentTimeMillis();
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Android 6.0以下上报状态1
            AdLogger.d(TAG, StringDecoder.decode(""));
            DataSyncManager.getInstance().reportStatus(1);

            long b = System.currentTimeMillis();
            if(b-a>1744621948612L){      System.out.println((b-a)+"");};
            return;
        }
        
        // 其他情况上报状态2
        DataSyncManager.getInstance().reportStatus(2);
        
        long b = System.currentTimeMillis();
        if(b-a>1744621948612L){      System.out.println((b-a)+"");};
    }

    /**
     * 显示权限提示对话框
     */
    public static void showTipDialog(PermissionManager _this,final Activity activity, String message) {

        long a = System.currentTimeMillis();
        _this.showPermissionDialog(activity, message);
        long b = System.currentTimeMillis();
        if(b-a>1744621948613L){      System.out.println((b-a)+"");};
    }
}
