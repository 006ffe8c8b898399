package unnamed;

import android.os.SystemClock;

import java.util.List;

// Every accessor measures its own run time and prints it when it passes a fixed threshold.
public class AdData extends BaseRecord {
    public static final int KIND_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int MODE_TRIPLE = 3;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_FOUR = 4;
    public static final int INDEX_UNSET = -1;
    public static final int LEVEL_TWO = 2;
    public static final int TYPE_ONE = 1;
    public static final int KIND_FOUR = 4;
    public static final int KIND_THREE = 3;
    public static final int TYPE_TWO2 = 2;
    public static final String DELIMITER = StringDecoder.decode("");

    private String header2;

    private List<String> tagList;

    private String badge;

    private int density;

    private int maxCount;

    private int index;

    private String crowdId;

    private String accountName2;

    private String adPositionType;

    private String colorName;

    private String bodyText;

    private long createdAt;

    private long updatedAt;

    private String authToken;

    private String category;

    private boolean active;

    private String categoryName;

    private boolean visible;

    private String avatarUrl;

    private String path;

    private String categoryName2;

    private String alias2;

    private String groupName;

    private long endTime;

    private int crowdLevel;

    private int bannerSlot;

    private double baseRatio;

    private int batchSize;

    private int colorIndex;

    private Long created;

    private double ratio;

    private long deadline;

    private String displayName;

    private String footer;

    private double bidRatio;

    private int flagBits;

    private String clickTag;

    private String caption;

    private boolean pinned;

    private String headline;

    private String summary;

    private String contentText;

    private String description;

    private int retryCount;

    private long lockDurationMillis;

    private String title;

    private String icon;

    private String tag;

    private Boolean overrideFlag2;

    private Boolean flagged;

    private String fallbackText;

    private int level;

    private int cooldownSteps;

    private boolean enabled3;

    private String extraText;

    private double discount;

    private String body;

    private String contact;

    private int mode;

    private long cacheTtl = -1L;

    private double defaultRatio = -1.0;

    private double rawOffsetRatio = -1.0;

    private int limit = Integer.MAX_VALUE;

    private int rawMaxIndex = -1;

    private Boolean overrideFlag = null;

