package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yao.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class JsonWebLauncher extends UrlHandler {

    @Override
    public boolean launchWebActivity(Context context, String jsonParams) {
        long t = System.currentTimeMillis();
        try {
            JSONObject mainObjects = new JSONObject(jsonParams);
            String skip = mainObjects.optString(StringDecoder.decode(""));
            JSONObject parseObj = mainObjects.optJSONObject(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(skip) && skip.equals(StringDecoder.decode("")) && null != parseObj) {


                int orientation = parseObj.optInt(StringDecoder.decode(""));

                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), orientation);
                intent.putExtra(StringDecoder.decode(""), parseObj.optString(StringDecoder.decode("")));
                String url = parseObj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), url);

                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), parseObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), parseObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), parseObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), parseObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), parseObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), parseObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), parseObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), parseObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode(""), true));

                String debugUrl = parseObj.optString(StringDecoder.decode(""));
                String jsName = parseObj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), debugUrl);
                intent.putExtra(StringDecoder.decode(""), jsName);
                intent.putExtra(StringDecoder.decode(""), url);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra(StringDecoder.decode(""), parseObj.optBoolean(StringDecoder.decode("")));
                DebugLogger.applyExtras(intent, parseObj);


                DebugLogger.putStringExtra(intent, StringDecoder.decode(""), url);
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1744621948417L) {
                System.out.println(elapsed + "");
            }
        }
    }

}
