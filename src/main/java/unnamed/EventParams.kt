package unnamed

import org.json.JSONObject

/**
 * One statistics report: the item ([thmId]), the [action], the key of the page or event, and the
 * user's state when it is built. [EventReporter2] sends it.
 */
class EventParams(var thmId: String, var action: ReportAction, var pageKey: String) {
    @set:JvmName("assignCategory")
    var category: String = ""
    var firstDay: String = ""

    @set:JvmName("assignUserSex")
    var userSex: String = ""

    @set:JvmName("assignUserGroup")
    var userGroup: String = ""

    @set:JvmName("assignUserState")
    var userState: String = ""

    private val extras = LinkedHashMap<String, String>()

    fun setCategory(category: String) {
        this.category = category
    }

    fun setUserSex(sex: String) {
        userSex = sex
    }

    fun setUserGroup(group: String) {
        userGroup = group
    }

    fun setUserState(state: String) {
        userState = state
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

    fun toJson(): JSONObject = JSONObject().apply {
        put("thmId", thmId)
        put("action", action.text)
        put("pageKey", pageKey)
        put("category", category)
        put("firstDay", firstDay)
        put("userSex", userSex)
        put("userGroup", userGroup)
        put("userState", userState)
        extras.forEach { (k, v) -> put(k, v) }
    }
}
