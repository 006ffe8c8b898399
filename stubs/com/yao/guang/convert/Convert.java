// Stand-in for com.yao.guang.convert.Convert of the maker's ad SDK (com.yao.guang), which no registry serves:
// the SDK's transport encoding of request and response bodies. The stand-in server takes plain text, so each
// conversion hands the text on as it is (a JSON object as its JSON text).
package com.yao.guang.convert;

import org.json.JSONObject;

public final class Convert {
    private Convert() {
    }

    public static String encode(String text) {
        return text;
    }

    public static String encode(JSONObject json) {
        return json == null ? null : json.toString();
    }

    public static String encrypt(JSONObject json) {
        return json == null ? null : json.toString();
    }

    public static String decode(String text) {
        return text;
    }

    public static String convertValue(String value) {
        return value;
    }
}
