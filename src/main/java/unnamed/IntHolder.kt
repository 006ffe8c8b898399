package unnamed

interface IntHolder {
    fun getValue(): Int
    fun setValue(value: Int)
}
