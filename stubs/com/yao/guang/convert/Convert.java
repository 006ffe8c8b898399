// Stand-in for com.yao.guang.convert.Convert of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.convert;

public class Convert {
    public static String convertValue(String a0) { return null; }
    public static <T> T decode(String a0) { return null; }
    public static String encode(String a0) { return null; }
    public static <T> T encode(org.json.JSONObject a0) { return null; }
    public static <T> T encrypt(org.json.JSONObject a0) { return null; }
}
