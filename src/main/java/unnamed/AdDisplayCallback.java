package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdDisplayCallback {
    boolean shouldReplace(AdLoader active, AdLoader candidate);
    String getSourceName(AdLoader loader);
    boolean canShow(AdLoader loader);
    void displayAd(AdLoader loader, int position);

    void setConfigs(List<AdItem> configs);
    void log(String policyName);

    boolean isLoading();
    void reset();

    void reportResult(AdLoader loader, boolean isSuccess);
    void logEvent(String label, String j1Val, String j2Val);

    void release();
    void refresh();
    void destroy();
    void attachLoader(AdLoader loader, boolean inProgress);
}
