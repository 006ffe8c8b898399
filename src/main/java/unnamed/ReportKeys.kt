/*
 * Returns the fixed strings that statistics reports use as keys or type values, the same literal
 * on every call.
 */
package unnamed

/** The keys of the statistics reports ([EventParams.pageKey]). */
object ReportKeys {
    fun openKey() = "open"
    fun unlockKey() = "unlock"
    fun viewKey() = "view"
    fun pageKey() = "page"
    fun clickKey() = "click"
    fun previewKey() = "preview"
    fun primaryKey() = "primary"
    fun settingSuccess() = "setting_success"
    /**
     * These two give type values rather than event keys.
     */
    fun dynamicType() = "dynamic"
    fun staticType() = "static"
}
