// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: no network;
// the parameters of one ad request, made by its builder.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Width, height and extras can be read back, but custExt values are stored and never read, and
 * none of them shape any request.
 */
public class RequestParameters {
    private int width;
    private int height;
    private final Map<String, String> extras = new HashMap<>();
    private final Map<String, String> custExt = new HashMap<>();

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public static class Builder {
        private final RequestParameters params = new RequestParameters();

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public Builder addExtra(String key, String value) {
            params.extras.put(key, value);
            return this;
        }

        public Builder addCustExt(String key, String value) {
            params.custExt.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return params;
        }
    }
}
