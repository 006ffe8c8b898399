/*
 * Resolves a page from the tracking snapshot returned by AdConfigStore, then a section of that
 * page whose labels contain a zone tag and whose column-count/depth span holds a value, and
 * returns the result as a PageRange. findItem chooses the page, by page number for type 5 and by
 * summary otherwise. Pages without sections are logged and recorded through a shared AdScheduler
 * that is fetched lazily. findInRange then picks a metric from the chosen section, with each
 * metric's bounds shifted by the stored value. Every method times itself and prints the elapsed
 * milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZoneResolver {
    /**
     * Fallback label. findEntry also searches for it in place of one specific zone name.
     */
    private static final String defaultTag = StringDecoder.decode("bnt4fX14");
    /**
     * Set on the first getStore call and reused afterwards; only getStore reads or writes it.
     */
    private static AdScheduler store;
    private static final int NONE = -1;


    /**
     * Mutable holder with public fields and no validation; parent is null unless buildEntry sets
     * it.
     */
    public final static class PageRange {
        public String key, label, name, code;
        public double lower, upper, offset;
        public CacheSnapshot.Section parent;

        /**
         * Copies name into label, name and code and starts offset at lower; parent stays null.
         */
        public static PageRange create(String key, double lower, double upper, String name) {
            long currentTimeMillis = System.currentTimeMillis();
            PageRange range = new PageRange();
            range.key = key;
            range.lower = lower;
            range.upper = upper;
            range.label = name;
            range.name = name;
            range.code = name;
            range.offset = lower;
            // Elapsed time is printed only above the fixed threshold; the same check closes every
            // method here.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948345L) {
                System.out.println(elapsed + "ms)");
            }
            return range;
        }

        /**
         * Precondition: parent must be set, because the text reads the section's column count and
         * depth.
         */
        public String describe() {
            long currentTimeMillis = System.currentTimeMillis();
            String result = StringDecoder.decode("yImm1bu7d1FQ0JaD05CO2Ymi") + offset + StringDecoder.decode("ARR3WVbTuYLSmpjbiapp") + parent.getColumnCount() + StringDecoder.decode("AQ==") + parent.getDepth() + StringDecoder.decode("BBgV17Kn0IC30pi10LyI0JuN3bGg04ie3Yqv") + parent;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948345L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }
    }

    /**
     * Acts only on a non-null page whose sections are null or empty: it logs a warning and records
     * the page's summary and title with the scheduler.
     */
    private static void warnIfEmpty(CacheSnapshot.Page page) {
        long currentTimeMillis = System.currentTimeMillis();
        if (page != null && (page.getSections() == null || page.getSections().size() == 0)) {
            AdLogger.w(StringDecoder.decode("VFNGVFlpdG1ge3JnYXc="), StringDecoder.decode("y5e11q2T0LCE3Kqe0Lqa0Ziu06GI24mq") + page.getSummary() + StringDecoder.decode("yLua2LGL06Se0JW/3Y2P07CP0Im+3bC91Yub3qKzyY+D34663L+50ruE0L+j3oCP0Iym3IiN"));
            getStore().record(page.getSummary(), page.getTitle());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948345L) {
            System.out.println(elapsed + "ms)");
        }
    }


    /**
     * True only when the resolved page has at least one section; an empty page is also warned
     * about and recorded.
     */
    public static boolean hasItems(int type, String summary, int pageNumber) {
        long currentTimeMillis = System.currentTimeMillis();
        CacheSnapshot snapshot = AdConfigStore.getTrackingRecord();
        CacheSnapshot.Page page = findItem(type, snapshot, summary, pageNumber);
        if (page != null) {
            warnIfEmpty(page);
        }
        boolean result = hasEntries(page);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948345L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Nullable
    private static CacheSnapshot.Page findItem(int type, CacheSnapshot snapshot, @Nullable String summary, int pageNumber) {
        long currentTimeMillis = System.currentTimeMillis();
        int pageNumberResult = normalizeType(pageNumber);
        CacheSnapshot.Page found = null;
        if (type == 5) {
            if (snapshot != null && snapshot.getPages() != null && snapshot.getPages().size() > 0) {
                AdLogger.d(StringDecoder.decode("VFNGVFlpdG1ge3JnYXc="), StringDecoder.decode("yYit1be+0YWL07mc0ImN06Sy04WW0au73Yq53biNxLG42JG30LGe062l0Iix0IC50biX0puF"));
                for (CacheSnapshot.Page p : snapshot.getPages()) {
                    if (pageNumberResult == p.getNumber()) {
                        found = p;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(summary) && snapshot != null && snapshot.getPages() != null) {
            for (CacheSnapshot.Page p : snapshot.getPages()) {
                if (summary.equals(p.getSummary())) {
                    found = p;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948345L) {
            System.out.println(elapsed + "ms)");
        }
        return found;
    }


    /**
     * Leaves lower, upper, label and name at their defaults (0.0 and null). code becomes a fixed
     * value when zoneName equals the same special name that findEntry checks for.
     */
    private static PageRange buildEntry(String summary, String zoneName, CacheSnapshot.Section parentSection, double value) {
        long currentTimeMillis = System.currentTimeMillis();
        PageRange range = new PageRange();
        range.key = summary;
        range.code = StringDecoder.decode("aHllZGs=").equals(zoneName) ? StringDecoder.decode("TEJS") : zoneName;
        range.parent = parentSection;
        range.offset = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948345L) {
            System.out.println(elapsed + "ms)");
        }
        return range;
    }

    /**
     * Passes through only 1–6 and 8; for example, 8 gives 8, while 7 or 0 gives -1.
     */
    private static int normalizeType(int pageNumber) {
        long currentTimeMillis = System.currentTimeMillis();
        if (pageNumber != 1 && pageNumber != 2 && pageNumber != 3 && pageNumber != 4 && pageNumber != 5 && pageNumber != 6 && pageNumber != 8) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948345L) {
                System.out.println(elapsed + "ms)");
            }
            return -1;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948345L) {
                System.out.println(elapsed + "ms)");
            }
            return pageNumber;
        }
    }

    @Nullable
    public static CacheSnapshot.Metrics findInRange(double pagesize, PageRange range) {
        long currentTimeMillis = System.currentTimeMillis();
        CacheSnapshot.Metrics result = null;
        if (range != null && range.parent != null && range.parent.getMetrics() != null && pagesize >= 0) {
            double start = range.offset;
            for (CacheSnapshot.Metrics metric : range.parent.getMetrics()) {
                if (inRange(pagesize, start + metric.getWidth(), start + metric.getPageIndex())) {
                    result = metric;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948345L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Half-open interval that ignores argument order: min 5 and max 2 test [2, 5), and equal
     * bounds never match.
     */
    private static boolean inRange(double pagesize, double min, double max) {
        long currentTimeMillis = System.currentTimeMillis();
        double start = Math.min(min, max);
        double end = Math.max(min, max);
        boolean result = (pagesize >= start && pagesize < end);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948345L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Makes two passes over the page's sections: first for the requested tag, then, only if no
     * section carried that tag, for the default tag. Each pass returns the first section whose
     * span contains value.
     */
    public static PageRange findEntry(int type, @Nullable String summary, int pageNumber, double value, String zoneName) {
        long currentTimeMillis = System.currentTimeMillis();
        PageRange result = null;
        CacheSnapshot trackType = AdConfigStore.getTrackingRecord();
        CacheSnapshot.Page page = findItem(type, trackType, summary, pageNumber);
        if (page != null) {
            warnIfEmpty(page);
        }
        String zoneNameResult = StringDecoder.decode("aHllZGs=").equals(zoneName) ? defaultTag : zoneName;
        if (hasEntries(page)) {
            // Set as soon as any section carries the tag, even if value misses its span. So a
            // tagged section with, for example, span [0, 5) and value 7 yields null, and the
            // default-tag pass is skipped.
            boolean run = false;
            for (CacheSnapshot.Section section : page.getSections()) {
                if (section.getLabels() != null && section.getLabels().size() > 0 && section.getLabels().contains(zoneNameResult)) {
                    run = true;
                    if (inRange(value, section.getColumnCount(), section.getDepth())) {
                        // Passes the caller's zoneName rather than the mapped tag, so buildEntry
                        // applies its own mapping to code.
                        result = buildEntry(page.getSummary(), zoneName, section, value);
                        break;
                    }
                }
            }
            // No section carried the requested tag: fall back to the default tag
            if (!run) {
                for (CacheSnapshot.Section section : page.getSections()) {
                    if (section.getLabels() != null && section.getLabels().size() > 0 && section.getLabels().contains(defaultTag) && inRange(value, section.getColumnCount(), section.getDepth())) {
                        result = buildEntry(page.getSummary(), zoneName, section, value);
                        break;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948345L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }


    /**
     * Synchronized so that concurrent first calls assign store under the class lock.
     */
    private static synchronized AdScheduler getStore() {
        long currentTimeMillis = System.currentTimeMillis();
        if (store == null) {
            store = AdScheduler.getInstance();
        }
        AdScheduler result = store;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948345L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static boolean hasEntries(CacheSnapshot.Page parent) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = parent != null && parent.getSections() != null && parent.getSections().size() > 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948345L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @NonNull
    public static PageRange findOrCreateEntry(int type, @Nullable String summary, int pageNumber, double value, String zoneName) {
        long currentTimeMillis = System.currentTimeMillis();
        PageRange range = findEntry(type, summary, pageNumber, value, zoneName);
        if (range == null) {
            range = buildEntry(summary, zoneName, null, value);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948345L) {
            System.out.println(elapsed + "ms)");
        }
        return range;
    }
}
