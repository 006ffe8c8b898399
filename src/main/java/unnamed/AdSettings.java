package unnamed;

/**
 * 广告的配置类
 */
public class AdSettings {

    public static final String KEY_1 = StringDecoder.decode("");
    public static final String KEY_2 = StringDecoder.decode("");
    public static final String KEY_3 = StringDecoder.decode("");
    public static final String KEY_4 = StringDecoder.decode("");

    /**
     * 广告标识符
     */
    public final String label;

    public double weight;
    /**
     * 广告对应的处理器
     */
    public AdChainLoader handler;

    public AdSettings(String label) {
        this.label = label;
    }
}
