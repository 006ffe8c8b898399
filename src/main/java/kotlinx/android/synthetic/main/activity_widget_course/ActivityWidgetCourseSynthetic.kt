// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_widget_course

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R

/**
 * The lookup returns the WebView that lives in the hierarchy, so settings applied through one read
 * are seen by later reads of the same property.
 */
val Activity.mWebView: WebView get() = findViewById(R.id.mWebView)
val Fragment.mWebView: WebView get() = requireView().findViewById(R.id.mWebView)
val View.mWebView: WebView get() = findViewById(R.id.mWebView)
/**
 * tvTitle repeats a name declared in several other packages, and only the import chooses this one.
 */
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
