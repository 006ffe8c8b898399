package unnamed;

public final class BuildConstants {
  public static final boolean DEBUG_MODE = false;
  public static final String PLACEHOLDER_ONE = "";
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  public static final String CHANNEL_KEY = "YOUR_CHANNEL_KEY";
  public static final String CHECKSUM = "YOUR_SECRET";
  public static final String SDK_VERSION = "1.6.0";
  public static final String EMPTY_VALUE_A = "";
  public static final String EMPTY_VALUE_B = "";
  public static final String APP_FLAVOR = "nice1010183_watermelon";
  public static final String ICP_LICENSE = "\u9c81ICP\u59072024116681\u53f7-8A";
  public static final boolean ENABLE_LOGGING = false;
  public static final String EMPTY_VALUE_C = "";
  public static final String EMPTY_VALUE_D = "";
  public static final String PROJECT_ID = "YOUR_APP_ID";
  public static final String BUILD_TYPE = "release";
  public static final String EMPTY_VALUE_E = "";
  public static final String EMPTY_VALUE_F = "";
  public static final String EMPTY_VALUE_G = "";
  public static final String ICP_RECORD_NUMBER = "\u9c81ICP\u59072024116681\u53f7-8A";
  public static final String EMPTY_VALUE_H = "";
  public static final String BUILD_HASH = "b540aa53";
  public static final String EMPTY_VALUE_I = "";
  public static final String PACKAGE_NAME = "com.lorvidor.xgzmbz";
  public static final String EMPTY_VALUE_J = "";
  public static final String BUNDLE_VERSION_CODE = "1010183";
  public static final String EMPTY_VALUE_K = "";
  public static final String EMPTY_VALUE_L = "";
  public static final String BUILD_NUMBER = "1613200094";
  public static final String EMPTY_VALUE_M = "";
  public static final int DEFAULT_CAPACITY = 160;
  public static final String SUB_PROJECT_ID = "749388";
  public static final String EMPTY_VALUE_N = "";
}
