package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 竞价广告加载器，继承 AdLoader，提供广告竞价能力。
 * 包含广告实例的对象反射、价格解析与回调等逻辑。
 */
public abstract class BiddingAdLoader extends AdLoader {

    // 未设置价格时的标记
    private static final double UNSET_PRICE = Double.MIN_VALUE;
    // 价格字符串为空时的标记
    private static final double EMPTY_VALUE = -1;
    // 价格解析异常时的标记
    private static final double ERROR_VALUE = -2;
    // 解析后的广告价格
    private double price = UNSET_PRICE;

    public BiddingAdLoader(Context context,
                           AdRequestParams adRequestParams,
                           PositionConfigBean.PositionConfigItem adInfo,
                           AdCallback3 adCallback,
                           AdTracker apiTracker,
                           String virtualCodeId) {
        super(context, adRequestParams, adInfo, adCallback, apiTracker, virtualCodeId);
    }

    private  double parsePrice( @Nullable String base64EncodedEncryptedPrice){

        long startTime = System.currentTimeMillis();

        if (base64EncodedEncryptedPrice == null || base64EncodedEncryptedPrice.isEmpty()) {
            price = EMPTY_VALUE;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1744621951470L) {
                System.out.println(executionTime + "ms)");
            }

            return EMPTY_VALUE;
        }

