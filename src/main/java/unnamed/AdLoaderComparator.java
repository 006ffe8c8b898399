package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/** Orders the loaders picked from the pools: the highest ecpm first, an empty pick (null) last. */
public class AdLoaderComparator implements Comparator<AdLoader> {
    @Override
    public int compare(AdLoader a, AdLoader b) {
        if (a == null || b == null) {
            // Two nulls are equal, and a lone null sorts after any loader.
            return a == b ? 0 : (a == null ? 1 : -1);
        }
        // b before a gives the highest ecpm first.
        return Double.compare(b.getEcpm(), a.getEcpm());
    }
}
