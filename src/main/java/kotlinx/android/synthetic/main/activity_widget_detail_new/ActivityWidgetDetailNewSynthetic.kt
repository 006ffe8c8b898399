// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_widget_detail_new

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetDetailConfigLayout

/**
 * close, rcvList, tvGuide and tvTitle are also declared in other packages, some with other types.
 * The import, not the call, decides which declaration and type a caller gets.
 */
val Activity.close: ImageView get() = findViewById(R.id.close)
/**
 * Fragment forms go through requireView, so they belong in onViewCreated or later and before
 * onDestroyView. A read in onCreate throws IllegalStateException.
 */
val Fragment.close: ImageView get() = requireView().findViewById(R.id.close)
val View.close: ImageView get() = findViewById(R.id.close)
val Activity.tvGuide: TextView get() = findViewById(R.id.tvGuide)
val Fragment.tvGuide: TextView get() = requireView().findViewById(R.id.tvGuide)
val View.tvGuide: TextView get() = findViewById(R.id.tvGuide)
/**
 * The return type is inferred as AddWidgetButton, so a layout holding another class under this id
 * fails with ClassCastException on the first read rather than at inflation.
 */
val Activity.abSaveToMyWidget: AddWidgetButton get() = findViewById(R.id.abSaveToMyWidget)
val Fragment.abSaveToMyWidget: AddWidgetButton get() = requireView().findViewById(R.id.abSaveToMyWidget)
val View.abSaveToMyWidget: AddWidgetButton get() = findViewById(R.id.abSaveToMyWidget)
val Activity.abAddToDesktop: AddWidgetButton get() = findViewById(R.id.abAddToDesktop)
val Fragment.abAddToDesktop: AddWidgetButton get() = requireView().findViewById(R.id.abAddToDesktop)
val View.abAddToDesktop: AddWidgetButton get() = findViewById(R.id.abAddToDesktop)
/**
 * rcvList and rcvIndexList are separate lookups of separate ids. These accessors attach no adapter
 * and link no scrolling between them.
 */
val Activity.rcvList: RecyclerView get() = findViewById(R.id.rcvList)
val Fragment.rcvList: RecyclerView get() = requireView().findViewById(R.id.rcvList)
val View.rcvList: RecyclerView get() = findViewById(R.id.rcvList)
val Activity.rcvIndexList: RecyclerView get() = findViewById(R.id.rcvIndexList)
val Fragment.rcvIndexList: RecyclerView get() = requireView().findViewById(R.id.rcvIndexList)
val View.rcvIndexList: RecyclerView get() = findViewById(R.id.rcvIndexList)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tvTips: TextView get() = findViewById(R.id.tvTips)
val Fragment.tvTips: TextView get() = requireView().findViewById(R.id.tvTips)
val View.tvTips: TextView get() = findViewById(R.id.tvTips)
/**
 * configContainer comes back as WidgetDetailConfigLayout, so its own members are callable without
 * a cast.
 */
val Activity.configContainer: WidgetDetailConfigLayout get() = findViewById(R.id.configContainer)
val Fragment.configContainer: WidgetDetailConfigLayout get() = requireView().findViewById(R.id.configContainer)
val View.configContainer: WidgetDetailConfigLayout get() = findViewById(R.id.configContainer)
/**
 * effectsPreview is a FrameLayout, so callers can add or remove children on it directly. Each read
 * returns the same view while the layout stays in place.
 */
val Activity.effectsPreview: FrameLayout get() = findViewById(R.id.effectsPreview)
val Fragment.effectsPreview: FrameLayout get() = requireView().findViewById(R.id.effectsPreview)
val View.effectsPreview: FrameLayout get() = findViewById(R.id.effectsPreview)
