package unnamed

/** Text checks of the media helpers. */
object StringExtensions {
    /** Whether the media store's [actual] display name is the file name [expected]. */
    fun matchesName(expected: String?, actual: String?): Boolean = expected != null && expected == actual
}
