package com.dalritro.pipi.wallpaper.textlock.utils

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import unnamed.HitCircle
import unnamed.StringDecoder

object CellFactory {
    private val mTextListKey = StringDecoder.decode("")
    val textList by lazy { loadTextList() }

    private fun getTextByIndex(i: Int) : String {
        return if(i<textList.size) {
            textList[i]
        } else {
            ""
        }
    }

    private fun saveTextList() {
        val jsonStr = GsonUtils.toJson(textList)
        SPUtils.getInstance().put(mTextListKey, jsonStr)
    }

    private fun loadTextList() : MutableList<String> {
        val jsonStr = SPUtils.getInstance().getString(mTextListKey)
        return try{
            if(TextUtils.isEmpty(jsonStr))
                mutableListOf<String>(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            else
                GsonUtils.fromJson<MutableList<String>>(jsonStr, GsonUtils.getListType(String::class.java))
        } catch (e: Exception) {
            mutableListOf<String>(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    fun setText(i: Int, text: String) {
        if(i<textList.size) {
            textList[i] = text
            saveTextList()
        }
    }

    /**
     * 创建点
     *
     * @param width  view 宽度
     * @param height view 高度
     */
    fun createCells(
        width: Int,
        height: Int,
        cellSizeInWidth: Int,
        cellSizeInHeight: Int,
        lockViewPaddingTop: Int,
        lockViewPaddingBottom: Int,
    ): List<HitCircle> {
        val tempChildren: ArrayList<HitCircle> = ArrayList<HitCircle>()
        val circleRadius = (width - cellSizeInWidth - cellSizeInHeight) / 8f
        val circleSpace = (height - lockViewPaddingTop - lockViewPaddingBottom) / 8f

        var left: Float
        var top: Float

        var i = 0
        // 3 x 3 grid of cells
        while (i < 9) {
            val x = i % 3
            val y = i / 3

            left = (x * 3 + 1) * circleRadius + cellSizeInWidth
            top =
                (y * 3 + 1) * circleSpace + lockViewPaddingTop

            val text = getTextByIndex(i)
            val hitCircle = HitCircle(i, x, y, left, top, circleRadius, text = text)
            tempChildren.add(hitCircle)
            i++
        }
        return tempChildren
    }
}
