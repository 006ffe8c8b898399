package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds one ad position's settings as plain fields read and written through accessors. Each
 * accessor times its own body with the wall clock and prints the duration only when it exceeds a
 * fixed threshold.
 */
public class AdPositionConfig extends BaseRecord {
    /**
     * The TYPE_ values are 0, 1 and 2. They are declared out of numeric order, so compare them by
     * name, not by their position in the source.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_PRIMARY = 1;
    private String name;
    private int density;
    private String description;
    private int mode;
    private int index;
    private String token;
    private String prefix;
    private String format;
    private Boolean locked;
    private boolean enabled;
    private String code;
    private String content;
    private long timestamp;
    @Deprecated
    private String alias;
    private String url;
    private String author;
    private long lastAccess;
    private int flags;
    private String extension;
    private double ratio;
    private String source;
    private Long created;
    private long startUptime;
    private double rate;
    private String host;
    private int stateCode;
    private String tag;
    private boolean visible;
    private String path;
    private int level;
    private String remark;
    private String hint;
    private String extra;
    private String title;
    private Double score;
    private String groupName;
    private boolean active;
    private String body;
    private int offset;
    private String summary;
    private String identifier;
    private List<String> items;
    private int limit;
    private JSONObject data;
    private String note;
    private String suffix;
    private Double size;
    private long interval;
    private boolean dirty;
    private String key;
    private boolean loaded;
    private String label;
    private String category;
    private String checksum;
    private int page;
    private long deadline;
    private Boolean pinned;
    private int retryCount;
    private boolean finished;
    private String header;
    private double factor;
    private String signature;
    private int secondaryMode;
    /**
     * weight, progress, priority and position start at -1, and count starts at 0. Code that checks
     * for -1 can tell a value that was never set from a real zero.
     */
    private double weight = -1.0;
    private double progress = -1.0;
    private int count = 0;
    private int priority = -1;
    private int position = -1;
    /**
     * This is read once, when the object is built. A later change to the switch does not reach
     * instances that already exist.
     */
    private boolean switchOn = AdConfigManager.isSwitchOn();

