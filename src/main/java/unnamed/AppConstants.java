package unnamed;

public class AppConstants {

    //-- 《整型》key ----------------------------------------------------------------------------
    public static final int INT_KEY_NEG_500 = -500;

    public static final int INT_KEY_701 = 701;

    public static final int INT_KEY_503 = 503;

    public static final int INT_KEY_507 = 507;

    public static final int INT_KEY_506 = 506;

    public static final int INT_KEY_515 = 515;

    public static final String STR_KEY_01 = StringDecoder.decode("");

    public static final String STR_KEY_02 = StringDecoder.decode("");

    public static final String STR_KEY_03 = StringDecoder.decode("");

    public static final String STR_KEY_04 = StringDecoder.decode("");

    public static final String STR_KEY_05 = StringDecoder.decode("");

    public static final String STR_KEY_06 = StringDecoder.decode("");

    public static final String STR_KEY_07 = StringDecoder.decode("");

    public static final String STR_KEY_08 = StringDecoder.decode("");

    public static final String STR_KEY_09 = StringDecoder.decode("");

    public static final String STR_KEY_10 = StringDecoder.decode("");

    public static final String STR_KEY_11 = StringDecoder.decode("");

    public static final String STR_KEY_12 = StringDecoder.decode("");

    public static final String STR_KEY_13 = StringDecoder.decode("");

    public static final String STR_KEY_14 = StringDecoder.decode("");

    public static final String STR_KEY_15 = StringDecoder.decode("");

    public static final String STR_KEY_16 = StringDecoder.decode("");

    public static final String STR_KEY_17 = StringDecoder.decode("");

    public static final String STR_KEY_18 = StringDecoder.decode("");

    public static final String STR_KEY_19 = StringDecoder.decode("");

    public static final String STR_KEY_20 = StringDecoder.decode("");

    public static final String STR_KEY_21 = StringDecoder.decode("");

    public static final String STR_KEY_22 = StringDecoder.decode("");

    public static final String STR_KEY_23 = StringDecoder.decode("");
}
