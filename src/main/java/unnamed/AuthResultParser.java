package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthResultParser {
    private String token;
    private String query;
    private String session;

    private String signature;
    private String nonce;
    private String timestamp;
    private String payload;

    public AuthResultParser(Map<String, String> queryParameters, boolean strict) {
        if (queryParameters == null) {
            return;
        }

        for (String key : queryParameters.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(""))) {
                token = queryParameters.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                query = queryParameters.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                session = queryParameters.get(key);
            }
        }

        String[] stringArray = query.split(StringDecoder.decode(""));
        for (String part : stringArray) {
            if (part.startsWith(StringDecoder.decode(""))) {
                signature = trimDelimiters(
                        stripPrefix(StringDecoder.decode(""), part),
                        strict
                );
            } else if (part.startsWith(StringDecoder.decode(""))) {
                nonce = trimDelimiters(
                        stripPrefix(StringDecoder.decode(""), part),
                        strict
                );
            } else if (part.startsWith(StringDecoder.decode(""))) {
                timestamp = trimDelimiters(
                        stripPrefix(StringDecoder.decode(""), part),
                        strict
                );
            } else if (part.startsWith(StringDecoder.decode(""))) {
                payload = trimDelimiters(
                        stripPrefix(StringDecoder.decode(""), part),
                        strict
                );
            }
        }
    }

    private String stripPrefix(String prefix, String value) {
        return value.substring(prefix.length(), value.length());
    }

    private String trimDelimiters(String value, boolean strict) {
        if (strict && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(""))) {
                value = value.replaceFirst(StringDecoder.decode(""), "");
            }
            if (value.endsWith(StringDecoder.decode(""))) {
                value = value.substring(0, value.length() - 1);
            }
        }

        return value;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") +
                timestamp +
                StringDecoder.decode("") +
                token +
                StringDecoder.decode("") +
                session +
                StringDecoder.decode("") +
                query +
                StringDecoder.decode("");
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    public String getQuery() {
        return query;
    }

    public String getSession() {
        return session;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPayload() {
        return payload;
    }
}
