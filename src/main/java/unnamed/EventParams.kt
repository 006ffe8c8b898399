package unnamed

import org.json.JSONObject

/**
 * One statistics report: the item ([thmId]), the [action], the key of the page or event, and the
 * user's state when it is built. [EventReporter2] sends it.
 */
class EventParams(var thmId: String, var action: ReportAction, var pageKey: String) {
    var categoryCode: String = ""
    var firstDay: String = ""

    /**
     * Renames the generated setter so it does not clash on the JVM with setUserSex below.
     */
    @set:JvmName("assignUserSex")
    var userSex: String = ""

    /**
     * Keeps insertion order; setting a key again overwrites it in place.
     */
    private val extras = LinkedHashMap<String, String>()

    fun setUserSex(sex: String) {
        userSex = sex
    }

    fun setUserType(type: String) {
        extras["userType"] = type
    }

    fun setSt(st: String) {
        extras["st"] = st
    }

    fun setUserGroup(group: String) {
        extras["userGroup"] = group
    }

    fun setUserState(state: String) {
        extras["userState"] = state
    }

    /**
     * Built anew on each call, so later setters show in the next report.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("thmId", thmId)
        put("action", action.text)
        put("pageKey", pageKey)
        put("categoryCode", categoryCode)
        put("firstDay", firstDay)
        put("userSex", userSex)
        extras.forEach { (k, v) -> put(k, v) }
    }
}
