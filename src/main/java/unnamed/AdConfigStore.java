package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigStore {
   private static String cachedChannel;
   private static final String positionStoreName = StringDecoder.decode("");
   private static final String adStoreName = StringDecoder.decode("");
   private static final String adConfigKey = StringDecoder.decode("");
   private static final String updateTimeKey = StringDecoder.decode("");
   private static final String extraParamsKey = StringDecoder.decode("");
   private static final String adSourceListKey = StringDecoder.decode("");
   private static final String highEcpmConfigKey = StringDecoder.decode("");
   private static final String adPositionKey = StringDecoder.decode("");
   private static final String typeShowCountsKey = StringDecoder.decode("");
   private static final String todayShowCountsKey = StringDecoder.decode("");
   public static final String defaultStoreName = StringDecoder.decode("");
   private static final Set<String> blockedPositionIds = new HashSet<>();
   private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();
   private static volatile AdConfig cachedAdConfig = null;
   private static volatile HighEcpmPositionConfigBean cachedHighEcpmConfig = null;
   private static volatile LruCache<String, PositionConfigBean> positionConfigCache = new LruCache<>(20);

   public static String getCachedChannel() {
      long methodStart = System.currentTimeMillis();
      String result = cachedChannel;
      long methodDuration = System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return result;
   }

   public static CacheSnapshot getTrackingRecord() {
      long methodStart =  System.currentTimeMillis();
      CacheSnapshot trackingRecord =  TrackerManager.getCachedSession();
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return trackingRecord;
   }

   public static void persistTrackingRecord( CacheSnapshot trackingRecord) {
      long methodStart =  System.currentTimeMillis();
      TrackerManager.cacheSession(trackingRecord);
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }
   }

   public static void recordSnapshotItem(CacheSnapshot.Page item) {
      long methodStart = System.currentTimeMillis();
      TrackerManager.saveEntryAsync(item);
      long methodDuration = System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }
   }

   public static void updateSnapshotItem(CacheSnapshot.Page item) {
      long methodStart = System.currentTimeMillis();
      TrackerManager.updateEntry(item);
      long methodDuration = System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }
   }

   public static boolean isTrackingEnabled() {
      long methodStart = System.currentTimeMillis();
      boolean enabled = TrackerManager.hasStoredSession();
      long methodDuration = System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return enabled;
   }


   public static void blockPosition(String positionId) {
      long methodStart =  System.currentTimeMillis();
      blockedPositionIds.add(positionId);
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }
   }

   public static boolean isPositionBlocked(String positionId) {
      long methodStart = System.currentTimeMillis();
      boolean blocked = blockedPositionIds.contains(positionId);
      long methodDuration = System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return blocked;
   }

   public static void refreshChannel() {
      long methodStart =  System.currentTimeMillis();
      initChannel();
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }
   }

   /** Drops the position's config held in memory only (a new one has come from the server). */
   public static void clearPositionConfig(String positionId) {
      memoryPositionConfigs.remove(positionId);
   }

   public static void cachePositionConfig(String positionId, PositionConfigBean config) {
      long methodStart = System.currentTimeMillis();
      memoryPositionConfigs.put(positionId, config);
      long methodDuration = System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }
   }

   private static void initChannel() {
      long methodStart =  System.currentTimeMillis();

      if (TextUtils.isEmpty(cachedChannel)) {
         cachedChannel = EventReporter4.getSessionId();
         AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + cachedChannel);
      } else {
         AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
      }

      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }
   }

   public static void saveExtraParams(Map<String, String> params) {
      long methodStart = System.currentTimeMillis();

      try {
         MMKV defaultInstance = MmkvHelper.getMmkv(extraParamsKey);
         String paramsJson = JSON.toJSONString(params);
         defaultInstance.encode(extraParamsKey, paramsJson);
      } catch (Exception e) {
      }

      long methodDuration = System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }
   }

   public static Map<String, String> loadExtraParams() {
      long methodStart = System.currentTimeMillis();
      String json = null;
      HashMap<String, String> result = null;

      try {
         MMKV defaultInstance = MmkvHelper.getMmkv(extraParamsKey);
         json = defaultInstance.decodeString(extraParamsKey, null);
         result = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
         });
      } catch (Exception e) {
         ErrorReport errorEvent = new ErrorReport();
         errorEvent.content = json;
         errorEvent.message = StringDecoder.decode("");
         EventReporter4.reportObject(errorEvent);
      }

      long methodDuration = System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return result;
   }

   public static void savePositionConfig(String sspTagId, PositionConfigBean model) {
      long methodStart =  System.currentTimeMillis();
      positionConfigCache.put(sspTagId, model);
      ThreadUtils2.execute(() -> {
         long taskStart = System.currentTimeMillis();
         try {
            MMKV defaultInstance = MmkvHelper.getMmkv(positionStoreName);
            String modelJson = JSON.toJSONString(model);
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + modelJson);
            defaultInstance.encode(sspTagId, modelJson);
         } catch (Exception e) {
         }

         long taskDuration = System.currentTimeMillis() - taskStart;

         if (taskDuration > 1744621948331L) {
            System.out.println(taskDuration + "ms)");
         }
      });
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

   }

   public static void savePositionConfigAsync(String positionId, PositionConfigBean config, Runnable callback) {
      long methodStart =  System.currentTimeMillis();
      ThreadUtils2.runAsync(() -> {
         long taskStart = System.currentTimeMillis();
         try {
            MmkvHelper.getMmkv(positionStoreName).encode(positionId, JSON.toJSONString(config));
            positionConfigCache.put(positionId, config);
         } catch (Exception e) {
         } finally {
            // The callback runs on the main thread whether or not the write succeeded
            ThreadUtils2.callbackOnMain(callback);
            long taskDuration = System.currentTimeMillis() - taskStart;

            if (taskDuration > 1744621948331L) {
               System.out.println(taskDuration + "ms)");
            }
         }
      });
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }
   }

   public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean model) {
      long methodStart =  System.currentTimeMillis();
      try {
         ThreadUtils2.execute(() -> {
            long taskStart = System.currentTimeMillis();
            String stringModel = JSON.toJSONString(model);
            ThreadUtils2.callbackOnMain(() -> {
               long writeStart = System.currentTimeMillis();
               MmkvHelper.getMmkv(adStoreName).encode(highEcpmConfigKey, stringModel);
               long writeDuration = System.currentTimeMillis() - writeStart;

               if (writeDuration > 1744621948331L) {
                  System.out.println(writeDuration + "ms)");
               }
            });
            long taskDuration = System.currentTimeMillis() - taskStart;

            if (taskDuration > 1744621948331L) {
               System.out.println(taskDuration + "ms)");
            }
         });
         cachedHighEcpmConfig = model;
      } catch (Exception e) {
      }
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }
   }

   public static HighEcpmPositionConfigBean loadHighEcpmPositionConfig() {
      long methodStart =  System.currentTimeMillis();
      HighEcpmPositionConfigBean result = null;
      if (cachedHighEcpmConfig != null) {
         result = cachedHighEcpmConfig;
      } else {
         String json = null;

         try {
            MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
            json = defaultInstance.decodeString(highEcpmConfigKey, null);
            result = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
            cachedHighEcpmConfig = result;
         } catch (Exception e) {
            ErrorReport errorEvent = new ErrorReport();
            errorEvent.content = json;
            errorEvent.message = StringDecoder.decode("");
            EventReporter4.reportObject(errorEvent);
         }
      }
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return result;
   }

   public static PositionConfigBean getPositionConfigWithFallback(String key) {
      long methodStart =  System.currentTimeMillis();
      PositionConfigBean model = getPositionConfig(key);
      PositionConfigBean result;
      if (model != null) {
         result = model;
         long methodDuration =  System.currentTimeMillis() - methodStart;

         if (methodDuration > 1744621948331L) {
            System.out.println(methodDuration + "ms)");
         }

         return result;
      } else {
         result = memoryPositionConfigs.get(key);
         long methodDuration =  System.currentTimeMillis() - methodStart;

         if (methodDuration > 1744621948331L) {
            System.out.println(methodDuration + "ms)");
         }

         return result;
      }
   }

   public static PositionConfigBean getPositionConfig(String key) {
      long methodStart =  System.currentTimeMillis();
      PositionConfigBean result = positionConfigCache.get(key);
      if (result == null) {
         String json = null;

         try {
            MMKV defaultInstance = MmkvHelper.getMmkv(positionStoreName);
            json = defaultInstance.decodeString(key, null);
            if (json == null) {
               long methodDuration =  System.currentTimeMillis() - methodStart;

               if (methodDuration > 1744621948331L) {
                  System.out.println(methodDuration + "ms)");
               }

               return null;
            }

            result = JSON.parseObject(json, PositionConfigBean.class);
         } catch (Exception e) {
            ErrorReport errorEvent = new ErrorReport();
            errorEvent.positionId = key;
            errorEvent.content = json;
            errorEvent.message = StringDecoder.decode("");
            EventReporter4.reportObject(errorEvent);
         }
      }

      if (result != null) {
         result.setConfigFromCache(true);
         result.setAdPosId(key);
         positionConfigCache.put(key, result);
      }

      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return result;
   }

   public static String getStgIdIfUnlimited(String key) {
      long methodStart =  System.currentTimeMillis();
      PositionConfigBean model = getPositionConfig(key);
      String result;
      if (model != null && TextUtils.isEmpty(model.getLimitStg())) {
         result = model.getStgId();
         long methodDuration =  System.currentTimeMillis() - methodStart;

         if (methodDuration > 1744621948331L) {
            System.out.println(methodDuration + "ms)");
         }

         return result;
      } else {
         long methodDuration =  System.currentTimeMillis() - methodStart;

         if (methodDuration > 1744621948331L) {
            System.out.println(methodDuration + "ms)");
         }

         return null;
      }
   }

   public static void saveAdConfig(AdConfig model) {
      long methodStart =  System.currentTimeMillis();
      if (model != null && model.items != null && !model.items.isEmpty()) {
         try {
            MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
            String jsonString = JSON.toJSONString(model);
            cachedAdConfig = model;
            defaultInstance.encode(adConfigKey, jsonString);
            defaultInstance.encode(updateTimeKey, System.currentTimeMillis());
         } catch (Exception e) {
         }
      }
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

   }

   public static AdConfig getCachedAdConfig() {
      long methodStart =  System.currentTimeMillis();
      String json = null;
      AdConfig result = null;
      if (cachedAdConfig != null) {
         result = cachedAdConfig;
      } else {
         try {
            MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
            json = defaultInstance.decodeString(adConfigKey, null);
            result = JSON.parseObject(json, AdConfig.class);
            cachedAdConfig = result;
         } catch (Exception e) {
            ErrorReport errorEvent = new ErrorReport();
            errorEvent.content = json;
            errorEvent.message = StringDecoder.decode("");
            EventReporter4.reportObject(errorEvent);
         }
      }

      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }



      return result;
   }
   public static AdConfig loadAdConfig() {
      long methodStart =  System.currentTimeMillis();
      AdConfig result = null;
      if (cachedAdConfig != null) {
         result = cachedAdConfig;
      } else {
         try {
            MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
            String json = defaultInstance.decodeString(adConfigKey, null);
            result = JSON.parseObject(json, AdConfig.class);
         } catch (Exception e) {
            if (AdLogger.isEnabled()) {
               e.printStackTrace();
               AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            }
         }
      }
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return result;
   }

   public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
      long methodStart =  System.currentTimeMillis();
      Map<String, AdSourceIDConfig> result = new HashMap<>();

      try {
         MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
         String json = defaultInstance.decodeString(adSourceListKey);
         List<AdSourceIDConfig> models = JSON.parseArray(json, AdSourceIDConfig.class);
         if (models != null) {
            for (AdSourceIDConfig model : models) {
               if (model.platform != null) {
                  result.put(model.platform.toUpperCase(), model);
               }
            }
         }
      } catch (Exception e) {
      }
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return result;
   }

   public static void saveAdSourceIdConfigs(String value) {
      long methodStart =  System.currentTimeMillis();
      if (!TextUtils.isEmpty(value)) {
         try {
            MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
            defaultInstance.encode(adSourceListKey, value);
         } catch (Exception e) {
         }
      }
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

   }

   public static TypeShowCounts loadTypeShowCounts() {
      long methodStart =  System.currentTimeMillis();
      TypeShowCounts result = null;
      String json = null;
      try {
         MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
         json = defaultInstance.decodeString(typeShowCountsKey);
         result = JSON.parseObject(json, TypeShowCounts.class);
      } catch (Exception e) {
         ErrorReport errorEvent = new ErrorReport();
         errorEvent.content = json;
         errorEvent.message = StringDecoder.decode("");
         EventReporter4.reportObject(errorEvent);
      }

      if (result == null) {
         result = new TypeShowCounts();
         result.creationTime = System.currentTimeMillis();
         result.todayTypeShowCountMap = new ConcurrentHashMap<>();
         result.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
         result.totalTypeShowCountMap = new ConcurrentHashMap<>();
      }

      if (result.todayTypeShowCountMap == null) {
         result.todayTypeShowCountMap = new ConcurrentHashMap<>();
      }

      if (result.totalTypeShowCountMap == null) {
         result.totalTypeShowCountMap = new ConcurrentHashMap<>();
      }

      if (result.todayTypeShowCountMapExcludeBingomobi == null) {
         result.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
      }
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return result;
   }

   public static void saveTypeShowCounts(TypeShowCounts model) {
      long methodStart =  System.currentTimeMillis();
      ThreadUtils2.execute(() -> {
         long taskStart = System.currentTimeMillis();
         try {
            MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
            defaultInstance.encode(typeShowCountsKey, JSON.toJSONString(model));
         } catch (Exception e) {
         }
         long taskDuration = System.currentTimeMillis() - taskStart;

         if (taskDuration > 1744621948331L) {
            System.out.println(taskDuration + "ms)");
         }
      });
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

   }

   public static TodayShowCounts loadTodayShowCounts() {
      long methodStart =  System.currentTimeMillis();
      TodayShowCounts model = null;
      String json = null;

      try {
         MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
         json = defaultInstance.decodeString(todayShowCountsKey);
         model = JSON.parseObject(json, TodayShowCounts.class);
      } catch (Exception e) {
         ErrorReport errorEvent = new ErrorReport();
         errorEvent.content = json;
         errorEvent.message = StringDecoder.decode("");
         EventReporter4.reportObject(errorEvent);
      }

      if (model == null) {
         model = new TodayShowCounts();
         model.creationTime = System.currentTimeMillis();
         model.todaySourcesShowCountMap = new ConcurrentHashMap<>();
      }

      if (model.todaySourcesShowCountMap == null) {
         model.todaySourcesShowCountMap = new ConcurrentHashMap<>();
      }
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return model;
   }

   public static void saveTodayShowCounts(TodayShowCounts model) {
      long methodStart =  System.currentTimeMillis();
      ThreadUtils2.execute(() -> {
         long taskStart = System.currentTimeMillis();
         try {
            MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
            defaultInstance.encode(todayShowCountsKey, JSON.toJSONString(model));
         } catch (Exception e) {
         }
         long taskDuration = System.currentTimeMillis() - taskStart;

         if (taskDuration > 1744621948331L) {
            System.out.println(taskDuration + "ms)");
         }
      });
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

   }

   @NonNull
   public static AdPositionShowCounts loadAdPositionShowCounts() {
      long methodStart =  System.currentTimeMillis();
      AdPositionShowCounts result = null;
      String json = null;
      try {
         MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
         json = defaultInstance.decodeString(adPositionKey);
         if (!TextUtils.isEmpty(json)) {
            result = JSON.parseObject(json, AdPositionShowCounts.class);
         }
      } catch (Exception e) {
         ErrorReport errorEvent = new ErrorReport();
         errorEvent.content = json;
         errorEvent.message = StringDecoder.decode("");
         EventReporter4.reportObject(errorEvent);
      }

      if (result == null) {
         result = new AdPositionShowCounts();
         result.creationTime = System.currentTimeMillis();
         result.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
      }

      if (result.adPositionCurrentShowCountMap == null) {
         result.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
      }

      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return result;
   }

   public static void saveAdPositionShowCounts( AdPositionShowCounts model) {
      long methodStart =  System.currentTimeMillis();
      ThreadUtils2.execute(() -> {
         long taskStart = System.currentTimeMillis();
         try {
            MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
            String jsonString = JSON.toJSONString(model);
            defaultInstance.encode(adPositionKey, jsonString);
         } catch (Exception e) {
         }

         long taskDuration = System.currentTimeMillis() - taskStart;

         if (taskDuration > 1744621948331L) {
            System.out.println(taskDuration + "ms)");
         }

      });
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

   }

   public static long getLastUpdateTime() {
      long methodStart =  System.currentTimeMillis();
      MMKV defaultInstance = MmkvHelper.getMmkv(adStoreName);
      long lastUpdateTime = defaultInstance.decodeLong(updateTimeKey);
      long methodDuration =  System.currentTimeMillis() - methodStart;

      if (methodDuration > 1744621948331L) {
         System.out.println(methodDuration + "ms)");
      }

      return lastUpdateTime;
   }

   public static class AdPositionShowCounts {
      @JSONField(
              name = "creationTime"
      )
      public long creationTime;
      @JSONField(
              name = "adPositionCurrentShowCountMap"
      )
      public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;

      public AdPositionShowCounts() {
      }
   }

   public static class TypeShowCounts {
      @JSONField(
              name = "creationTime"
      )
      public long creationTime;
      @JSONField(
              name = "todayTypeShowCountMap"
      )
      public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
      @JSONField(
              name = "todayTypeShowCountMapExcludeBingomobi"
      )
      public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
      @JSONField(
              name = "totalTypeShowCountMap"
      )
      public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;

      public TypeShowCounts() {
      }
   }

   public static class TodayShowCounts {
      @JSONField(
              name = "creationTime"
      )
      public long creationTime;
      @JSONField(
              name = "todaySourcesShowCountMap"
      )
      public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;

      public TodayShowCounts() {
      }
   }
}
