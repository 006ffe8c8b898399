package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens the app's key-value stores by name (MMKV must be initialised by the application first). */
public final class MmkvHelper {

    private MmkvHelper() {
    }

    public static MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }
}
