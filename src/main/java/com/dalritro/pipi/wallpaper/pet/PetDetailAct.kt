/*
 * Shows one pet handed over through the shared `currentPet` field, downloads it, and lets the user
 * open it, sometimes behind an ad. `start` must set `currentPet` before the activity launches, or
 * `onLayoutReady` returns early and nothing loads. A click only goes ahead once the download has
 * succeeded and the open button is enabled, meaning `PetManager` does not yet hold the pet.
 * Opening either happens at once or after the support dialog and an ad. It then saves a per-pet
 * flag, reports, adds the pet through `PetManager`, disables the button and shows an interstitial;
 * `onDestroy` clears `currentPet`.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper

import unnamed.Action
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.AppInfoProvider
import unnamed.AppPrefs
import unnamed.AppStateManager
import unnamed.EventParams
import unnamed.EventReporter2
import unnamed.EventTracker
import unnamed.PayCallback
import unnamed.PetManager
import unnamed.PetRequestTask
import unnamed.PetUnlockReporter
import unnamed.ReportAction
import unnamed.ReportKeys
import unnamed.ResultCallback3
import unnamed.StringDecoder

class PetDetailAct : BaseActivity() {
    /**
     * True only between `enableOpenButton` and `disableOpenButton`. Its default of false keeps
     * clicks ignored until `onLayoutReady` has checked `PetManager`.
     */
    private var openEnabled = false
    /**
     * Set only by a successful download and never reset. After a failed download every open click
     * is ignored for the life of this activity.
     */
    private var petLoaded = false

    override fun onInitView() {
        super.onInitView()
    }

    companion object {
        /**
         * Static handoff shared by every instance. A second `start` overwrites the pet of an
         * earlier screen, and any instance's `onDestroy` sets it to null for all of them.
         */
        var currentPet: PetBean? = null

        /**
         * `pageTag` defaults to UNKNOWN and rides on the intent through `AppInfoProvider`. The pet
         * itself does not travel in the intent.
         */
        fun start(context: Context, pet: PetBean, pageTag: PageTag = PageTag.UNKNOWN) {
            this.currentPet = pet
            val intent = Intent(context, PetDetailAct::class.java)
            AppInfoProvider.attachPageTag(intent, pageTag)
            context.startActivity(intent)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // With no pet set, no download starts and the button keeps its disabled state, so the
        // screen stays inert.
        val pet: PetBean = currentPet ?: return
        AppStateManager.reportEvent(StringDecoder.decode("xYGx1oim0LKU3JCJ0Yif"))
        // The failure callback gets a `PetBean` under the name `errorStr`. It only stops loading
        // and shows a toast, leaving `petLoaded` false.
        val task = PetRequestTask(pet, object : PayCallback<PetBean, PetBean> {
            override fun onSuccess(res: PetBean) {
                AppStateManager.stopLoading()
                petLoaded = true
                // The view update is queued through `post` rather than applied directly inside the
                // callback.
                findViewById<PetView4Act>(R.id.petView).post {
                    findViewById<PetView4Act>(R.id.petView).visibility = View.VISIBLE
                    findViewById<PetView4Act>(R.id.petView).setPet(res)
                }
            }

            override fun onFailure(errorStr: PetBean) {
                AppStateManager.stopLoading()
                ToastUtils.showShort(StringDecoder.decode("yJqV17uf3Y2w0pek0LqS3oiF0ZCc3IGV"))
            }

        })
        // The button state below does not wait for this download; it depends only on whether
        // `PetManager` already contains the pet.
        task.startDownload()

        if (!PetManager.containsPet(pet)) {
            enableOpenButton()
        } else {
            disableOpenButton()
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<TextView>(R.id.tvOpenPet).setOnClickListener { onOpenPetClick() }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { finish() }
    }

    private fun onOpenPetClick() {
        // Both flags are needed. For example, an enabled button on a pet still downloading has
        // `petLoaded` false, so the tap is dropped.
        if (!openEnabled || !petLoaded) return

        val unlockData = EventTracker.createParams(
            StringDecoder.decode("yJqV17ufBBYE"),
            StringDecoder.decode("yJqV17uf3ZeS0q6x3JGH"),
            StringDecoder.decode("yIi11aKZ0JaU06Sd"),
            StringDecoder.decode("yraM1bWN"),
            currentPet?.wallpaperName ?: "",
            pageTagInfo = pageTag.info,
        )
        EventTracker.track(StringDecoder.decode("XVFBQw=="), unlockData)
        // Without an ad requirement (or when already unlocked) the pet opens right away; otherwise the unlock dialog is shown
        if (!AdManager.shouldShowAd() || AppStateManager.hasVipTypeOne() || isPetUnlocked()) {
            unlockPet()
        } else {
            getActivityStack()
        }
    }

    private fun unlockPet() {
        // `unlockPet` is also reached from ad listener callbacks, so the preference write and the
        // reporting are moved onto the UI thread.
        runOnUiThread {
            savePetUnlocked()
            trackPetOpen()
        }
    }

    /**
     * The key is the decoded prefix plus the pet id. If `currentPet` is null, Kotlin string
     * concatenation appends the text "null", so every such lookup shares one key.
     */
    private fun isPetUnlocked(): Boolean {
        val prefix = StringDecoder.decode("fVFBZ1NCVlB1UAA=")
        return AppPrefs.spUtils.getBoolean(prefix + currentPet?.id, false)
    }

    /**
     * Writing this flag makes a later visit take the direct branch in `onOpenPetClick`, so the ad
     * is skipped for this pet id.
     */
    private fun savePetUnlocked() {
        val prefix = StringDecoder.decode("fVFBZ1NCVlB1UAA=")
        AppPrefs.spUtils.put(prefix + currentPet?.id, true)
    }

    private fun trackPetOpen() {
        val eventParams = EventParams(
            currentPet?.id?.toString() ?: "",
            ReportAction.createFirst(), ReportKeys.openKey()
        )
        // firstDay and userSex are read when the event is built. Each report carries the
        // state at that moment.
        eventParams.firstDay = AppStateManager.getFirstDayValue().toString()
        eventParams.userSex = AppStateManager.getUserSex().toString()
        EventReporter2.report(eventParams)

        // A local copy keeps the pet non-null inside the callback even if `currentPet` is cleared.
        // The tracking parameters still read `currentPet`, though, and can fall back to "".
        val pet = currentPet
        if (pet != null) {
            // Everything after the pet is added runs in this callback. The `type` value it
            // receives is not used.
            PetManager.addPetChecked(this, pet, object : ResultCallback3<Int> {
                override fun call(type: Int) {
                    val afterUnlock = EventTracker.createParams(
                        StringDecoder.decode("yJqV17ufBBYE"),
                        StringDecoder.decode("yJqV17uf3ZeS0q6x3JGH"),
                        StringDecoder.decode("yIi11aKZ07Ck0aer"),
                        StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                        currentPet?.wallpaperName ?: "",
                        pageTagInfo = pageTag.info,
                    )
                    EventTracker.track(StringDecoder.decode("XVFBQw=="), afterUnlock)
                    val type2 = EventParams(
                        currentPet?.id?.toString() ?: "",
                        ReportAction.createFirst(),
                        ReportKeys.unlockKey()
                    )
                    type2.firstDay = AppStateManager.getFirstDayValue().toString()
                    type2.userSex = AppStateManager.getUserSex().toString()
                    EventReporter2.report(type2)

                    // Disabling here sets `openEnabled` false, so further taps on this screen
                    // return early in `onOpenPetClick`.
                    disableOpenButton()
                    PetUnlockReporter.onPetUnlocked(pet)
                    showInterstitialAd()
                }
            })
        }
    }

    private fun disableOpenButton() {
        findViewById<TextView>(R.id.tvOpenPet).setBackgroundResource(R.mipmap.button_open_pet_disable)
        openEnabled = false
    }

    private fun showInterstitialAd() {
        // Every listener method here is empty, so the ad's outcome does not change the pet state.
        AdLoader2.AdRequestBuilder(AdTag.AD_22012).setDefaults().setTracker(AdTracker()).setListener(object : AdListener() {
            override fun onAdShown(adLoader: AdLoader2) {
            }

            override fun onAdClosed(adLoader: AdLoader2) {
            }

            override fun onAdClicked(adLoader: AdLoader2) {
            }

            override fun onAdRewarded(adLoader: AdLoader2) {
            }
        }).build().show(this)
    }

    private fun enableOpenButton() {
        openEnabled = true
        findViewById<TextView>(R.id.tvOpenPet).setBackgroundResource(R.mipmap.img_open_pet)
    }

    /**
     * Shows the support dialog for the current pet. Only the dialog's action starts the rewarded
     * ad request, and the unlock happens only from that ad's callbacks.
     */
    private fun getActivityStack() {
        val activity = this
        val eventHelper = EventHelper()
        eventHelper.bean = currentPet
        eventHelper.actionType = 10
        eventHelper.fromPage = StringDecoder.decode("yJqV17uf3ZeS0q6x3JGH")
        WallPaperModuleHelper.showSupportAuthorDialog(activity, eventHelper, Action {
            AppStateManager.reportEvent(StringDecoder.decode("yL6V2I+L0YCZ"), 1)
            run {
                AdLoader2.AdRequestBuilder(AdTag.AD_44020).setDefaults().setTracker(AdTracker()).setListener(object : AdListener() {
                    // The guard belongs to this one listener object. Each time the dialog action
                    // runs, a fresh listener starts with the guard unset.
                    private var unlockCalled = false

                    private fun unlockOnce() {
                        if (unlockCalled) return
                        unlockCalled = true
                        activity.unlockPet()
                    }

                    // A failed ad is only tracked. `unlockPet` is not called, so the pet stays
                    // locked and the button stays enabled for another try.
                    override fun onAdFailed(adLoader: AdLoader2) {
                        EventTracker.track(
                            StringDecoder.decode("WlVZXEJXRV1G"),
                            EventTracker.createParams(
                                StringDecoder.decode("yJe014iOBBYE"),
                                StringDecoder.decode("y4u11biH3Z+y3Y+l"),
                                fromFunction = StringDecoder.decode("y6+o1be/"),
                                fromValue = StringDecoder.decode("yJqV17uf"),
                            )
                        )
                    }

                    override fun onAdShown(adLoader: AdLoader2) {
                        EventTracker.track(
                            StringDecoder.decode("WlVZXEJXRV1G"),
                            EventTracker.createParams(
                                StringDecoder.decode("yJe014iOBBYE"),
                                StringDecoder.decode("y4u11biH3Z+y3Y+l"),
                                StringDecoder.decode("yLGG2aWb"),
                                StringDecoder.decode("yraM1bWN"),
                                StringDecoder.decode("yJqV17uf"),
                            )
                        )
                        // unlockPet is reached from onAdShown, onAdRewarded and onAdClosed. The
                        // first of them to fire runs it; later ones for the same ad do nothing.
                        unlockOnce()
                    }

                    override fun onAdRewarded(adLoader: AdLoader2) {
                        // Stops the loading indicator before unlocking, in case a reward arrives
                        // while loading is still showing.
                        AppStateManager.stopLoading()
                        unlockOnce()
                    }

                    override fun onAdClosed(adLoader: AdLoader2) {
                        unlockOnce()
                    }

                    override fun onAdClicked(adLoader: AdLoader2) {
                        // A click only stops loading; it does not count toward unlocking.
                        AppStateManager.stopLoading()
                    }

                }).build().show(activity)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the field is static, clearing it here also affects any other instance still
        // reading it.
        currentPet = null
    }


    /**
     * `onStart` runs each time the activity becomes visible again, for example after an ad closes.
     * The view event and the report below can therefore be sent several times per visit.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.track(
            StringDecoder.decode("XVFBQw=="),
            EventTracker.createParams(
                StringDecoder.decode("yJqV17ufBBYE"),
                StringDecoder.decode("yJqV17uf3ZeS0q6x3JGH"),
                fromFunction = StringDecoder.decode("y6+o1be/"),
                fromValue = currentPet?.wallpaperName ?: "",
                pageTagInfo = this.pageTag.info,
            )
        )

        // Built the same way as the open and unlock reports; only the `ReportKeys` value differs.
        val data = EventParams(
            currentPet?.id?.toString() ?: "",
            ReportAction.createFirst(), ReportKeys.viewKey()
        )
        data.firstDay = AppStateManager.getFirstDayValue().toString()
        data.userSex = AppStateManager.getUserSex().toString()
        EventReporter2.report(data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pet_detail
    }
}
