package unnamed

data class DeviceStatusEvent(private val changeList: List<String>) {

    /**
     * 获取状态变化列表。
     * @return List<String>
     */
    fun getChanges() = this.changeList

    override fun toString(): String {
        return StringDecoder.decode("") + this.changeList + ")"
    }

}
