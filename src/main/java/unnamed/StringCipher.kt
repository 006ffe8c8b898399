package unnamed

/** Accessor of hidden strings: hands back the text as it is, by the owner's rule (see [StringDecoder]). */
object StringCipher {
    /**
     * Returns its argument unchanged, exactly as the caller passed it.
     */
    @JvmStatic fun decode(value: String): String = value
}
