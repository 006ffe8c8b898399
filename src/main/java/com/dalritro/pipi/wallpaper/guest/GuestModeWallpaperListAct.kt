/*
 * Guest-mode screen that shows one page of wallpaper images in a three-column grid. onCreate
 * builds an inline adapter over urls and then requests page 1 with 30 items. The success callback
 * pulls each entry's wallpaperImg out of the response, appends the urls on the main thread and
 * refreshes the grid. A failed request leaves the grid empty.
 */
package com.dalritro.pipi.wallpaper.guest

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.ImageLoader

/**
 * Guest mode: where the launcher sends a user who declines the agreement. It only shows the first page
 * of wallpapers, to look at; nothing else of the app starts.
 */
class GuestModeWallpaperListAct : AppCompatActivity() {

    private val urls = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_mode_wallpaper_list)
        val list = findViewById<RecyclerView>(R.id.rvGuestWallpaper)
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context).apply {
                    // Fixed 180dp cells, center-cropped, so rows stay even whatever the image
                    // sizes.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(180f))
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun getItemCount(): Int = urls.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ImageLoader.loadImage(holder.itemView as ImageView, urls[position], ConvertUtils.dp2px(8f))
            }
        }
        AnalyticsReporter().requestWallPapers(JSONObject().put("page", 1).put("pageSize", 30),
            object : AdCallbacks.AdRequestCallback {
                override fun onSuccess(json: JSONObject?) {
                    // A response without a data array changes nothing.
                    val data = json?.optJSONArray("data") ?: return
                    // Entries that are not objects are skipped; an object without wallpaperImg
                    // still adds an entry, since optString does not return null.
                    val loaded = (0 until data.length()).mapNotNull { data.optJSONObject(it)?.optString("wallpaperImg") }
                    // urls and the adapter are changed only on the main thread, where the grid
                    // reads them.
                    postToMain {
                        urls.addAll(loaded)
                        list.adapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailure(json: JSONObject?) {}
            })
    }
}
