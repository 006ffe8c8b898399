/*
 * A bottom popup that shows six wallpaper-making tools in a three-column grid. Tapping a tile
 * requests permission through PermissionHelper3. Only when permission is granted does openMakeTool
 * start a picture or media pick through MakeNavigator, passing the tool's target activity class.
 * MediaPickCallback hands the pick result to startMediaActivities. That method starts the target
 * activity once for each picked item, with a MakeWallpaperParameters extra, and then dismisses the
 * popup.
 */
package com.dalritro.pipi.wallpaper.make.dialog

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.pipi.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.make.MakeWallpaperParameters
import com.dalritro.pipi.wallpaper.make.chargeo.MakeChargeoActivity
import com.dalritro.pipi.wallpaper.make.landing.MakeLandingActivity
import com.dalritro.pipi.wallpaper.make.magic.MakeMagicActivity
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import com.dalritro.pipi.wallpaper.make.wechat.MakeWeChatActivity
import unnamed.MakeNavigator
import unnamed.MediaTypeConstants
import unnamed.PermissionHelper3
import unnamed.ResultCallback3
import unnamed.StringDecoder

/**
 * Description: 　制作壁纸弹窗
 */
class MakeWallpaperDialog(var activity: Activity) :
    BaseBottomPopupView(activity) {

    /**
     * The order here is the order of the grid tiles. Each label is both the text shown and the key
     * that openMakeTool matches with the same StringDecoder.instance argument, so editing a label
     * here means editing the matching branch too.
     */
    var dataList = mutableListOf<MakeWallpaperDialog.Adapter.Item>().apply {
        add(MakeWallpaperDialog.Adapter.Item(StringDecoder.instance("yL6d1rK30Ju105eM"), R.mipmap.ic_make_dongtai))
        add(MakeWallpaperDialog.Adapter.Item(StringDecoder.instance("fGUa1YyY0YeV07ea3bKW"), R.mipmap.ic_make_qq))
        add(MakeWallpaperDialog.Adapter.Item(StringDecoder.instance("xKms1rK30Ju105eM"), R.mipmap.ic_make_jingtai))
        add(MakeWallpaperDialog.Adapter.Item(StringDecoder.instance("xLO41bit0Ju105eM"), R.mipmap.ic_make_gravity))
        add(MakeWallpaperDialog.Adapter.Item(StringDecoder.instance("y7iy1YKg3JWg0p6h"), R.mipmap.ic_make_finger))
        add(MakeWallpaperDialog.Adapter.Item(StringDecoder.instance("yLGw16aD0LKc07mP"), R.mipmap.ic_make_battery))
    }

    /**
     * 检查权限，再打开相应工具
     */
    private fun checkPermissionThenOpen(item: MakeWallpaperDialog.Adapter.Item) {

        // Only onGranted moves forward. On denial nothing happens and the popup stays open.
        PermissionHelper3.requestPermission(activity,object : PermissionUtils.SimpleCallback{
            override fun onGranted() {
                openMakeTool(item)
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 打开制作工具
     */
    private fun openMakeTool(item: MakeWallpaperDialog.Adapter.Item) {

        // Matching is by label equality. A label with no branch does nothing and leaves the popup
        // open. The first, second and sixth tools use selectMedia, while the others use
        // selectPicture.
        when (item.label) {

            StringDecoder.instance("yL6d1rK30Ju105eM") -> {

                MakeNavigator.selectMedia(StringDecoder.instance("yL6d1rK3"), activity, MakeVideoActivity::class.java, MediaPickCallback())
            }

            StringDecoder.instance("fGUa1YyY0YeV07ea3bKW") -> {

                MakeNavigator.selectMedia(StringDecoder.instance("yq6b2LCS"), activity, MakeWeChatActivity::class.java, MediaPickCallback())
            }

            StringDecoder.instance("xKms1rK30Ju105eM") -> {

                MakeNavigator.selectPicture(StringDecoder.instance("xKms1rK3"), activity, MakePictureActivity::class.java, MediaPickCallback())
            }

            StringDecoder.instance("xLO41bit0Ju105eM") -> {

                MakeNavigator.selectPicture(StringDecoder.instance("xLO41bit"), activity, MakeLandingActivity::class.java, MediaPickCallback())
            }

            StringDecoder.instance("y7iy1YKg3JWg0p6h") -> {

                MakeNavigator.selectPicture(StringDecoder.instance("y7iy1YKg0rGN0ri8"), activity, MakeMagicActivity::class.java, MediaPickCallback())
            }

            StringDecoder.instance("yLGw16aD0LKc07mP") -> {

                MakeNavigator.selectMedia(StringDecoder.instance("yLGw16aD"),activity, MakeChargeoActivity::class.java, MediaPickCallback())
            }
        }
    }

    /**
     * 图片选择回调
     */
    inner class MediaPickCallback : ResultCallback3<MakeNavigator.PickResult> {

        /**
         * Forwards the picked type, target class and list without changes.
         */
        override fun call(t: MakeNavigator.PickResult) {

            startMediaActivities(t.type, t.clazz, t.list)
        }
    }

    /**
     * Each selected item starts its own activity, so three picked items push three activities.
     * Both branches build identical parameters. A type that is neither video nor picture starts
     * nothing, but the popup is still dismissed.
     */
    private fun startMediaActivities(type: Int, targetActivity: Class<*>, selectedMedia: ArrayList<LocalMedia>) {

        if (type == MediaTypeConstants.mediaTypeVideo()) { //视频

            for (index in 0 until selectedMedia.size) {
                val media = selectedMedia[index]
                // 缓存照片参数做动态制作的参数
                val parameters = MakeWallpaperParameters()
                // The numeric media id is stored as a string.
                parameters.id = media.id.toString() + ""
                parameters.path = media.realPath
                // A name built from the media id, the device id and the current time, so picking
                // the same media twice gives different names.
                parameters.name = buildFileName(media.id, media.mimeType)
                parameters.size = media.size
                parameters.mimeType = media.mimeType
                // 打开制作页面
                val intent = Intent(this.activity, targetActivity)
                // The receiving activity must read the parameters under this same key.
                val key = StringDecoder.instance("QFVeVWVXWVREVV1RR2BTRFRVUUBIRkY=")
                intent.putExtra(key, parameters)
                this.activity.startActivity(intent)
            }
        }else if (type == MediaTypeConstants.mediaTypePicture()) { //图片

            for (index in 0 until selectedMedia.size) {
                val media = selectedMedia[index]
                // 缓存照片参数做动态制作的参数
                val parameters = MakeWallpaperParameters()
                parameters.id = media.id.toString() + ""
                parameters.path = media.realPath
                parameters.name = buildFileName(media.id, media.mimeType)
                parameters.size = media.size
                parameters.mimeType = media.mimeType
                // 打开制作页面
                val intent = Intent(this.activity, targetActivity)
                val key = StringDecoder.instance("QFVeVWVXWVREVV1RR2BTRFRVUUBIRkY=")
                intent.putExtra(key, parameters)
                this.activity.startActivity(intent)
            }
        }
        // Runs after every launch, and also when the list is empty or the type is unmatched.
        dismiss()
    }

    /**
     * 构造唯一文件名
     *
     * @param id 媒体id
     */
    private fun buildFileName(id: Long, mimeType: String): String {

        // For an unknown MIME type this returns null. StringBuffer.append then writes the text
        // "null" as the extension.
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val buffer = StringBuffer()
        // The layout is id, "_", device id, separator, time in milliseconds, separator, extension.
        // For example, id 42 gives "42_" followed by the device id, the two separated parts and
        // the extension.
        buffer.append(id.toString() + "_")
            .append(DeviceInformation.deviceId())
            .append(StringDecoder.instance("cg=="))
            .append(System.currentTimeMillis())
            .append(StringDecoder.instance("Aw=="))
            .append(ext)
        return buffer.toString()
    }

    override fun onCreate() {
        super.onCreate()

        // Closing the popup does not start any tool.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {

            dismiss()
        }

        findViewById<RecyclerView>(R.id.rcvList).run {

            // Three columns, so the six items fill two rows.
            layoutManager = GridLayoutManager(context,3)

            // The qualifier is needed because inside run, a bare adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@MakeWallpaperDialog.adapter
        }

        //adapter的条目点击
        this.adapter.setOnItemClickListener { adapter, view, position ->
            try {
                // The position indexes the adapter's data list. Any exception here, including one
                // from an out-of-range position, is caught and ignored, so the tap does nothing.
                val item = this@MakeWallpaperDialog.adapter.data[position]
                checkPermissionThenOpen(item)
            }catch (e:Exception){}
        }
    }

    override fun getImplLayoutId(): Int {

        // This layout must contain imgClose and rcvList, which onCreate looks up.
        return R.layout.dialog_make_wallpaper
    }

    /**
     * Created lazily on first use in onCreate, and filled once from dataList. Items added to
     * dataList later are not shown.
     */
    val adapter by lazy {

        Adapter().apply {

            setList(dataList)
        }
    }

    /**
     * Binds each Item to a tile whose layout must contain imgIcon and tvDes.
     */
    class Adapter :
        BaseQuickAdapter<MakeWallpaperDialog.Adapter.Item, BaseViewHolder>(R.layout.item_make_wallpaper_dialog_list){

        /**
         * label is both the tile text and the dispatch key; resId is the icon resource.
         */
        data class Item(var label: String, var resId: Int){}

        /**
         * Sets the icon from resId and the text from label for each recycled tile.
         */
        override fun convert(helper: BaseViewHolder, item: Item) {

            helper.itemView.run {

                findViewById<ImageView>(R.id.imgIcon).setImageResource(item.resId)

                findViewById<TextView>(R.id.tvDes).setText(item.label)
            }
        }
    }
}
