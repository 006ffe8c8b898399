package com.dalritro.pipi.wallpaper.author

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import org.json.JSONObject

import unnamed.AdCallbacks
import unnamed.AuthorModel
import unnamed.ImageLoader2
import unnamed.StringDecoder

class AuthorUserInfoActivity : BaseActivity() {
    private val fragments = mutableListOf<Fragment>()
    private val titles =
        arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))

    private var author: AuthorBean? = null
    lateinit var adapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator

    override fun onInitView() {
        super.onInitView()
        findViewById<ViewPager2>(R.id.vpMine).adapter = adapter
        findViewById<ViewPager2>(R.id.vpMine).offscreenPageLimit = 2

        findViewById<TextView>(R.id.authorName).text = author?.name

        ImageLoader2.with(this)
            .load(author?.headUrl ?: "")
            .apply(RequestOptions())
            .into((findViewById<ImageView>(R.id.authorAvatar)))

        tabLayoutMediator = TabLayoutMediator(
            findViewById<TabLayout>(R.id.tbMine),
            findViewById<ViewPager2>(R.id.vpMine)
        ) { tab, position ->
            val v = LayoutInflater.from(this).inflate(R.layout.layout_mine_tab_item, null)
            val title = titles[position]
            v.findViewById<TextView>(R.id.tvTabItem).text = title
            v.tag = position

            if (position == 0) {
                v.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                val color = Color.parseColor(StringDecoder.decode(""))
                v.findViewById<TextView>(R.id.tvTabItem).setTextColor(color)
                v.findViewById<TextView>(R.id.tvTabItem)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                val color = Color.parseColor(StringDecoder.decode(""))
                v.findViewById<TextView>(R.id.tvTabItem).setTextColor(color)
            }
            tab.customView = v
        }
        tabLayoutMediator.attach()
    }

    override fun setupBackButton() {
        findViewById<ImageView>(R.id.authorClose).setOnClickListener { finish() }
        findViewById<TabLayout>(R.id.tbMine).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val v = tab.customView ?: return
                v?.let {
                    it.findViewById<TextView>(R.id.tvSelectView).visibility =
                        View.VISIBLE
                    val color = Color.parseColor(StringDecoder.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(color)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val v = tab.customView ?: return
                v?.let {
                    it.findViewById<TextView>(R.id.tvSelectView).visibility =
                        View.INVISIBLE
                    val color = Color.parseColor(StringDecoder.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(color)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun onLayoutReady() {
        author?.name?.let {
            JSONObject().apply {
                put(StringDecoder.decode(""), it)
            }.let {
                //查询数量
                AuthorModel().requestAuthorCount(it, object : AdCallbacks.AdRequestCallback {
                    override fun onSuccess(json: JSONObject?) {
                        val entity = if (json == null) {
                            null
                        } else {
                            GsonUtils.fromJson(
                                json.optString(StringDecoder.decode("")),
                                AuthorWallpaperBean::class.java
                            )
                        }
                        entity?.let {
                            runOnUiThread {
                                findViewById<TabLayout>(R.id.tbMine).getTabAt(0)
                                    ?.customView
                                    ?.findViewById<TextView>(R.id.tvTabItem)
                                    ?.text = StringDecoder.decode("") + it.dynamicCount

                                findViewById<TabLayout>(R.id.tbMine).getTabAt(1)
                                    ?.customView
                                    ?.findViewById<TextView>(R.id.tvTabItem)
                                    ?.text = StringDecoder.decode("") + it.staticCount
                            }
                        }
                    }

                    override fun onFailure(json: JSONObject?) {
                    }


                })
            }
        }
    }

    override fun onCreateViews() {
        super.onCreateViews()


        author = intent.getSerializableExtra(EXTRA_AUTHOR) as AuthorBean
        if (author == null) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }

        fragments.add(AuthorVideoFragment(author?.name ?: ""))
        fragments.add(AuthorPictureFragment(author?.name ?: ""))
        adapter = ViewPagerFragmentAdapter(this)
            .setFragments(fragments)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_author_user_info
    }

    companion object {
        @JvmField
        val EXTRA_AUTHOR = StringDecoder.decode("")

        fun start(context: Context, author: AuthorBean) {
            val intent = Intent(context, AuthorUserInfoActivity::class.java)
            intent.putExtra(EXTRA_AUTHOR, author)
            context.startActivity(intent)
        }
    }
}
