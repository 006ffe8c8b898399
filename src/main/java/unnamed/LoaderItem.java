package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** One loader of the pools, as the candidates of a position are listed. */
public class LoaderItem {
    public final AdLoader loader;

    /** Which pool the loader came from, and the event it is handed on with (0 for a listed candidate). */
    public final int source;
    public final int event;

    public LoaderItem(AdLoader loader) {
        this(loader, 0, 0);
    }

    public LoaderItem(AdLoader loader, int source, int event) {
        this.loader = loader;
        this.source = source;
        this.event = event;
    }
}
