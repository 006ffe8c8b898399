// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_text_lock_secret_protection_issues_pop_list.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

/**
 * close is typed as a plain View, so only View members are reachable without a cast.
 */
val View.close: View get() = findViewById(R.id.close)
val View.popRecyclerView: RecyclerView get() = findViewById(R.id.popRecyclerView)
