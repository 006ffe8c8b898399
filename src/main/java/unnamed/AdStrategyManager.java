package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载/缓存广告策略
 */
public class AdStrategyManager {


    private static final String STRATEGY_DIR = StringDecoder.decode("");
    private static AdStrategyManager instance = null;
    private final Context context;
    private static final String storageSubDir = null;
    private AdScheduler strategyProvider;

    private AdStrategyManager(Context context) {
        this.context = context;
    }

    public static AdStrategyManager getInstance() {
        long threadId = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyManager(SdkManager.getApplicationContext());
        }
        AdStrategyManager secureProtoUtils = instance;
        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

        return secureProtoUtils;
    }


    private ArrayList<CacheSnapshot.Section> findStrategyList(CacheSnapshot adConfig, String oemId) {
        long threadId = System.currentTimeMillis();
        if (adConfig == null) {
            long time = System.currentTimeMillis() - threadId;
            if (time > 1744621948076L) {
                System.out.println(time + "ms)");
            }

            return null;
        }

        // 先从当前配置中查找
        if (adConfig.getPages() != null && adConfig.getPages().size() > 0) {
            // 对于每条数据判断是否是要查询的oemId 如果是则返回对应的广告列表策略
            for (CacheSnapshot.Page item : adConfig.getPages()) {
                if (oemId.equals(item.getSummary())) {
                    ArrayList<CacheSnapshot.Section> subpages = item.getSections();
                    long time = System.currentTimeMillis() - threadId;
                    if (time > 1744621948076L) {
                        System.out.println(time + "ms)");
                    }

                    return subpages;
                }
            }
        }
        // 到历史配置中查找
        if (adConfig.getArchive() != null && adConfig.getArchive().size() > 0) {
            // 对于每条数据判断是否是要查询的oemId 如果是则返回对应的广告列表策略
            for (CacheSnapshot.Page item : adConfig.getArchive()) {
                if (oemId.equals(item.getSummary())) {
                    ArrayList<CacheSnapshot.Section> subpages = item.getSections();
                    long time = System.currentTimeMillis() - threadId;
                    if (time > 1744621948076L) {
                        System.out.println(time + "ms)");
                    }

                    return subpages;
                }
            }
        }
        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

        return null;
    }

    private void downloadStrategies(final List<CacheSnapshot.Page> result, List<CacheSnapshot.Page> needLoadList) {
        long threadId = System.currentTimeMillis();
        if (needLoadList.size() == 0) {
            long time = System.currentTimeMillis() - threadId;
            if (time > 1744621948076L) {
                System.out.println(time + "ms)");
            }

            return;
        }

        final CountDownLatch latch = new CountDownLatch(needLoadList.size());

        long startTime = System.currentTimeMillis();

        for (CacheSnapshot.Page page : needLoadList) {
            String positionId = page.getTitle();
            String oemId = page.getSummary();
            result.add(page);
            if (page.getSections() != null && page.getSections().size() > 0) {
                latch.countDown();
            } else {
                // 远程加载下载策略
                strategyProvider.request(oemId, positionId, new ResultCallback2() {

                    public void handleSuccess(String fileName) {
                        long threadId = System.currentTimeMillis();
                        latch.countDown();
                        updateStrategy(oemId, positionId);
                        long time = System.currentTimeMillis() - threadId;
                        if (time > 1744621948076L) {
                            System.out.println(time + "ms)");
                        }

                    }

                    @Override
                    public void onFail(String message) {
                        long threadId = System.currentTimeMillis();
                        latch.countDown();
                        long time = System.currentTimeMillis() - threadId;
                        if (time > 1744621948076L) {
                            System.out.println(time + "ms)");
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {
                        long threadId = System.currentTimeMillis();
                        handleSuccess((String) o);
                        long time = System.currentTimeMillis() - threadId;
                        if (time > 1744621948076L) {
                            System.out.println(time + "ms)");
                        }

                    }
                });
            }
        }
        ThreadUtils2.runAsync(() -> {
            long asyncThreadId = System.currentTimeMillis();
            try {
                boolean isLoadedFinish = latch.await(30, TimeUnit.SECONDS);
                String message = isLoadedFinish ? StringDecoder.decode("") : StringDecoder.decode("");
                long endTime = System.currentTimeMillis();
                long count = endTime - startTime;

                CountDownLatch countDownLatch = latch;
                AdLogger.info(StringDecoder.decode(""),
                        StringDecoder.decode("") + message + StringDecoder.decode("") + countDownLatch.getCount() + StringDecoder.decode("") + count + StringDecoder.decode(""));
            } catch (InterruptedException e) {
            }
            long time = System.currentTimeMillis() - asyncThreadId;
            if (time > 1744621948076L) {
                System.out.println(time + "ms)");
            }

        });


        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

    }

    public boolean deleteFile(File file) {
        long threadId = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                boolean result_delete_flag = file.delete();
                long time = System.currentTimeMillis() - threadId;
                if (time > 1744621948076L) {
                    System.out.println(time + "ms)");
                }

                return result_delete_flag;
            } catch (Exception e) {
                AdLogger.error(null, StringDecoder.decode("") + file.getAbsoluteFile());
            }
        }
        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

        return false;
    }

    /**
     * 缓存策略
     */
    public void cacheStrategy(CacheSnapshot.Page page) {
        long threadId = System.currentTimeMillis();
        AdConfigStore.recordSnapshotItem(page);
        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

    }

    public void setStrategyProvider(AdScheduler strategyProvider) {
        long threadId = System.currentTimeMillis();
        this.strategyProvider = strategyProvider;
        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

    }


    /**
     * 加载本地广告策略
     */
    @WorkerThread
    public void loadStrategies(JSONArray oemIds, ResultCallback<List<CacheSnapshot.Page>> callback) {
        long threadId = System.currentTimeMillis();
        if (oemIds == null || oemIds.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long time = System.currentTimeMillis() - threadId;
            if (time > 1744621948076L) {
                System.out.println(time + "ms)");
            }

            return;
        }
        // 缓存策略列表
        List<CacheSnapshot.Page> result = new ArrayList<>();
        List<CacheSnapshot.Page> needLoadList = new ArrayList<>();
        // 所有已经记录到本地的策略缓存
        CacheSnapshot adConfig = AdConfigStore.getTrackingRecord();
        for (int i = 0; i < oemIds.length(); i++) {
            JSONObject object = oemIds.optJSONObject(i);
            // 解析单个OemId (包含广告位信息)
            CacheSnapshot.Page page = JSON.parseObject(object.toString(), CacheSnapshot.Page.class);
            // 从已缓存的策略表中查找是否存在
            ArrayList<CacheSnapshot.Section> subpages = findStrategyList(adConfig, page.getSummary());
            if (subpages == null || subpages.size() <= 0) {
                if (subpages == null) {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + page.getSummary() + StringDecoder.decode(""));
                } else {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + page.getSummary() + StringDecoder.decode(""));
                }
                // 记录到待更新列表
                needLoadList.add(page);
                // 暂存
                result.add(page);
            } else {
                page.setSections(subpages);
                result.add(page);
            }
        }
        callback.onResult(result);
        // 异步更新 需要更新的策略
        if (needLoadList.size() > 0) {
            downloadStrategies(result, needLoadList);
        }

        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String fileName) throws Exception {
        long threadId = System.currentTimeMillis();
        File file = getStrategyFile(fileName);
        if (!file.exists() || !file.canRead()) {
            long time = System.currentTimeMillis() - threadId;
            if (time > 1744621948076L) {
                System.out.println(time + "ms)");
            }

            return null;
        }
        AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategy(file);
        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

        return strategy;
    }

    public File getStrategyFile(String fileName) {
        long threadId = System.currentTimeMillis();
        File baseDir = FileUtils2.getExternalFilesDirOrFallback(context, storageSubDir);
        File appStDir = new File(baseDir, STRATEGY_DIR);
        if (!appStDir.exists()) {
            appStDir.mkdirs();
        }
        File file = new File(appStDir, fileName);
        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

        return file;
    }

    /**
     * 加载本地广告策略(新)
     */
    @WorkerThread
    public void refreshStrategies(ArrayList<CacheSnapshot.Page> oemIds, ResultCallback<List<CacheSnapshot.Page>> callback) {
        long threadId = System.currentTimeMillis();
        if (oemIds == null || oemIds.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long time = System.currentTimeMillis() - threadId;
            if (time > 1744621948076L) {
                System.out.println(time + "ms)");
            }

            return;
        }
        // 缓存策略列表
        List<CacheSnapshot.Page> result = new ArrayList<>();
        List<CacheSnapshot.Page> needLoadList = new ArrayList<>();
        // 所有已经记录到本地的策略缓存
        CacheSnapshot adConfig = AdConfigStore.getTrackingRecord();
        for (int i = 0; i < oemIds.size(); i++) {
            CacheSnapshot.Page page = oemIds.get(i);
            // 从已缓存的策略表中查找是否存在
            ArrayList<CacheSnapshot.Section> subpages = findStrategyList(adConfig, page.getSummary());
            if (subpages == null || subpages.size() <= 0) {
                if (subpages == null) {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + page.getSummary() + StringDecoder.decode(""));
                } else {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + page.getSummary() + StringDecoder.decode(""));
                }
                // 记录到待更新列表
                needLoadList.add(page);
                // 暂存
                result.add(page);
            } else {
                page.setSections(subpages);
                result.add(page);
            }
        }
        callback.onResult(result);
        // 异步更新 需要更新的策略
        if (needLoadList.size() > 0) {
            downloadStrategies(result, needLoadList);
        }
        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

    }


    public void updateStrategy(String fileName, String positionId) {
        long threadId = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = readStrategy(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            // 策略表中不存在
            AdLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + fileName);
            strategyProvider.fetchStrategy(fileName, positionId);
            long time = System.currentTimeMillis() - threadId;
            if (time > 1744621948076L) {
                System.out.println(time + "ms)");
            }

            return;
        }
        // 转换成广告配置对象
        CacheSnapshot.Page page = AutoStrategyConverter.convertStrategy(strategy);
        page.setTitle(positionId);
        // 合并策略
        AdConfigStore.updateSnapshotItem(page);

        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

    }

    public File getCachedFile(String fileName) {
        long threadId = System.currentTimeMillis();
        File file = getStrategyFile(fileName);
        if (!file.exists() || !file.canRead()) {
            long time = System.currentTimeMillis() - threadId;
            if (time > 1744621948076L) {
                System.out.println(time + "ms)");
            }

            return null;
        }
        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

        return file;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {
        long threadId = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result;
        try (FileInputStream input = new FileInputStream(file)) {
            result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long time = System.currentTimeMillis() - threadId;
        if (time > 1744621948076L) {
            System.out.println(time + "ms)");
        }

        return result;
    }
}
