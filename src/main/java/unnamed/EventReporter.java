package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    private static volatile EventReporter instance;
    private Context appContext;
    private AdRequest sender;

    private EventReporter(Context ctx) {
        this.appContext = ctx.getApplicationContext();
        this.sender = new AdRequest(ctx.getApplicationContext());
    }

    // Picks the topic for the event type; types without a topic are not dispatched.
    // Nested "extras" entries are flattened into the payload before dispatch.
    private void sendPayload(@NonNull JSONObject payload, int eventType) {
        long ts = System.currentTimeMillis();

        String topic;
        switch (eventType) {
            case 0:  topic = StringDecoder.decode(""); break;
            case 1:  topic = StringDecoder.decode(""); break;
            case 3:  topic = StringDecoder.decode(""); break;
            case 4:  topic = StringDecoder.decode(""); break;
            case 5:  topic = StringDecoder.decode(""); break;
            case 6:  topic = StringDecoder.decode(""); break;
            default: topic = ""; break;
        }

        if (TextUtils.isEmpty(topic)){
            long cost = System.currentTimeMillis() - ts;
            if (cost>1744621948886L) System.out.println(cost+"ms)");
            return;
        }

        JSONObject extras = payload.optJSONObject(StringDecoder.decode(""));
        if (extras != null) {
            payload.remove(StringDecoder.decode(""));
            try {
                Iterator<String> it = extras.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    payload.put(key, extras.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        EventTracker.track(topic, payload);

        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948886L) System.out.println(cost+"ms)");
    }

    private void buildAndSend(
            String slotId,
            String typeLabel,
            String positionName,
            int positionId,
            int typeCode,
            AdSlot2 slot,
            Map<String, Object> currentParams,
            Map<String, Object> commonParams) {

        long ts = System.currentTimeMillis();

        JSONObject root = new JSONObject();

        int cachedTime = -1;
        try { cachedTime = Integer.parseInt(slotId); } catch (Exception e) {}

        try {
            root.put(StringDecoder.decode(""), cachedTime);
            root.put(StringDecoder.decode(""), typeLabel);
            root.put(StringDecoder.decode(""), typeCode);
            root.put(StringDecoder.decode(""), positionName);
            root.put(StringDecoder.decode(""), positionId > 0 ? String.valueOf(positionId) : "");
            root.put(StringDecoder.decode(""),
                    StringDecoder.decode(TextUtils.equals(typeLabel, StringDecoder.decode(""))
                    ? "" : ""));

            if (currentParams != null) {
                for (Map.Entry<String, Object> e : currentParams.entrySet()) {
                    root.put(e.getKey(), e.getValue());
                }
            }

            if (commonParams == null) commonParams = new HashMap<>();
            AccountService acct = ServiceLocator.get(AccountService.class);
            UserInfo u = acct.getUserInfo();
            String cityName = u!=null ? u.getCurrentCity() : null;
            commonParams.put(StringDecoder.decode(""), cityName);

            JSONObject extrasJson = new JSONObject(commonParams);
            root.put(StringDecoder.decode(""), extrasJson);

            AdCounter counter = ServiceLocator.get(AdCounter.class);
            int dayImp = counter.getDailyCount(appContext);
            if (dayImp > 0) {
                root.put(StringDecoder.decode(""), dayImp);
            }
            int allImp = counter.getTotalCount(appContext);
            if (allImp > 0) {
                root.put(StringDecoder.decode(""), allImp);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendPayload(root, typeCode);

        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948886L) System.out.println(cost+"ms)");
    }

    private void buildAndSendWithoutExtras(
            String slotId,
            String typeLabel,
            String positionName,
            int positionId,
            int typeCode,
            AdSlot2 slot,
            Map<String, Object> currentParams) {

        long ts = System.currentTimeMillis();
        buildAndSend(slotId, typeLabel, positionName, positionId, typeCode, slot, currentParams, null);
        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948886L) System.out.println(cost+"ms)");
    }

    public static EventReporter getInstance(Context ctx) {
        long ts = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(ctx);
                }
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948885L) System.out.println(cost+"ms)");
        return instance;
    }

    public void reportShowEvent(
            AdSlot2 slot,
            String adType,
            String adId,
            int actionType,
            Map<String, Object> extraParam) {

        long ts = System.currentTimeMillis();
        buildAndSendWithoutExtras(
                slot.getSlotId(),
                adType,
                adId,
                actionType,
                1,
                slot,
                extraParam);
        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948885L) System.out.println(cost+"ms)");
    }

    public void reportAdEvent(
            String slotId,
            String adType,
            String adId,
            int posId,
            Map<String, Object> param) {

        long ts = System.currentTimeMillis();
        buildAndSendWithoutExtras(
                slotId,
                adType,
                adId,
                posId,
                2,
                null,
                param);
        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948886L) System.out.println(cost+"ms)");
    }

    public void reportExposureEvent(
            String slotId,
            String adType,
            String adId,
            int posId,
            Map<String, Object> param) {

        long ts = System.currentTimeMillis();
        buildAndSendWithoutExtras(
                slotId,
                adType,
                adId,
                posId,
                4,
                null,
                param);
        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948886L) System.out.println(cost+"ms)");
    }

    public void reportCloseEvent(
            AdSlot2 slot,
            String adType,
            String adId,
            int posId,
            Map<String, Object> param) {

        long ts = System.currentTimeMillis();
        buildAndSendWithoutExtras(
                slot.getSlotId(),
                adType,
                adId,
                posId,
                0,
                slot,
                param);
        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948885L) System.out.println(cost+"ms)");
    }
    public void reportClickEvent(
            String slotId,
            String adType,
            String adId,
            int posId,
            Map<String, Object> param) {

        long ts = System.currentTimeMillis();
        buildAndSendWithoutExtras(
                slotId,
                adType,
                adId,
                posId,
                3,
                null,
                param);

        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948886L) System.out.println(cost+"ms)");
    }

    public void reportErrorEvent(
            AdSlot2 slot,
            String adType,
            String adId,
            int posId,
            Map<String, Object> param,
            Map<String, Object> extras) {

        long ts = System.currentTimeMillis();
        buildAndSend(
                slot.getSlotId(),
                adType,
                adId,
                posId,
                6,
                slot,
                param,
                extras);
        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948886L) System.out.println(cost+"ms)");
    }
    public void reportPageEvent(
            AdSlot2 slot,
            String adType,
            String adId,
            int posId,
            Map<String, Object> param,
            Map<String, Object> extras) {

        long ts = System.currentTimeMillis();
        buildAndSend(
                slot.getSlotId(),
                adType,
                adId,
                posId,
                0,
                slot,
                param,
                extras);

        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948885L) System.out.println(cost+"ms)");
    }

    public void reportLaunchEvent(
            String slotId,
            String adId,
            int posId,
            Map<String, Object> param) {

        long ts = System.currentTimeMillis();
        buildAndSendWithoutExtras(
                slotId,
                StringDecoder.decode(""),
                adId,
                posId,
                5,
                null,
                param);
        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948886L) System.out.println(cost+"ms)");
    }

    public void reportAdEventWithExtras(
            AdSlot2 slot,
            String adType,
            String adId,
            int posId,
            Map<String, Object> param,
            Map<String, Object> extras) {

        long ts = System.currentTimeMillis();
        buildAndSend(
                slot.getSlotId(),
                adType,
                adId,
                posId,
                1,
                slot,
                param,
                extras);
        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948885L) System.out.println(cost+"ms)");
    }

    public void requestAndReport(
            int eventType,
            String adType,
            String adId,
            String slotId,
            String extraInfo) {

        long ts = System.currentTimeMillis();
        sender.sendReport(eventType, adType, adId, slotId, extraInfo,
                response -> {
                    long t = System.currentTimeMillis();
                    AdLogger.info(null, StringDecoder.decode(""));
                    long c = System.currentTimeMillis() - t;
                    if (c>1744621948886L) System.out.println(c+"ms)");
                },
                error -> {
                    long t = System.currentTimeMillis();
                    AdLogger.error(null,
                            StringDecoder.decode("")
                                    + error.getMessage());
                    long c = System.currentTimeMillis() - t;
                    if (c>1744621948886L) System.out.println(c+"ms)");
                });

        long cost = System.currentTimeMillis() - ts;
        if (cost>1744621948886L) System.out.println(cost+"ms)");
    }
}
