package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.EventTracker
import unnamed.LauncherUtils
import unnamed.StringDecoder

class BackgroundColorView : ConstraintLayout {

    private var listener: OnBackgroundChooseListener? = null
    
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val choices: ArrayList<BackgroundColorChoose> = arrayListOf()
    private val adapter: BackgroundColorAdapter

    var aspectRatio: Size = Size(1, 1)

    init {
        choices.add(BackgroundColorChoose(0,-1))
        choices.add(
            BackgroundColorChoose(
                1,3)
        )
        choices.add(
            BackgroundColorChoose(
                2,2)
        )
        choices.add(BackgroundColorChoose(3,1).apply { resId = R.mipmap.bg_widget_backgroud_1 })
        choices.add(BackgroundColorChoose(4,1).apply { resId = R.mipmap.bg_widget_backgroud_2 })
        choices.add(BackgroundColorChoose(5,1).apply { resId = R.mipmap.bg_widget_backgroud_3 })
        choices.add(BackgroundColorChoose(6,1).apply { resId = R.mipmap.bg_widget_backgroud_4 })
        choices.add(BackgroundColorChoose(7,1).apply { resId = R.mipmap.bg_widget_backgroud_5 })

        choices.add(
            BackgroundColorChoose(
                8,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                9,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                10,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                11,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                12,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                13,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                14,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                15,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                16,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                17,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                18,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                19,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                20,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                21,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                22,0).apply { color = StringDecoder.decode("") })
        choices.add(
            BackgroundColorChoose(
                23,0).apply { color = StringDecoder.decode("") })

        post {
            initRecycler()
            initListener()
            refreshSensor()
        }
        adapter = BackgroundColorAdapter()
    }

    fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_102)
    }

    private fun getMyLayoutParams(): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getLayoutHeight())
    }



    private fun getImgByAlbum(result: (fileAbsPath: String) -> Unit) {
        PermissionHelper.requestPermission4RW(ActivityUtils.getTopActivity()
            ,object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                LauncherUtils.openImagePicker(context, 1,
                    aspectRatio.width, aspectRatio.height,
                    object : LauncherUtils.PathsCallback {
                    override fun onPathsSelected(paths: List<String>) {
                        if (paths.isNotEmpty()) {
                            result(
                                paths[0]
                            )
                        }
                    }

                })
            }

            override fun onDenied() {
                ToastUtils.showShort(StringDecoder.decode(""))
            }

        })
    }

    /** Replaces the choices with the widget's own list, when it gives one. */
    fun setBackgroundColorSource(source: List<BackgroundColorChoose>?) {
        source ?: return
        choices.clear()
        choices.addAll(source)
        refreshSensor()
    }

    fun setListeners(listeners: OnBackgroundChooseListener){
        listener = listeners
    }
    fun updateAspectRatio(size: Size?) {
        size ?: return
        this.aspectRatio = size
    }

    /***
     * 设置列表数据
     */
    fun refreshSensor() {
        adapter.setList(choices)
    }

    private var viewCache = mutableMapOf<Int, View>()
    fun updateCache(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    private fun initRecycler() {
        addView(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.widget_detail_customization_background_color,
                    null
                ), getMyLayoutParams()
        )
        val lManager = LinearLayoutManager(context)
        lManager.orientation = LinearLayoutManager.HORIZONTAL
        (updateCache(R.id.recyclerView) as RecyclerView).layoutManager = lManager
        (updateCache(R.id.recyclerView) as RecyclerView).adapter = adapter
    }

    /***
     * 初始化点击事件的监听
     */
    private fun initListener() {
        adapter.setOnItemClickListener { adapter, _, position ->
            val sensor = this@BackgroundColorView.adapter.data[position]
            if (sensor.itemType == 3) {
                /* 自定义背景 */
                getImgByAlbum {
                    if (!TextUtils.isEmpty(it)) {
                        Tag.logInfo(StringDecoder.decode("") + it)
                        sensor.filePath = it
                        this.adapter.selectedPosition = position
                        this.adapter.notifyDataSetChanged()
                        /* 数据上报 */
                        trackEvent(sensor)
                        listener?.onChoose(sensor)
                    }
                }

            } else {
                this.adapter.selectedPosition = position
                this.adapter.notifyDataSetChanged()
                /* 数据上报 */
                trackEvent(sensor)
                listener?.onChoose(sensor)
            }

        }
    }

    /***
     * 数据上报
     */
    private fun trackEvent(sensor: BackgroundColorChoose) {
        //数据上报
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildPageActionParams(
                page_code = StringDecoder.decode(""),
                page_module_code = StringDecoder.decode(""),
                item_module_code = StringDecoder.decode(""),
                item_code = StringDecoder.decode(""),
                param1 = when (sensor.itemType) {
                    2->StringDecoder.decode("")
                    3->StringDecoder.decode("")
                    else->StringDecoder.decode("")
                },
                page_path = WidgetDetailAct.state?.weakAct?.get()?.buildTipText()?:"",
                productId= WidgetDetailAct.state?.currentWidgetCode?:""
            )
        )
    }

    fun setAdapterSelection(config: EditConfig.BackgroundColor) {
        val index = config.backgroundColor.index
        if (index >= 0) {
            adapter.selectedPosition = index
            adapter.notifyDataSetChanged()
        } else {
            adapter.selectedPosition = -1
            adapter.notifyDataSetChanged()
        }
    }

    inner class BackgroundColorAdapter : BaseMultiItemQuickAdapter<BackgroundColorChoose, BaseViewHolder>(
        null
    ) {
        var selectedPosition = -1000
        init {
            addItemType(-1, R.layout.item_widget_config_for_backgroud_color_list_disable)
            addItemType(0, R.layout.item_widget_config_for_backgroud_color_list_type0)
            addItemType(1, R.layout.item_widget_config_for_backgroud_color_list_type1)
            addItemType(2, R.layout.item_widget_config_for_backgroud_color_list_type2)
            addItemType(3, R.layout.item_widget_config_for_backgroud_color_list_type3)
        }


        override fun convert(helper: BaseViewHolder, item: BackgroundColorChoose) {
            when (item.itemType) {
                0 -> {    /*色块*/
                    helper.itemView.findViewById<ImageView>(R.id.colorImageView)
                        .setBackgroundColor(Color.parseColor(item.color))

                    if (selectedPosition == helper.layoutPosition) {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility =
                            View.VISIBLE
                    } else {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility =
                            View.GONE
                    }
                }
                1 -> {    /*图片*/
                    helper.itemView.findViewById<ImageView>(R.id.colorImageView)
                        .setBackgroundResource(item.resId)

                    if (selectedPosition == helper.layoutPosition) {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility =
                            View.VISIBLE
                    } else {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility =
                            View.GONE
                    }
                }
                2 -> {
                    helper.itemView.findViewById<TextView>(R.id.tvColor)
                        .text = StringDecoder.decode("")
                }

                3 -> {
                    helper.itemView.findViewById<ImageView>(R.id.imgPreView).visibility =
                        View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tvColor)
                        .text = StringDecoder.decode("")
                    helper.itemView.findViewById<TextView>(R.id.tvColor)
                        .background = ContextCompat.getDrawable(context, R.drawable.bg_white_s1_black_c204)
                }
            }
        }
    }

    public interface OnBackgroundChooseListener{
        fun onChoose(choose: BackgroundColorChoose)
    }
}
