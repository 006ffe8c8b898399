// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.fragment_gravity_wallpaper_nature

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * refresh4D and recyclerView4D are separate lookups, and wiring refresh callbacks to the list is
 * left to callers.
 */
val Activity.refresh4D: SmartRefreshLayout get() = findViewById(R.id.refresh4D)
val Fragment.refresh4D: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh4D)
val View.refresh4D: SmartRefreshLayout get() = findViewById(R.id.refresh4D)
val Activity.recyclerView4D: RecyclerView get() = findViewById(R.id.recyclerView4D)
val Fragment.recyclerView4D: RecyclerView get() = requireView().findViewById(R.id.recyclerView4D)
val View.recyclerView4D: RecyclerView get() = findViewById(R.id.recyclerView4D)
/**
 * clNoNetRoot uses the same id and Activity type as the touch-wallpaper-list package, so either
 * import finds the same view. Importing both by name makes unqualified calls ambiguous.
 */
val Activity.clNoNetRoot: ConstraintLayout get() = findViewById(R.id.clNoNetRoot)
val Fragment.clNoNetRoot: ConstraintLayout get() = requireView().findViewById(R.id.clNoNetRoot)
/**
 * The View form also matches the receiver itself when its id is clNoNetRoot.
 */
val View.clNoNetRoot: ConstraintLayout get() = findViewById(R.id.clNoNetRoot)
