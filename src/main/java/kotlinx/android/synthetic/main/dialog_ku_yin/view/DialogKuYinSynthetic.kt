// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_ku_yin.view

import android.view.View
import com.dalritro.pipi.wallpaper.ky.KuYinWebView
import com.dalritro.pipi.wallpaper.R

/**
 * The star projection accepts any KuYinWebView type argument. Members taking the type parameter
 * cannot be called through it without a cast.
 */
val View.kyWb: KuYinWebView<*> get() = findViewById(R.id.kyWb)
