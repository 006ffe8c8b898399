package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class ChannelSelector {
    private AdChannel firstCache;
    private AdChannel secondCache;
    private AdChannel thirdCache;
    private AdChannel fourthCache;
    private AdChannel fifthCache;

    public ChannelSelector() {
    }

    public AdChannel selectStrategy(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceType = String.valueOf(adLoader.<AdPositionConfig>getAdSource().getSourceType());
        if (StringDecoder.decode("").equals(sourceType)) {
            if (firstCache == null) {
                firstCache = new FifthStrategy().lookupValue(sourceType);
            }
            AdChannel channel = firstCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948350L) {
                System.out.println(elapsed + "");
            }
            return channel;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (fourthCache == null) {
                fourthCache = new FourthStrategy().lookupValue(sourceType);
            }
            AdChannel adChannel = fourthCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948350L) {
                System.out.println(elapsed + "");
            }
            return adChannel;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (secondCache == null) {
                secondCache = new SecondStrategy().lookupValue(sourceType);
            }
            AdChannel adChannel2 = secondCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948350L) {
                System.out.println(elapsed + "");
            }
            return adChannel2;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (thirdCache == null) {
                thirdCache = new ThirdStrategy().lookupValue(sourceType);
            }
            AdChannel adChannel3 = thirdCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948350L) {
                System.out.println(elapsed + "");
            }
            return adChannel3;
        } else {
            if (fifthCache == null) {
                fifthCache = new FirstStrategy().lookupValue(StringDecoder.decode(""));
            }
            AdChannel adChannel4 = fifthCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948350L) {
                System.out.println(elapsed + "");
            }
            return adChannel4;
        }
    }

    public static final class FirstStrategy extends AbstractAdStrategy {
        private FirstStrategy() {
        }

        @Override
        public int lookupCount(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = 1;
            if (getAdConfig() != null) {
                i = getAdConfig().isReady;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948350L) {
                System.out.println(elapsed + "");
            }
            return i;
        }
    }

    public static final class SecondStrategy extends AbstractAdStrategy {
        private SecondStrategy() {
        }

        @Override
        public int lookupCount(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = 1;
            if (getAdConfig() != null) {
                i = getAdConfig().hasStoragePermission;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948350L) {
                System.out.println(elapsed + "");
            }
            return i;
        }
    }

    public static final class ThirdStrategy extends AbstractAdStrategy {
        private ThirdStrategy() {
        }

        @Override
        public int lookupCount(String str) {
            int i;
            long currentTimeMillis = System.currentTimeMillis();
            if (getAdConfig() != null) {
                i = getAdConfig().offlineMode;
            } else {
                i = 1;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948349L) {
                System.out.println(elapsed + "");
            }
            return i;
        }
    }

    public static final class FourthStrategy extends AbstractAdStrategy {
        private FourthStrategy() {
        }

        @Override
        public int lookupCount(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = 1;
            if (getAdConfig() != null) {
                i = getAdConfig().isLoggedIn;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948350L) {
                System.out.println(elapsed + "");
            }
            return i;
        }
    }

    public static final class FifthStrategy extends AbstractAdStrategy {
        private FifthStrategy() {
        }

        @Override
        public int lookupCount(String str) {
            int i;
            long currentTimeMillis = System.currentTimeMillis();
            if (getAdConfig() != null) {
                i = getAdConfig().instance;
            } else {
                i = 1;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948349L) {
                System.out.println(elapsed + "");
            }
            return i;
        }
    }

    public static abstract class AbstractAdStrategy implements LookupTable {
        public static final int TYPE_DEFAULT = 1;

        private AbstractAdStrategy() {
        }

        @Override
        public AdChannel lookupValue(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            AdChannel namedChannel = new NamedChannel(str);
            int lookupCount = lookupCount(str);
            namedChannel.setMaxLoaders(lookupCount);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + str + StringDecoder.decode("") + lookupCount);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948349L) {
                System.out.println(elapsed + "");
            }
            return namedChannel;
        }

        public AdConfig.PositionRule getAdConfig() {
            long currentTimeMillis = System.currentTimeMillis();
            AdConfig cachedAdConfig = AdConfigStore.getCachedAdConfig();
            if (cachedAdConfig == null || cachedAdConfig.positionRule == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1744621948349L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
            AdConfig.PositionRule positionRule = cachedAdConfig.positionRule;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948349L) {
                System.out.println(elapsed + "");
            }
            return positionRule;
        }
    }
}
