package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BiddingSource extends BaseAdLoader {
    private static final String wechatPackageName = StringDecoder.decode("");
    private static final String versionFieldName = StringDecoder.decode("");
    private static final String sdkClassName = StringDecoder.decode("");

    public static boolean isPackageInstalled(String pack) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(pack)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
            return false;
        }

        try {
            PackageInfo packageInfo = SdkManager.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(pack, PackageManager.GET_GIDS);

            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
            return packageInfo != null;
        } catch (Throwable ignored) {
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
        return false;
    }

    /**
     * 使用JSON方式进行出价请求
     */
    private void requestBidByJson(String appId,
                                  String tagId,
                                  String buyerId,
                                  String source,
                                  final ResultCallback5<GDTS2SBiddingBean.Resp> l) {
        long startTime = System.currentTimeMillis();
        BidRequest request = new BidRequest();
        request.id = EventReporter4.getSessionId();

        BidRequest.BidImp bidImp = new BidRequest.BidImp();
        bidImp.id = EventReporter4.getSessionId();
        bidImp.bidfloorcur = StringDecoder.decode("");

        BidRequest.BidImp.BidVideo bidVideo = new BidRequest.BidImp.BidVideo();
        bidVideo.h = ScreenUtils.getAppScreenHeight();
        bidVideo.w = ScreenUtils.getAppScreenWidth();
        bidImp.video = bidVideo;
        bidImp.tagid = tagId;

        List<BidRequest.BidImp> imps = new ArrayList<>();
        imps.add(bidImp);
        request.imp = imps;

        BidRequest.BidAppInfo app = new BidRequest.BidAppInfo();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = this.getAppName(SdkManager.getApplicationContext());
        request.app = app;

        BidRequest.BidDevice bidDevice = new BidRequest.BidDevice();
        bidDevice.ua = DeviceUtils2.getUserAgent();
        bidDevice.h = ScreenUtils.getScreenHeight();
        bidDevice.w = ScreenUtils.getAppScreenWidth();
        bidDevice.connectiontype = getNetworkType();

        bidDevice.imei = DeviceUtils2.getImei(SdkManager.getApplicationContext());
        bidDevice.ifa = IdEncoder.encode(bidDevice.imei);
        bidDevice.source = source;
        BidRequest.BidDevice.BidGeo bidGeo = new BidRequest.BidDevice.BidGeo();
        bidGeo.country = StringDecoder.decode("");
        bidDevice.geo = bidGeo;

        bidDevice.make = Build.MANUFACTURER;
        bidDevice.model = Build.MODEL;
        bidDevice.os = StringDecoder.decode("");
        bidDevice.osv = Build.VERSION.RELEASE;
        bidDevice.devicetype = StringDecoder.decode("");
        bidDevice.language = StringDecoder.decode("");
        BidRequest.BidDevice.BidDeviceExt bidDeviceExt = new BidRequest.BidDevice.BidDeviceExt();
        bidDeviceExt.oaid = SdkManager.getStore().getOaid();
        bidDeviceExt.androidId = DeviceInfoHelper.resolveDeviceId(SdkManager.getApplicationContext());
        bidDevice.ext = bidDeviceExt;
        request.device = bidDevice;

        BidRequest.BidExt bidExt = new BidRequest.BidExt();
        bidExt.buyerId = buyerId;
        bidExt.wxInstalled = isWeChatInstalled();
        bidExt.opensdkVer = getOpenSdkVersion();
        bidExt.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(tagId);
        request.ext = bidExt;

        final String url = StringDecoder.decode("");

        try {
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(request));
            AdRequestBuilder.forContext(SdkManager.getApplicationContext())
                    .applyDefaults()
                    .applyCommonHeaders()
                    .applyCommonParams()
                    .setPath(url)
                    .setMethod(Request.Method.POST)
                    .setBody(jsonObject)
                    .setSuccessListener(response -> {
                        long startTime2 = System.currentTimeMillis();
                        try {
                            GDTS2SBiddingBean.Resp.Builder resBuilder =
                                    GDTS2SBiddingBean.Resp.newBuilder()
                                            .setId(response.optString(StringDecoder.decode(""), ""))
                                            .setBidid(response.optString(StringDecoder.decode(""), ""))
                                            .setCur(response.optString(StringDecoder.decode(""), ""))
                                            .setToken(response.optString(StringDecoder.decode(""), ""))
                                            .setNbr(response.optString(StringDecoder.decode(""), ""));
                            JSONArray array = response.optJSONArray(StringDecoder.decode(""));
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonSeatBid = array.optJSONObject(i);
                                    if (jsonSeatBid != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatBuilder =
                                                GDTS2SBiddingBean.SeatBid.newBuilder()
                                                        .setSeat(jsonSeatBid.optString(StringDecoder.decode(""), ""));

                                        JSONArray bidArray = jsonSeatBid.optJSONArray(StringDecoder.decode(""));
                                        if (bidArray != null && bidArray.length() > 0) {
                                            for (int j = 0; j < bidArray.length(); j++) {
                                                JSONObject jsonBid = bidArray.optJSONObject(j);
                                                if (jsonBid != null) {
                                                    GDTS2SBiddingBean.Bid.Builder bidBuilder =
                                                            GDTS2SBiddingBean.Bid.newBuilder()
                                                                    .setPrice(Double.parseDouble(jsonBid.optString(StringDecoder.decode(""), StringDecoder.decode(""))))
                                                                    .setLurl(jsonBid.optString(StringDecoder.decode(""), ""))
                                                                    .setNurl(jsonBid.optString(StringDecoder.decode(""), ""))
                                                                    .setId(jsonBid.optString(StringDecoder.decode(""), ""))
                                                                    .setImpid(jsonBid.optString(StringDecoder.decode(""), ""))
                                                                    .setCid(jsonBid.optString(StringDecoder.decode(""), ""))
                                                                    .setCrid(jsonBid.optString(StringDecoder.decode(""), ""))
                                                                    .setBundle(jsonBid.optString(StringDecoder.decode(""), ""))
                                                                    .setH(jsonBid.optInt(StringDecoder.decode(""), request.device.h))
                                                                    .setW(jsonBid.optInt(StringDecoder.decode(""), request.device.w));

                                                    seatBuilder.addBid(bidBuilder.build());
                                                }
                                            }
                                        }
                                        resBuilder.addSeatbid(seatBuilder.build());
                                    }
                                }
                            }

                            l.onSuccess(resBuilder.build());
                        } catch (Exception e) {
                            l.onFail(e.getMessage());
                        }
                        long endTime2 = System.currentTimeMillis();
                        if ((endTime2 - startTime2) > 1744621942568L) System.out.println((endTime2 - startTime2) + "ms)");
                    })
                    .setErrorListener(error -> {
                        long startTime2 = System.currentTimeMillis();
                        l.onFail(error != null ? error.getMessage() : StringDecoder.decode(""));
                        long endTime2 = System.currentTimeMillis();
                        if ((endTime2 - startTime2) > 1744621942568L) System.out.println((endTime2 - startTime2) + "ms)");
                    })
                    .build()
                    .execute();
        } catch (Exception e) {
            l.onFail(e.getMessage());
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
    }

    /**
     * 使用protobuf方式进行出价请求
     */
    private void requestBidByProto(String appId,
                                   String tagId,
                                   String buyerId,
                                   String sessionId,
                                   final ResultCallback5<GDTS2SBiddingBean.Resp> l) {
        long startTime = System.currentTimeMillis();
        int connectionType = getNetworkType();
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(SafeString.wrap(buyerId))
                .setWxInstalled(isWeChatInstalled())
                .setOpensdkVer(getOpenSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(tagId))
                .build();
        GDTS2SBiddingBean.App app =
                GDTS2SBiddingBean.App.newBuilder()
                        .setId(SafeString.wrap(appId))
                        .setBundle(SafeString.wrap(AppUtils.getAppPackageName()))
                        .setName(SafeString.wrap(getAppName(SdkManager.getApplicationContext())))
                        .build();
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(""))
                .setTagid(SafeString.wrap(tagId))
                .setVideo(
                        GDTS2SBiddingBean.Video.newBuilder()
                                .setH(ScreenUtils.getAppScreenHeight())
                                .setW(ScreenUtils.getAppScreenWidth())
                                .build()
                )
                .build();
        GDTS2SBiddingBean.Device device =
                GDTS2SBiddingBean.Device.newBuilder()
                        .setUa(SafeString.wrap(DeviceUtils2.getUserAgent()))
                        .setH(ScreenUtils.getScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .setConnectiontype(connectionType)
                        .setIfa(SafeString.wrap(DeviceUtils2.getImei(SdkManager.getApplicationContext())))
                        .setMake(SafeString.wrap(Build.MANUFACTURER))
                        .setModel(SafeString.wrap(Build.MODEL))
                        .setOsv(SafeString.wrap(Build.VERSION.RELEASE))
                        .setOs(StringDecoder.decode(""))
                        .setDevicetype(StringDecoder.decode(""))
                        .setLanguage(StringDecoder.decode(""))
                        .setGeo(
                                GDTS2SBiddingBean.Geo.newBuilder()
                                        .setCountry(StringDecoder.decode(""))
                                        .build()
                        )
                        .setExt(
                                GDTS2SBiddingBean.DeviceExt.newBuilder()
                                        .setOaid(SafeString.wrap(SdkManager.getStore().getOaid()))
                                        .setAndroidId(SafeString.wrap(DeviceInfoHelper.resolveDeviceId(SdkManager.getApplicationContext())))
                                        .build()
                        )
                        .build();
        GDTS2SBiddingBean.Req bidRequest = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setSessionId(SafeString.wrap(sessionId))
                .setDevice(device)
                .build();
        final String url = DeviceInfoHelper.buildUniqueKey(
                DeviceInfoHelper.getServerHost(),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );

        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(context,
                GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequest(bidRequest)
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    long startTime2 = System.currentTimeMillis();
                    if (AdLogger.isDebug()) {
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response));
                    }
                    l.onSuccess(response);
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1744621942568L) System.out.println((endTime2 - startTime2) + "ms)");
                })
                .setErrorListener(error -> {
                    long startTime2 = System.currentTimeMillis();
                    l.onFail(error.getMessage());
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1744621942568L) System.out.println((endTime2 - startTime2) + "ms)");
                })
                .build();
        request.execute();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
    }

    private String getAppName(Context context) {
        long startTime = System.currentTimeMillis();
        String string;
        try {
            string = AppUtils.getAppName();
        } catch (Exception e) {
            string = "";
        }
        try {
            if (TextUtils.isEmpty(string)) {
                string = context.getApplicationInfo()
                        .loadLabel(context.getPackageManager())
                        .toString();
            }
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621942568L) System.out.println((endTime - startTime) + "ms)");
        return string;
    }

    private int getNetworkType() {
        long startTime = System.currentTimeMillis();
        int type = 0;
        try {
            NetworkUtils.NetworkType status = NetworkUtils.getNetworkType();
            if (status == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                type = 1;
            } else if (status == NetworkUtils.NetworkType.NETWORK_WIFI) {
                type = 2;
            } else if (status == NetworkUtils.NetworkType.NETWORK_2G) {
                type = 4;
            } else if (status == NetworkUtils.NetworkType.NETWORK_3G) {
                type = 5;
            } else if (status == NetworkUtils.NetworkType.NETWORK_4G) {
                type = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
        return type;
    }

    public static boolean isWeChatInstalled() {
        long startTime = System.currentTimeMillis();
        boolean b = isPackageInstalled(wechatPackageName);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
        return b;
    }

    public static BiddingSource getInstance() {
        long startTime = System.currentTimeMillis();
        BiddingSource bs = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
        return bs;
    }

    private BiddingSource() {
        super(SdkManager.getApplicationContext());
    }

    /**
     * 通过反射读取开放SDK的版本号，失败时返回空串
     */
    public static String getOpenSdkVersion() {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(sdkClassName);
            Field field = clazz.getDeclaredField(versionFieldName);
            field.setAccessible(true);
            Object value = field.get(clazz);
            if (value != null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1744621942567L)
                    System.out.println((endTime - startTime) + "ms)");
                return (String) value;
            }
        } catch (Throwable err) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
        return "";
    }

    public static class SingletonHolder {
        private static final BiddingSource INSTANCE = new BiddingSource();

        private SingletonHolder() {
        }

        public static BiddingSource getInstance() {
            long startTime = System.currentTimeMillis();
            BiddingSource bs = INSTANCE;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621942566L) System.out.println((endTime - startTime) + "ms)");
            return bs;
        }
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
        return null;
    }

    /**
     * 腾讯广告出价请求
     */
    @WorkerThread
    public void requestBid(String appId,
                           String tagId,
                           String buyerId,
                           String source,
                           String sessionId,
                           final ResultCallback5<GDTS2SBiddingBean.Resp> l) {
        long startTime = System.currentTimeMillis();
        if (SdkManager.getLegacyCode() >= 305_00) {
            if (AdConfigProvider2.getInstance().isWhitelistedIgnoreCase(StringDecoder.decode(""))) {
                requestBidByJson(appId, tagId, buyerId, source, l);
            } else {
                requestBidByProto(appId, tagId, buyerId, sessionId, l);
            }
        } else {
            if (AdConfigProvider2.getInstance().isFallbackAllowed()) {
                requestBidByJson(appId, tagId, buyerId, source, l);
            } else {
                requestBidByProto(appId, tagId, buyerId, sessionId, l);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621942567L) System.out.println((endTime - startTime) + "ms)");
    }
}
