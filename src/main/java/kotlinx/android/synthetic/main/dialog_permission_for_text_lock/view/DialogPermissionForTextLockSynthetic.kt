// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_permission_for_text_lock.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

/**
 * imgClose is typed only as View, so callers get View members such as setOnClickListener and need
 * a cast for anything more.
 */
val View.imgClose: View get() = findViewById(R.id.imgClose)
val View.tvAdPermission: TextView get() = findViewById(R.id.tvAdPermission)
val View.tvFloatPermission: TextView get() = findViewById(R.id.tvFloatPermission)
