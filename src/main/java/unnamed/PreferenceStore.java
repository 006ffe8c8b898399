package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface PreferenceStore {
    void init(Context context);

    @NonNull
    LocalConfigResult getInt(String key, int defValue);

    void putInt(String key, int value);

    @NonNull
    LocalConfigResult getBoolean(String key, boolean defValue);

    boolean containsKey(String key);
}
