package unnamed

import com.blankj.utilcode.util.SDCardUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag

data class StorageSettings(
    var type: Int = 0,
    var index: Int = 0,
    var visible: Boolean = false,
    var selected: Boolean = false,
    var locked: Boolean = false,
    var sdCardSpace: SpaceInfo = SpaceInfo(),  // SD卡空间信息
    var dataSpace: SpaceInfo = SpaceInfo()
) {

    /**
     * 空间信息数据类
     */
    data class SpaceInfo(
        private val totalSize: Long = 0L,
        private val availableSize: Long = 0L
    ) {
        fun getTotal(): Long = totalSize

        fun getAvailable(): Long = availableSize

        fun getUsed(): Long = totalSize - availableSize

        fun getAvailableInt(): Int = getAvailablePercent().toInt()

        fun getAvailablePercent(): Float = (availableSize * 100f) / totalSize

        fun getUsedPercent(): Float = 100f - getAvailablePercent()

        fun getUsedPercentInt(): Int = (100 - getAvailablePercent()).toInt()
    }

    /**
     * 设置选中状态并记录日志
     */
    fun setSelectedLogged(value: Boolean) {
        selected = value
        Tag.logIfEnabled(StringDecoder.decode("") + value, StringDecoder.decode(""))
    }

    /**
     * 设置索引并记录日志
     */
    fun setIndexLogged(value: Int) {
        index = value
        Tag.logIfEnabled(StringDecoder.decode("") + value, StringDecoder.decode(""))
    }

    /**
     * 设置可见性并记录日志
     */
    fun setVisibleLogged(value: Boolean) {
        visible = value
        Tag.logIfEnabled(StringDecoder.decode("") + value, StringDecoder.decode(""))
    }

    /**
     * 设置锁定状态并记录日志
     */
    fun setLockedLogged(value: Boolean) {
        locked = value
        Tag.logIfEnabled(StringDecoder.decode("") + value, StringDecoder.decode(""))
    }

    /**
     * 设置类型并刷新空间信息
     */
    fun setTypeAndRefresh(typeValue: Int) {
        type = typeValue
        refreshSpaceInfo()
    }

    /**
     * 刷新空间信息
     */
    private fun refreshSpaceInfo() {
        // 获取SD卡空间信息
        val sdCardInfoList = SDCardUtils.getSDCardInfo()
        var totalSpace = 0L
        var availableSpace = 0L

        for (sdCardInfo in sdCardInfoList) {
            totalSpace += sdCardInfo.getTotalSize()
            availableSpace += sdCardInfo.getAvailableSize()
        }

        if (sdCardInfoList.isEmpty() || totalSpace == 0L) {
            // 如果没有SD卡，使用默认值
            totalSpace = 100L
            availableSpace = 50L
        }

        sdCardSpace = SpaceInfo(totalSpace, availableSpace)

        val context = MainApplication.getCurrentApp().applicationContext
        val dataTotal = StorageUtils.getTotalSpace(context)
        val dataAvailable = StorageUtils.getAvailableSpace(context)
        dataSpace = SpaceInfo(dataTotal, dataAvailable)

        Tag.logIfEnabled(StringDecoder.decode("") + type + StringDecoder.decode("") + sdCardSpace + StringDecoder.decode("") + dataSpace, StringDecoder.decode(""))
    }
}
