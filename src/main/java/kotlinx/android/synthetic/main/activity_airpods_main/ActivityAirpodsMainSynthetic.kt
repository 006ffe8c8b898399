// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_airpods_main

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsPopView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsView

/**
 * Activity variants search the window's view hierarchy, so they find the id only after
 * setContentView has inflated a layout that contains it.
 */
val Activity.wsAirpodsContainer: WidgetScaleLayout get() = findViewById(R.id.wsAirpodsContainer)
/**
 * requireView makes this throw IllegalStateException whenever the fragment currently has no view.
 */
val Fragment.wsAirpodsContainer: WidgetScaleLayout get() = requireView().findViewById(R.id.wsAirpodsContainer)
val View.wsAirpodsContainer: WidgetScaleLayout get() = findViewById(R.id.wsAirpodsContainer)
val Activity.rvStyle: RecyclerView get() = findViewById(R.id.rvStyle)
val Fragment.rvStyle: RecyclerView get() = requireView().findViewById(R.id.rvStyle)
val View.rvStyle: RecyclerView get() = findViewById(R.id.rvStyle)
val Activity.tvPreview: TextView get() = findViewById(R.id.tvPreview)
val Fragment.tvPreview: TextView get() = requireView().findViewById(R.id.tvPreview)
val View.tvPreview: TextView get() = findViewById(R.id.tvPreview)
val Activity.tvProblem: TextView get() = findViewById(R.id.tvProblem)
val Fragment.tvProblem: TextView get() = requireView().findViewById(R.id.tvProblem)
val View.tvProblem: TextView get() = findViewById(R.id.tvProblem)
val Activity.tvProblemD: TextView get() = findViewById(R.id.tvProblemD)
val Fragment.tvProblemD: TextView get() = requireView().findViewById(R.id.tvProblemD)
val View.tvProblemD: TextView get() = findViewById(R.id.tvProblemD)
/**
 * Every package here reads the same R.id.close, so the packages differ only in declared type. It
 * is ImageView here, in activity_app_widget_select and in activity_assorted_wallpaper, and plain
 * View in activity_text_lock_main. The import decides which cast runs.
 */
val Activity.close: ImageView get() = findViewById(R.id.close)
val Fragment.close: ImageView get() = requireView().findViewById(R.id.close)
val View.close: ImageView get() = findViewById(R.id.close)
/**
 * The casts to AirpodsPopView and AirpodsView succeed only if the layout declares those classes,
 * or subclasses, under these ids.
 */
val Activity.airpodsPopView: AirpodsPopView get() = findViewById(R.id.airpodsPopView)
val Fragment.airpodsPopView: AirpodsPopView get() = requireView().findViewById(R.id.airpodsPopView)
val View.airpodsPopView: AirpodsPopView get() = findViewById(R.id.airpodsPopView)
val Activity.tvClose: TextView get() = findViewById(R.id.tvClose)
val Fragment.tvClose: TextView get() = requireView().findViewById(R.id.tvClose)
val View.tvClose: TextView get() = findViewById(R.id.tvClose)
/**
 * AddWidgetButton is cast the same way. A plain view under abSetting would fail on first read.
 */
val Activity.abSetting: AddWidgetButton get() = findViewById(R.id.abSetting)
val Fragment.abSetting: AddWidgetButton get() = requireView().findViewById(R.id.abSetting)
val View.abSetting: AddWidgetButton get() = findViewById(R.id.abSetting)
val Activity.airpodsPreview: AirpodsView get() = findViewById(R.id.airpodsPreview)
val Fragment.airpodsPreview: AirpodsView get() = requireView().findViewById(R.id.airpodsPreview)
val View.airpodsPreview: AirpodsView get() = findViewById(R.id.airpodsPreview)
/**
 * Nothing is cached. Code that touches etName many times, for example inside a loop, pays for a
 * full tree search on each access.
 */
val Activity.etName: CustomEditText get() = findViewById(R.id.etName)
val Fragment.etName: CustomEditText get() = requireView().findViewById(R.id.etName)
val View.etName: CustomEditText get() = findViewById(R.id.etName)
