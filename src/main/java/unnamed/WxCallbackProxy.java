package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

public class WxCallbackProxy implements WxResponseCallback {
    private WxResponseCallback delegate;

    public void setDelegate(WxResponseCallback delegate) {
        long startTime = System.currentTimeMillis();
        this.delegate = delegate;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621940489L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void setLoginListener(WxLoginListener listener) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.setLoginListener(listener);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621940489L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onUserInfo(userInfo);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621940489L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1744621940489L) {
            System.out.println(costTime + "ms)");
        }
    }
}
