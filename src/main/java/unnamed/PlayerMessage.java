package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.IllegalSeekPositionException;

import java.util.concurrent.TimeoutException;

/**
 * 由 {@link Sender} 发送、由 {@link Target} 处理的消息
 */
public final class PlayerMessage {

  /** An interface for targets which can receive messages. */
  public interface Target {

    /**
     * 处理消息
     *
     * @param messageType {@link PlayerMessage#setType(int)}提供的Message类型
     * @param payload PlayerMessage的Payload对象
     * @throws ExoPlaybackException If an error occurred whilst handling the message.
     */
    void handleMessage(int messageType, @Nullable Object payload) throws ExoPlaybackException;
  }

  /** An interface for senders of {@link PlayerMessage}s. */
  public interface Sender {

    /**
     * 发送 {@link PlayerMessage}到目标
     *
     * @param message The message to send.
     */
    void sendMessage(PlayerMessage message);
  }

  private final Sender sender;
  private final Target target;
  private final Timeline timeline;

  private int type;
  @Nullable private Object payload;
  private Looper looper;
  private final Clock clock;
  private int windowIndex;
  private long positionMs;
  private boolean deleteAfterDelivery;

  private boolean sent;
  private boolean canceled;
  private boolean processed;
  private boolean result;

  /**
   * 创建一个新的消息。
   *
   * @param sender <p>消息的发送者
   * @param target <p>接收消息的目标
   * @param timeline <p>将用于解释 {@link #setPosition(int, long) 消息的窗口索引}的时间轴
   * @param windowIndex <p>默认窗口索引，见 {@link #setPosition(int, long)}
   * @param clock <p>The {@link Clock}
   * @param looper <p>将传递消息的looper。
   */
  public PlayerMessage(
      Sender sender,
      Target target,
      Timeline timeline,
      int windowIndex,
      Clock clock,
      Looper looper) {
    this.sender = sender;
    this.target = target;
    this.timeline = timeline;
    this.looper = looper;
    this.clock = clock;
    this.windowIndex = windowIndex;
    positionMs = C.TIME_UNSET;
    deleteAfterDelivery = true;
  }

  /**
   * 设置用户定义类型的标识符，将作为{@code messageType}参数传递给目标。
   *
   * @param type <p>用户定义类型的标识符。
   * @return 此消息，用于方法链接调用。
   */
  public PlayerMessage setType(int type) {
    Assertions.checkState(!sent);
    this.type = type;
    return this;
  }

  /**
   * 返回类型标识符，观察{@link #setType(int)}. 
   *
   * @return 由 {@link #setType(int)} 提供的类型标识符
   */
  public int getType() {
    return type;
  }

  /**
   * 返回目标，请参阅 {@link #PlayerMessage(Sender, Target, Timeline, int, Clock, Looper)}的 target 参数 
   *
   * @return 传递消息的目标
   */
  public Target getTarget() {
    return target;
  }

  /**
   * 使用 {@link Handler} 的 looper 设置传递消息的目标。
   *
   * @param handler <p>消息的目标 {@link Handler}。
   * @return 此消息，用于方法链接调用。
   * @deprecated <p>使用 {@link #setLooper} 替代。
   */
  @Deprecated
  public PlayerMessage setHandler(Handler handler) {
    return setLooper(handler.getLooper());
  }

  /**
   * 设置将在其中传递消息的目标 {@link Looper}.
   *
   * @param looper <p>将在其中传递消息的 {@code Looper}.
   * @return 此消息，用于方法链接调用。
   */
  public PlayerMessage setLooper(Looper looper) {
    Assertions.checkState(!sent);
    this.looper = looper;
    return this;
  }

  /**
   * 返回传递消息的目标 {@link Looper} 。观察 {@link #setLooper(Looper)}.
   *
   * @return 将在其中传递消息的 {@code Looper}.
   */
  public Looper getLooper() {
    return looper;
  }

  /**
   * 设置Payload对象，目标处理消息时将提供该对象。
   *
   * @param payload <p>当目标处理消息时提供的对象。
   * @return 此消息，用于方法链接调用。
   */
  public PlayerMessage setPayload(@Nullable Object payload) {
    Assertions.checkState(!sent);
    this.payload = payload;
    return this;
  }

  /** 返回 Payload 对象。观察{@link #setPayload(Object)}. */
  @Nullable
  public Object getPayload() {
    return payload;
  }

  /**
   * 设置消息被发送时在当前窗口内的位置。
   *
   * @param positionMs 消息将被发送到的窗口内的位置（毫秒）。
   * @return 此消息，用于方法链接调用。
   */
  public PlayerMessage setPosition(long positionMs) {
    Assertions.checkState(!sent);
    this.positionMs = positionMs;
    return this;
  }

