// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_assorted_wallpaper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

/**
 * Both lists are cast to RecyclerView on each read. Read them once, then set the adapter and
 * layout manager on that reference.
 */
val Activity.videoRecyclerView: RecyclerView get() = findViewById(R.id.videoRecyclerView)
val Fragment.videoRecyclerView: RecyclerView get() = requireView().findViewById(R.id.videoRecyclerView)
val View.videoRecyclerView: RecyclerView get() = findViewById(R.id.videoRecyclerView)
val Activity.rcvIndex: RecyclerView get() = findViewById(R.id.rcvIndex)
val Fragment.rcvIndex: RecyclerView get() = requireView().findViewById(R.id.rcvIndex)
val View.rcvIndex: RecyclerView get() = findViewById(R.id.rcvIndex)
val Activity.close: ImageView get() = findViewById(R.id.close)
val Fragment.close: ImageView get() = requireView().findViewById(R.id.close)
val View.close: ImageView get() = findViewById(R.id.close)
/**
 * tutorial is a TextView here but a ConstraintLayout Group in activity_text_lock_main. The two
 * share an id, so the imported type must match the view the inflated layout actually holds.
 */
val Activity.tutorial: TextView get() = findViewById(R.id.tutorial)
val Fragment.tutorial: TextView get() = requireView().findViewById(R.id.tutorial)
val View.tutorial: TextView get() = findViewById(R.id.tutorial)
val Activity.setup: TextView get() = findViewById(R.id.setup)
val Fragment.setup: TextView get() = requireView().findViewById(R.id.setup)
val View.setup: TextView get() = findViewById(R.id.setup)
/**
 * A ConstraintLayout Group sets its own visibility on every view it references, so hiding it hides
 * the whole set at once.
 */
val Activity.swipeRightGroup: Group get() = findViewById(R.id.swipeRightGroup)
val Fragment.swipeRightGroup: Group get() = requireView().findViewById(R.id.swipeRightGroup)
val View.swipeRightGroup: Group get() = findViewById(R.id.swipeRightGroup)
