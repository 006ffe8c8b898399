package unnamed

internal object VersionHolder {
    @JvmStatic
    fun version(): Version = Version(1, 7, 10)
}
