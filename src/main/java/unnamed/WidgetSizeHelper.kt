package unnamed

import android.content.Context
import android.util.Size

import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2

/**
 * 组件尺寸助手类，提供Widget尺寸相关的工具方法
 */
object WidgetSizeHelper {
    
    /**
     * 根据比例获取尺寸范围
     */
    fun getAspectSize(ratio: String): Size {
        return when (ratio) {
            DecodeUtil.decodeString("") -> Size(1, 1)
            DecodeUtil.decodeString("") -> Size(2, 1)
            DecodeUtil.decodeString("") -> Size(1, 2)
            DecodeUtil.decodeString("") -> Size(16, 9)
            DecodeUtil.decodeString("") -> Size(1, 1)
            DecodeUtil.decodeString("") -> Size(1, 1)
            else -> Size(1, 1)
        }
    }
    
    /**
     * 根据比例获取默认尺寸（像素）
     */
    fun getDefaultDimens(context: Context, ratio: String): IntArray {
        return when (ratio) {
            DecodeUtil.decodeString("") -> context.getDimensionPixelSize2(R.dimen.xk23) to context.getDimensionPixelSize2(R.dimen.nyad)
            DecodeUtil.decodeString("") -> context.getDimensionPixelSize2(R.dimen.xk23) to context.getDimensionPixelSize2(R.dimen.xkge)
            DecodeUtil.decodeString("") -> context.getDimensionPixelSize2(R.dimen.xk23) to context.getDimensionPixelSize2(R.dimen.oe4c)
            DecodeUtil.decodeString("") -> context.getDimensionPixelSize2(R.dimen.nybg) to context.getDimensionPixelSize2(R.dimen.vqr3)
            DecodeUtil.decodeString("") -> context.getDimensionPixelSize2(R.dimen.vqr3) to context.getDimensionPixelSize2(R.dimen.nybg)
            else -> context.getDimensionPixelSize2(R.dimen.nybg) to context.getDimensionPixelSize2(R.dimen.nybg)
        }.let { (width, height) -> intArrayOf(width, height) }
    }
    
    /**
     * 检查比例是否为特殊比例
     */
    fun isSpecialRatio(ratio: String): Boolean {
        return ratio == DecodeUtil.decodeString("") ||
            ratio == DecodeUtil.decodeString("") ||
            ratio == DecodeUtil.decodeString("")
    }
    
    /**
     * 检查比例是否匹配
     */
    fun matchesRatio(event: WidgetUpdateEvent, targetRatio: String): Boolean {
        // 特殊比例的组件也可以适配指定的目标比例
        return if (isSpecialRatio(event.ratio) && targetRatio == DecodeUtil.decodeString("")) {
            true
        } else {
            // 普通匹配逻辑
            event.ratio == targetRatio
        }
    }
    
    /**
     * 获取比例标签
     */
    fun getRatioLabel(ratio: String): String {
        return when (ratio) {
            DecodeUtil.decodeString(""), DecodeUtil.decodeString(""), DecodeUtil.decodeString("") -> DecodeUtil.decodeString("")
            DecodeUtil.decodeString("") -> DecodeUtil.decodeString("")
            DecodeUtil.decodeString("") -> DecodeUtil.decodeString("")
            DecodeUtil.decodeString("") -> DecodeUtil.decodeString("")
            else -> DecodeUtil.decodeString("")
        }
    }
    
    /**
     * 获取缩放比例因子
     */
    fun getScaleFactors(ratio: String): FloatArray {
        return when (ratio) {
            DecodeUtil.decodeString(""), DecodeUtil.decodeString(""), DecodeUtil.decodeString("") -> floatArrayOf(0.457f, 0.457f)
            DecodeUtil.decodeString("") -> floatArrayOf(0.457f, 0.457f)
            DecodeUtil.decodeString("") -> floatArrayOf(0.443f, 0.443f)
            DecodeUtil.decodeString("") -> floatArrayOf(0.407f, 0.407f)
            else -> floatArrayOf(0.0f, 0.0f)
        }
    }
    
    /**
     * 获取比例描述
     */
    fun getRatioDescription(ratio: String): String {
        return when (ratio) {
            DecodeUtil.decodeString("") -> DecodeUtil.decodeString("")
            DecodeUtil.decodeString("") -> DecodeUtil.decodeString("")
            DecodeUtil.decodeString("") -> DecodeUtil.decodeString("")
            DecodeUtil.decodeString("") -> DecodeUtil.decodeString("")
            DecodeUtil.decodeString("") -> DecodeUtil.decodeString("")
            DecodeUtil.decodeString("") -> DecodeUtil.decodeString("")
            else -> DecodeUtil.decodeString("")
        }
    }
    
    /**
     * 解析尺寸信息
     */
    fun resolveDimens(context: Context, ratio: String): IntArray {
        return when {
            isSpecialRatio(ratio) -> {
                intArrayOf(
                    context.getDimensionPixelSize2(R.dimen.nybg),
                    context.getDimensionPixelSize2(R.dimen.nybg)
                )
            }
            else -> getDefaultDimens(context, ratio)
        }
    }
}