  /**
   * 设置消息被发送到目标的位置。
   *
   * @param windowIndex 消息将被发送到的窗口索引。
   * @param positionMs 消息将被发送到的目标窗口内的位置（毫秒）。
   * @return 此消息，用于方法链接调用。
   */
  public PlayerMessage setPosition(int windowIndex, long positionMs) {
    Assertions.checkState(!sent);
    Assertions.checkArgument(positionMs != C.TIME_UNSET);
    if (windowIndex < 0 || (!timeline.isEmpty() && windowIndex >= timeline.getWindowCount())) {
      throw new IllegalSeekPositionException(timeline, windowIndex, positionMs);
    }
    this.windowIndex = windowIndex;
    this.positionMs = positionMs;
    return this;
  }

  /**
   * 观察 {@link #setPosition(int, long)}.
   *
   * @return 消息将被发送到的窗口索引。
   */
  public int getWindowIndex() {
    return windowIndex;
  }

  /**
   * 观察 {@link #setPosition(int, long)}.
   *
   * @return 消息将被发送到的目标窗口中的位置（毫秒）。
   */
  public long getPositionMs() {
    return positionMs;
  }

  /**
   * 返回底层时间轴的引用。
   *
   * @return 底层Timeline的引用。
   */
  public Timeline getTimeline() {
    return timeline;
  }

  /**
   * 设置消息是否应在交付给目标后删除。默认为true。
   *
   * @param deleteAfterDelivery <p>是否应在发送后删除消息。
   * @return 此消息，用于方法链接调用。
   */
  public PlayerMessage setDeleteAfterDelivery(boolean deleteAfterDelivery) {
    Assertions.checkState(!sent);
    this.deleteAfterDelivery = deleteAfterDelivery;
    return this;
  }

  /**
   * 返回消息是否应在交付后删除。观察 {@link #setDeleteAfterDelivery(boolean)}.
   *
   * @return 消息是否应在交付后删除。
   */
  public boolean getDeleteAfterDelivery() {
    return deleteAfterDelivery;
  }

  /**
   * 发送消息。未设置位置时，消息必须在交付后删除。
   *
   * @return 此消息，用于方法链接调用。
   */
  public PlayerMessage send() {
    Assertions.checkState(!sent);
    if (positionMs == C.TIME_UNSET) {
      Assertions.checkArgument(deleteAfterDelivery);
    }
    sent = true;
    sender.sendMessage(this);
    return this;
  }

  /**
   * 取消消息投递，并将消息标记为已处理（未交付）。
   *
   * @return 此消息，用于方法链接调用。
   */
  public synchronized PlayerMessage cancel() {
    Assertions.checkState(sent);
    canceled = true;
    markProcessed(/* isDelivered= */ false);
    return this;
  }

  /** 返回消息是否已被取消。涉及 {@link #cancel()} */
  public synchronized boolean isCanceled() {
    return canceled;
  }

  /**
   * 阻塞线程，直到消息被处理或消息被取消。
   *
   * @return 是否成功交付了消息。{@code false} 如果消息被取消。
   * @throws InterruptedException 如果当等待消息被交付时线程被中断，则会抛出此异常。
   */
  public synchronized boolean blockUntilDelivered() throws InterruptedException {
    Assertions.checkState(sent);
    Assertions.checkState(looper.getThread() != Thread.currentThread());
    while (!processed) {
      wait();
    }
    return result;
  }

  /**
   * 阻塞线程，直到消息被处理或直到超过指定的超时时间。
   *
   * @param timeoutMs 阻塞超时时间。
   * @return 是否成功地交付了消息。 {@code false} 如果消息被取消。
   * @throws InterruptedException 如果在等待消息被交付时线程被中断。
   * @throws TimeoutException 如果在消息被处理之前超过了指定的超时时间。
   */
  public synchronized boolean waitForDelivery(long timeoutMs)
      throws InterruptedException, TimeoutException {
    Assertions.checkState(sent);
    Assertions.checkState(looper.getThread() != Thread.currentThread());
    long deadlineMs = clock.elapsedRealtime() + timeoutMs;
    long remainingMs = timeoutMs;
    while (!processed && remainingMs > 0) {
      clock.onThreadBlocked();
      wait(remainingMs);
      remainingMs = deadlineMs - clock.elapsedRealtime();
    }
    if (!processed) {
      throw new TimeoutException("Message delivery timed out.");
    }
    return result;
  }

  /** 将消息标记为已处理，并唤醒等待中的线程。 */
  public synchronized void markProcessed(boolean isDelivered) {
    result = result || isDelivered;
    processed = true;
    notifyAll();
  }
}
