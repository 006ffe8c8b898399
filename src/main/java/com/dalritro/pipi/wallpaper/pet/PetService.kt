/*
 * Bound service whose binder owns the list of floating pet views and every change to it. Callers
 * bind, then drive the binder. requestAddPet runs a request task and adds a view only on success,
 * while removePet stops and drops views by pet id. Both save the list through PetManager and post
 * EventBus events. replacePets swaps the whole list without saving or posting. A single PetDialog
 * is created on first use and reused.
 */
package com.dalritro.pipi.wallpaper.pet

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.LazyFactory
import unnamed.PayCallback
import unnamed.PetAddedEvent
import unnamed.PetManager
import unnamed.PetRequestTask
import unnamed.PetsChangedEvent
import unnamed.StringDecoder
import java.util.Collections

/**
 * 桌宠的service（用于漂浮窗）
 */
class PetService : Service() {
    /**
     * Each onBind call creates a new binder and overwrites this field, so onDestroy releases only
     * the most recent one.
     */
    private var binder: PetBinder? = null
    override fun onBind(intent: Intent): IBinder? {
        binder = PetBinder()
        return binder
    }

    override fun onCreate() {
        super.onCreate()

    }

    override fun onDestroy() {
        super.onDestroy()
        binder?.release()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    inner class PetBinder : Binder() {
        private var dialog: PetDialog? = null
        /**
         * Holds one view per shown pet, in the order they were added; this is the list passed to
         * PetManager.savePets.
         */
        private val petViews = Collections.synchronizedList(
            mutableListOf<PetView4Float>()
        )
        private val windowManager = LazyFactory.create {
            getSystemService(StringDecoder.decode("Wl1bVF1B")) as WindowManager
        }

        fun stopAllPets() {
            petViews.forEach {
                it.stop()
            }
        }

        fun getPetViews() = petViews

        /**
         * Cleared views are stopped before being dropped.
         */
        fun replacePets(list: ArrayList<PetBean>) {
            stopAllPets()
            petViews.clear()
            list.forEach {
                // Only rebuilds the views; unlike removePet and requestAddPet, it neither saves
                // the list nor posts events.
                petViews.add(PetView4Float(this@PetService, it))
            }
        }

        /**
         * 更新所有桌宠的状态
         */
        fun updateAllPets() {
            petViews.forEach { pv ->
                pv.refresh()
            }
        }

        fun removePet(it: PetBean) {
            var delete: PetView4Float? = null
            // Matching views are collected here and removed after the loop, because removing
            // inside forEach would throw ConcurrentModificationException.
            petViews.forEach { pvf ->
                if (pvf.pet.id == it.id) {
                    pvf.stop()
                    delete = pvf
                }
            }
            delete?.let {
                petViews.remove(it)
            }
            // The list is saved and PetsChangedEvent is posted even when no view matched the id.
            PetManager.savePets(petViews)
            EventBus.getDefault().post(PetsChangedEvent())
        }

        fun setDialog(dialog: PetDialog?) {
            this.dialog = dialog
        }

        fun getDialog() = dialog

        fun dismissDialog() {
            dialog?.dismiss()
        }

        fun requestAddPet(bean: PetBean) {
            updateAllPets()
            PetRequestTask(
                bean,
                object :
                    PayCallback<PetBean, PetBean> {
                    override fun onSuccess(result: PetBean) {
                        // On success, a view is built from the requested bean, refreshed, added
                        // and saved, then PetAddedEvent and PetsChangedEvent are posted in that
                        // order. On failure, the list is left unchanged and only a toast is shown.
                        val pvf = PetView4Float(this@PetService, bean).refresh()
                        petViews.add(pvf)
                        PetManager.savePets(petViews)
                        EventBus.getDefault().post(PetAddedEvent())
                        EventBus.getDefault().post(PetsChangedEvent())
                    }

                    override fun onFailure(error: PetBean) {
                        ToastUtils.showShort(StringDecoder.decode("yJqV17uf3Y2w0pek0Iyw042A"))
                    }
                }).startDownload()
        }

        fun showPetDialog(bean: PetBean) {
            // The dialog is created once and reused for later beans until setDialog replaces it.
            if (dialog == null) {
                dialog = PetDialog(this@PetService)
            }
            dialog?.show(bean)
        }

        fun replacePet(oldBean: PetBean, newBean: PetBean) {
            // The old pet is removed and saved first, so if the add request fails, the old pet
            // stays removed.
            removePet(oldBean)
            updateAllPets()
            requestAddPet(newBean)
        }

        fun release() {

        }

        private fun getWindowManager(): WindowManager {
            return windowManager.value
        }
    }
}