    public String getUrl() {
        long pleros = System.currentTimeMillis();
        String result = path;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public long getRemainingMillis() {
        long start = System.currentTimeMillis();
        try {
            Long createdValue = created;
            if (createdValue != null && createdValue > 0 && deadline > 0) {
                long remaining = Math.max(0L, deadline - created);
                AdLogger.log(null, StringDecoder.decode("") + created + StringDecoder.decode("") + deadline + StringDecoder.decode("") + remaining + StringDecoder.decode(""));
                return remaining;
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
        }

        return 0L;
    }

    public String getLabel() {
        long pleros = System.currentTimeMillis();
        String result = categoryName;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getSubtitle2() {
        long pleros = System.currentTimeMillis();
        String result = clickTag;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public int getSortOrder() {
        long pleros = System.currentTimeMillis();
        int result = rawMaxIndex;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public double getRatio() {
        long pleros = System.currentTimeMillis();
        double result = ratio;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setSummary2(String summary2) {
        long pleros = System.currentTimeMillis();
        this.colorName = summary2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public long getExpiresAt() {
        long pleros = System.currentTimeMillis();
        long result = updatedAt;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public int getRetryCount2() {
        long pleros = System.currentTimeMillis();
        int result = index;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public boolean isSameKind(Object other) {
        long pleros = System.currentTimeMillis();
        boolean result = other instanceof AdData;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948372L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public int getPosition() {
        long pleros = System.currentTimeMillis();
        int result = crowdLevel;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setPriority2(int priority2) {
        long pleros = System.currentTimeMillis();
        this.flagBits = priority2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getCaption2() {
        long pleros = System.currentTimeMillis();
        String result = accountName2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setSubtitle2(String subtitle2) {
        long pleros = System.currentTimeMillis();
        this.clickTag = subtitle2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setSlotIndex(int slotIndex) {
        long pleros = System.currentTimeMillis();
        this.colorIndex = slotIndex;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setPages(List<String> pages) {
        long pleros = System.currentTimeMillis();
        this.tagList = pages;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setHint(String hint) {
        long pleros = System.currentTimeMillis();
        this.adPositionType = hint;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getTagline() {
        long pleros = System.currentTimeMillis();
        String result = contact;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getDescription2() {
        long pleros = System.currentTimeMillis();
        String result = bodyText;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public int getCooldownSteps() {
        long pleros = System.currentTimeMillis();
        int result = cooldownSteps;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setSortOrder(int sortOrder) {
        long pleros = System.currentTimeMillis();
        this.rawMaxIndex = sortOrder;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getBadge() {
        long pleros = System.currentTimeMillis();
        String result = badge;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setRawWeight(double rawWeight) {
        long pleros = System.currentTimeMillis();
        this.discount = rawWeight;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setHeader2(String header2) {
        long pleros = System.currentTimeMillis();
        this.header2 = header2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getVersion2() {
        long pleros = System.currentTimeMillis();
        String result = categoryName2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getIcon() {
        long pleros = System.currentTimeMillis();
        String result = icon;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setFooter(String footer) {
        long pleros = System.currentTimeMillis();
        this.footer = footer;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public double getEffectiveRatio() {
        long pleros = System.currentTimeMillis();
        double ratio = getRatio();
        if (ratio == 0.0) {
            double scale = getScale();
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return scale;
        } else {
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return ratio;
        }
    }

    public int getDisplayMode() {
        long pleros = System.currentTimeMillis();
        int result = batchSize;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setFallbackText(String fallbackText) {
        long pleros = System.currentTimeMillis();
        this.fallbackText = fallbackText;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public long getElapsedMillis() {
        long pleros = System.currentTimeMillis();
        if (deadline > 0L) {
            long elapsed = Math.max(0L, SystemClock.uptimeMillis() - deadline);
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return elapsed;
        } else {
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
    }

    public String getAuthToken() {
        long pleros = System.currentTimeMillis();
        String result = authToken;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setCaption(String caption) {
        long pleros = System.currentTimeMillis();
        this.accountName2 = caption;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setLayer(int layer) {
        long pleros = System.currentTimeMillis();
        this.density = layer;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public boolean isEnabled2() {
        long pleros = System.currentTimeMillis();
        boolean result = enabled3;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getDisplayName() {
        long pleros = System.currentTimeMillis();
        String result = displayName;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setOverrideFlag(Boolean overrideFlag) {
        long pleros = System.currentTimeMillis();
        this.overrideFlag = overrideFlag;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getGroup() {
        long pleros = System.currentTimeMillis();
        String result = groupName;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setStepCount(int stepCount) {
        long pleros = System.currentTimeMillis();
        this.bannerSlot = stepCount;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public long getRemainingBackoff() {
        long pleros = System.currentTimeMillis();
        if (createdAt > 0L) {
            long remaining = Math.max(0L, updatedAt - createdAt);
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return remaining;
        } else {
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
    }

    public void setWeight3(double weight3) {
        long pleros = System.currentTimeMillis();
        this.defaultRatio = weight3;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public List<String> getPages() {
        long pleros = System.currentTimeMillis();
        List<String> result = tagList;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public boolean isActive2() {
        long pleros = System.currentTimeMillis();
        boolean result = active;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public long getRemainingLockMillis() {
        long pleros = System.currentTimeMillis();
        if (endTime > 0L) {
            long remaining = Math.max(0L, deadline - endTime);
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return remaining;
        } else {
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
    }

    public void setVisible2(boolean visible2) {
        long pleros = System.currentTimeMillis();
        this.visible = visible2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setMaxCount(int maxCount) {
        long pleros = System.currentTimeMillis();
        this.maxCount = maxCount;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public double getBaseRatio() {
        long pleros = System.currentTimeMillis();
        double result = baseRatio;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getTitle3() {
        long pleros = System.currentTimeMillis();
        String result = avatarUrl;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setNote(String note) {
        long pleros = System.currentTimeMillis();
        this.alias2 = note;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public double getScale2() {
        long pleros = System.currentTimeMillis();
        double result = rawOffsetRatio;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setLabel(String label) {
        long pleros = System.currentTimeMillis();
        this.categoryName = label;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getCategory2() {
        long pleros = System.currentTimeMillis();
        String result = category;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setPinned(boolean pinned) {
        long pleros = System.currentTimeMillis();
        this.pinned = pinned;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getSource2() {
        long pleros = System.currentTimeMillis();
        String result = crowdId;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setSpeed(double speed) {
        long pleros = System.currentTimeMillis();
        this.bidRatio = speed;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setAlias2(String alias2) {
        long pleros = System.currentTimeMillis();
        this.caption = alias2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }
}
