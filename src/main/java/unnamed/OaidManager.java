package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class OaidManager {
    private static volatile OaidManager instance;
    private String oaid;
    private boolean reported, started = false;
    private PrefsStore prefs;
    public static long requestStartMillis = -1;
    private boolean fallbackUsed;
    private final Queue<Runnable> waiting = new ConcurrentLinkedQueue<>();

    public static OaidManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager(context);
                }
            }
        }
        return instance;
    }

    public OaidManager(Context context) {
        this.prefs = new PrefsStore(context, StringDecoder.decode(""));
        this.oaid = prefs.getString(StringDecoder.decode(""));
        this.reported = prefs.getBoolean(StringDecoder.decode(""), false);
        this.fallbackUsed = prefs.getBoolean(StringDecoder.decode(""), false);
    }

    private boolean isBlocked() {
        return false;
    }

    private void startRequestOnce(Context context) {
        if (started) {
            return;
        }

        started = true;

        fetchOaid(context, true, null);
    }

    // When background is true the result is only stored; otherwise it is reported and handed to the callback.
    private void fetchOaid(Context context, boolean background, Runnable callback) {
        SdkConfig config = SdkManager.getConfig();
        if (!isBlocked() && config != null && !TextUtils.isEmpty(config.getSentinelId())) {
            new OaidHelper(new OaidHelper.OaidCallback() {
                @Override
                public void onSuccess(@NonNull String s) {
                    if (background) {
                        SdkManager.getStoreByCode(s);
                        storeOaid(s);
                        getPrefs().putString(StringDecoder.decode(""), s);
                    } else {
                        reportResultOn(context, 200, s);
                        notifyOaidReady(s, callback);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (!background) {
                        reportResultOn(context, errorCode, "");
                        DataSyncManager.getInstance().reportState(4);
                    }
                }
            }).initSdk(context, config.getSentinelId());
            return;
        }

        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }

        String unsupportedMaker = StringDecoder.decode("");
        String otherUnsupportedMaker = StringDecoder.decode("");
        if (unsupportedMaker.equalsIgnoreCase(manufacturer) || otherUnsupportedMaker.equalsIgnoreCase(manufacturer)) {
            if (!background) {
                reportResultOn(context, 1008611, "");
                DataSyncManager.getInstance().reportState(4);
            }
            return;
        }

        new MiitHelper(new MiitHelper.OaidListener() {
            @Override
            public void onSuccess(@NonNull String s) {
                if (background) {
                    SdkManager.getStoreByCode(s);
                    storeOaid(s);
                    getPrefs().putString(StringDecoder.decode(""), s);
                } else {
                    reportResultOn(context, 200, s);
                    notifyOaidReady(s, callback);
                }
            }

            @Override
            public void onError(int errorCode) {
                if (!background) {
                    reportResultOn(context, errorCode, "");
                    DataSyncManager.getInstance().reportState(4);
                }
            }
        }).requestOaid(context);
    }

    private void notifyOaidReady(String s, Runnable runnable) {
        publishOaid(s, runnable);
        Runnable next;
        while ((next = waiting.poll()) != null) {
            next.run();
        }
    }

    private String storeOaid(String s) {
        this.oaid = s;
        return s;
    }

    private void publishOaid(String value, Runnable runnable) {
        SdkManager.getStoreByCode(value);
        if (runnable != null) {
            runnable.run();
        }
        prefs.putString(StringDecoder.decode(""), value);
        DataSyncManager.getInstance().reportState(3);
    }

    private void reportResultOn(Context context, int code, String value) {
        long elapsed = SystemClock.elapsedRealtime() - requestStartMillis;
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + elapsed + StringDecoder.decode("") + code + StringDecoder.decode("") + value);
        requestStartMillis = -1;

        if (reported) {
            return;
        }

        String msg;
        JSONObject params = new JSONObject();
        try {

            params.put(StringDecoder.decode(""), elapsed);
            params.put(StringDecoder.decode(""), code == 200);
            if (code == 200) {
                params.put(StringDecoder.decode(""), value);
            } else {
                switch (code) {
                    case 1008611:
                        msg = StringDecoder.decode("");
                        break;
                    case 1008612:
                        msg = StringDecoder.decode("");
                        break;
                    case 1008613:
                        msg = StringDecoder.decode("");
                        break;
                    case 1008615:
                        msg = StringDecoder.decode("");
                        break;
                    case 500:
                        msg = StringDecoder.decode("");
                        break;
                    default:
                        msg = StringDecoder.decode("");
                        break;
                }
                params.put(StringDecoder.decode(""), msg);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.getInstance().reportImmediate(StringDecoder.decode(""), params);

        prefs.putBoolean(StringDecoder.decode(""), true);
        reported = true;

        if (code == 500 && DeviceUtils2.isNetworkConnected(context)) {
            fallbackUsed = true;
            prefs.putBoolean(StringDecoder.decode(""), true);
        }

    }

    public void requestOaid(Context context, Runnable runnable) {
        if (!TextUtils.isEmpty(oaid)) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + oaid);
            publishOaid(oaid, runnable);
            startRequestOnce(context);
            return;
        }

        if (fallbackUsed) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            DataSyncManager.getInstance().reportState(4);
            startRequestOnce(context);
            return;
        }

        if (requestStartMillis != -1) {
            if (runnable != null) {
                waiting.add(runnable);
            }
            return;
        }

        requestStartMillis = SystemClock.elapsedRealtime();
        fetchOaid(context, false, runnable);
    }

    public PrefsStore getPrefs() {
        return prefs;
    }

}
