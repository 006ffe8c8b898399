// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.fragment_item_4_mine_has_set.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

/**
 * This is View-only. Call it on the root holding this id, which must be a RecyclerView.
 */
val View.rcvList: RecyclerView get() = findViewById(R.id.rcvList)
