package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** One loader of the pools, as the candidates of a position are listed. */
public class LoaderItem {
    public final AdLoader loader;

    public LoaderItem(AdLoader loader) {
        this.loader = loader;
    }
}
