package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class LoaderDispatcher {
   public static final int MODE_NONE           = 0;
   public static final int STATE_EMPTY         = 0;

   private static       AtomicInteger activeCount = null;
   private static final int           DEFAULT_VALUE  = 0;
   private static final int           UNSET_STATE    = -1;
   private static final String        LOG_TAG        = StringDecoder.decode("");

   private static final AtomicInteger primaryCount   = new AtomicInteger(DEFAULT_VALUE);
   private static final AtomicInteger secondaryCount = new AtomicInteger(DEFAULT_VALUE);

   public static void dispatchLoaders(Set<AdValidator> loaders, boolean isPrimarySource) {
      long startTime = System.currentTimeMillis();

      // 验证输入参数
      if (loaders == null || loaders.size() < 1) {
         AdLogger.log(LOG_TAG, StringDecoder.decode(""));
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
         return;
      }

      // 记录调度开始
      if (AdLogger.isDebug()) {
         AdLogger.log(LOG_TAG, StringDecoder.decode("") + loaders.toString());
      }

      // 检查是否可以继续调度
      if (isUnset() || isExhausted()) {
         if (AdLogger.isDebug()) {
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + primaryCount.get() + StringDecoder.decode("") + secondaryCount.get());
         }
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
         return;
      }

      // 获取当前可用的加载器数量
      AtomicInteger activeLoaderCount = (isPrimarySource ? primaryCount : secondaryCount);
      int availableCount = activeLoaderCount.get();

      // 记录加载器数量
      if (AdLogger.isDebug()) {
         AdLogger.log(LOG_TAG, new StringBuilder().append(StringDecoder.decode("")).append(availableCount).append(StringDecoder.decode("")).append(isPrimarySource ? StringDecoder.decode("") : StringDecoder.decode("")).toString());
      }

      // 如果没有可用的加载器，记录并退出
      if (availableCount < 1) {
         if (AdLogger.isDebug()) {
            AdLogger.log(LOG_TAG, new StringBuilder().append(StringDecoder.decode("")).append(availableCount).append(StringDecoder.decode("")).append(isPrimarySource ? StringDecoder.decode("") : StringDecoder.decode("")).toString());
         }
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
         return;
      }

      // 开始分发加载器
      int loaderIndex = 0;
      for (AdValidator validator : loaders) {
         // 检查验证器
         if (validator == null || validator.isDueForRetry()) {
            if (AdLogger.isDebug()) {
               AdLogger.log(LOG_TAG, new StringBuilder().append(StringDecoder.decode("")).append(loaderIndex).append(StringDecoder.decode("")).append(validator != null ? validator.toString() : StringDecoder.decode("")).toString());
            }
            continue;
         }

         // 获取验证器关联的加载器
         AdLoader loader = validator.loader;
         if (loader == null || loader.isUnavailable()) {
            if (AdLogger.isDebug()) {
               AdLogger.log(LOG_TAG, StringDecoder.decode("") + loaderIndex + StringDecoder.decode(""));
            }
            continue;
         }

         // 激活加载器
         if (AdLogger.isDebug()) {
            logLoader(StringDecoder.decode(""), loader, loader.getTag());
         }
         activateLoader(loader, loaderIndex);

         // 增加索引
         loaderIndex++;
         // 达到最大数量后退出
         if (loaderIndex >= availableCount) {
            if (AdLogger.isDebug()) {
               AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            }
            break;
         }
      }

      // 记录结束
      if (AdLogger.isDebug()) {
         AdLogger.log(LOG_TAG, StringDecoder.decode(""));
      }

      // 记录执行时间
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
   }

   public static boolean isActive() {
      long startTime = System.currentTimeMillis();
      // 检查当前活跃数量是否大于0
      boolean result = (activeCount != null && activeCount.get() > 0);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
      return result;
   }

   public static boolean isExhausted() {
      long startTime = System.currentTimeMillis();
      // 检查计数器是否耗尽
      boolean result = (primaryCount.get() == 0 && secondaryCount.get() == 0);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
      return result;
   }

   public static boolean isPaired() {
      long startTime = System.currentTimeMillis();
      // 检查活跃数量是否为2
      boolean result = (activeCount != null && activeCount.get() == 2);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
      return result;
   }

   private static void processRequest(AdLoadManager adLoadManager, AdLoader adLoader) {
      long startTime = System.currentTimeMillis();
      // 检查广告加载管理器
      if (adLoadManager == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
         return;
      }

      // 检查是否竞争
      if (adLoader.isBidding()) {
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
         return;
      }

      // 获取广告位置名称和格式
      String adPositionName = adLoadManager.getAdPositionName();
      String adFormat = adLoadManager.getAdFormat();

      // 记录当前加载器
      logLoader(StringDecoder.decode(""), adLoader, adFormat);

      // 使用检索器查找加载器
      AdLoader targetLoader = null;
      AdLoader[] loaderArray = AdLoaderSelector.selectLoaders(adPositionName, adLoadManager, null, true, true);

      if (loaderArray != null && loaderArray[0] != null) {
         // 获取第一个和第二个加载器
         AdLoader loader1 = loaderArray[0];
         AdLoader loader2 = loaderArray[1];

         // 记录找到的加载器
         logLoader(StringDecoder.decode(""), loader1, adFormat);
         logLoader(StringDecoder.decode(""), loader2, adFormat);

         // 检查价格竞争
         double loader1Price = loader1.getEcpm();
         double currentPrice = adLoader.getEcpm();

         // 如果当前加载器价格较低，拒绝请求
         if (loader1Price > currentPrice) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
            return;
         }

         // 选择要使用的加载器
         if (loader1.equals(adLoader) || isBothMatching(StringDecoder.decode(""), adLoader, loader1)) {
            targetLoader = loader2; // 使用第二个加载器
         } else {
            targetLoader = loader1; // 使用第一个加载器
         }

         // 记录第二个加载器信息
         logLoader(StringDecoder.decode(""), loader2, adFormat);
      }

      // 获取设置存储
      if (adLoadManager.getAdServiceManager() instanceof SettingsStore) {
         AdLoader[] settingsLoaders = ((SettingsStore) adLoadManager.getAdServiceManager()).getLoaderArray(adLoadManager.getLoaderKey(), null, true);
         if (settingsLoaders != null && settingsLoaders[0] != null) {
            // 获取设置加载器
            AdLoader injectedLoader1 = settingsLoaders[0];
            AdLoader injectedLoader2 = settingsLoaders[1];

            // 记录设置加载器
            logLoader(StringDecoder.decode(""), injectedLoader1, adFormat);
            logLoader(StringDecoder.decode(""), injectedLoader2, adFormat);

            // 检查注入加载器价格 - 如果高于现有加载器，拒绝请求
            double injectedLoaderPrice = injectedLoader1.getEcpm();
            double currentPrice = adLoader.getEcpm();

            if (injectedLoaderPrice > currentPrice) {
               AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
               return;
            }

            // 应用注入加载器
            if (injectedLoader1.equals(adLoader)) {
               if (injectedLoader2 != null &&
                       (targetLoader == null || targetLoader.getEcpm() < injectedLoader2.getEcpm())) {
                  targetLoader = injectedLoader2;
               }
            } else if (targetLoader == null || targetLoader.getEcpm() < injectedLoader1.getEcpm()) {
               // 如果注入加载器比目标加载器有更高出价且不是当前加载器则使用
               if (isBothMatching(StringDecoder.decode(""), adLoader, injectedLoader1)) {
                  if (injectedLoader2 != null &&
                          (targetLoader == null || targetLoader.getEcpm() < injectedLoader2.getEcpm())) {
                     targetLoader = injectedLoader2;
                  }
               } else {
                  targetLoader = injectedLoader1;
               }
            }
         }
      }

      // 记录胜利加载器
      logLoader(StringDecoder.decode(""), targetLoader, adFormat);

      // 处理无竞争者的情况
      if (targetLoader == null) {
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getEcpm());
         adLoader.setWinPrice(adLoader.getEcpm());
      } else {
         // 计算竞争价格（对手价格加1，且不超过自身价格）
         double winnerPrice = BigDecimal.valueOf(targetLoader.getPrice()).add(BigDecimal.valueOf(1.0)).doubleValue();
         double finalPrice = Math.min(adLoader.getEcpm(), winnerPrice);
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + finalPrice);
         adLoader.setWinPrice(finalPrice);
      }

      // 记录执行时间
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
   }

   public static void setActiveCount(int count) {
      long startTime = System.currentTimeMillis();
      // 延迟值初始化
      if (activeCount == null) {
         activeCount = new AtomicInteger(count);
      }
      // 设置值
      activeCount.set(count);
      if (AdLogger.isDebug()) {
         AdLogger.log(LOG_TAG, StringDecoder.decode("") + count);
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
   }

   public static void handleResult(AdLoadManager adLoadManager, AdLoader adLoader) {
      long startTime = System.currentTimeMillis();
      // 检查加载器和状态
      if (adLoader == null || adLoader.getSource() == null ||
              !StringDecoder.decode("").equals(adLoader.getSourceType())) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
         return;
      }

      // 检查是否竞争
      if (adLoadManager != null) {
         if (AdLoadManager.isBiddingEnabled(adLoadManager)) {
            // 检查加载器是否符合条件
            if (adLoader.isEligible()) {
               // 处理请求
               processRequest(adLoadManager, adLoader);
            } else {
               // 记录不符合条件的加载器
               logLoader(StringDecoder.decode(""), adLoader, "");
            }
         } else if (AdLogger.isDebug()) {
            // 记录竞争禁用
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + AdLoadManager.isBiddingEnabled(adLoadManager));
         }
      }

      // 检查状态
      if (isUnset() || isExhausted()) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
         return;
      }

      // 激活加载器
      activateLoader(adLoader, -1);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
   }

   private static void logLoader(String tag, AdLoader adLoader, String format) {
      long startTime = System.currentTimeMillis();
      // 检查加载器
      if (adLoader == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
         return;
      }

      // 仅在启用时输出日志
      if (AdLogger.isDebug()) {
         // 构建日志消息
         StringBuilder logMessage = new StringBuilder();
         logMessage.append(StringDecoder.decode("")).append(tag).append(StringDecoder.decode(""));
         logMessage.append(adLoader.getSource() != null ? adLoader.getSourceType() : StringDecoder.decode("")).append(StringDecoder.decode(""));
         logMessage.append(adLoader.getEcpm()).append(StringDecoder.decode(""));
         logMessage.append(adLoader.getLoadMode()).append(StringDecoder.decode(""));
         logMessage.append(adLoader.getPositionId()).append(StringDecoder.decode(""));
         logMessage.append(adLoader.getPositionType()).append(StringDecoder.decode(""));
         logMessage.append(adLoader.getVendorId()).append(StringDecoder.decode(""));
         logMessage.append(adLoader.getCacheState()).append(StringDecoder.decode(""));
         logMessage.append(adLoader.getTag()).append(StringDecoder.decode(""));
         logMessage.append(format);
         // 输出日志
         AdLogger.log(StringDecoder.decode(""), logMessage.toString());
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
   }

   public static boolean isBothMatching(String tag, AdLoader loader1, AdLoader loader2) {
      long startTime = System.currentTimeMillis();
      boolean result;
      // 检查双方是否匹配
      if (isActive() &&
              loader1 != null && loader1.getSource() != null) {
         // 检查第一个加载器的来源类型
         String network1 = loader1.getSourceType();
         if (StringDecoder.decode("").equals(network1) && !loader1.isBidding()) {
            if (loader2 != null && loader2.getSource() != null) {
               // 检查第二个加载器的来源类型
               String network2 = loader2.getSourceType();
               if (StringDecoder.decode("").equals(network2) && !loader2.isBidding()) {
                  // 记录双方都匹配
                  if (AdLogger.isDebug()) {
                     AdLogger.log(tag, StringDecoder.decode(""));
                  }
                  result = true;
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
                  return result;
               }

               // 记录网络 2 的网络类型
               if (AdLogger.isDebug()) {
                  AdLogger.log(tag, StringDecoder.decode("") + network2);
               }
            }
         }
      }
      result = false;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
      return result;
   }

   public static void activateLoader(AdLoader adLoader, int priority) {
      long startTime = System.currentTimeMillis();
      // 检查是否可以激活加载器
      if (adLoader == null ||
              adLoader.isUnavailable() ||
              adLoader.getSource() == null) {
         if (AdLogger.isDebug()) {
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + priority + StringDecoder.decode(""));
         }
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
         return;
      }

      // 检查广告网络是否支持
      if (StringDecoder.decode("").equals(adLoader.getSourceType())) {
         if (AdLogger.isDebug()) {
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + priority + StringDecoder.decode(""));
         }
         // 激活加载器
         adLoader.activate();
      } else {
         if (AdLogger.isDebug()) {
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + priority + StringDecoder.decode("") + adLoader.getSourceType());
         }
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
   }

   public static boolean isUnset() {
      long startTime = System.currentTimeMillis();
      // 检查计数值是否未设置
      boolean result = (primaryCount.get() == UNSET_STATE && secondaryCount.get() == UNSET_STATE);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
      return result;
   }

   public static void setCounts(int primary, int secondary) {
      long startTime = System.currentTimeMillis();
      // 设置计数
      primaryCount.set(primary);
      secondaryCount.set(secondary);
      if (AdLogger.isDebug()) {
         AdLogger.log(LOG_TAG, StringDecoder.decode("") + primaryCount.get() + StringDecoder.decode("") + secondaryCount.get());
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1744621948317L) System.out.println(elapsed + "ms)");
   }
}
