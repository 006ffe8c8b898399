package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {
    public static String appendParams(String url, Map<String, String> hashMap) {
        long startTime = System.currentTimeMillis();
        String newUrlString = url;
        Uri parsedURL = Uri.parse(newUrlString);
        Map<String, String> toAppendParams = new HashMap<>();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            String key = entry.getKey();
            String existParam = parsedURL.getQueryParameter(key);
            if (TextUtils.isEmpty(existParam)) {
                toAppendParams.put(key, entry.getValue());
            } else {
                newUrlString = replaceParam(newUrlString, key, entry.getValue());
            }
        }
        if (toAppendParams.size() > 0) {
            parsedURL = Uri.parse(newUrlString);
            Uri.Builder builder = parsedURL.buildUpon();
            for (Map.Entry<String, String> entry : toAppendParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            newUrlString = builder.toString();
        }
        if (System.currentTimeMillis() - startTime > 1744621948457L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return newUrlString;
    }

    private static String replaceParam(String url, String param, String value) {
        long startTime = System.currentTimeMillis();
        String result = url;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(param)) {
            // 参数名和值按字面处理，避免被当作正则或替换语法
            String pattern = StringDecoder.decode("") + Pattern.quote(param) + StringDecoder.decode("");
            value = StringDecoder.decode("") + Matcher.quoteReplacement(String.valueOf(value));
            result = url.replaceAll(pattern, Matcher.quoteReplacement(param) + value);
        }
        if (System.currentTimeMillis() - startTime > 1744621948457L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return result;
    }
}
