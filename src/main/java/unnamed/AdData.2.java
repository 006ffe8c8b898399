package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdData extends BaseRecord {

		public static final int LEVEL_HIGH = 4;

		public static final int LEVEL_LOW = 1;

		public static final int LEVEL_MEDIUM = 4;

		public static final int LEVEL_UPPER = 3;

		public static final int MODE_DOUBLE = 2;

		public static final int LAYER_BASE = 1;

		public static final int LEVEL_NONE = 0;

		public static final int KIND_TWO = 2;

		public static final int KIND_THREE = 3;

		public static final int FLAG_NONE = 0;

		public static final int KIND_FOUR = 4;

		public static final int INDEX_UNSET = -1;

		public static final int KIND_ONE = 1;

		public static final int TYPE_THREE = 3;

		public static final int TYPE_TWO2 = 2;

		public static final String KEY_PRIMARY = StringDecoder.decode("");

		public static final String KEY_SECONDARY = StringDecoder.decode("");

		private String titleText;

		private List<String> tagList;

		private String accountName;

		private int retryCount;

		private int ecpmLimit;

		private String label;

		private String crowdId;

		private String deviceId;

		private String accountName2;

		private String adPositionType;

		private String adPositionTypeName;

		private String colorName;

		private String authHeader;

		private String bodyText;

		private int autoStrategyType;

		private long createdAt;

		private long updatedAt;

		private String cacheKey;

		private String authToken;

		private String category;

		private boolean active;

		private String categoryName;

		private String algStrategyName;

		private String category2;

		private Boolean enabled;

		private boolean visible;

		private String avatarUrl;

		private String categoryName2;

		private long createdTime;

		private String alias2;

		private String description;

		private String author;

		private long endTime;

		private int priority;

		private int weight;

		private String crowdLevel;

		private String bannerSlot;

		private int batchSize;

		private String configTag;

		private int colorIndex;

		private Long created;

		private double bidRatio;

		private long expireTime;

		private String displayName;

		private String brandName;

		private double priceRatio;

		private String extraLabel;

		private boolean visible2;

		private String subtitle;

		private int clickCount;

		private String clickTag;

		private String body;

		private String caption;

		private String cookieValue;

		private Double discountRate;

		private String contentType;

		private boolean active2;

		private String body2;

		private int attempts;

		private String attachmentName;

		private String channelName;

		private List<String> items;

		private int extraCountSeven;

		private JSONObject data;

		private String extraLabelTwenty;

		private String extraLabelTwentyOne;

		private long created2;

		private boolean deleted;

		private boolean pinned;

		private String editor;

		private String category3;

		private String checksum;

		private String bundle;

		private int extraCountEight;

		private long deadline2;

		private String comboText;

		private String extraLabelTwentyNine;

		private String sourceName;

		private Boolean expired;

		private String note;

		private int errorCode;

		private int cooldownSteps;

		private String extraLabelThirty;

		private double discount;

		private String extraLabelThirtyOne;

		private String contact;

		private long cacheTtl = -1L;

		private double defaultRatio = -1;

		private double fallbackLimit = -1;

		private int count = 0;

		@Override
		public String toString() {
				long currentTimeMillis = System.currentTimeMillis();
				String s = new StringBuilder()
								.append(StringDecoder.decode(""))
								.append(getItems()).append(StringDecoder.decode(""))
								.append(getPriority()).append(StringDecoder.decode(""))
								.append(getCategory2()).append(StringDecoder.decode(""))
								.append(getAttachmentName()).append(StringDecoder.decode(""))
								.append(getKindOne()).append(StringDecoder.decode(""))
								.append(getTypeTwo()).append(StringDecoder.decode(""))
								.append(getClickTag())
								.append(StringDecoder.decode(""))
								.append(getAlias2()).append(StringDecoder.decode(""))
								.append(getModeDouble()).append(StringDecoder.decode(""))
								.append(getFallbackLimit())
								.append(StringDecoder.decode(""))
								.append(getCacheTtl()).append(StringDecoder.decode(""))
								.append(getAdPositionTypeName()).append(StringDecoder.decode(""))
								.append(getExpired()).append(StringDecoder.decode(""))
								.append(getEnabled())
								.append(StringDecoder.decode("")).append(getExtraLabelTwentyOne())
								.append(StringDecoder.decode("")).append(getComboText())
								.append(StringDecoder.decode("")).append(getSourceName())
								.append(StringDecoder.decode("")).append(getColorName())
								.append(StringDecoder.decode("")).append(getContact())
								.append(StringDecoder.decode("")).append(getDisplayName())
								.append(StringDecoder.decode("")).append(getChannelName())
								.append(StringDecoder.decode("")).append(getAuthHeader())
								.append(StringDecoder.decode("")).append(getLevelNone())
								.append(StringDecoder.decode("")).append(getRequestType())
								.append(StringDecoder.decode("")).append(getRetryCount())
								.append(StringDecoder.decode("")).append(getFlagNone())
								.append(StringDecoder.decode("")).append(getLayerBase())
								.append(StringDecoder.decode("")).append(getCategory3())
								.append(StringDecoder.decode("")).append(getConfigTag())
								.append(StringDecoder.decode("")).append(getIndexUnset())
								.append(StringDecoder.decode("")).append(getLevelLow())
								.append(StringDecoder.decode("")).append(getKindTwo())
								.append(StringDecoder.decode("")).append(getCrowdLevel())
								.append(StringDecoder.decode("")).append(getBody())
								.append(StringDecoder.decode("")).append(getVisible())
								.append(StringDecoder.decode(""))
								.append(getStrategyId())
								.append(StringDecoder.decode(""))
								.append(getChecksum())
								.append(StringDecoder.decode(""))
								.append(getAuthor())
								.append(StringDecoder.decode(""))
								.append(getBatchSize())
								.append(StringDecoder.decode(""))
								.append(getNote())
								.append(StringDecoder.decode(""))
								.append(getBidRatio())
								.append(StringDecoder.decode(""))
								.append(getDefaultRatio())
								.append(StringDecoder.decode(""))
								.append(getLabel())
								.append(StringDecoder.decode(""))
								.append(getEndTime())
								.append(StringDecoder.decode("")).append(getCreatedAt())
								.append(StringDecoder.decode(""))
								.append(getCreatedTime())
								.append(StringDecoder.decode(""))
								.append(getDeadline2())
								.append(StringDecoder.decode("")).append(getActive2())
								.append(StringDecoder.decode("")).append(getClickCount())
								.append(StringDecoder.decode(""))
								.append(getExtraLabelTwenty())
								.append(StringDecoder.decode(""))
								.append(getLevelUpper()).append(StringDecoder.decode(""))
								.append(getLevelMedium()).append(StringDecoder.decode(""))
								.append(getActive())
								.append(StringDecoder.decode(""))
								.append(getBannerSlot()).append(StringDecoder.decode(""))
								.append(getCrowdId()).append(StringDecoder.decode(""))
								.append(getKindFour()).append(StringDecoder.decode(""))
								.append(getKeySecondary())
								.append(StringDecoder.decode(""))
								.append(getKeyPrimary())
								.append(StringDecoder.decode("")).append(getKindThree())
								.append(StringDecoder.decode(""))
								.append(getLevelHigh()).append(StringDecoder.decode(""))
								.append(getPriceRatio())
								.append(StringDecoder.decode(""))
								.append(getTypeThree())
								.append(StringDecoder.decode(""))
								.append(getPlacementId()).append(StringDecoder.decode(""))
								.append(getData()).append(StringDecoder.decode(""))
								.append(getUpdatedAt()).append(StringDecoder.decode(""))
								.append(getSubtitle())
								.append(StringDecoder.decode("")).append(getCategoryName())
								.append(StringDecoder.decode(""))
								.append(getErrorCode()).append(StringDecoder.decode(""))
								.append(getBrandName()).append(StringDecoder.decode(""))
								.append(getCreated2()).append(StringDecoder.decode(""))
								.append(getExtraLabel())
								.append(StringDecoder.decode(""))
								.append(getPinned())
								.append(StringDecoder.decode(""))
								.append(getExpireTime())
								.append(StringDecoder.decode(""))
								.append(getCategory()).append(StringDecoder.decode(""))
								.append(getMinRatio()).append(StringDecoder.decode(""))
								.append(getAuthToken())
								.append(StringDecoder.decode("")).append(getCooldownSteps())
								.append(StringDecoder.decode("")).append(getExtraCountEight())
								.append(StringDecoder.decode("")).append(getColorIndex())
								.append(StringDecoder.decode(""))
								.append(getAccountName()).append(StringDecoder.decode(""))
								.append(getExtraLabelThirty()).append(StringDecoder.decode(""))
								.append(getCaption())
								.append(StringDecoder.decode(""))
								.append(getDiscount())
								.append(StringDecoder.decode(""))
								.append(getWeight())
								.append(StringDecoder.decode("")).append(getCookieValue())
								.append(StringDecoder.decode("")).append(getAccountName2())
								.append(StringDecoder.decode(""))
								.append(getDiscountRate())
								.append(StringDecoder.decode("")).append(getCount())
								.append(StringDecoder.decode("")).append(getDeviceId())
								.append(StringDecoder.decode("")).append(getContentType())
								.append(StringDecoder.decode("")).append(getSlotId())
								.append(StringDecoder.decode("")).append(getSlotName())
								.append(StringDecoder.decode("")).append(getAutoStrategyType())
								.append(StringDecoder.decode(""))
								.append(getCreated())
								.append(StringDecoder.decode(""))
								.append(getVisible2())
								.append(StringDecoder.decode(""))
								.append(getCategoryName2()).append(StringDecoder.decode(""))
								.append(getEditor()).append(StringDecoder.decode(""))
								.append(getAvatarUrl()).append(StringDecoder.decode(""))
								.append(getExtraCountSeven()).append(StringDecoder.decode(""))
								.append(getBodyText()).append(StringDecoder.decode(""))
								.append(getAdPositionType()).append(StringDecoder.decode(""))
								.append(getDeleted()).append(StringDecoder.decode(""))
								.append(getExtraLabelTwentyNine()).append(StringDecoder.decode(""))
								.append(getCacheKey())
								.append(StringDecoder.decode(""))
								.append(getEcpmLimit()).append(StringDecoder.decode(""))
								.append(getBody2())
								.append(StringDecoder.decode(""))
								.append(getCacheDuration()).append(StringDecoder.decode(""))
								.append(getAttempts()).append(StringDecoder.decode(""))
								.append(getDescription()).append(StringDecoder.decode(""))
								.append(getAlgStrategyName()).append(StringDecoder.decode(""))
								.append(getExtraLabelThirtyOne()).append(StringDecoder.decode(""))
								.append(getBundle()).append(StringDecoder.decode("")).toString();
				long l = System.currentTimeMillis() - currentTimeMillis;
				// Elapsed time is printed only above a fixed threshold
				if (l > 1744621948374L) {
						System.out.println(l + "ms)");
				}
				return s;
		}

		public double getDefaultRatio() {
				long currentTimeMillis = System.currentTimeMillis();
				double d = defaultRatio;
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1744621948369L) {
						System.out.println(l + "ms)");
				}
				return d;
		}

		public long getCacheTtl() {
				long currentTimeMillis = System.currentTimeMillis();
				long l = cacheTtl;
				long l1 = System.currentTimeMillis() - currentTimeMillis;
				if (l1 > 1744621948369L) {
						System.out.println(l1 + "ms)");
				}
				return l;
		}
}
