/*
 * Contract for a prioritised strategy that starts loading through an AdLoader and reports failure
 * through a removable callback.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadStrategy {
    int getPriority();
    void startLoad(AdLoader loader, LoadCallback callback);
    void removeCallback(LoadCallback callback);

    interface LoadCallback {
        void onFailure(String reason);
    }
}
