package com.dalritro.pipi.wallpaper

import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.stubserver.ApiStubServer
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import unnamed.AdCallbacks
import unnamed.AppStateManager
import unnamed.PetManager

/** The replacement server for each test: started before it, stopped after it and its base URL cleared. */
class StubServerRule : ExternalResource() {
    lateinit var server: ApiStubServer

    override fun before() {
        server = ApiStubServer.startLocal()
    }

    override fun after() {
        server.stop()
        // The property carries this server's address; cleared so that no later test reads the
        // address of a stopped server.
        System.clearProperty(ApiStubServer.BASE_URL_PROPERTY)
    }
}

/** Idles the main looper until [done] holds or [timeoutMs] have passed. */
fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    // The condition is checked first, so one already true returns without idling. On timeout this
    // returns quietly and the caller's own check fails.
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** The list that [send] asks the replacement server for (its items under "data"), read as [type]. */
fun <T> servedList(type: Class<T>, send: (AdCallbacks.AdRequestCallback) -> Unit): ArrayList<T> {
    var served: ArrayList<T>? = null
    send(object : AdCallbacks.AdRequestCallback {
        override fun onSuccess(json: JSONObject?) {
            // A success with no body throws here.
            served = GsonUtils.fromJson(json!!.optString("data"), GsonUtils.getListType(type))
        }

        override fun onFailure(json: JSONObject?) {}
    })
    idleUntil(10_000) { served != null }
    // A failure never sets served: after 10 s this throws.
    return served!!
}

/** The app keeps the user (agreement, account, device info) in statics across tests: leaves none behind. */
fun forgetTheUser() {
    SPUtils.getInstance().clear()
    AppStateManager.setUserAccount(null)
    // Reached by reflection and set on the AppStateManager object itself.
    AppStateManager::class.java.getDeclaredField("deviceInfo").apply { isAccessible = true }.set(AppStateManager, null)
}

/** PetManager keeps the binder of the PetService bound in a test in a static: the next test's pets go to its own service. */
fun forgetThePets() {
    PetManager::class.java.getDeclaredField("binder").apply { isAccessible = true }.set(PetManager, null)
}
