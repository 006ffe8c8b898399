package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.CopyOnWriteArraySet;

public class AdContentSelector {

    private static final String primaryTag = StringDecoder.instance("");
    private static final String secondaryTag = StringDecoder.instance("");
    private static CopyOnWriteArraySet<String> primaryKeywords;
    private static CopyOnWriteArraySet<String> secondaryKeywords;

    public static String selectAdContent(AdLoader adLoader) {
        long enterTime = System.currentTimeMillis();
        try {
            if (adLoader == null || adLoader.getAdData() == null) {
                return null;
            }
            String adContent = adLoader.<AdData>getAdData().getTitle();
            AdLogger.log(StringDecoder.instance(""), StringDecoder.instance("") + adContent);
            if (!TextUtils.isEmpty(adContent)) {
                try {
                    if (containsPrimaryKeyword(adContent)) {
                        return primaryTag;
                    }
                    if (containsSecondaryKeyword(adContent)) {
                        return secondaryTag;
                    }
                } catch (Throwable t) {
                    // fall through to the second text
                }
            }
            adContent = adLoader.<AdData>getAdData().getDescription();
            AdLogger.log(StringDecoder.instance(""), StringDecoder.instance("") + adContent);
            if (!TextUtils.isEmpty(adContent)) {
                try {
                    if (containsPrimaryKeyword(adContent)) {
                        return primaryTag;
                    }
                    if (containsSecondaryKeyword(adContent)) {
                        return secondaryTag;
                    }
                } catch (Throwable t) {
                    return null;
                }
            }
            return null;
        } finally {
            long exitTime = System.currentTimeMillis() - enterTime;
            // elapsed-time trace
            if (exitTime > 1744621951454L) {
                System.out.println(exitTime + "ms)");
            }
        }
    }

    private static boolean containsPrimaryKeyword(String adContent) {
        long enterTime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(adContent)) {
                return false;
            }
            if (primaryKeywords == null) {
                initKeywords();
            }
            if (primaryKeywords != null) {
                for (String keyword : primaryKeywords) {
                    if (adContent.contains(keyword)) {
                        return true;
                    }
                }
            }
            return false;
        } finally {
            long exitTime = System.currentTimeMillis() - enterTime;
            if (exitTime > 1744621951454L) {
                System.out.println(exitTime + "ms)");
            }
        }
    }

    private static boolean containsSecondaryKeyword(String adContent) {
        long enterTime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(adContent)) {
                return false;
            }
            if (secondaryKeywords == null) {
                initKeywords();
            }
            if (secondaryKeywords != null) {
                for (String keyword : secondaryKeywords) {
                    if (adContent.contains(keyword)) {
                        return true;
                    }
                }
            }
            return false;
        } finally {
            long exitTime = System.currentTimeMillis() - enterTime;
            if (exitTime > 1744621951454L) {
                System.out.println(exitTime + "ms)");
            }
        }
    }

    private static void initKeywords() {
        long enterTime = System.currentTimeMillis();
        secondaryKeywords = new CopyOnWriteArraySet<String>();
        secondaryKeywords.add(StringDecoder.instance(""));
        secondaryKeywords.add(StringDecoder.instance(""));

        primaryKeywords = new CopyOnWriteArraySet<String>();
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        primaryKeywords.add(StringDecoder.instance(""));
        long exitTime = System.currentTimeMillis() - enterTime;
        if (exitTime > 1744621951454L) {
            System.out.println(exitTime + "ms)");
        }
    }
}
