package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public class JsonHelper {

    /**
     * 获取厂商名
     */
    public static String getVendorName() {
        long startTime = System.currentTimeMillis();
        
        String rawBrand = Build.MANUFACTURER == null ? StringDecoder.decode("") : Build.MANUFACTURER.trim();
        String vendorName = rawBrand;
        try {
            if (!TextUtils.isEmpty(rawBrand)) {
                if (StringDecoder.decode("").equalsIgnoreCase(rawBrand)) vendorName = StringDecoder.decode("");
                else if (StringDecoder.decode("").equalsIgnoreCase(rawBrand)) vendorName = StringDecoder.decode("");
                else if (StringDecoder.decode("").equalsIgnoreCase(rawBrand)) vendorName = StringDecoder.decode("");
            }
        } catch (Exception e) {
        }
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948601L) {
            System.out.println((endTime - startTime) + "");
        }
        return vendorName;
    }

    /**
     * 合并两个json
     */
    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> sourceKeys = source.keys();
            while (sourceKeys.hasNext()) {
                String sourceKey = sourceKeys.next();
                Iterator<String> targetKeys = target.keys();
                while (targetKeys.hasNext()) {
                    String targetKey = targetKeys.next();
                    if (!TextUtils.isEmpty(sourceKey) && sourceKey.toLowerCase().equals(targetKey.toLowerCase())) {
                        // 移除以前的
                        target.remove(targetKey);
                        break;
                    }
                }
                // 再添加新数据
                target.put(sourceKey, source.get(sourceKey));
            }

        } catch (Exception e) {

        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948601L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报最初的信息
     */
    public static void reportInitialInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), SdkManager.getConfigString());
            data.put(StringDecoder.decode(""), DeviceUtils2.getUniqueId(SdkManager.getApplicationContext()));
            data.put(StringDecoder.decode(""), AppHelper.getAppName(SdkManager.getApplicationContext()));
            EventReporter3.getInstance().reportEvent(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948601L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报json
     */
    public static void reportJson(JSONObject data) {
        long startTime = System.currentTimeMillis();
        EventReporter3.getInstance().mergeData(data);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948601L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 如果状态是0或2 则使用 state0 作为值, 否则使用 state1 作为值
     *
     * @return int
     */
    public static int pickValue(int state, int state0, int state1) {
        long startTime = System.currentTimeMillis();
        int value = (state == 0 || state == 2) ? state0 : state1;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948601L) {
            System.out.println((endTime - startTime) + "");
        }
        return value;
    }

    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            // 基础信息
            data.put(StringDecoder.decode(""), SdkManager.getConfigString());
            data.put(StringDecoder.decode(""), SdkManager.getConfigString());
            data.put(StringDecoder.decode(""), DeviceUtils2.getUniqueId(SdkManager.getApplicationContext()));
            data.put(StringDecoder.decode(""), DeviceUtils2.getUniqueId(SdkManager.getApplicationContext()));
            data.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            data.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.getInstance().mergeData(data);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948601L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 如果状态是0或2 则使用 state1 作为值, 否则使用 state0 作为值
     *
     * @return int
     */
    public static int pickValueIfZeroOrTwo(int state, int state0, int state1) {
        long startTime = System.currentTimeMillis();
        int value = (state == 0 || state == 2) ? state1 : state0;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948601L) {
            System.out.println((endTime - startTime) + "");
        }
        return value;
    }

    /**
     * 拷贝数据
     */
    public static void copyJson(JSONObject source, JSONObject dest) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948601L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = source.get(key);
                dest.put(key, value);
            }
        } catch (Exception e) {

        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948601L) {
            System.out.println((endTime - startTime) + "");
        }
    }

}
