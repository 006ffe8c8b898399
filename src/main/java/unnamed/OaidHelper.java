package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OaidHelper {
    public static final int initDelayMs = 200; // 延迟200ms初始化
    public static final int errorCode = -1;
    public static final int retryDelayMs = 500;
    private static final String sentinelId = StringDecoder.decode("");
    private static final long timeoutMs = 3000L; // 3s超时
    private OaidCallback callback; // 超时回调后置空
    private Handler handler; // 处理超时
    private Runnable timeoutRunnable;
    private String oaid = StringDecoder.decode("");
    private String hmsOaid = StringDecoder.decode("");
    private boolean useHms = false;

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    private void deliverResult() {
        if (sentinelId.equals(oaid)) {
            return;
        }
        if (useHms && sentinelId.equals(hmsOaid)) {
            return;
        }
        String oaid = this.oaid;
        if (isInvalidId(oaid)) {
            // Oaid是无效的,且hms是可用的情况下, 使用Hms的OAID
            if (useHms && !isInvalidId(hmsOaid)) {
                oaid = hmsOaid;
            }
        }
        if (null != handler) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            handler = null;
        }
        if (isInvalidId(oaid)) {
            AdLogger.log(null, StringDecoder.decode("") + oaid);
            if (null != callback) {
                callback.onError(errorCode);
            }
        } else {
            AdLogger.log(null, StringDecoder.decode("") + oaid);
            if (null != callback) {
                callback.onSuccess(oaid);
            }
        }
    }

    private void onTimeout() {
        if (null == callback) {
            return;
        }
        callback.onError(500);
        AdLogger.log(null, StringDecoder.decode(""));
        callback = null;
    }

    private boolean isInvalidId(String id) {
        return TextUtils.isEmpty(id) || StringDecoder.decode("").equals(id) || StringDecoder.decode("").equals(id) || StringDecoder.decode("").equals(id);
    }

    public void initSdk(Context context, String channelId) {
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(timeoutRunnable = () -> onTimeout(), timeoutMs);

        Main.init(context, channelId);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));

        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                oaid = StringDecoder.decode("");
                hmsOaid = StringDecoder.decode("");
                if (DeviceUtils2.isBrandMatchB()) {
                    useHms = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String value) {
                            hmsOaid = value;
                            deliverResult();
                        }
                    });
                } else {
                    useHms = false;
                }
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String value) {
                        oaid = value;
                        deliverResult();
                    }
                });
            }
        }, initDelayMs);
    }

    public interface OaidCallback {
        void onSuccess(@NonNull String oaid); // 获取oaid成功

        void onError(int error); // 获取oaid失败
    }
}
