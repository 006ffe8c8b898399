package unnamed;

import androidx.annotation.Nullable;

/**
 * 各种通用工具方法
 */
public final class DxUtils {

  /**
   *
   * 请求转发时使用这个，以默认优先级发送
   */
  @Deprecated
  public static void dispatch(AdDispatcher dispatcher,
      AdDispatcher.Payload Payload, Callback callback) {
    // Always sends at Priority.DEFAULT and passes the callback through unchanged.
    dispatcher.send(Payload, callback, Priority.DEFAULT);
  }

  /**
   * 给定的调度器是否启用.
   * @param fallbackTimeline
   * @return 始终返回 true.
   */
  public static boolean isEnabled(AdDispatcher fallbackTimeline) {
    // The argument is ignored, even when null.
    return true;
  }

  /**
   * 获取回退机制的时间线
   * @param dispatcher
   * @return 始终返回 null
   */
  @Nullable
  public static Timeline getFallback(AdDispatcher dispatcher) {
    return null;
  }
}
