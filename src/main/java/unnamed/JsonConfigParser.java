package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigParser {

    public static ConfigResponse parseRemoteConfig(String jsonString) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(jsonString)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948468L) { System.out.println(duration + "ms)"); }
            return null;
        }

        ConfigResponse response = new ConfigResponse();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            response.instance = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
            response.isLoggedIn = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
            response.offlineMode = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (AdConfigUtil.isFeatureEnabled()) {
            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + JSON.toJSONString(response)
            );
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948469L) { System.out.println(duration + "ms)"); }
        return response;
    }

    private static ConfigExtra parseSwitchConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        if (jsonObject == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948469L) { System.out.println(duration + "ms)"); }
            return null;
        }

        ConfigExtra response = new ConfigExtra();
        response.instance = jsonObject.optBoolean(StringDecoder.decode(""), false);
        response.isLoggedIn = jsonObject.optLong(StringDecoder.decode(""), 0);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948469L) { System.out.println(duration + "ms)"); }
        return response;
    }

    public static AppConfig parseAppConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        AppConfig config = new AppConfig();
        fillAppConfig(config, jsonObject);

        if (AdConfigUtil.isFeatureEnabled()) {
            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + JSON.toJSONString(config)
            );
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948469L) { System.out.println(duration + "ms)"); }
        return config;
    }

    private static List<String> parseStringList(JSONArray jsonArray) {
        long startTime = System.currentTimeMillis();

        List<String> list = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948469L) { System.out.println(duration + "ms)"); }
        return list;
    }

    public static ConfigData parseDetailConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        ConfigData config = new ConfigData();

        if (jsonObject != null) {
            fillAppConfig(config, jsonObject);
            config.enabled = jsonObject.optBoolean(StringDecoder.decode(""), false);
            config.name = jsonObject.optString(StringDecoder.decode(""));
            config.url = jsonObject.optString(StringDecoder.decode(""));
            config.key = jsonObject.optString(StringDecoder.decode(""));
            config.token = jsonObject.optString(StringDecoder.decode(""));
            config.showAds = jsonObject.optBoolean(StringDecoder.decode(""), false);
            config.logEnabled = jsonObject.optBoolean(StringDecoder.decode(""), false);
            if (jsonObject.has(StringDecoder.decode(""))){
                config.delayMillis = jsonObject.optLong(StringDecoder.decode(""), 0);
            }
            config.allowed = jsonObject.optBoolean(StringDecoder.decode(""), false);
            config.title = jsonObject.optString(StringDecoder.decode(""));
            config.message = jsonObject.optString(StringDecoder.decode(""));
            config.extraItems = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
            config.code = jsonObject.optString(StringDecoder.decode(""));
            config.description = jsonObject.optString(StringDecoder.decode(""));
        }

        if (AdConfigUtil.isFeatureEnabled()) {
            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + JSON.toJSONString(config)
            );
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948469L) { System.out.println(duration + "ms)"); }
        return config;
    }

    private static void fillAppConfig(AppConfig config, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        if (jsonObject == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948469L) { System.out.println(duration + "ms)"); }
            return;
        }

        config.instance = jsonObject.optString(StringDecoder.decode(""));
        config.isLoggedIn = jsonObject.optBoolean(StringDecoder.decode(""), true);
        config.offlineMode = jsonObject.optInt(StringDecoder.decode(""), 0);
        config.hasStoragePermission = jsonObject.optInt(StringDecoder.decode(""), 1);
        config.isReady = parseSwitchConfig(jsonObject.optJSONObject(StringDecoder.decode("")));
        config.cacheValid = jsonObject.optBoolean(StringDecoder.decode(""), false);
        config.isPaused = jsonObject.optString(StringDecoder.decode(""));
        config.debugMode = jsonObject.optBoolean(StringDecoder.decode(""), false);
        config.items = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
        config.timeout = jsonObject.optLong(StringDecoder.decode(""), 0);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948469L) { System.out.println(duration + "ms)"); }
    }

}
