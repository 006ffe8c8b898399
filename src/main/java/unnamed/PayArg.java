package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;

import com.dalritro.pipi.wallpaper.base.AliPayHelper;
import com.dalritro.pipi.wallpaper.base.EventHelper;
import com.dalritro.pipi.wallpaper.base.bean.BeanType;
import com.dalritro.pipi.wallpaper.base.enum_class.PayType;
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The arguments of one payment that PayManager runs: the activity, the product bought, the pay type,
 * the tracking helper, the result callback, the agreement checkbox and the extra sent with the order.
 * Callers name some of them in two ways (buy/product/vipProduct, eventHelper/helper,
 * callback/payCallback/commonCallBack, checkBox/agreeBox); each pair reads and writes one field.
 */
public class PayArg {
    private final Activity activity;
    private final VipProductBean buy;
    private PayType payType = PayType.ALI;
    private EventHelper eventHelper;
    private PayCallback<Integer, Integer> callback;
    private boolean autoRenewal = true;
    private CheckBox checkBox;
    private AliPayHelper aliPayHelper;
    private String extra = "";

    public PayArg(Activity activity, VipProductBean buy) {
        this.activity = activity;
        this.buy = buy;
    }

    /** The extra of an order that unlocks one item: its bean type and id. */
    public static String buildExtra(BeanType beanType, String execId) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("beanType", beanType.getCode());
            extra.put("execId", execId);
        } catch (JSONException e) {
            return "";
        }
        return extra.toString();
    }

    public Activity getActivity() { return activity; }

    public Context getContext() { return activity; }

    public VipProductBean getBuy() { return buy; }

    public VipProductBean getProduct() { return buy; }

    public VipProductBean getVipProduct() { return buy; }

    public PayType getPayType() { return payType; }

    public void setPayType(PayType payType) { this.payType = payType; }

    public PayType getPayMode() { return payType; }

    public EventHelper getEventHelper() { return eventHelper; }

    public void setEventHelper(EventHelper eventHelper) { this.eventHelper = eventHelper; }

    public EventHelper getHelper() { return eventHelper; }

    public void setHelper(EventHelper helper) { this.eventHelper = helper; }

    public PayCallback<Integer, Integer> getCommonCallBack() { return callback; }

    public PayCallback<Integer, Integer> getCallback() { return callback; }

    public void setCallback(PayCallback<Integer, Integer> callback) { this.callback = callback; }

    public PayCallback<Integer, Integer> getPayCallback() { return callback; }

    public void setPayCallback(PayCallback<Integer, Integer> callback) { this.callback = callback; }

    public boolean isAutoRenewal() { return autoRenewal; }

    public void setAutoRenewal(boolean autoRenewal) { this.autoRenewal = autoRenewal; }

    public CheckBox getCheckBox() { return checkBox; }

    public void setCheckBox(CheckBox checkBox) { this.checkBox = checkBox; }

    public CheckBox getAgreeBox() { return checkBox; }

    public void setAgreeBox(CheckBox checkBox) { this.checkBox = checkBox; }

    public AliPayHelper getAliPayHelper() { return aliPayHelper; }

    public void setAliPayHelper(AliPayHelper aliPayHelper) { this.aliPayHelper = aliPayHelper; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }
}
