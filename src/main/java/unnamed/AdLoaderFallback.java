package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFallback {
    private static final String  logTag  = StringDecoder.decode(
            ""
    );
    private static final String  logMessage  = StringDecoder.decode(
            ""
    );
    public static void preloadWithBackup(AdLoader primary, AdLoader fallback) {
        AdLogger.logInfo(logTag,
                StringDecoder.decode(
                        ""
                ));
        if (primary == null) {
            return;
        }

        if (fallback == null) {
            fallback = primary;
        }

        if (primary.isReady())
        {
            primary.preloadFrom(fallback);
            AdLogger.logInfo(logTag, StringDecoder.decode(
                ""
            ));
        }else
        {
            AdLogger.logInfo(logTag, StringDecoder.decode(
                ""
            ));
        }
    }
    public static void preloadWithBackups(AdLoader primary, AdLoader secondary, AdLoader tertiary) {
        AdLogger.logInfo(logTag,
            StringDecoder.decode(
                ""
            )
        );
        if (primary == null) {
            AdLogger.logInfo(logTag,
                StringDecoder.decode(
                    ""
                )
            );
            return;
        }

        if (tertiary != null) {
            secondary = tertiary;
        }
        if (primary.isReady())
        {
            primary.setBackup(secondary);
            AdLogger.logInfo(logTag,
                StringDecoder.decode(
                    ""
                )
                + primary.<AdPositionConfig>getSource().getName()
                + StringDecoder.decode(
                    ""
                )
                + primary.getPriority() +
                StringDecoder.decode(
                    ""
                ) + primary.getStatus() + StringDecoder.decode(
                    ""
                )
            );
        }
        else
        {
            AdLogger.logInfo(logTag,
                StringDecoder.decode(
                    ""
                )
                + primary.<AdPositionConfig>getSource().getName()
                + StringDecoder.decode(
                    ""
                )
                + primary.getPriority() +
                StringDecoder.decode(
                    ""
                ) + primary.getStatus() + StringDecoder.decode(
                    ""
                )
            );
        }
    }
}
