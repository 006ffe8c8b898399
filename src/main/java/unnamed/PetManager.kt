package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.pet.AddPet4DoubleDialog
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetService
import com.dalritro.pipi.wallpaper.pet.PetView4Float
import java.io.File

/**
 * 桌宠管理: the pets on the screen (at most [MAX_PETS]) live in PetService's float windows; their
 * beans are saved so they come back when the service is bound again. Each pet's lottie files are
 * kept in its own folder.
 */
object PetManager {
    private const val KEY_PETS = "desk_pet_list"
    private const val KEY_PAUSED = "desk_pet_paused"
    const val MAX_PETS = 2

    /** The area a pet may be dragged in: below the status bar, above the navigation bar. */
    class LayoutDims(val topMargin: Int, val bottomInset: Int, val bottomBarHeight: Int)

    private var binder: PetService.PetBinder? = null
    private var pendingPet: PetBean? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val petBinder = service as PetService.PetBinder
            binder = petBinder
            petBinder.replacePets(getSavedPets())
            if (!isPaused()) petBinder.updateAllPets()
            pendingPet?.let { petBinder.requestAddPet(it) }
            pendingPet = null
        }

        override fun onServiceDisconnected(name: ComponentName) {
            binder = null
        }
    }

    /** Binds PetService, which puts the saved pets back on the screen. */
    fun bindService(context: Context) {
        val app = context.applicationContext
        app.bindService(Intent(app, PetService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun getPets(): List<PetView4Float> = binder?.getPetViews() ?: emptyList()

    fun getSavedPets(): ArrayList<PetBean> {
        val json = SPUtils.getInstance().getString(KEY_PETS, "")
        if (json.isEmpty()) return ArrayList()
        return runCatching {
            GsonUtils.fromJson<ArrayList<PetBean>>(json, GsonUtils.getListType(PetBean::class.java))
        }.getOrNull() ?: ArrayList()
    }

    fun savePets(views: List<PetView4Float>) {
        SPUtils.getInstance().put(KEY_PETS, GsonUtils.toJson(views.map { it.pet }))
    }

    fun containsPet(pet: PetBean): Boolean = getSavedPets().any { it.id == pet.id }

    /**
     * Puts the pet on the screen once the overlay permission is there; with [MAX_PETS] pets
     * already out, the user picks which one it replaces. [callback] gets 0 when it was added,
     * 1 when it replaced another pet.
     */
    fun addPetChecked(activity: Activity, pet: PetBean, callback: ResultCallback3<Int>) {
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() = addPetChecked(activity, pet, callback)

                override fun onDenied() {}
            })
            return
        }
        if (getPets().size >= MAX_PETS) {
            DialogBuilder.Builder(activity).setContent(AddPet4DoubleDialog(activity, pet, callback)).show()
            return
        }
        val petBinder = binder
        if (petBinder == null) {
            pendingPet = pet
            bindService(activity)
        } else {
            petBinder.requestAddPet(pet)
        }
        callback.call(0)
    }

    fun replacePet(oldBean: PetBean, newBean: PetBean) {
        binder?.replacePet(oldBean, newBean)
    }

    fun showPetDialog(pet: PetBean) {
        binder?.showPetDialog(pet)
    }

    fun removePet(pet: PetBean) {
        binder?.removePet(pet)
    }

    fun pausePets() {
        SPUtils.getInstance().put(KEY_PAUSED, true)
        binder?.stopAllPets()
    }

    fun resumePets() {
        SPUtils.getInstance().put(KEY_PAUSED, false)
        binder?.updateAllPets()
    }

    fun isPaused(): Boolean = SPUtils.getInstance().getBoolean(KEY_PAUSED, false)

    fun getPetDir(pet: PetBean): String = PathUtils.getInternalAppFilesPath() + "/pet/" + pet.id + "/"

    fun getAnimName(lottie: PetAnimLottie): String = lottie.code

    fun getAnimFile(pet: PetBean, lottie: PetAnimLottie): File = File(getPetDir(pet) + getAnimName(lottie))

    fun getLayoutDims(): LayoutDims =
        LayoutDims(BarUtils.getStatusBarHeight(), BarUtils.getNavBarHeight(), 0)
}
