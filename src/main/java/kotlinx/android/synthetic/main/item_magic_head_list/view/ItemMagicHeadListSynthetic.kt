// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.item_magic_head_list.view

import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R

/**
 * Item accessors search the item tree on every read, so keep results in the holder when binding
 * often.
 */
val View.magictypeLabel: ImageView get() = findViewById(R.id.magictypeLabel)
val View.magicHeadPreviewImage: ImageView get() = findViewById(R.id.magicHeadPreviewImage)
