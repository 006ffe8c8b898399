package com.dalritro.pipi.wallpaper.detail.activity

/**
 * The lists the multi-wallpaper set picks its wallpapers from: which list ([PostType]) a page
 * came from travels in its intent under [getPostTypeKey].
 */
class MulticlassWallpaperListAct {

    /**
     * code is the number carried in the intent; codes must stay unique for getPostTypeName to find
     * one.
     */
    enum class PostType(val code: Int) {
        COL(1)
    }

    companion object {
        private const val POST_TYPE_KEY = "post_type"

        fun getPostTypeKey(): String = POST_TYPE_KEY

        /** The name of the list with [code], for the events; "" for an unknown code. */
        fun getPostTypeName(code: Int): String = PostType.values().firstOrNull { it.code == code }?.name ?: ""
    }
}
