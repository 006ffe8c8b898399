package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WeightedSlidingWindow {
    // 定义排序状态常量
    private static final int UNSORTED = -1;
    private static final int SORTED_BY_VALUE = 0;
    private static final int SORTED_BY_SEQ = 1;

    // 定义比较器常量
    private static final Comparator<Entry> SEQ_COMPARATOR =
            (a, b) -> a.seq - b.seq;
    private static final Comparator<Entry> VALUE_COMPARATOR =
            (a, b) -> Float.compare(a.value, b.value);

    public static class Entry{
        public int seq;
        public float value;
        public int weight;

        private Entry() {
        }
    }

    private static final int MAX_POOL_SIZE = 5;
    private final Entry[] pool;
    private int poolCount;
    private final int maxWeight;
    private final ArrayList<Entry> entries;
    private int totalWeight;
    private int nextSeq;
    private int sortState; // 跟踪排序状态
    public WeightedSlidingWindow(int maxWeight) {
        this.maxWeight = maxWeight;
        this.pool = new Entry[MAX_POOL_SIZE];
        this.entries = new ArrayList<>();
        this.sortState = UNSORTED; // 初始为未排序状态
    }

    private void sortByValue() {
        if (sortState != SORTED_BY_VALUE) {
            Collections.sort(entries, VALUE_COMPARATOR);
            sortState = SORTED_BY_VALUE;
        }
    }

    private void sortBySeq() {
        if (sortState != SORTED_BY_SEQ) {
            Collections.sort(entries, SEQ_COMPARATOR);
            sortState = SORTED_BY_SEQ;
        }
    }

    public void add(int weight, float value) {
        sortBySeq();

        Entry entry;
        // 从对象池获取或创建新Entry
        if (poolCount > 0) {
            entry = pool[--poolCount];
        } else {
            entry = new Entry();
        }

        entry.seq = nextSeq++;
        entry.value = value;
        entry.weight = weight;
        entries.add(entry);
        totalWeight += weight;

        // 移除多余权重
        while (totalWeight > maxWeight) {
            int excessWeight = totalWeight - maxWeight;
            Entry headEntry = entries.get(0);

            if (headEntry.weight <= excessWeight) {
                totalWeight -= headEntry.weight;
                entries.remove(0);

                // 回收到对象池
                if (poolCount < MAX_POOL_SIZE) {
                    pool[poolCount++] = headEntry;
                }
            } else {
                // 部分移除
                headEntry.weight -= excessWeight;
                totalWeight -= excessWeight;
                break; // 已维持在最大权重，退出
            }
        }
    }

    /**
     * 返回给定百分位数（如0.5表示中位数）对应的值。
     * 注意：采用向上取整法计算，例如0.5表示找到第一个累计权重≥百分位*总权重的元素。
     */
    public float percentile(float fraction) {
        sortByValue();

        final float target = fraction * totalWeight;
        int cumulative = 0;

        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            cumulative += entry.weight;
            if (cumulative >= target) {
                return entry.value;
            }
        }

        // 如果空列表，返回NaN，否则返回最后一个元素的值
        return entries.isEmpty() ? Float.NaN : entries.get(entries.size() - 1).value;
    }

    public void reset() {
        entries.clear();
        sortState = UNSORTED;
        nextSeq = 0;
        totalWeight = 0;
    }
}
