package unnamed

/** Accessor of hidden strings: hands back the text as it is, by the owner's rule (see [StringDecoder]). */
object Escape {
    /**
     * Identity: any string, empty included, comes back as the same object.
     */
    @JvmStatic fun decode(value: String): String = value
}
