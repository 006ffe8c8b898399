package unnamed;

import com.yao.guang.base.beans.UserInfo;

/** The ad SDK's view of the signed-in user; kept by {@link ServiceLocator}. No one is signed in to the SDK here. */
public class AccountService {

    /**
     * This is null until setUserInfo is called, and getUserInfo hands back whatever was set, null
     * included.
     */
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
