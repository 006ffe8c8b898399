package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class StrategyFactory {


    /**
     * 创建广告加载策略
     * <p>
     * 该方法根据广告加载器类型，选择并返回相应的广告加载策略。
     *
     * @param adLoader      广告加载器，用于加载广告
     * @param adLoadManager 广告加载管理器，用于控制广告加载策略
     * @param position      日志标签
     * @return 根据广告加载器选择的广告加载策略
     */
    public static LoadStrategy createStrategy(@NonNull AdLoader adLoader,
                                              AdLoadManager adLoadManager,
                                              String position) {
        long currentTime = System.currentTimeMillis();

        // 初始化策略变量
        LoadStrategy strategy;

        if (adLoader.isInterstitial()) {
            // 如果是插屏广告，则使用插屏广告加载策略
            strategy = new InterstitialStrategy(adLoadManager, position);
        } else if (adLoader.isNative()) {
            // 如果是原生广告，则使用原生广告加载策略
            strategy = new LoaderStrategy(adLoadManager, position);
        } else if (adLoader.isReward()) {
            // 如果是激励广告，则使用激励广告加载策略
            strategy = new RewardStrategy(adLoadManager, position);
        } else {
            // 其他广告类型，则使用开屏广告加载策略
            strategy = new SplashStrategy(adLoadManager, position);
        }
        // 检查执行时间，如果超过一定阈值，则打印提示信息
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948347L) {
            System.out.println(elapsed + "");
        }
        // 返回选定的加载策略
        return strategy;
    }
    /**
     * 开屏广告加载策略
     */
    public static final class SplashStrategy implements LoadStrategy {
        private final AdLoadManager source;
        private final String slotId;

        public SplashStrategy(AdLoadManager source, String slotId) {
            this.source = source;
            this.slotId = slotId;
        }

        @Override
        public void execute(AdPositionConfig position, AdLoader ad) {
            long currentTime = System.currentTimeMillis();

            // 获取池ID
            String targetPoolId = source.getSplashPoolId();

            // 打印加载日志
            LogUtil.log(slotId, StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ad.getAdId() + StringDecoder.decode("") + targetPoolId);

            // 获取设置存储实例
            SettingsStore reportManager = LoaderManager.getSettingsStore();

            // 更新广告位置配置副标题
            position.setSubtitle(reportManager.describeGroup(targetPoolId));

            // 上报事件
            AdEventReporter.reportAdWithParams(position, targetPoolId, 3, ad.getAdId());

            reportManager.putLoader(targetPoolId, ad);

            // 再次更新副标题
            position.setSubtitle(reportManager.describeGroup(targetPoolId));

            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1744621948347L) {
                System.out.println(elapsed + "");
            }
        }
    }
    /**
     * 原生广告加载策略
     */
    public static final class LoaderStrategy implements LoadStrategy {
        private final AdLoadManager source;
        private final String slotId;

        public LoaderStrategy(AdLoadManager source, String slotId) {
            this.source = source;
            this.slotId = slotId;
        }

        @Override
        public void execute(AdPositionConfig position, AdLoader ad) {
            long currentTime = System.currentTimeMillis();

            // 获取池ID
            String targetPoolId = source.getLoaderPoolId();

            // 打印加载日志
            LogUtil.log(slotId, StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ad.getAdId() + StringDecoder.decode("") + targetPoolId);

            // 获取注册表实例
            Registry reportManager = LoaderManager.getRegistry();

            // 更新广告位置配置副标题
            position.setSubtitle(reportManager.describeGroup(targetPoolId));

            // 上报事件
            AdEventReporter.reportAdWithParams(position, targetPoolId, 3, ad.getAdId());

            reportManager.putLoader(targetPoolId, ad);

            // 再次更新副标题
            position.setSubtitle(reportManager.describeGroup(targetPoolId));

            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1744621948347L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 激励广告加载策略
     */
    public static final class RewardStrategy implements LoadStrategy {
        private final String slotId;
        private final AdLoadManager source;

        public RewardStrategy(AdLoadManager source, String slotId) {
            this.slotId = slotId;
            this.source = source;
        }

        @Override
        public void execute(AdPositionConfig position, AdLoader ad) {
            long currentTime = System.currentTimeMillis();
            String targetPoolId = source.getRewardPoolId();
            // 打印加载日志
            LogUtil.log(slotId, StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ad.getAdId() + StringDecoder.decode("") + targetPoolId);
            // 获取上报实例
            Reporter reportManager = LoaderManager.getReporter();
            // 更新广告位置配置
            position.setSubtitle(reportManager.describeGroup(targetPoolId));
            // 上报事件
            AdEventReporter.reportAdWithParams(position, targetPoolId, 3, ad.getAdId());
            reportManager.putLoader(targetPoolId, ad);
            // 再次更新副标题
            position.setSubtitle(reportManager.describeGroup(targetPoolId));
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1744621948346L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 插屏广告加载策略
     */
    public static final class InterstitialStrategy implements LoadStrategy {
        private final String slotId;
        private final AdLoadManager source;

        public InterstitialStrategy(AdLoadManager source, String slotId) {
            this.slotId = slotId;
            this.source = source;
        }

        @Override
        public void execute(AdPositionConfig position, AdLoader ad) {
            long currentTime = System.currentTimeMillis();
            String targetPoolId = source.getInterstitialPoolId();
            // 打印加载日志
            LogUtil.log(slotId, StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ad.getAdId() + StringDecoder.decode("") + targetPoolId);
            // 获取缓存实例
            NamedCache reportManager = LoaderManager.getNamedCache();
            // 更新广告位置配置
            position.setSubtitle(reportManager.describeGroup(targetPoolId));
            // 上报事件
            AdEventReporter.reportAdWithParams(position, targetPoolId, 3, ad.getAdId());
            reportManager.putLoader(targetPoolId, ad);
            // 再次更新副标题
            position.setSubtitle(reportManager.describeGroup(targetPoolId));
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1744621948346L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
