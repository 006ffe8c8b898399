package unnamed;

/**
 * 构建信息配置类 / Build Information Configuration Class
 *
 * 功能说明：
 * 1. 存储应用构建时的静态配置信息
 * 2. 提供运行时可访问的常量值
 *
 * Function Description:
 * 1. Stores static configuration information during application build
 * 2. Provides constant values accessible at runtime
 *
 * 注意事项 / Notes:
 * - 采用默认的public默认构造器 Uses default public default constructor
 * - 此类为final类，不可被继承 This class is final and cannot be inherited
 */
public final class BuildInfo {
  // SDK版本名称 / SDK Version Name
  public static final String VERSION_NAME = "3.9.0.2";
  // SDK内部版本号 / SDK Internal Version Code
  public static final int VERSION_CODE = 30902;
  // 构建类型(debug/release) / Build Type
  public static final String BUILD_TYPE = "release";
  // 广告源包名 / Ad Source Package Name
  public static final String AD_SOURCE_PACKAGE = "com.yao.guang.adsource.baidusource";
  // 是否处于调试模式 / Whether in Debug Mode
  public static final boolean DEBUG = false;
}
