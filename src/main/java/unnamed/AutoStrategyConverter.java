package unnamed;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    // 生成策略数量及 ID 的调试字符串
    public static String toDebugString(CacheSnapshot source) {
        long ts = System.currentTimeMillis();
        ArrayList<CacheSnapshot.Page> archive = source.getArchive();
        ArrayList<CacheSnapshot.Page> pages = source.getPages();
        StringBuilder builder = new StringBuilder();

        int countA = archive != null ? archive.size() : 0;
        int countB = pages != null ? pages.size() : 0;

        builder.append(StringDecoder.decode("")).append(countA + countB);
        builder.append(StringDecoder.decode("")).append(countA).append(StringDecoder.decode(""));
        if (countA > 0) {
            builder.append(StringDecoder.decode(""));
            for (CacheSnapshot.Page entry : archive) {
                builder.append(entry.getSummary()).append(StringDecoder.decode(""));
            }
            builder.append(StringDecoder.decode(""));
        }

        builder.append(StringDecoder.decode("")).append(countB).append(StringDecoder.decode(""));
        if (countB > 0) {
            builder.append(StringDecoder.decode(""));
            for (CacheSnapshot.Page entry : pages) {
                builder.append(entry.getSummary()).append(StringDecoder.decode(""));
            }
            builder.append(StringDecoder.decode(""));
        }

        String result = builder.toString();

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1744621948099L) System.out.println(cost + "ms)");
        return result;
    }

    // 解析策略文件响应
    public static CacheSnapshot fromResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse resp) {
        long ts = System.currentTimeMillis();
        CacheSnapshot result = new CacheSnapshot();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> pastList = resp.getFlashList();
        if (pastList != null) {
            ArrayList<CacheSnapshot.Page> pastResult = new ArrayList<>();
            result.setArchive(pastResult);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig entry : pastList) {
                CacheSnapshot.Page item = new CacheSnapshot.Page();
                item.setSummary(entry.getAutoStrategyId());
                item.setNumber(entry.getAdPositionType());
                item.setSections(convertGroups(entry.getAdAutoStrategyTablesList()));
                pastResult.add(item);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> futureList = resp.getAddrList();
        if (futureList != null) {
            ArrayList<CacheSnapshot.Page> futureResult = new ArrayList<>();
            result.setPages(futureResult);
            for (AdAutoStrategyFileProto.AutoStrategyAddress entry : futureList) {
                CacheSnapshot.Page item = convertAddress(entry);
                futureResult.add(item);
            }
        }

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1744621948099L) System.out.println(cost + "ms)");
        return result;
    }

    // 转换一个广告位的策略文件：其策略表即各分组
    public static CacheSnapshot.Page convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long ts = System.currentTimeMillis();
        CacheSnapshot.Page page = new CacheSnapshot.Page();
        ArrayList<CacheSnapshot.Section> sections = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategyTable table : strategy.getAdAutoStrategyTablesList()) {
            CacheSnapshot.Section group = new CacheSnapshot.Section();
            group.setRowCount(table.getAbscissa());
            group.setDepth((int) table.getBidPriceHigh());
            group.setColumnCount((int) table.getBidPriceLow());
            ArrayList<CacheSnapshot.Metrics> metrics = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyItem entry : table.getAutoStrategyDetailsList()) {
                CacheSnapshot.Metrics item = new CacheSnapshot.Metrics();
                item.setPageIndex((int) entry.getEcpmGapHigh());
                item.setWidth((int) entry.getEcpmGapLow());
                item.setOffset(entry.getOrdinate());
                item.setScale(entry.getProbability());
                metrics.add(item);
            }
            group.setMetrics(metrics.isEmpty() ? null : metrics);
            group.setLabels(table.getAdPlatformsList());
            sections.add(group);
        }
        page.setSections(sections);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1744621948099L) System.out.println(cost + "ms)");
        return page;
    }

    // 转换地址
    private static CacheSnapshot.Page convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress source) {
        long ts = System.currentTimeMillis();
        CacheSnapshot.Page target = new CacheSnapshot.Page();
        target.setSummary(source.getAutoStrategyId());
        target.setNumber(source.getAdPositionType());
        target.setSections(null);
        target.setTitle(source.getUrl());
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1744621948099L) System.out.println(cost + "ms)");
        return target;
    }

    // 转换分组项
    private static ArrayList<CacheSnapshot.Metrics> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> source) {
        long ts = System.currentTimeMillis();
        ArrayList<CacheSnapshot.Metrics> result = null;
        if (source != null && source.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem entry : source) {
                CacheSnapshot.Metrics item = new CacheSnapshot.Metrics();
                item.setPageIndex((int) entry.getEcpmGapHigh());
                item.setWidth((int) entry.getEcpmGapLow());
                item.setOffset(entry.getOrdinate());
                item.setScale(entry.getProbability());
                result.add(item);
            }
        }

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1744621948099L) System.out.println(cost + "ms)");
        return result;
    }

    // 转换策略分组
    private static ArrayList<CacheSnapshot.Section> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> source) {
        long ts = System.currentTimeMillis();
        ArrayList<CacheSnapshot.Section> result = null;
        if (source != null && source.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup entry : source) {
                CacheSnapshot.Section group = new CacheSnapshot.Section();
                group.setRowCount(entry.getAbscissa());
                group.setDepth((int) entry.getBidPriceHigh());
                group.setColumnCount((int) entry.getBidPriceLow());
                group.setMetrics(convertItems(entry.getAutoStrategyDetailsList()));
                group.setLabels(entry.getAdPlatformsList_2());
                result.add(group);
            }
        }

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1744621948099L) System.out.println(cost + "ms)");
        return result;
    }
}
