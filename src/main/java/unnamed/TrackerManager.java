package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TrackerManager {

    public static final String storeName = StringDecoder.instance("");
    private static final String keyIdsKey = StringDecoder.instance("");
    public static final String sessionIdKey = StringDecoder.instance("");
    public static final String timestampKey = StringDecoder.instance("");
    private static final String previousKeysKey = StringDecoder.instance("");

    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    private static void removeStaleKeys(MMKV store, String oldKeys, String newKeys) throws Exception {
        long start = System.currentTimeMillis();
        try {
            // 如果没有旧的 keys，直接返回
            if (TextUtils.isEmpty(oldKeys)) return;

            String[] oldKeyArray = oldKeys.split(StringDecoder.instance(""));
            String[] newKeyArray = newKeys.split(StringDecoder.instance(""));
            // 遍历旧的 keys，如果在新的 keys 集合中不存在，则删除
            for (String oldKey : oldKeyArray) {
                boolean exists = false;
                for (String newKey : newKeyArray) {
                    if (oldKey.equals(newKey)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    store.remove(oldKey);
                    AdStrategyManager manager = AdStrategyManager.getInstance();
                    manager.deleteFile(manager.getCachedFile(oldKey));
                }
            }
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1744621948333L) {
                System.out.println(time + "");
            }
        }
    }

    public static boolean hasStoredSession() {
        long start = System.currentTimeMillis();
        String sessionId = null;
        try {
            sessionId = MmkvHelper.getMmkv(storeName).decodeString(sessionIdKey, null);
            return !TextUtils.isEmpty(sessionId);
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            report.content = sessionId;
            report.message = StringDecoder.instance("");
            EventReporter4.reportObject(report);
            return false;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1744621948334L) {
                System.out.println(time + "");
            }
        }
    }

    /**
     * 在工作线程中保存单个缓存条目
     *
     * @param adCacheInfo 要保存的缓存条目
     */
    @WorkerThread
    private static void writeEntry(MMKV store, CacheSnapshot.Page adCacheInfo) {
        long start = System.currentTimeMillis();
        try {
            String mKeyValue = JSON.toJSONString(adCacheInfo);
            store.encode(adCacheInfo.getSummary(), mKeyValue);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1744621948333L) {
                System.out.println(time + "");
            }
        }
    }

    public static void cacheSession(CacheSnapshot info) {
        long start = System.currentTimeMillis();
        try {
            if (info != null && info.getPages() != null && !info.getPages().isEmpty()) {
                memoryCache.put(sessionIdKey, new SoftReference<Object>(info));
                ThreadUtils2.isReady(() -> {
                    //异步持久化保存会话信息
                    long time2 = System.currentTimeMillis();
                    persistSession(info);
                    long time4 = System.currentTimeMillis() - time2;
                    if (time4 > 1744621948334L) {
                        System.out.println(time4 + "");
                    }
                });
                return;
            }
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1744621948333L) {
                System.out.println(time + "");
            }
        }
    }

    public static void saveEntryAsync(CacheSnapshot.Page adCacheInfo) {
        long start = System.currentTimeMillis();
        try {
            //异步持久化保存缓存条目
            ThreadUtils2.isReady(() -> {
                long time1 = System.currentTimeMillis();
                writeEntry(MmkvHelper.getMmkv(storeName), adCacheInfo);
                long time4 = System.currentTimeMillis() - time1;
                if (time4 > 1744621948334L) {
                    System.out.println(time4 + "");
                }
            });
            AdLogger.hasStoragePermission(StringDecoder.instance(""),
                    StringDecoder.instance("") + adCacheInfo.getSummary() + StringDecoder.instance("") + adCacheInfo.getSections().size());
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1744621948333L) {
                System.out.println(time + "");
            }
        }
    }

    public static CacheSnapshot getCachedSession() {
        long start = System.currentTimeMillis();
        try {
            SoftReference<Object> ref = memoryCache.get(sessionIdKey);
            Object mem = ref != null ? ref.get() : null;
            if (mem instanceof CacheSnapshot) {
                return (CacheSnapshot) mem;
            }
            CacheSnapshot info = loadSessionFromDisk();
            // 更新内存缓存
            if (info != null) {
                memoryCache.put(sessionIdKey, new SoftReference<Object>(info));
            }
            return info;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1744621948334L) {
                System.out.println(time + "");
            }
        }
    }

    @WorkerThread
    private static void persistSession(CacheSnapshot info) {
        long start = System.currentTimeMillis();
        try {
            if (info == null) {
                return;
            }

            MMKV store = MmkvHelper.getMmkv(storeName);
            store.remove(keyIdsKey); // 清除之前存储的 ListIds

            StringBuilder idsBuilder = new StringBuilder();

            List<CacheSnapshot.Page> list = new ArrayList<>();

            if (info.getArchive() != null) {
                list.addAll(info.getArchive());
            }

            if (info.getPages() != null) {
                list.addAll(info.getPages());
            }

            try {
                for (int i = 0; i < list.size(); i++) {
                    idsBuilder.append(list.get(i).getSummary());
                    if (i != list.size() - 1) {
                        idsBuilder.append(StringDecoder.instance(""));
                    }
                }

                String keyIds = idsBuilder.toString();
                String previousKeys = store.decodeString(previousKeysKey);

                // 保存新的 ListIds
                store.encode(previousKeysKey, keyIds);
                // 保存更新时间为当前系统时间
                long currentTime = System.currentTimeMillis();
                store.encode(timestampKey, currentTime);

                removeStaleKeys(store, previousKeys, keyIds);
                AdLogger.hasStoragePermission(StringDecoder.instance(""),
                        StringDecoder.instance("") + keyIds);
            } catch (Exception e) {
                e.printStackTrace();
                AdLogger.error(StringDecoder.instance(""),
                        StringDecoder.instance("") + e);
            }
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1744621948333L) {
                System.out.println(time + "");
            }
        }
    }

    private static CacheSnapshot loadSessionFromDisk() {
        long start = System.currentTimeMillis();
        try {
            MMKV store = MmkvHelper.getMmkv(storeName);
            long loadStart = System.currentTimeMillis();
            CacheSnapshot info = null;
            try {
                try {
                    // 读取 ListIds
                    String previousKeys = store.decodeString(previousKeysKey);
                    String[] keyList = !TextUtils.isEmpty(previousKeys) ? previousKeys.split(StringDecoder.instance("")) : null;
                    // 如果没有键，返回 null
                    if (keyList == null || keyList.length == 0) {
                        return null;
                    }

                    // 创建 CacheSnapshot 对象
                    info = new CacheSnapshot();
                    ArrayList<CacheSnapshot.Page> itemList = new ArrayList<>();
                    info.setPages(itemList);

                    // 遍历键列表，加载每个条目
                    for (String id : keyList) {
                        String json = store.decodeString(id);
                        if (!TextUtils.isEmpty(json)) {
                            itemList.add(JSON.parseObject(json, CacheSnapshot.Page.class));
                        }
                    }
                } catch (Exception e) {
                    ErrorReport report = new ErrorReport();
                    report.content = e.getMessage();
                    report.message = StringDecoder.instance("");
                    EventReporter4.reportObject(report);
                }
            } finally {
                AdLogger.hasStoragePermission(StringDecoder.instance(""),
                        StringDecoder.instance("") + (System.currentTimeMillis() - loadStart));
            }
            return info;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1744621948334L) {
                System.out.println(time + "");
            }
        }
    }

    public static void updateEntry(CacheSnapshot.Page adCacheInfo) {
        long start = System.currentTimeMillis();
        try {
            CacheSnapshot sessionData = getCachedSession();
            Set<CacheSnapshot.Page> newList = new HashSet<>();
            if (sessionData != null) {
                if (sessionData.getArchive() != null) {
                    newList.addAll(sessionData.getArchive());
                }
                if (sessionData.getPages() != null) {
                    newList.addAll(sessionData.getPages());
                }
            }
            if (newList.size() > 0) {
                for (CacheSnapshot.Page data : newList) {
                    if (adCacheInfo.getSummary().equals(data.getSummary())) {
                        data.setSections(adCacheInfo.getSections());
                        //异步持久化保存缓存条目
                        ThreadUtils2.isReady(() -> {
                            long time1 = System.currentTimeMillis();
                            writeEntry(MmkvHelper.getMmkv(storeName), data);
                            long time4 = System.currentTimeMillis() - time1;
                            if (time4 > 1744621948334L) {
                                System.out.println(time4 + "");
                            }
                        });
                        AdLogger.hasStoragePermission(StringDecoder.instance(""),
                                StringDecoder.instance("") + data.getSummary() + StringDecoder.instance("") + adCacheInfo.getSections().size());
                    }
                }
            }
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1744621948333L) {
                System.out.println(time + "");
            }
        }
    }
}