        try {
            // 将字符串解析为双精度浮点数后除以 100
            price = Double.parseDouble(base64EncodedEncryptedPrice);
            price /= 100;

        } catch (Exception e) {
            price = ERROR_VALUE; // 解析失败则记为异常价格
        }
        double result = price;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1744621951470L) {
            System.out.println(executionTime + "ms)");
        }
        return result;
    }


    private  String decryptPayload(String payload ){

        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(payload)) {

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1744621951471L) {
                System.out.println(executionTime + "ms)");
            }

            return null;
        }
        // 使用配置的密钥
        IAdConfig config = SdkManager.getConfig();
        String key = config != null ? config.getPriceKey() : null;

        if (TextUtils.isEmpty(key)) {

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1744621951471L) {
                System.out.println(executionTime + "ms)");
            }

            return null;
        }

        // 解密：前 16 字节为 IV，其余为密文
        String decrypted = null;
        if (key != null && Build.VERSION.SDK_INT >= 26) {
            boolean debugEnabled = SdkManager.isDebug();
            if (debugEnabled) {
                AdLogger.debug(logTag, StringDecoder.decode("") + getSource().getSourceName() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + payload);
            }
            try {
                byte[] bytes = Base64.getUrlDecoder().decode(payload);
                byte[] ivBytes = Arrays.copyOfRange(bytes, 0, 16);
                byte[] cipherTextBytes = Arrays.copyOfRange(bytes, 16, bytes.length);
                IvParameterSpec iv = new IvParameterSpec(ivBytes);
                SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
                byte[] decryptedBytes = cipher.doFinal(cipherTextBytes);
                decrypted = new String(decryptedBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        long executionTime30 = System.currentTimeMillis() - startTime;
        if (executionTime30 > 1744621951471L) {
            System.out.println(executionTime30 + "ms)");
        }
        return decrypted;

    }

    private void logBiddingFailResult(boolean success, String message, HashMap extras) {

        long startTime = System.currentTimeMillis();

        boolean debugEnabled = SdkManager.isDebug();
        if (debugEnabled) {
            AdLogger.debug(logTag, StringDecoder.decode("") + getSource().getSourceName() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + success + StringDecoder.decode("") + message);
        }

        long executionTime33 = System.currentTimeMillis() - startTime;
        if (executionTime33 > 1744621951471L) {
            System.out.println(executionTime33 + "ms)");
        }
    }

    private void logBiddingSuccessResult(boolean success, String message, HashMap extras) {

        long startTime = System.currentTimeMillis();

        boolean debugEnabled = SdkManager.isDebug();
        if (debugEnabled) {
            AdLogger.debug(logTag, StringDecoder.decode("") + getSource().getSourceName() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + success + StringDecoder.decode("") + message);
        }


        long executionTime34 = System.currentTimeMillis() - startTime;
        if (executionTime34 > 1744621951471L) {
            System.out.println(executionTime34 + "ms)");
        }
    }

    @Override
    public boolean supportsBidding() {

        long startTime = System.currentTimeMillis();


        long executionTime37 = System.currentTimeMillis() - startTime;
        if (executionTime37 > 1744621951471L) {
            System.out.println(executionTime37 + "ms)");
        }
        return true;

    }

    public Object fetchAdInstance() throws Throwable {

        long startTime = System.currentTimeMillis();


        long executionTime39 = System.currentTimeMillis() - startTime;
        if (executionTime39 > 1744621951471L) {
            System.out.println(executionTime39 + "ms)");
        }
        return null;

    }

    public final void applyBidPrice(String encryptedPrice, String fallbackPrice) {

        long startTime = System.currentTimeMillis();

        if (isBidSucceeded()) {
            // 解密失败或为空时使用备用价格
            String decrypted = decryptPayload(encryptedPrice);
            double parsed = parsePrice(TextUtils.isEmpty(decrypted) ? fallbackPrice : decrypted);
            setEcpm(parsed);
            if (SdkManager.isDebug()) {
                AdLogger.debug(logTag, StringDecoder.decode("") + getSource().getSourceName() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + fallbackPrice + StringDecoder.decode("") + encryptedPrice + StringDecoder.decode("") + decrypted + StringDecoder.decode("") + parsed);
            }
        }

        long executionTime40 = System.currentTimeMillis() - startTime;
        if (executionTime40 > 1744621951470L) {
            System.out.println(executionTime40 + "ms)");
        }
    }

    @Override
    public void handleBidResult() {

        long startTime = System.currentTimeMillis();

        String adx = null;
        String encryptPrice = null;
        String customerId = null;
        String firstAdCreativeId = null;
        String backupFirstAdCreativeId = null;
        try {
            Object adInstance = fetchAdInstance();
            if (adInstance != null) {
                // 通过反射读取广告实例中的竞价字段
                ReflectUtils reflect = ReflectUtils.reflect(adInstance);
                Object adxValue = reflect.field(StringDecoder.decode("")).get();
                Object customerIdValue = reflect.field(StringDecoder.decode("")).get();
                Object firstCreativeValue = reflect.field(StringDecoder.decode("")).get();
                Object backupCreativeValue = reflect.field(StringDecoder.decode("")).get();
                Object priceValue = reflect.field(StringDecoder.decode("")).get();
                Object extraValue = reflect.field(StringDecoder.decode("")).get();
                adx = adxValue instanceof String ? (String) adxValue : null;
                customerId = customerIdValue instanceof String ? (String) customerIdValue : null;
                firstAdCreativeId = firstCreativeValue instanceof String ? (String) firstCreativeValue : null;
                backupFirstAdCreativeId = backupCreativeValue instanceof String ? (String) backupCreativeValue : null;
                encryptPrice = priceValue instanceof String ? (String) priceValue : null;
                AdLogger.debug(logTag, StringDecoder.decode("") + adx + StringDecoder.decode("") + customerId + StringDecoder.decode("") + firstAdCreativeId + StringDecoder.decode("") + backupFirstAdCreativeId + StringDecoder.decode("") + encryptPrice + StringDecoder.decode("") + extraValue);
            }
        } catch (Throwable ignore) {
            AdLogger.debug(logTag, StringDecoder.decode(""));
        }

        statBean.setFirstAdCreativeId(firstAdCreativeId);
        statBean.setEncryptPrice(encryptPrice);
        statBean.setBackupFirstAdCreativeId(backupFirstAdCreativeId);
        statBean.setCustomerId(customerId);
        statBean.setAdx(adx);


        long executionTime56 = System.currentTimeMillis() - startTime;
        if (executionTime56 > 1744621951471L) {
            System.out.println(executionTime56 + "ms)");
        }
    }

    public int getEcpmCents( AdLoader loader) {

        long startTime = System.currentTimeMillis();

        double max = Math.max(getEcpm(), 0);


        if (loader != null) {
            // 不超过对方价格加 1
            BigDecimal big2 = BigDecimal.valueOf(loader.getEcpm());
            BigDecimal big3 = big2.add(BigDecimal.valueOf(1));
            max = Math.min(max, big3.doubleValue());
            BigDecimal big4 = BigDecimal.valueOf(max);
            BigDecimal big5 = BigDecimal.valueOf(100);
            BigDecimal res = big4.multiply(big5);
            int currencyAmount = res.intValue();
            AdLogger.debug(logTag, StringDecoder.decode("") + getSource().getSourceName() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + currencyAmount + StringDecoder.decode("") + loader.getEcpm());



            long executionTime62 = System.currentTimeMillis() - startTime;
            if (executionTime62 > 1744621951471L) {
                System.out.println(executionTime62 + "ms)");
            }
            return currencyAmount;
        }

        BigDecimal v1 = BigDecimal.valueOf(max);
        BigDecimal v2 = BigDecimal.valueOf(100);
        BigDecimal res2 = v1.multiply(v2);
        int currencyAmount2 = res2.intValue();
        AdLogger.debug(logTag, StringDecoder.decode("") + getSource().getSourceName() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + currencyAmount2 + StringDecoder.decode(""));


        long executionTime71 = System.currentTimeMillis() - startTime;
        if (executionTime71 > 1744621951471L) {
            System.out.println(executionTime71 + "ms)");
        }
        return currencyAmount2;
    }

    public LinkedHashMap<String, Object> buildBiddingParams( AdLoader loader) {

        long startTime = System.currentTimeMillis();

        // 使用 LinkedHashMap 保证字段顺序
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        // 1. 上报价格（分）
        int ecpmCents = getEcpmCents(loader);
        map.put(StringDecoder.decode(""), ecpmCents);

        // 2. 广告源编码
        int srcCode = getAdSourceCode(loader);
        map.put(StringDecoder.decode(""), srcCode);

        // 3. 当前时间戳（秒）
        int elapsed = (int) (System.currentTimeMillis() / 1000);
        map.put(StringDecoder.decode(""), elapsed);
        if (loader != null) {
            int v = loader.isCached() ? 3 : 1;
            map.put(StringDecoder.decode(""), v);
        } else {
            map.put(StringDecoder.decode(""), 4);
        }

        long executionTime81 = System.currentTimeMillis() - startTime;
        if (executionTime81 > 1744621951471L) {
            System.out.println(executionTime81 + "ms)");
        }
        return map;


    }

    @Override
    public void reportBidLoss( AdLoader loader) {

        long startTime = System.currentTimeMillis();


        super.reportBidLoss(loader);

        Object ad = getAdObject();
        if (ad == null) {

            long executionTime84 = System.currentTimeMillis() - startTime;
            if (executionTime84 > 1744621951470L) {
                System.out.println(executionTime84 + "ms)");
            }
            return;
        }

        LinkedHashMap<String, Object> result = buildBidResultParams(loader);
        boolean debugEnabled1 = SdkManager.isDebug();
        if (debugEnabled1) {
            AdLogger.debug(logTag, StringDecoder.decode("") + getSource().getSourceName() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + result.toString());


        }
        if (result.get(StringDecoder.decode("")) != null) {
            String lossPrice = String.valueOf(result.get(StringDecoder.decode("")));

        }
        BiddingListener callback = (success, message, extras) -> {
            logBiddingFailResult(success, message, extras);
        };
        try {
            if (ad instanceof SplashAd) {
                ((SplashAd) ad).biddingFail(result, callback);
            } else if (ad instanceof NativeResponse) {
                ((NativeResponse) ad).biddingFail(result, callback);
            } else if (ad instanceof ExpressResponse) {
                ((ExpressResponse) ad).biddingFail(result, callback);
            } else if (ad instanceof RewardVideoAd) {
                ((RewardVideoAd) ad).biddingFail(result, callback);
            } else if (ad instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) ad).biddingFail(result, callback);
            } else if (ad instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) ad).biddingFail(result, callback);
            } else {
                AdLogger.error(logTag, StringDecoder.decode("") + ad);
            }
        } catch (Exception e) {
        }


        long executionTime89 = System.currentTimeMillis() - startTime;
        if (executionTime89 > 1744621951470L) {
            System.out.println(executionTime89 + "ms)");
        }
    }

    @Override
    public void reportBidWin( AdLoader loader) {

        long startTime = System.currentTimeMillis();

        super.reportBidWin(loader);
        Object ad = getAdObject();
        if (ad == null) {
            long executionTime92 = System.currentTimeMillis() - startTime;
            if (executionTime92 > 1744621951470L) {
                System.out.println(executionTime92 + "ms)");
            }
            return;
        }
        LinkedHashMap<String, Object> result = buildBiddingParams(loader);
        boolean debugEnabled2 = SdkManager.isDebug();
        if (debugEnabled2) {
            AdLogger.debug(logTag, StringDecoder.decode("") + getSource().getSourceName() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + result.toString());

        }
        if (result.get(StringDecoder.decode("")) != null) {
            String winPrice = String.valueOf(result.get(StringDecoder.decode("")));

        }

        BiddingListener callback = (success, message, extras) -> {
            logBiddingSuccessResult(success, message, extras);
        };

        try {

            if (ad instanceof SplashAd) {
                ((SplashAd) ad).biddingSuccess(result, callback);
            } else if (ad instanceof NativeResponse) {
                ((NativeResponse) ad).biddingSuccess(result, callback);
            } else if (ad instanceof ExpressResponse) {
                ((ExpressResponse) ad).biddingSuccess(result, callback);
            } else if (ad instanceof RewardVideoAd) {
                ((RewardVideoAd) ad).biddingSuccess(result, callback);
            } else if (ad instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) ad).biddingSuccess(result, callback);
            } else if (ad instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) ad).biddingSuccess(result, callback);
            } else {
                AdLogger.error(logTag, StringDecoder.decode("") + ad);
            }
        } catch (Exception e) {
        }

        long executionTime98 = System.currentTimeMillis() - startTime;
        if (executionTime98 > 1744621951471L) {
            System.out.println(executionTime98 + "ms)");
        }
    }

    public abstract Object getAdObject();
    public RequestParameters.Builder buildRequestParameters() {

        long startTime = System.currentTimeMillis();


        RequestParameters.Builder builder = new RequestParameters.Builder();
        BidCache cache = BidCache.getInstance();
        ArrayMap<String, String> params = cache.buildParams(positionKey, isBidSucceeded());
        AdLogger.info(logTag, StringDecoder.decode("") + positionKey + StringDecoder.decode("") + isBidSucceeded() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + (params != null ? params.toString() : ""));
        if (params != null) {
            // 参数不为空时才添加自定义扩展参数
            builder
                    .addCustExt(StringDecoder.decode(""), params.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), params.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), params.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), params.get(StringDecoder.decode("")));



            statBean.setBidParams(params.toString());
        }

        long executionTime101 = System.currentTimeMillis() - startTime;
        if (executionTime101 > 1744621951471L) {
            System.out.println(executionTime101 + "ms)");
        }
        return builder;

    }

    public LinkedHashMap<String, Object> buildBidResultParams(AdLoader loader) {

        long startTime = System.currentTimeMillis();

        // 构建上报字段，保持顺序
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(""), getPriceStatus());
        if (loader != null) {
            BigDecimal big1 = BigDecimal.valueOf(loader.getEcpm());
            BigDecimal big2 = BigDecimal.valueOf(100);
            BigDecimal multiply = big1.multiply(big2);
            int ecpmCents = multiply.intValue();
            map.put(StringDecoder.decode(""), ecpmCents);
        }
        map.put(StringDecoder.decode(""), getAdSourceCode(loader));
        int elapsed = (int) (System.currentTimeMillis() / 1000);
        map.put(StringDecoder.decode(""), elapsed);
        if (loader != null) {
            int v = loader.isCached() ? 3 : 1;
            map.put(StringDecoder.decode(""), v);

        } else {
            map.put(StringDecoder.decode(""), 4);
        }
        map.put(StringDecoder.decode(""), 2);
        map.put(StringDecoder.decode(""), 2);
        String jsonStr = AdContentSelector.select(loader);
        if (jsonStr != null) {
            map.put(StringDecoder.decode(""), jsonStr);


        }


        long executionTime116 = System.currentTimeMillis() - startTime;
        if (executionTime116 > 1744621951471L) {
            System.out.println(executionTime116 + "ms)");
        }
        return map;
    }

    public final boolean isBidSucceeded() {

        long startTime = System.currentTimeMillis();

        // 状态为 5 时视为竞价成功
        boolean result = loadStatus == 5;

        long executionTime119 = System.currentTimeMillis() - startTime;
        if (executionTime119 > 1744621951470L) {
            System.out.println(executionTime119 + "ms)");
        }
        return result;
    }

    public final String getPriceStatus() {

        long startTime = System.currentTimeMillis();

        String status = null;
        if (price == EMPTY_VALUE) {
            status = StringDecoder.decode("");
        } else if (price == UNSET_PRICE) {
            if (isBidSucceeded()) {
                status = StringDecoder.decode("");
            } else {
                status = StringDecoder.decode("");
            }

        } else {
            status = StringDecoder.decode("");
        }

        long executionTime132 = System.currentTimeMillis() - startTime;
        if (executionTime132 > 1744621951471L) {
            System.out.println(executionTime132 + "ms)");
        }
        return status;
    }


    public void notifyError(int code, String msg) {

        long startTime = System.currentTimeMillis();

        // 转发到错误回调，支持错误详情时优先使用
        if (adCallback != null) {
            if (adCallback instanceof AdCallback2) {
                AdError2 error = new AdError2(code, msg);
                ((AdCallback2) adCallback).onAdLoadFailed(error);
            } else {
                adCallback.onAdFailed();
            }
        }

        long executionTime135 = System.currentTimeMillis() - startTime;
        if (executionTime135 > 1744621951471L) {
            System.out.println(executionTime135 + "ms)");
        }
    }

    private int getAdSourceCode( AdLoader loader) {

        long startTime = System.currentTimeMillis();


        if (loader != null) {
            int result;
            String sdkId = loader.getSource().getSourceName();
            if (StringDecoder.decode("").equals(sdkId)) {
                result = 1;

                long executionTime138 = System.currentTimeMillis() - startTime;
                if (executionTime138 > 1744621951471L) {
                    System.out.println(executionTime138 + "ms)");
                }
                return result;
            } else if (StringDecoder.decode("").equals(sdkId)) {
                result = 2;

                long executionTime139 = System.currentTimeMillis() - startTime;
                if (executionTime139 > 1744621951471L) {
                    System.out.println(executionTime139 + "ms)");
                }
                return result;
            } else if (StringDecoder.decode("").equals(sdkId)) {
                result = 3;

                long executionTime140 = System.currentTimeMillis() - startTime;
                if (executionTime140 > 1744621951471L) {
                    System.out.println(executionTime140 + "ms)");
                }
                return result;
            } else if (StringDecoder.decode("").equals(sdkId)) {
                result = 4;

                long executionTime141 = System.currentTimeMillis() - startTime;
                if (executionTime141 > 1744621951471L) {
                    System.out.println(executionTime141 + "ms)");
                }
                return result;
            } else if (StringDecoder.decode("").equals(sdkId)) {
                result = 5;

                long executionTime142 = System.currentTimeMillis() - startTime;
                if (executionTime142 > 1744621951471L) {
                    System.out.println(executionTime142 + "ms)");
                }
                return result;
            } else if (StringDecoder.decode("").equals(sdkId)) {
                result = 9;

                long executionTime143 = System.currentTimeMillis() - startTime;
                if (executionTime143 > 1744621951471L) {
                    System.out.println(executionTime143 + "ms)");
                }
                return result;
            } else {
                result = 10;

                long executionTime144 = System.currentTimeMillis() - startTime;
                if (executionTime144 > 1744621951471L) {
                    System.out.println(executionTime144 + "ms)");
                }
                return result;
            }
        } else {
            int result;
            result = 10;

            long executionTime145 = System.currentTimeMillis() - startTime;
            if (executionTime145 > 1744621951471L) {
                System.out.println(executionTime145 + "ms)");
            }
            return result;
        }

    }

    public String dumpFields(Object target) {

        long startTime = System.currentTimeMillis();

        Class<?> clazz = target.getClass();
        StringBuilder sb = new StringBuilder(); // 用来构建输出内容
        String propertyValue = System.getProperty(StringDecoder.decode(""));

        sb.append(clazz.getName()); // 添加类名
        sb.append(StringDecoder.decode(""));
        sb.append(propertyValue);

        for (Field field : clazz.getDeclaredFields()) { // 遍历当前类声明的字段
            field.setAccessible(true); // 设置可访问（即使是 private 的）
            sb.append("  "); // 缩进两个空格
            sb.append(field.getName()); // 字段名
            sb.append(StringDecoder.decode(""));
            String strValue = null;
            try {
                strValue = String.valueOf(field.get(target)); // 获取字段值并转换为字符串
            } catch (IllegalAccessException e) {
                // 已设置 accessible，通常不会发生
            }
            sb.append(strValue); // 添加值
            sb.append(propertyValue);
        }

        sb.append(StringDecoder.decode(""));

        String toString;
        toString = sb.toString();

        long executionTime149 = System.currentTimeMillis() - startTime;
        if (executionTime149 > 1744621951471L) {
            System.out.println(executionTime149 + "ms)");
        }
        return toString;


    }
}
