package unnamed;

public final class BuildInfo2 {

  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 30944;
  public static final String BUILD_TYPE = "release";
  public static final String STATISTICS_PACKAGE = "com.yao.guang.statistics";
  public static final String VERSION_NAME = "3.9.4.4";
}
