package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

public class AdStatLogger {

    public static HashSet<String> reportedKeys = null;

    public static void reportStat(String action, String extStgId){
        long startTime = System.currentTimeMillis();
        doReportStat(action,extStgId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doReportStat(String action, String extStgId) {
        if (!AdLogger.isDebug()) {
            return;
        }
        String msg = StringDecoder.decode("") + action
                + StringDecoder.decode("");
        PositionConfigBean positionConfigBean = AdConfigStore.getPositionConfigWithFallback(action);
        if (positionConfigBean != null) {
            msg += StringDecoder.decode("") + positionConfigBean.getStgId();
        }
        msg += StringDecoder.decode("") + extStgId;
        if (extStgId.contains(StringDecoder.decode(""))) {
            msg += StringDecoder.decode("");
        } else if (extStgId.contains(StringDecoder.decode(""))
                || extStgId.contains(StringDecoder.decode(""))
                || extStgId.contains(StringDecoder.decode(""))) {
            msg += StringDecoder.decode("");
        } else if (extStgId.contains(StringDecoder.decode(""))
                || extStgId.contains(StringDecoder.decode(""))) {
            msg += StringDecoder.decode("");
        } else if (extStgId.contains(StringDecoder.decode(""))) {
            msg += StringDecoder.decode("");
        }
        AdLogger.d(StringDecoder.decode(""), msg);
    }

    public static void reportUniqueAd(AdRequestParams adRequestParams) {
        long startTime = System.currentTimeMillis();
        if (!AdLogger.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948470L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        if (adRequestParams != null) {
            // 同一 id 只输出一次
            if (!reportedKeys.contains(adRequestParams.getId())) {
                reportedKeys.add(adRequestParams.getId());
                ConfigHolder.Bean configHolder = ConfigHolder.findBean(adRequestParams.getId());
                String adId = configHolder != null ? configHolder.getId() : adRequestParams.getType();
                String msg = StringDecoder.decode("") + adRequestParams.getId()
                        + StringDecoder.decode("") + adId;
                AdLogger.d(StringDecoder.decode(""), msg);
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportError(String action, AdError2 error) {
        long startTime = System.currentTimeMillis();
        doReportError(action, error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doReportError(String action, AdError2 error) {
        if (!AdLogger.isDebug()) {
            return;
        }
        String msg = StringDecoder.decode("") + action
                + StringDecoder.decode("")
                + (error != null ? StringDecoder.decode("") + error.getCode()
                + StringDecoder.decode("") + error.getMessage() : "");
        AdLogger.d(StringDecoder.decode(""), msg);
    }

    public static void logEvent(int code, String message, boolean mustUpload, boolean check) {
        long startTime = System.currentTimeMillis();
        doLogEvent(code, message, mustUpload, check);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doLogEvent(int code, String message, boolean mustUpload, boolean check) {
        if (!AdLogger.isDebug()) {
            return;
        }
        String codeTxt = "";
        if (5 == code) {
            codeTxt = StringDecoder.decode("");
        } else if (6 == code) {
            codeTxt = StringDecoder.decode("");
        } else if (7 == code) {
            codeTxt = StringDecoder.decode("");
        } else if (10 == code) {
            codeTxt = StringDecoder.decode("");
        } else if (10029 == code) {
            codeTxt = StringDecoder.decode("");
        } else if (10030 == code) {
            codeTxt = StringDecoder.decode("");
        }
        if (mustUpload) {
            AdLogger.e(StringDecoder.decode(""), StringDecoder.decode("") + code + codeTxt
                    + StringDecoder.decode("") + message
                    + StringDecoder.decode(""));
        } else {
            if (check) {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + code + codeTxt
                        + StringDecoder.decode("") + message
                        + StringDecoder.decode(""));
            } else {
                AdLogger.e(StringDecoder.decode(""), StringDecoder.decode("") + code + codeTxt
                        + StringDecoder.decode("") + message
                        + StringDecoder.decode(""));
            }
        }
    }

    public static void logSdkInfo(boolean isPro) {
        long startTime = System.currentTimeMillis();
        doLogSdkInfo(isPro);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doLogSdkInfo(boolean prod) {
        if (!AdLogger.isDebug()) {
            return;
        }
        if (prod) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + ServiceLocator.get(DebugConfig.class).getSdkVersion());
        } else {
            AdLogger.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static void dumpDiagnostics(DebugConfig adConfig2) {
        long startTime = System.currentTimeMillis();
        doDumpDiagnostics(adConfig2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doDumpDiagnostics(DebugConfig config2) {
        if (!AdLogger.isDebug()) {
            return;
        }
        if (config2 == null) {
            return;
        }
        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));

        String configCfg = StringDecoder.decode("")
                + StringDecoder.decode(config2.getStrategy() == 1 ? "" : "")
                + StringDecoder.decode(config2.isDebug() ? "" : "");
        if (config2.getStrategy() == 1 && !config2.isDebug()) {
            AdLogger.d(StringDecoder.decode(""), configCfg );
        } else {
            AdLogger.e(StringDecoder.decode(""), configCfg + StringDecoder.decode(""));
        }

        String advId = DeviceUtils2.getUniqueId(SdkManager.getApplicationContext());
        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + config2.getTrackingId()
                + StringDecoder.decode("") + advId
                + (StringDecoder.decode("").equals(advId) ? "" : StringDecoder.decode("")));
        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("")
                + StringDecoder.decode(config2.isFullScreen() ? "" : ""));

        String uuid = DeviceUtils2.getUniqueId(SdkManager.getApplicationContext());
        String androidId = DeviceUtils2.getAndroidId(SdkManager.getApplicationContext());
        if (!uuid.equals(androidId)) {
            AdLogger.e(StringDecoder.decode(""), StringDecoder.decode("") + uuid
                    + StringDecoder.decode("") + androidId
                    + StringDecoder.decode(""));
        } else {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + uuid );
        }
        if (ServiceLocator.get(DebugConfig.class).getPages() != null && ServiceLocator.get(DebugConfig.class).getPages().length > 0) {
            String pinPage = "";
            for (String page : ServiceLocator.get(DebugConfig.class).getPages()) {
                pinPage += page + StringDecoder.decode("");
            }
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + pinPage);
        }

        ThreadUtils2.runDelayed(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                if (!ActivityHelper.isEnabled(0)) {
                    AdLogger.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1744621948471L) {
                    System.out.println(runElapsed + "ms)");
                }
            }
        }, 5000L);

        ThreadUtils2.runDelayed(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                if(!AdPreloader.getInstance().isRequesting()){
                    AdLogger.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1744621948471L) {
                    System.out.println(runElapsed + "ms)");
                }
            }
        },1*60*1000L);
    }

    public static void logSimpleEvent(String tag){
        long startTime = System.currentTimeMillis();
        doLogSimpleEvent(tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doLogSimpleEvent(String tag){
        if (!AdLogger.isDebug()) {
            return;
        }
        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + tag
                + StringDecoder.decode(""));
    }

    public static void logStart(){
        long startTime = System.currentTimeMillis();
        doLogStart();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doLogStart(){
        if (!AdLogger.isDebug()) {
            return;
        }
        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void logFlag(String tag, boolean enable){
        long startTime = System.currentTimeMillis();
        doLogFlag(tag,enable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doLogFlag(String tag, boolean enable){
        if (!AdLogger.isDebug()) {
            return;
        }
        if (enable) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + tag
                    + StringDecoder.decode(""));
        } else {
            AdLogger.e(StringDecoder.decode(""), StringDecoder.decode("") + tag
                    + StringDecoder.decode(""));
        }
    }

    public static void logAdObject(ConfigEntry data,String from){
        long startTime = System.currentTimeMillis();
        doLogAdObject(data,from);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doLogAdObject(ConfigEntry data,String from){
        if (!AdLogger.isDebug()) {
            return;
        }
        if (!TextUtils.isEmpty(from)) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + from);
        }
        if (data != null) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + data.type
                    + StringDecoder.decode("") + data.id
                    + StringDecoder.decode("") + data.key
                    + StringDecoder.decode("") + data.value);
        }
    }

    public static void logLoader(String tag,AdLoader loader){
        long startTime = System.currentTimeMillis();
        doLogLoader(tag,loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doLogLoader(String tag,AdLoader loader){
        if (!AdLogger.isDebug()) {
            return;
        }
        String log = StringDecoder.decode("") + tag
                + StringDecoder.decode("");
        if (loader != null && loader.getConfig() != null) {
            log += StringDecoder.decode("") + loader.<PositionConfigBean.PositionConfigItem>getConfig().getAdId();
        }
        AdLogger.d(StringDecoder.decode(""), log);
    }

    public static void logUploadState(boolean needUpload){
        long startTime = System.currentTimeMillis();
        doLogUploadState(needUpload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doLogUploadState(boolean needUpload){
        if (!AdLogger.isDebug()) {
            return;
        }
        if (needUpload || ServiceLocator.get(DebugConfig.class).isConfigReady()) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            AdLogger.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static void logLoadEvent(String actionKey){
        long startTime = System.currentTimeMillis();
        doLogLoadEvent(actionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948470L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doLogLoadEvent(String actionKey){
        if (!AdLogger.isDebug()) {
            return;
        }
        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + actionKey
                + StringDecoder.decode(""));
    }

    public static void logCodeEvent(int code, String message){
        long startTime = System.currentTimeMillis();
        doLogCodeEvent(code,message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948471L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void doLogCodeEvent(int code, String message){
        if (!AdLogger.isDebug()) {
            return;
        }
        String tip = "";
        switch (code) {
            case 183002:
                tip = StringDecoder.decode("")
                        + StringDecoder.decode(ServiceLocator.get(DebugConfig.class).getStrategy() == 1 ? "" : "")
                        + StringDecoder.decode("");
                break;
            case 183004:
                tip = StringDecoder.decode("");
                break;
        }

        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + code
                + StringDecoder.decode("") + message + tip);
    }
}
