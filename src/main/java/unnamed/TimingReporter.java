package unnamed;

import org.json.JSONObject;

/**
 * Builds a timing event from the ad config and SDK result and sends it.
 */
public class TimingReporter {

    public static void buildAndSendReport(JSONObject adConfig, JSONObject sdkResult, int showResult, String adPlatform,
                                          long loadTimeCost, long showTimeCost, long totalTimeCost, String adPlatformInfo) {
        long startTimestamp = System.currentTimeMillis();
        String eventName =  StringDecoder.decode("");
        JSONObject eventProperties = new JSONObject();

        // The following try-catch block will tolerate exceptions
        // We will try our best to send out the event even if something is missing
        try{


            // Sdk information
            ConfigEntry versionConfig = AdPlatformManager.getSdkConfig(StringDecoder.decode(""));
            if(versionConfig != null) {
                eventProperties.put(StringDecoder.decode(""), versionConfig.value);
            }
            eventProperties.put(StringDecoder.decode(""),SdkManager.getLegacyCode());
            eventProperties.put(StringDecoder.decode(""), SdkManager.getSdkVersion());
            eventProperties.put(StringDecoder.decode(""),SdkManager.getConfigString());
            eventProperties.put(StringDecoder.decode(""),showResult);
            eventProperties.put(StringDecoder.decode(""), totalTimeCost);
            eventProperties.put(StringDecoder.decode(""),showTimeCost);
            eventProperties.put(StringDecoder.decode(""),loadTimeCost);
            eventProperties.put(StringDecoder.decode(""),adPlatformInfo);

            if (adConfig != null){
                eventProperties.put(StringDecoder.decode(""), adConfig.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), adConfig.optString(StringDecoder.decode(""),"") );
                eventProperties.put(StringDecoder.decode(""), adConfig.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), adConfig.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), adConfig.optInt(StringDecoder.decode(""),-1));
                eventProperties.put(StringDecoder.decode(""), adConfig.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), adConfig.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), adConfig.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), adConfig.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), adConfig.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), adConfig.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), adConfig.optDouble(StringDecoder.decode(""),-1));
            }

            if (sdkResult != null){
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),-1));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),0)+"");
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),0));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),0));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),0));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optDouble(StringDecoder.decode(""),0.0));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optDouble(StringDecoder.decode(""),-1.0));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optDouble(StringDecoder.decode(""),-1.0));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optLong(StringDecoder.decode(""),0L));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optLong(StringDecoder.decode(""),0L));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),0) > 0);
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),0) > 0);
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),0));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),0));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),0));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optInt(StringDecoder.decode(""),0));
                eventProperties.put(StringDecoder.decode(""), sdkResult.optString(StringDecoder.decode(""),""));

                JSONObject loadFitResult = sdkResult.optJSONObject(StringDecoder.decode(""));
                if(loadFitResult != null){
                    eventProperties.put(StringDecoder.decode(""), loadFitResult.optString(StringDecoder.decode(""),""));
                    eventProperties.put(StringDecoder.decode(""), loadFitResult.optString(StringDecoder.decode(""),""));
                    eventProperties.put(StringDecoder.decode(""), StringDecoder.decode(StringDecoder.decode("").equals(loadFitResult.optString(StringDecoder.decode(""),"")) ? "" :""));
                    eventProperties.put(StringDecoder.decode(""), loadFitResult.optString(StringDecoder.decode(""),""));
                    eventProperties.put(StringDecoder.decode(""), loadFitResult.optInt(StringDecoder.decode(""),0));
                }

                JSONObject adPrepareResult = sdkResult.optJSONObject(StringDecoder.decode(""));
                if(adPrepareResult != null){
                    eventProperties.put(StringDecoder.decode(""), adPrepareResult.optString(StringDecoder.decode(""),""));
                    eventProperties.put(StringDecoder.decode(""), adPrepareResult.optString(StringDecoder.decode(""),""));
                }

                JSONObject showFitResult = sdkResult.optJSONObject(StringDecoder.decode(""));
                if(showFitResult != null){
                    eventProperties.put(StringDecoder.decode(""), showFitResult.optString(StringDecoder.decode(""),""));
                    eventProperties.put(StringDecoder.decode(""), showFitResult.optString(StringDecoder.decode(""),""));
                }

            }

        }catch(Exception e){};


        if(SdkManager.isFeatureEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+eventName+" "+eventProperties.toString());
        };

        EventReporter4.getInstance().sendToServer(eventName,eventProperties);

        long timeBurnedInMs = System.currentTimeMillis()-startTimestamp;
        if(timeBurnedInMs > 1744621948248L) {
            System.out.println(""+timeBurnedInMs+"ms)");
        }
    }
}
