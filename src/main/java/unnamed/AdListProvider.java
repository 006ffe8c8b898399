package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/** Builds a waterfall's ad list from its position config: the items, sorted and ranked, each with its loader. */
public interface AdListProvider {
    void setPositionConfig(PositionConfigBean config);

    void setLogTag(String logTag, String logPrefix);

    /**
     * The list comes back through the callback; the other steps return theirs.
     */
    void loadAds(ResultCallback<List<AdItem>> callback);

    List<AdItem> toAdItems();

    List<AdItem> sortAds(List<AdItem> adList, Comparator<AdItem> comparator);

    List<AdItem> assignRanks(List<AdItem> adList);

    List<AdItem> fetchAds(List<AdItem> adList);
}
