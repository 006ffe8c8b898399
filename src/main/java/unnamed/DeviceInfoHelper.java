package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {

    @Deprecated
    public static final int MODE_LEGACY = 0;

    public static final int MODE_DEFAULT = 0;

    private static final Map<String, String> plainCache = new ConcurrentHashMap<>();
    private static final Map<String, String> convertedCache = new ConcurrentHashMap<>();

    public static String resolveDeviceId(Context context) {
        DebugConfig config = ServiceLocator.getService(DebugConfig.class);
        String override = config.getDeviceIdOverride();
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        return DeviceUtils2.getUniqueId(context);
    }

    public static String getServerHost() {
        DebugConfig config = getSdkConfig();
        if (config.getMode() == MODE_DEFAULT) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 2) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 3) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    // Encodes via Convert when alternate is set, otherwise via AESUtils; non-empty results are cached per input
    private static String encodeWithCache(String value, boolean alternate) throws Exception {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (alternate) {
            if (convertedCache.containsKey(value)) {
                return convertedCache.get(value);
            }
            String result = Convert.convertValue(value);
            if (!TextUtils.isEmpty(result)) {
                convertedCache.put(value, result);
            }
            return result;
        }
        if (plainCache.containsKey(value)) {
            return plainCache.get(value);
        }
        String result = AESUtils.INSTANCE.encrypt(value);
        if (!TextUtils.isEmpty(result)) {
            plainCache.put(value, result);
        }
        return result;
    }

    public static String getReportUrl() {
        DebugConfig config = getSdkConfig();
        if (config.getMode() == MODE_DEFAULT) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 2) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 3) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static JSONObject putInfoAndWrap(JSONObject json, Context context) {
        try {
            json.put(StringDecoder.decode(""), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapInData(json);
    }

    public static String getAppChannel() {
        DebugConfig config = getSdkConfig();
        if (config.getMode() == MODE_DEFAULT) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 2) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 3) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static JSONObject wrapArray(JSONArray array) {
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(""), array);
        } catch (Exception e) {
        }
        return result;
    }

    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject deviceJson = new JSONObject();
        DebugConfig config = ServiceLocator.getService(DebugConfig.class);
        AccountService accountService = ServiceLocator.getService(AccountService.class);
        if (context == null) {
            return deviceJson;
        }
        try {
            String deviceId;
            if (config.isFixedIdEnabled()) {
                deviceId = StringDecoder.decode("");
            } else {
                deviceId = config.getDeviceIdOverride();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = DeviceUtils2.getUniqueId(context);
                }
            }
            try {
                String base64Id = encodeString(deviceId);
                deviceJson.put(StringDecoder.decode(""), base64Id);

                String convertId = encodeWithCache(deviceId, true);
                deviceJson.put(StringDecoder.decode(""), convertId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String imei = DeviceUtils2.getImei(context);
                String deviceUniqueId = encodeString(imei);
                deviceJson.put(StringDecoder.decode(""), deviceUniqueId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            deviceJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            deviceJson.put(StringDecoder.decode(""), config.getSdkAppId());
            deviceJson.put(StringDecoder.decode(""), config.getSdkChannel());
            deviceJson.put(StringDecoder.decode(""), config.getSdkVersion());
            deviceJson.put(StringDecoder.decode(""), config.offlineMode());
            deviceJson.put(StringDecoder.decode(""), config.getSDKVersionCode());
            deviceJson.put(StringDecoder.decode(""), AppHelper.getVersionName(context, context.getPackageName()));
            deviceJson.put(StringDecoder.decode(""), config.getSdkSecret());
            deviceJson.put(StringDecoder.decode(""), config.getSdkEnv());

            try {
                String storagePath = config.getStoragePath();
                if (!TextUtils.isEmpty(storagePath)) {
                    String enc = encodeString(storagePath);
                    deviceJson.put(StringDecoder.decode(""), enc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String customUrl = config.getCustomUrl();
            deviceJson.put(StringDecoder.decode(""), TextUtils.isEmpty(customUrl) ? "" : URLEncoder.encode(customUrl, StringDecoder.decode("")));

            deviceJson.put(StringDecoder.decode(""), Build.BRAND);
            deviceJson.put(StringDecoder.decode(""), Build.MANUFACTURER);
            deviceJson.put(StringDecoder.decode(""), Build.MODEL);
            deviceJson.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
            deviceJson.put(StringDecoder.decode(""), context.getPackageName());
            if (!TextUtils.isEmpty(config.getCustomUid())) {
                deviceJson.put(StringDecoder.decode(""), config.getCustomUid());
            }

            if (accountService != null) {
                UserInfo userInfo = accountService.getUserInfo();
                if (userInfo != null) {
                    deviceJson.put(StringDecoder.decode(""), userInfo.getUserId());
                }
            }

            deviceJson.put(StringDecoder.decode(""), config.getExtraInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceJson;
    }

    private static String encodeString(String input) throws Exception {
        return encodeWithCache(input, false);
    }

    public static String getApiUrl() {
        DebugConfig config = getSdkConfig();
        if (config.getMode() == MODE_DEFAULT) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 2) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 3) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static String getConfigUrl() {
        DebugConfig config = getSdkConfig();
        if (config.getMode() == MODE_DEFAULT) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 2) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 3) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static String getStatUrl() {
        DebugConfig config = getSdkConfig();
        if (config.getMode() == MODE_DEFAULT) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 2) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 3) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    @Nullable
    public static JSONObject getDataObject(JSONObject json) {
        return json == null ? null : json.optJSONObject(StringDecoder.decode(""));
    }

    public static String buildUniqueKey(String prefix, String suffix, String extra) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(suffix).append(extra);
        if (sb.indexOf(StringDecoder.decode("")) == -1) {
            sb.append(StringDecoder.decode(""));
        } else {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(StringDecoder.decode("")).append(System.currentTimeMillis());
        return sb.toString();
    }

    private static DebugConfig getSdkConfig() {
        return ServiceLocator.getService(DebugConfig.class);
    }

    public static String getLogUrl() {
        DebugConfig config = getSdkConfig();
        if (config.getMode() == MODE_DEFAULT) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 2) {
            return StringDecoder.decode("");
        } else if (config.getMode() == 3) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static JSONObject wrapInData(JSONObject payload) {
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(""), payload);
            return wrapped;
        } catch (Exception e) {
            return payload;
        }
    }

    /** The MD5 of the app's first signing certificate, in hex; empty when it can't be read. */
    @SuppressWarnings("deprecation")
    public static String getSignature(android.app.Application application) {
        try {
            android.content.pm.PackageInfo info = application.getPackageManager().getPackageInfo(
                    application.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
