/*
 * A custom LinearLayout that shows a vertical list of photo groups. Each group is a horizontal
 * strip of picked photos, led by an add tile, with a counter of photos against the group's maxNum.
 * setConfig hands the config's groups to the outer adapter, which builds a new inner
 * PhotoSelectAdapter for each bound row and wires its add and delete clicks. Adding opens the
 * image picker, whose callback appends to the strip, the counter and the config's group, then
 * notifies selectedListener. Deleting does the same steps in reverse. aspectRatios, indexed by row
 * position, sets the crop ratio passed to the picker.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoBean
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.ImageLoader2
import unnamed.LauncherUtils
import unnamed.StringDecoder

class MultiPhotoSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val adapter = MultiPhotoSelectAdapter()

    /**
     * Holds the config last passed to setConfig. removePhoto and addPhotos do nothing while it is
     * null, and they use outer row positions as indices into its photos list.
     */
    private var selectConfig: EditConfig.MultiPhotoSelect? = null

    /**
     * Indexed by outer row position. A row with no entry here opens the picker with a 1:1 ratio.
     */
    var aspectRatios: MutableList<Size> = mutableListOf()
    var selectedListener: OnSelectedListener? = null

    interface OnSelectedListener {
        fun onPhotoRemoved(adapterPosition: Int)
        fun onPhotoClicked(adapterPosition: Int, photoPosition: Int)
    }

    /**
     * Maps a view id to the view found by findCachedView. Entries stay until clearViewCache is
     * called, even if the layout changes.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Inflates the layout into this view, then shows the groups in a vertical list driven by the
     * outer adapter.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_mutli_photo_select, this)

        val rv = findViewById<RecyclerView>(R.id.rvMultiPhotos)
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = adapter
    }


    /**
     * 删除指定adapter位置图片列表子Item的图片数据
     */
    private fun removePhoto(adapterPosition: Int, photoBean: MultiPhotoBean) {
        val multiConfig = selectConfig ?: return
        // Out-of-range positions are ignored, including -1 from a row that is no longer bound. The
        // element is cast, so a non-MultiPhotoListBean entry would throw.
        if (adapterPosition >= 0 && adapterPosition < multiConfig.photos.size) {
            (multiConfig.photos[adapterPosition] as MultiPhotoListBean).photos.remove(photoBean)
        }
    }

    /**
     * 添加图片数据到指定adapter位置图片列表
     */
    private fun addPhotos(adapterPosition: Int, photoBeans: List<MultiPhotoBean>) {
        val multiConfig = selectConfig ?: return
        if (adapterPosition >= 0 && adapterPosition < multiConfig.photos.size) {
            (multiConfig.photos[adapterPosition] as MultiPhotoListBean).photos.addAll(
                photoBeans
            )
        }
    }


    /**
     * Refills the existing list instead of swapping the reference, so a picker opened later reads
     * the current ratios.
     */
    fun replaceAspectRatios(aspectRatios: List<Size>) {
        this.aspectRatios.apply {
            clear()
            addAll(aspectRatios)
        }
    }

    /**
     * Must be called before edits can reach the config, since removePhoto and addPhotos return
     * early until selectConfig is set.
     */
    fun setConfig(multiSelect: EditConfig.MultiPhotoSelect) {
        selectConfig = multiSelect
        adapter.setNewData(multiSelect.photos)
    }

    /**
     * 图片列表adapter
     */
    inner class MultiPhotoSelectAdapter
        : BaseQuickAdapter<MultiPhotoListBean, BaseViewHolder>(R.layout.item_widget_detail_mutli_photo_select_list) {

        // Right-hand labels by row position, rebuilt on each setNewData.
        private val tags = mutableListOf<String>()

        override fun setNewData(data: MutableList<MultiPhotoListBean>?) {

            tags.clear()
            // Only lists of exactly three or two rows get labels. Any other size leaves tags
            // empty, so every row shows an empty right label.
            if (data?.size == 3) {//三条横排图片，添加右边字
                tags.add(StringDecoder.decode("yYm414+Y0YC0FHbRgpbWiJJl"))
                tags.add(StringDecoder.decode("yYm414+Y0YK4FHbQjZ3WiJJl"))
                tags.add(StringDecoder.decode("yYm414+Y0YC9FHbRuoPWiJJl"))
            } else if (data?.size == 2) {
                tags.add(StringDecoder.decode("yYm414+Y0YC0FHbRgpbWiJJl"))
                tags.add(StringDecoder.decode("yYm414+Y0YK4FHbRuoPWiJJl"))
            }

            // Tags are filled before super runs, so the binding that super triggers already sees
            // them.
            super.setNewData(data)
        }

        override fun convert(holder: BaseViewHolder, item: MultiPhotoListBean) {
            val tvTitle = holder.getView<TextView>(com.lorvidor.xgzmbz.R.id.tvTitle)
            // A row whose position is past the tags, for example row 2 of a two-row list, gets an
            // empty label.
            val tvRightTitle = holder.getView<TextView>(R.id.tvRightTitle)
            //处理右边字，开始
            val tag = if (holder.bindingAdapterPosition < tags.size) {
                tags[holder.bindingAdapterPosition]
            } else {
                ""
            }
            tvTitle.text = StringDecoder.decode("xLS81rmf0KOK06Sz")
            tvRightTitle.text = tag
            //处理右边字，结束

            //处理中间图片显示，开始
            val tvCounter = holder.getView<TextView>(com.lorvidor.xgzmbz.R.id.tvSubTitle)
            val rv = holder.getView<RecyclerView>(R.id.rvItemList)
            // A new layout manager and inner adapter are made on every bind, so a recycled row
            // never keeps the previous group's strip.
            rv.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            val photoSelectedAdapter = PhotoSelectAdapter()
            rv.adapter = photoSelectedAdapter

            photoSelectedAdapter.setOnItemClickListener(
                OnItemClickListener { _, _, position ->
                    val photoData = photoSelectedAdapter.getItem(position)
                    if (photoData !is MultiPhotoBean) {
                        return@OnItemClickListener
                    }

                    // Read at click time, not bind time, so it gives the row's current position.
                    val adapterPosition = holder.bindingAdapterPosition 
                    // The add tile sits at index 0, so position - 1 is the photo's index in the
                    // group. For example, tapping position 2 reports photo 1.
                    if (photoData.itemType == PhotoSelectAdapter.ViewType.TYPE_ADD) {
                        addPhotoFromPicker(tvCounter, adapterPosition, item, photoSelectedAdapter)
                    } else {
                        this@MultiPhotoSelectView.selectedListener?.onPhotoClicked(
                            adapterPosition,
                            position - 1
                        )
                    }
                })

            photoSelectedAdapter.onDeleteListener =
                object : PhotoSelectAdapter.OnDeleteClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
                        // Drops stale taps, such as -1 from an unbound tile or an index past the
                        // strip's end.
                        if (position < 0 || position >= adapter.data.size) {
                            return
                        }
                        val photoData = adapter.getItem(position) as? MultiPhotoBean ?: return
                        // The strip is updated first, then the counter, then the config's group,
                        // and the listener is called last.
                        adapter.removeAt(position)
                        updateCounter(tvCounter, item, photoSelectedAdapter)
                        this@MultiPhotoSelectView.let {
                            val adapterPosition = holder.bindingAdapterPosition
                            it.removePhoto(adapterPosition, photoData)
                            it.selectedListener?.onPhotoRemoved(adapterPosition)
                        }
                    }
                }

            // The add tile always comes first, followed by the group's photos, so the strip size
            // minus one is the photo count.
            val newListData = arrayListOf(MultiPhotoBean(itemType = PhotoSelectAdapter.ViewType.TYPE_ADD))
            newListData.addAll(item.photos)
            photoSelectedAdapter.setNewData(newListData)
            updateCounter(tvCounter, item, photoSelectedAdapter)
        }

        private fun updateCounter(
            textView: TextView,
            item: MultiPhotoListBean,
            photosAdapter: PhotoSelectAdapter
        ) {
            // Excludes the add tile and clamps at zero for an empty strip. For example, 4 entries
            // with maxNum 6 shows "3/6".
            var curNum = photosAdapter.data.size - 1
            if (curNum < 0) curNum = 0
            textView.text = StringBuilder()
                .append(curNum)
                .append("/")
                .append(item.maxNum)
                .toString()
        }

        private fun addPhotoFromPicker(
            counter: TextView,
            adapterPosition: Int,
            item: MultiPhotoListBean,
            photosAdapter: PhotoSelectAdapter
        ) {
            // For example, maxNum 5 with 3 entries (the add tile and 2 photos) leaves 3 slots.
            // Zero or fewer slots returns without opening the picker.
            val remainedCount = item.maxNum - (photosAdapter.data.size - 1)
            if (remainedCount <= 0) {
                return
            }

            if (photosAdapter.data.size >= item.maxNum + 1) {// +1，多出一个加号的位置
                return
            }

            // Picks the crop ratio from aspectRatios at this row's position. A row without a
            // matching entry falls back to 1:1.
            val imageRatio = if (aspectRatios.size > adapterPosition) {
                val ratio = aspectRatios[adapterPosition]
                ratio.width.toFloat() to ratio.height.toFloat()
            } else {
                1.0f to 1.0f
            }

            // The picker is limited to the remaining slots. Width and height are passed as floats.
            LauncherUtils.openImagePicker(
                context,
                remainedCount,
                imageRatio.first,
                imageRatio.second,
                object : LauncherUtils.PathsCallback {
                    // Each returned path becomes one MultiPhotoBean, in the order the picker gives
                    // them.
                    override fun onPathsSelected(paths: List<String>) {
                        val photoDatas = ArrayList<MultiPhotoBean>(
                            paths.size
                        )
                        for (path in paths) {
                            photoDatas.add(
                                MultiPhotoBean(
                                    fileUrl = path
                                )
                            )
                        }
                        // New photos are appended after the existing ones. The config's group is
                        // then updated using the row position captured when the add tile was
                        // tapped, and onPhotoRemoved is called with that same position.
                        photosAdapter.addData(photoDatas)
                        updateCounter(counter, item, photosAdapter)
                        addPhotos(adapterPosition, photoDatas)
                        selectedListener?.onPhotoRemoved(adapterPosition)
                    }
                }
            )
        }
    }

    /**
     * Forces later findCachedView calls to search the view tree again.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // On a miss, an id that is not found returns null from findCachedView without storing
        // anything, so the id is searched again on the next call.
        return viewCache.getOrPut(id) {
            findViewById<View?>(id) ?: return null
        }
    }

    /**
     * 图片列表adapter
     */
    class PhotoSelectAdapter() : BaseMultiItemQuickAdapter<MultiPhotoBean, BaseViewHolder>() {
        /**
         * TYPE_PHOTO marks image tiles and TYPE_ADD marks the add tile. Each type is registered
         * with its own layout in init.
         */
        interface ViewType {
            companion object {
                const val TYPE_PHOTO = 0
                const val TYPE_ADD = 1
            }
        }

        init {
            addItemType(ViewType.TYPE_PHOTO, R.layout.item_widget_detail_multi_photo_selected)
            addItemType(ViewType.TYPE_ADD, R.layout.item_widget_detail_multi_photo_selected_add)
        }

        /**
         * Set by the outer adapter on every bind, and called when a photo's delete icon is tapped.
         */
        var onDeleteListener: OnDeleteClickListener? = null

        interface OnDeleteClickListener {
            fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, position: Int)
        }

        /**
         * Only photo tiles are bound; the add tile's layout is shown as it is. The delete click
         * reports the position at click time, so it stays correct after earlier removals shift the
         * strip.
         */
        override fun convert(holder: BaseViewHolder, item: MultiPhotoBean) {
            if (item.itemType == ViewType.TYPE_PHOTO) {
                val iv = holder.getView<ImageView>(R.id.ivPhoto)
                ImageLoader2.with(context)
                    .load(item.fileUrl)
                    .into(iv)
                holder.getView<ImageView>(R.id.ivDelete).setOnClickListener {
                    onDeleteListener?.onItemChildClick(
                        this@PhotoSelectAdapter,
                        holder.bindingAdapterPosition
                    )
                }
            }
        }
    }
}
