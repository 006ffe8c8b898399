package unnamed

/** Where a content report ([EventParams]) comes from: the kind of item or page. */
class ReportKeys private constructor(val key: String) {
    companion object {
        fun dynamicType() = ReportKeys("dynamic")
        fun staticType() = ReportKeys("static")
        fun settingSuccess() = ReportKeys("setting_success")
    }
}
