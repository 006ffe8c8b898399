// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_act_wall_paper_list_for_tag

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The first three names repeat the plain and 4k list packages with the same ids and types. The
 * remaining properties add the title, follow and detail views.
 */
val Activity.srlWallPaperList: SmartRefreshLayout get() = findViewById(R.id.srlWallPaperList)
/**
 * Fragment forms read through requireView and throw IllegalStateException before onCreateView or
 * after onDestroyView.
 */
val Fragment.srlWallPaperList: SmartRefreshLayout get() = requireView().findViewById(R.id.srlWallPaperList)
val View.srlWallPaperList: SmartRefreshLayout get() = findViewById(R.id.srlWallPaperList)
val Activity.listWallPaperListAct: RecyclerView get() = findViewById(R.id.listWallPaperListAct)
val Fragment.listWallPaperListAct: RecyclerView get() = requireView().findViewById(R.id.listWallPaperListAct)
val View.listWallPaperListAct: RecyclerView get() = findViewById(R.id.listWallPaperListAct)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
/**
 * simple_follow_state and detailed_follow_state are separate TextViews. Keeping their texts in
 * step is up to the callers, since each getter only finds its own view.
 */
val Activity.simple_follow_state: TextView get() = findViewById(R.id.simple_follow_state)
val Fragment.simple_follow_state: TextView get() = requireView().findViewById(R.id.simple_follow_state)
val View.simple_follow_state: TextView get() = findViewById(R.id.simple_follow_state)
/**
 * simple_title is typed LinearLayout, so its LinearLayout members are reachable without a cast,
 * and the View forms can be called on it to search inside it.
 */
val Activity.simple_title: LinearLayout get() = findViewById(R.id.simple_title)
val Fragment.simple_title: LinearLayout get() = requireView().findViewById(R.id.simple_title)
val View.simple_title: LinearLayout get() = findViewById(R.id.simple_title)
val Activity.detailed_follow_state: TextView get() = findViewById(R.id.detailed_follow_state)
val Fragment.detailed_follow_state: TextView get() = requireView().findViewById(R.id.detailed_follow_state)
val View.detailed_follow_state: TextView get() = findViewById(R.id.detailed_follow_state)
/**
 * tvTitleName is a different id from tvTitle, so the two accessors return different views.
 */
val Activity.tvTitleName: TextView get() = findViewById(R.id.tvTitleName)
val Fragment.tvTitleName: TextView get() = requireView().findViewById(R.id.tvTitleName)
val View.tvTitleName: TextView get() = findViewById(R.id.tvTitleName)
val Activity.follow_people: TextView get() = findViewById(R.id.follow_people)
val Fragment.follow_people: TextView get() = requireView().findViewById(R.id.follow_people)
val View.follow_people: TextView get() = findViewById(R.id.follow_people)
val Activity.details_info: TextView get() = findViewById(R.id.details_info)
val Fragment.details_info: TextView get() = requireView().findViewById(R.id.details_info)
val View.details_info: TextView get() = findViewById(R.id.details_info)
/**
 * paper_tag_background is an ImageView, and each read returns the view in the tree, so an image
 * set through one read stays for later reads.
 */
val Activity.paper_tag_background: ImageView get() = findViewById(R.id.paper_tag_background)
val Fragment.paper_tag_background: ImageView get() = requireView().findViewById(R.id.paper_tag_background)
/**
 * The View form also matches the receiver itself if its id is paper_tag_background, before
 * searching its children.
 */
val View.paper_tag_background: ImageView get() = findViewById(R.id.paper_tag_background)