    /**
     * Every setter here stores the value as given, with no check for range or null.
     */
    public void setIndex2(int value) {
        long startTime = System.currentTimeMillis();
        index = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setLabel2(String value) {
        long startTime = System.currentTimeMillis();
        label = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setSummary(String value) {
        long startTime = System.currentTimeMillis();
        summary = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setCount(int value) {
        long startTime = System.currentTimeMillis();
        count = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setTimestamp(long value) {
        long startTime = System.currentTimeMillis();
        timestamp = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setUrl2(String value) {
        long startTime = System.currentTimeMillis();
        url = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Each getter returns the field as it is. For the Boolean and Double fields, a value that was
     * never set comes back as null.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getToken2() {
        long startTime = System.currentTimeMillis();
        String result = token;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getHost() {
        long startTime = System.currentTimeMillis();
        String result = host;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = visible;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * The long argument is boxed into the Long field. This setter therefore never stores null, but
     * created stays null until it is first called.
     */
    public void setCreated2(long value) {
        long startTime = System.currentTimeMillis();
        created = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getPath() {
        long startTime = System.currentTimeMillis();
        String result = path;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setDeadline2(long value) {
        long startTime = System.currentTimeMillis();
        deadline = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setProgress(double value) {
        long startTime = System.currentTimeMillis();
        progress = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public int getLevel2() {
        long startTime = System.currentTimeMillis();
        int result = level;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setVisible(boolean value) {
        long startTime = System.currentTimeMillis();
        visible = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setCategory(String value) {
        long startTime = System.currentTimeMillis();
        category = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public int getMode() {
        long startTime = System.currentTimeMillis();
        int result = mode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Deprecated
    public void setAlias(String value) {
        long startTime = System.currentTimeMillis();
        alias = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public long getLastAccess() {
        long startTime = System.currentTimeMillis();
        long result = lastAccess;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setWeight2(double value) {
        long startTime = System.currentTimeMillis();
        weight = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = loaded;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setRetryCount2(int value) {
        long startTime = System.currentTimeMillis();
        retryCount = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setPrefix(String value) {
        long startTime = System.currentTimeMillis();
        prefix = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setActive2(boolean value) {
        long startTime = System.currentTimeMillis();
        active = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * pinned is a Boolean, so this can return null. Unboxing the result into a boolean without a
     * null check throws a NullPointerException.
     */
    public Boolean getPinned() {
        long startTime = System.currentTimeMillis();
        Boolean result = pinned;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * locked is a Boolean and can also be null, so callers face the same unboxing risk as with
     * getPinned.
     */
    public Boolean getLocked() {
        long startTime = System.currentTimeMillis();
        Boolean result = locked;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setRate(double value) {
        long startTime = System.currentTimeMillis();
        rate = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public boolean isDirty() {
        long startTime = System.currentTimeMillis();
        boolean result = dirty;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setBody2(String value) {
        long startTime = System.currentTimeMillis();
        body = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * score is a Double and is null until it is assigned. Unboxing it straight into a double can
     * throw.
     */
    public Double getScore() {
        long startTime = System.currentTimeMillis();
        Double result = score;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setPinned(Boolean value) {
        long startTime = System.currentTimeMillis();
        pinned = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setDescription(String value) {
        long startTime = System.currentTimeMillis();
        description = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * This reads secondaryMode, not mode. getMode returns the other field.
     */
    public int getMode2() {
        long startTime = System.currentTimeMillis();
        int result = secondaryMode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * size is a Double and can be null in the same way as score.
     */
    public Double getSize() {
        long startTime = System.currentTimeMillis();
        Double result = size;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setRatio(double value) {
        long startTime = System.currentTimeMillis();
        ratio = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setAuthor(String value) {
        long startTime = System.currentTimeMillis();
        author = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getSource() {
        long startTime = System.currentTimeMillis();
        String result = source;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getName2() {
        long startTime = System.currentTimeMillis();
        String result = name;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getNote() {
        long startTime = System.currentTimeMillis();
        String result = note;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * This returns -1.0 until setProgress is called.
     */
    public double getProgress() {
        long startTime = System.currentTimeMillis();
        double result = progress;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public double getFactor() {
        long startTime = System.currentTimeMillis();
        double result = factor;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setCode(String value) {
        long startTime = System.currentTimeMillis();
        code = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * This returns 0 until setCount is called.
     */
    public int getCount2() {
        long startTime = System.currentTimeMillis();
        int result = count;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setPage(int value) {
        long startTime = System.currentTimeMillis();
        page = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setFormat2(String value) {
        long startTime = System.currentTimeMillis();
        format = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setData(JSONObject value) {
        long startTime = System.currentTimeMillis();
        data = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setExtension(String value) {
        long startTime = System.currentTimeMillis();
        extension = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setFlags(int value) {
        long startTime = System.currentTimeMillis();
        flags = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getHeader() {
        long startTime = System.currentTimeMillis();
        String result = header;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int result = limit;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    // Milliseconds of uptime since startUptime, or 0 when it was never set.
    public long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        // A startUptime of zero or below means the start was never recorded, so the method returns
        // 0 instead of measuring from the epoch of the uptime clock.
        if (startUptime <= 0L) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
        // SystemClock.uptimeMillis counts from boot and pauses during deep sleep, so sleep time is
        // not included. Math.max keeps the result at 0 or above if startUptime is ahead of the
        // current uptime. For example, with startUptime at 5000 and uptime now at 7500, the result
        // is 2500.
        long result = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setLevel(int value) {
        long startTime = System.currentTimeMillis();
        level = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setFinished(boolean value) {
        long startTime = System.currentTimeMillis();
        finished = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * The key is built as first, then the decoded separator, then second. Swapping the arguments
     * gives a different key, so callers must pass them in the same order every time.
     */
    public void buildKey(int first, int second) {
        long startTime = System.currentTimeMillis();
        // The ints are turned into decimal text by string concatenation. A negative number keeps
        // its minus sign, so -1 and 1 give different keys.
        key = first + StringDecoder.decode("AA==") + second;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setSignature2(String value) {
        long startTime = System.currentTimeMillis();
        signature = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setSuffix(String value) {
        long startTime = System.currentTimeMillis();
        suffix = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getChecksum() {
        long startTime = System.currentTimeMillis();
        String result = checksum;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public int getDensity() {
        long startTime = System.currentTimeMillis();
        int result = density;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setLastAccess(long value) {
        long startTime = System.currentTimeMillis();
        lastAccess = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setContent2(String value) {
        long startTime = System.currentTimeMillis();
        content = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * This returns -1 until priority is assigned.
     */
    public int getPriority2() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
