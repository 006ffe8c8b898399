package unnamed

import android.content.Context
import android.content.SharedPreferences

/** A named SharedPreferences file of the app; [sharedPrefs] is its default one. */
class PrefsStore(context: Context, name: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun put(key: String, value: String?) = putString(key, value)

    companion object {
        @JvmStatic
        fun sharedPrefs(): PrefsStore {
            val context = AppEnvironment.instance.getContext()
            return PrefsStore(context, context.packageName + "_preferences")
        }
    }
}
