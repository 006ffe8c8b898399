package unnamed

import android.content.Context
import com.blankj.utilcode.util.RomUtils
import com.dalritro.pipi.wallpaper.base.CourseType
import com.dalritro.pipi.wallpaper.base.CourseVideoDialog
import com.dalritro.pipi.wallpaper.base.constants.Tag

object DialogHelper {
    // Rom类型方案
    private fun getRomCourseType(): CourseType? {
        return when {
            RomUtils.isHuawei() -> CourseType.PERMISSION_FOR_DECORATE_HW
            StringCipher.decode("") == RomUtils.getRomInfo().name -> CourseType.PERMISSION_FOR_DECORATE_HONOR
            RomUtils.isOppo() -> CourseType.PERMISSION_FOR_DECORATE_OPPO
            RomUtils.isVivo() -> CourseType.PERMISSION_FOR_DECORATE_VIVO
            RomUtils.isXiaomi() -> CourseType.PERMISSION_FOR_DECORATE_XM
            else -> null
        }
    }

    /**
     * 显示弹窗
     * @param context Context
     * @param type CourseType
     * @param gone Boolean
     */
    private fun showCourseDialog(context: Context, type: CourseType, gone: Boolean) {
        DialogBuilder(context).setCancelable(false).setGone(gone)
                .setContent(CourseVideoDialog(context, type)).show()
    }

    /**
     * 打开 介绍课程
     * @param context Context
     * @param gone Boolean
     */
    fun newWidgetCourse(context: Context, gone: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.NEW_WIDGET_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_WIDGET_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_WIDGET_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_WIDGET_FOR_XM
            else -> CourseType.NEW_WIDGET_FOR_HW
        }
        showCourseDialog(context, courseType, gone)
    }

    /** The widget page's guide: the new-widget course. */
    fun showDialog(context: Context) = newWidgetCourse(context)

    /**
     * 打开 介绍课程
     * @param context Context
     * @param gone Boolean
     */
    fun widgetCourse(context: Context, gone: Boolean = false) {
        val courseType = if (RomUtils.isVivo()) CourseType.WIDGET_FOR_VIVO else CourseType.WIDGET
        showCourseDialog(context, courseType, gone)
    }

    /**
     * 打开 蓝牙课程
     * @param context Context
     * @param gone Boolean
     */
    fun newBluetoothCourse(context: Context, gone: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.NEW_BLUETOOTH_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_BLUETOOTH_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_BLUETOOTH_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_BLUETOOTH_FOR_XM
            else -> CourseType.NEW_BLUETOOTH_FOR_HW
        }
        showCourseDialog(context, courseType, gone)
    }

    /**
     * 打开 主题课程弹窗
     * @param context Context
     * @param gone Boolean
     */
    fun themeCourse(context: Context, gone: Boolean = false) {
        showCourseDialog(context, CourseType.THEME, gone)
    }

    /**
     * 打开 无障碍权限课程弹窗
     * @param context Context
     * @param gone Boolean
     */
    fun accessibleCourse(context: Context, gone: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.ACCESSIBLE_FOR_HW
            StringCipher.decode("") == RomUtils.getRomInfo().name -> CourseType.ACCESSIBLE_FOR_HONOR
            RomUtils.isOppo() -> CourseType.ACCESSIBLE_FOR_OPPO
            RomUtils.isVivo() -> CourseType.ACCESSIBLE_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.ACCESSIBLE_FOR_XM
            else -> CourseType.ACCESSIBLE_FOR_HW
        }
        showCourseDialog(context, courseType, gone)
    }

    /**
     * 打开 自定义应用图标课程
     * @param context Context
     * @param gone Boolean
     */
    fun customIconCourse(context: Context, gone: Boolean = false) {
        showCourseDialog(context, CourseType.CUSTOM_ICON, gone)
    }

    /**
     * 打开 多类壁纸课程弹窗
     * @param context Context
     * @param gone Boolean
     */
    fun multiclassWallpaperCourse(context: Context, gone: Boolean = false) {
        showCourseDialog(context, CourseType.MULTICLASS_WALLPAPER, gone)
    }

    /**
     * 打开 Rom权限课程
     * @param context Context
     * @param gone Boolean
     */
    fun launchRomCourse(context: Context, gone: Boolean = false) {
        getRomCourseType()?.let {
            Tag.infoTag(StringCipher.decode("") + it.url)
            showCourseDialog(context, it, gone)
        } ?: run {
            Tag.infoTag(StringCipher.decode(""))
        }
    }

    /**
     * 打开 推送 - 小部件教程
     * @param context Context
     * @param gone Boolean
     */
    fun pushWidgetCourse(context: Context, gone: Boolean = false) {
        val courseType = if (RomUtils.isVivo()) CourseType.PUSH_WIDGET_FOR_VIVO else CourseType.PUSH_WIDGET_FOR_XM
        showCourseDialog(context, courseType, gone)
    }

    /**
     * 打开 超级小部件课程
     * @param context Context
     * @param gone Boolean
     */
    fun newSuperWidgetCourse(context: Context, gone: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.NEW_SUPER_WIDGET_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_SUPER_WIDGET_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_SUPER_WIDGET_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_SUPER_WIDGET_FOR_XM
            else -> CourseType.NEW_SUPER_WIDGET_FOR_HW
        }
        showCourseDialog(context, courseType, gone)
    }

    /**
     * 打开 一言教程
     * @param context Context
     * @param gone Boolean
     */
    fun textLockCourse(context: Context, gone: Boolean = false) {
        showCourseDialog(context, CourseType.TEXT_LOCK, gone)
    }

    /**
     * 打开 综合教程
     * @param context Context
     * @param gone Boolean
     */
    fun assortedCourse(context: Context, gone: Boolean = false) {
        showCourseDialog(context, CourseType.ASSORTED, gone)
    }

    /**
     * 打开 悬浮窗课程
     * @param context Context
     * @param gone Boolean
     */
    fun floatCourse(context: Context, gone: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.FLOAT_FOR_HW
            StringCipher.decode("") == RomUtils.getRomInfo().name -> CourseType.FLOAT_FOR_HONOR
            RomUtils.isOppo() -> CourseType.FLOAT_FOR_OPPO
            RomUtils.isVivo() -> CourseType.FLOAT_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.FLOAT_FOR_XM
            else -> CourseType.FLOAT_FOR_HW
        }
        showCourseDialog(context, courseType, gone)
    }
}
