package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

public interface WxResponseCallback {
    void onUserInfo(UserInfo userInfo);

    void setLoginListener(WxLoginListener loginListener);

    void onResp(BaseResp baseResp);
}
