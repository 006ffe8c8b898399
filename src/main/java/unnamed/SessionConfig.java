package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 会话配置
 * <br>
 * 字段的声明顺序决定 equals/hashCode 的比较与计算顺序（基本类型在前）
 */
@Getter
@Setter
@EqualsAndHashCode
public class SessionConfig {
    private AdLoadManager config;
    private int size;
    /**
     * 请求标识
     */
    private String token;
    private String name;

    @Nullable
    private AdCallback3 error;
    /**
     * 上下文
     */
    private Context context;

    private AdTracker host;
    /**
     * 请求URL
     */
    private String url;

    /**
     * 页面数量
     */
    private int pageCount;
    private String label;
    /**
     * 调试模式
     */
    private boolean debug;
    private String title;

    /**
     * 重试次数
     */
    private int retries;
    private boolean enabled;

    /**
     * 错误代码
     */
    private int errorCode;

    private Tracker tracker;

    @Getter
    @Setter
    @EqualsAndHashCode
    public static class Tracker {
        /**
         * 使用次数
         */
        @Getter(AccessLevel.NONE)
        @Setter(AccessLevel.NONE)
        private volatile int count = 0;
        private AdSlot2 source;
        private int index;
        private long timestamp;

        /**
         * 使用次数加一
         */
        public synchronized void increment() {
            this.count++;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return this.count;
        }

        public boolean canEqual(Object other) {
            return other instanceof Tracker;
        }

        /**
         * 字段标签以编码形式保存，运行时解码
         */
        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + getCount()
                    + StringDecoder.decode("") + getIndex()
                    + StringDecoder.decode("") + getSource()
                    + StringDecoder.decode("") + getTimestamp()
                    + StringDecoder.decode("");
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof SessionConfig;
    }

    /**
     * 字段标签以编码形式保存，运行时解码
     */
    @Override
    public String toString() {
        return StringDecoder.decode("")
                + getConfig() + StringDecoder.decode("")
                + getSize() + StringDecoder.decode("")
                + getToken() + StringDecoder.decode("")
                + getName() + StringDecoder.decode("")
                + getError() + StringDecoder.decode("")
                + getContext() + StringDecoder.decode("")
                + getHost() + StringDecoder.decode("")
                + getUrl() + StringDecoder.decode("")
                + getPageCount() + StringDecoder.decode("") + getLabel()
                + StringDecoder.decode("") + isDebug()
                + StringDecoder.decode("") + getTitle()
                + StringDecoder.decode("") + getRetries()
                + StringDecoder.decode("") + isEnabled()
                + StringDecoder.decode("") + getErrorCode()
                + StringDecoder.decode("") + getTracker()
                + StringDecoder.decode("");
    }

    /**
     * 复制 SessionConfig（retries 不复制）
     *
     * @return 复制的 SessionConfig
     */
    public SessionConfig copy() {
        SessionConfig config = new SessionConfig();
        config.config = this.config;
        config.token = this.token;
        config.debug = this.debug;
        config.enabled = this.enabled;
        config.errorCode = this.errorCode;
        config.error = this.error;
        config.name = this.name;
        config.context = this.context;
        config.host = this.host;
        config.title = this.title;
        config.label = this.label;
        config.tracker = this.tracker;
        config.pageCount = this.pageCount;
        config.size = this.size;
        config.url = this.url;
        return config;
    }
}
