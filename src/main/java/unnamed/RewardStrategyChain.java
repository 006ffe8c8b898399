package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class RewardStrategyChain extends AdContext {

    public RewardStrategyChain(SessionConfig config) {
        super(config);
        String prefix = StringDecoder.decode("");
        String str = "";
        if (RewardPriceStrategy.isNormalMode()) {
            str = StringDecoder.decode("");
        } else if (RewardPriceStrategy.isMaxPriceMode()) {
            str = StringDecoder.decode("");
        } else if (RewardPriceStrategy.isSimpleMode()) {
            str = StringDecoder.decode("");
        } else if (RewardPriceStrategy.isPriceLimitMode()) {
            str = StringDecoder.decode("");
            prefix = StringDecoder.decode("");
        } else {
            str = "";
        }

        this.logPrefix = prefix + StringDecoder.decode("") + slotKey + StringDecoder.decode("") + config.getLabel() + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + str + StringDecoder.decode("");
    }

    private boolean isReadyOrCached(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean b = loader != null && (loader.isReady() || loader.isCached());
        long end = System.currentTimeMillis();
        if (end - start > 1744621948288L) {
            System.out.println(end - start + "");
        }
        return b;
    }

    private boolean isPriceAcceptable(AdLoader loader) {
        long start = System.currentTimeMillis();

        double price = loader.getEcpm();
        AdLogger.debug(logTag, logPrefix + StringDecoder.decode("") + price);
        if (RewardPriceStrategy.isMaxPriceMode()) {
            double a = RewardPriceStrategy.getMaxPrice() != null ? RewardPriceStrategy.getMaxPrice() : 0;
            AdLogger.debug(logTag, logPrefix + StringDecoder.decode("") + a);
            boolean result = price <= a;
            long end = System.currentTimeMillis();
            if (end - start > 1744621948288L) {
                System.out.println(end - start + "");
            }
            return result;
        } else if (RewardPriceStrategy.isPriceLimitMode()) {
            Double a = RewardPriceStrategy.getPriceLimit();
            AdLogger.debug(logTag, logPrefix + StringDecoder.decode("") + a);
            boolean result = a != null && price < a;
            long end = System.currentTimeMillis();
            if (end - start > 1744621948288L) {
                System.out.println(end - start + "");
            }
            return result;
        }

        long end = System.currentTimeMillis();
        if (end - start > 1744621948288L) {
            System.out.println(end - start + "");
        }
        return false;
    }

    @Override
    public void reportEvent(String posId, AdLoader loader) {
        long start = System.currentTimeMillis();

        AdLogger.info(logTag, logPrefix + StringDecoder.decode(""));
        if (isReadyOrCached(loader)) {
            if (isPriceAcceptable(loader)) {
                AdLogger.warn(logTag, logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                long end = System.currentTimeMillis();
                if (end - start > 1744621948288L) {
                    System.out.println(end - start + "");
                }
                return;
            }
        }
        super.reportEvent(posId, loader);

        long end = System.currentTimeMillis();
        if (end - start > 1744621948288L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void onLoaderSwitch(AdLoader loader, AdLoader nextLoader) {
        long start = System.currentTimeMillis();

        if (loader == null) {
            return;
        }

        double price = loader.getEcpm();
        AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
        if (isPriceAcceptable(loader)) {
            if (RewardPriceStrategy.isMaxPriceMode()) {
                logBuffer.append(StringDecoder.decode(""));
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
            } else if (RewardPriceStrategy.isPriceLimitMode()) {
                logBuffer.append(StringDecoder.decode(""));
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode("") + loader.sourceId + StringDecoder.decode("") + price + StringDecoder.decode(""));
            }

            insertLoaderAndLoad(loader);
        } else {
            logBuffer.append(StringDecoder.decode(""));
            insertLoaderAndLoad(loader);

            reportEvent(adUnitId, loader);
            moveLoaderToHead(loader);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1744621948288L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public boolean isLoaderAvailable() {
        long start = System.currentTimeMillis();
        boolean result = false;
        long end = System.currentTimeMillis();
        if (end - start > 1744621948288L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity, int event) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1744621948288L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void onLoaderAdded(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLogger.info(logTag, logPrefix + StringDecoder.decode(""));
        if (isReadyOrCached(loader)) {
            if (isPriceAcceptable(loader)) {
                AdLogger.warn(logTag, logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                long end = System.currentTimeMillis();
                if (end - start > 1744621948288L) {
                    System.out.println(end - start + "");
                }
                return;
            }
        }
        super.onLoaderAdded(loader);

        long end = System.currentTimeMillis();
        if (end - start > 1744621948288L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public boolean isLoaderEligible(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean result = false;
        long end = System.currentTimeMillis();
        if (end - start > 1744621948288L) {
            System.out.println(end - start + "");
        }
        return result;
    }
}
