package unnamed

import com.dalritro.pipi.wallpaper.pet.PetBean
import org.json.JSONObject

/** Tells the app's API that the user unlocked (put out) a pet. */
object PetUnlockReporter {
    const val PATH_PET_UNLOCK = "pet/unlock"

    fun onPetUnlocked(pet: PetBean) {
        AnalyticsReporter().request(JSONObject().put("petId", pet.id), PATH_PET_UNLOCK, object : AdCallbacks.AdRequestCallback {
            // the report result is not used
            override fun onSuccess(json: JSONObject?) {}

            override fun onFailure(json: JSONObject?) {}
        })
    }
}
