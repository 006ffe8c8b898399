package com.dalritro.pipi.wallpaper.decorate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.CourseType
import com.dalritro.pipi.wallpaper.base.CourseVideoDialog
import kotlinx.android.synthetic.main.activity_course_4_decorate.*
import unnamed.DialogBuilder
import unnamed.StringDecoder

/**
 * 各机型权限教程列表，点击条目弹出对应的视频教程
 */
class Course4DecorateAct : BaseActivity() {

  override fun onInitView() {
    super.onInitView()

    rcvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    rcvList.adapter = adapter
  }

  override fun setupBackButton() {
    super.setupBackButton()
    imgBack.setOnClickListener {
      finish()
    }

    adapter.setOnItemClickListener { adapter, view, position ->
      try {
        playCourseVideo(adapter.data[position] as CourseEntry)
      } catch (ignored: Exception) {
      }
    }
  }

  val adapter: Adapter by lazy { Adapter() }
  override fun onLayoutReady() {
    super.onLayoutReady()

    adapter.setList(
      arrayListOf(
        CourseEntry(StringDecoder.decode(""), CourseType.PERMISSION_FOR_DECORATE_OPPO),
        CourseEntry(StringDecoder.decode(""), CourseType.PERMISSION_FOR_DECORATE_VIVO),
        CourseEntry(StringDecoder.decode(""), CourseType.PERMISSION_FOR_DECORATE_HW),
        CourseEntry(StringDecoder.decode(""), CourseType.PERMISSION_FOR_DECORATE_HONOR),
        CourseEntry(StringDecoder.decode(""), CourseType.PERMISSION_FOR_DECORATE_XM),
      )
    )
  }

  override fun getLayoutId() = R.layout.activity_course_4_decorate

  data class CourseEntry(
    var info: String,
    var type: CourseType,
  )

  private fun playCourseVideo(entry: CourseEntry) {
    DialogBuilder(this)
      .asCustom(CourseVideoDialog(this, entry.type))
      .show()
  }

  class Adapter : BaseQuickAdapter<CourseEntry, BaseViewHolder>(
    R.layout.item_course_4_decorate_act_list
  ) {
    override fun convert(holder: BaseViewHolder, item: CourseEntry) {
      holder.itemView.findViewById<TextView>(R.id.tvInfo).text = item.info
    }
  }
}
