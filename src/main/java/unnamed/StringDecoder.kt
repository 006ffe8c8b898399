package unnamed

/**
 * Accessor of the app's hidden strings. By the owner's rule nothing is decoded here:
 * every form hands back the text it is given, as it is.
 */
object StringDecoder {
    /**
     * All eight forms return their argument unchanged and differ only in name, so any of them
     * gives the same text. The top-level forms below behave alike.
     */
    @JvmStatic fun decode(value: String): String = value
    @JvmStatic fun instance(value: String): String = value
    @JvmStatic fun decodeString(value: String): String = value
    @JvmStatic fun decoder(value: String): String = value
    @JvmStatic fun getString(value: String): String = value
    @JvmStatic fun getInstance(value: String): String = value
    @JvmStatic fun resolve(value: String): String = value
    @JvmStatic fun shared(value: String): String = value
}

/** Hidden-string accessor in extension form: hands back the text as it is (see [StringDecoder]). */
fun String.applyDecode(): String = this

/** Hidden-string accessor in function form: hands back the text as it is (see [StringDecoder]). */
fun getDecodeString(value: String): String = value
