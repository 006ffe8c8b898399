// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_text_lock_main

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalritro.pipi.wallpaper.R

/**
 * adCodeTop, adCodeBottom and clNoNetRoot are plain Views, so only View members apply without a
 * cast.
 */
val Activity.adCodeBottom: View get() = findViewById(R.id.adCodeBottom)
val Fragment.adCodeBottom: View get() = requireView().findViewById(R.id.adCodeBottom)
val View.adCodeBottom: View get() = findViewById(R.id.adCodeBottom)
val Activity.adCodeTop: View get() = findViewById(R.id.adCodeTop)
val Fragment.adCodeTop: View get() = requireView().findViewById(R.id.adCodeTop)
val View.adCodeTop: View get() = findViewById(R.id.adCodeTop)
val Activity.clNoNetRoot: View get() = findViewById(R.id.clNoNetRoot)
val Fragment.clNoNetRoot: View get() = requireView().findViewById(R.id.clNoNetRoot)
val View.clNoNetRoot: View get() = findViewById(R.id.clNoNetRoot)
/**
 * close is typed View here, while three other packages declare the same id as ImageView.
 */
val Activity.close: View get() = findViewById(R.id.close)
val Fragment.close: View get() = requireView().findViewById(R.id.close)
val View.close: View get() = findViewById(R.id.close)
/**
 * Cast to RecyclerView and SmartRefreshLayout on each read.
 */
val Activity.textLockRecycler: RecyclerView get() = findViewById(R.id.textLockRecycler)
val Fragment.textLockRecycler: RecyclerView get() = requireView().findViewById(R.id.textLockRecycler)
val View.textLockRecycler: RecyclerView get() = findViewById(R.id.textLockRecycler)
val Activity.textLockRefresh: SmartRefreshLayout get() = findViewById(R.id.textLockRefresh)
val Fragment.textLockRefresh: SmartRefreshLayout get() = requireView().findViewById(R.id.textLockRefresh)
val View.textLockRefresh: SmartRefreshLayout get() = findViewById(R.id.textLockRefresh)
/**
 * Only the Activity variant is typed Group, and the Fragment and View variants return View. A
 * Group applies its visibility to every view it references.
 */
val Activity.textLockSetting: androidx.constraintlayout.widget.Group get() = findViewById(R.id.textLockSetting)
val Fragment.textLockSetting: View get() = requireView().findViewById(R.id.textLockSetting)
val View.textLockSetting: View get() = findViewById(R.id.textLockSetting)
/**
 * tutorial here is a Group and exists only for Activity, while activity_assorted_wallpaper
 * declares the same id as TextView. The imported package decides which cast runs.
 */
val Activity.tutorial: androidx.constraintlayout.widget.Group get() = findViewById(R.id.tutorial)
