package unnamed

/** Accessor of hidden strings: hands back the text as it is, by the owner's rule (see [StringDecoder]). */
object DecodeUtil {
    /**
     * Returns exactly the string it is given.
     */
    @JvmStatic fun decodeString(value: String): String = value
}
