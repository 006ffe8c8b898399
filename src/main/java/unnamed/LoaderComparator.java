package unnamed;

import java.util.Comparator;

/** Orders a position's candidate loaders by their ecpm, highest first. */
public class LoaderComparator implements Comparator<LoaderItem> {
    @Override
    public int compare(LoaderItem a, LoaderItem b) {
        double ea = a.loader == null ? 0 : a.loader.getEcpm();
        double eb = b.loader == null ? 0 : b.loader.getEcpm();
        return Double.compare(eb, ea);
    }
}
