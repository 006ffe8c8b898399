package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Device ids the ad SDK kept earlier, by key: the primary copy in the SDK's preferences, a fallback
 * copy in a file of the app's files folder, and an id stored for the debug setting. An id never
 * kept reads as empty.
 */
public final class IdStore {

    /**
     * The same preferences file holds both the primary ids and the stored ids.
     */
    private static final String PREFS = "ad_sdk_ids";
    private static final String STORED_PREFIX = "stored_";
    private static final String ID_FOLDER = "ad_sdk_ids";

    private IdStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getPrimaryId(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getStoredId(Context context, String key) {
        // The stored id shares the preferences with the primary id, under the key with "stored_"
        // put before it.
        return prefs(context).getString(STORED_PREFIX + key, "");
    }

    public static String getFallbackId(Context context, String key) {
        // The fallback copy lives at files/ad_sdk_ids/<key> under the app's files folder.
        File file = new File(new File(context.getFilesDir(), ID_FOLDER), key);
        // A missing file, or a folder of that name, reads as empty, like an id never kept.
        if (!file.isFile()) {
            return "";
        }
        try {
            // The trim drops spaces or a trailing newline around the id in the file.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            // An unreadable file also reads as empty.
            return "";
        }
    }
}
