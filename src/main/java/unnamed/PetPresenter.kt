package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.pet.PetBean
import org.json.JSONObject

/** Loads the pet list a page at a time from the app's API for a [PetView]. */
class PetPresenter {
    private var view: PetView? = null

    fun attachView(view: PetView): PetPresenter {
        this.view = view
        return this
    }

    fun loadPetList(page: Int, pageSize: Int) {
        val params = JSONObject().put("pageNo", page).put("pageSize", pageSize)
        AnalyticsReporter().request(params, PATH_PET_LIST, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                val list = runCatching {
                    GsonUtils.fromJson<ArrayList<PetBean>>(
                        json?.optString("data"), GsonUtils.getListType(PetBean::class.java)
                    )
                }.getOrNull()
                if (list != null) view?.onPetListLoaded(list) else view?.onLoadFailed(json?.optInt("code") ?: -1)
            }

            override fun onFailure(json: JSONObject?) {
                view?.onLoadFailed(json?.optInt("code") ?: -1)
            }
        })
    }

    companion object {
        const val PATH_PET_LIST = "pet/list"
    }
}
