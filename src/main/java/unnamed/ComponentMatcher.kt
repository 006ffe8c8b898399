package unnamed

/** The string checks that the app's package, component and name matching share. */
object ComponentMatcher {
    /** Whether [first] and [second] are the same text, both null counting as the same. */
    fun matches(first: String?, second: String?, ignoreCase: Boolean = false): Boolean =
        first.equals(second, ignoreCase)

    /** Whether [text] begins with [prefix]; a null text begins with nothing. */
    fun startsWith(text: String?, prefix: String): Boolean = text?.startsWith(prefix) ?: false

    /** [text] with each [oldValue] replaced by [newValue], as a name to file the component under. */
    fun findComponent(text: String, oldValue: String, newValue: String): String =
        text.replace(oldValue, newValue)
}
