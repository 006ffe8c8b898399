// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_text_lock_secret_protection_hint.view

import android.view.View
import com.dalritro.pipi.wallpaper.R

/**
 * All three are plain View, which covers click listeners and visibility. Text or image calls need
 * a cast.
 */
val View.close: View get() = findViewById(R.id.close)
val View.goOnSetting: View get() = findViewById(R.id.goOnSetting)
val View.quitSetting: View get() = findViewById(R.id.quitSetting)
