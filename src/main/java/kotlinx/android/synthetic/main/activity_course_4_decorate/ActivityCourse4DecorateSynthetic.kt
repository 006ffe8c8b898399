// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_course_4_decorate

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

/**
 * imgBack is a plain View here, while activity_day_recommend declares the same id as ImageView.
 * Image methods need that package or an explicit cast.
 */
val Activity.imgBack: View get() = findViewById(R.id.imgBack)
val Fragment.imgBack: View get() = requireView().findViewById(R.id.imgBack)
val View.imgBack: View get() = findViewById(R.id.imgBack)
/**
 * A fresh lookup on each read. Keep one reference while configuring the list.
 */
val Activity.rcvList: RecyclerView get() = findViewById(R.id.rcvList)
val Fragment.rcvList: RecyclerView get() = requireView().findViewById(R.id.rcvList)
val View.rcvList: RecyclerView get() = findViewById(R.id.rcvList)
