package com.dalritro.pipi.wallpaper.detail.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.AppInfoProvider
import unnamed.BasePresenter
import unnamed.DetailListArgs

/**
 * The wallpaper detail page's data: the list to page through, static (1) or dynamic (0) pages,
 * and what the page is opened to set. The list pages hand it on through [openDetail] and its
 * other names; the page takes it when it is created and again on a new launch ([releaseData]).
 */
class DetailPresenter : BasePresenter {

    enum class TargetScene { NONE, SET_TEXT_LOCK, SET_CHARGE_ANIM }

    var listArgs: DetailListArgs? = null
        private set
    var pageType = 0
        private set
    var targetScene = TargetScene.NONE
        private set
    private var category: CategoryBean? = null

    init {
        // A presenter made for a launch takes its data at once; with nothing pending the defaults
        // stay.
        takePending()
    }

    fun getCategory(): CategoryBean? = category

    /** Drops the shown list and takes the one of the latest launch. */
    fun releaseData() {
        takePending()
    }

    private fun takePending() {
        // pending is not cleared, so a presenter created later, or releaseData, takes the same
        // launch again.
        val launch = pending ?: return
        listArgs = launch.args
        pageType = launch.pageType
        targetScene = launch.targetScene
        category = launch.category
    }

    private class Launch(
        val args: DetailListArgs,
        val pageType: Int,
        val targetScene: TargetScene,
        val category: CategoryBean?
    )

    companion object {
        /**
         * Launch data goes through this static field, not the intent; if openDetail runs twice
         * before the page is made, the last call wins.
         */
        private var pending: Launch? = null

        /** The category of the list the open detail page came from. */
        @get:JvmName("category")
        val category: CategoryBean? get() = pending?.category

        /**
         * Opens the detail page on [listArgs]. The page tag comes under any of its callers' names;
         * [channelType], [fromType], [mode] and [type] as a number tell static (1) from dynamic.
         */
        fun openDetail(
            context: Context,
            listArgs: DetailListArgs,
            pageTag: PageTag? = null,
            sceneFrom: PageTag? = null,
            source: PageTag? = null,
            type: PageTag? = null,
            originSubject: PageTag? = null,
            category: CategoryBean? = null,
            channelType: Int = 0,
            fromType: Int = 0,
            mode: Int = 0,
            targetScene: TargetScene = TargetScene.NONE
        ) {
            // The first non-null tag wins, in this order; with none, UNKNOWN.
            val tag = pageTag ?: sceneFrom ?: source ?: type ?: originSubject ?: PageTag.UNKNOWN
            // Any of the three equal to 1 makes the page static (1); e.g. channelType 0 and mode 1
            // give 1.
            val pageType = if (channelType == 1 || fromType == 1 || mode == 1) 1 else 0
            // Set before startActivity, so the new page's presenter finds it when it is created.
            pending = Launch(listArgs, pageType, targetScene, category)
            val intent = AppInfoProvider.putPageTag(Intent(context, DetailActivity::class.java), tag)
            // Starting from a non-activity context needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun showDetail(
            context: Context,
            listArgs: DetailListArgs,
            pageTag: PageTag,
            type: Int = 0,
            targetScene: TargetScene = TargetScene.NONE
        ) = openDetail(context, listArgs, pageTag = pageTag, mode = type, targetScene = targetScene)

        fun startDetail(context: Context, listArgs: DetailListArgs, pageTag: PageTag, dataMode: Int) =
            openDetail(context, listArgs, pageTag = pageTag, mode = dataMode)

        fun toDetailPage(context: Context, listArgs: DetailListArgs, sourceFrom: PageTag, recommendWord: Int) =
            openDetail(context, listArgs, pageTag = sourceFrom, mode = recommendWord)

        fun getIntent(context: Context, listArgs: DetailListArgs, pageTag: PageTag, listType: Int) =
            openDetail(context, listArgs, pageTag = pageTag, mode = listType)

        fun launchDetail(context: Context, listArgs: DetailListArgs, pageTag: PageTag, sourceType: Int) =
            openDetail(context, listArgs, pageTag = pageTag, mode = sourceType)
    }
}
