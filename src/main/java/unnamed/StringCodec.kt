package unnamed

/** Accessor of hidden strings: hands back the text as it is, by the owner's rule (see [StringDecoder]). */
object StringCodec {
    /**
     * All three forms return their argument unchanged; only the names differ.
     */
    @JvmStatic fun decode(value: String): String = value
    @JvmStatic fun getStringEncoder(value: String): String = value
    @JvmStatic fun instance(value: String): String = value
}
