package unnamed

/** A sticky EventBus event for the main screen: what happened ([name]) and its result [code]. */
class StickyEvent(private val name: String, private val code: Int) {
    fun getName(): String = name

    fun getCode(): Int = code

    /**
     * Both fields show in logs, e.g. StickyEvent(name, 1).
     */
    override fun toString(): String = "StickyEvent($name, $code)"
}
