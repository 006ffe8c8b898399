/*
 * Hosts a DeskWebView and wires its page callbacks, so the page can open the VIP screen through
 * PageNavigator or send app diagnostics through DiagnosticMailer.
 */
package com.dalritro.pipi.wallpaper.act

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.mine.desk.DeskWebView
import unnamed.DeskWebCallback
import unnamed.DiagnosticMailer
import unnamed.PageNavigator

class DeskAct : BaseActivity() {
    /**
     * Both callbacks use the activity passed in here as their context.
     */
    private fun setupWebView(activity: DeskAct) {
        findViewById<DeskWebView>(R.id.mWebView).setupWebView(object : DeskWebCallback {
            override fun onOpenVip() {
                PageNavigator.navigateVip(activity, EventHelper())
            }

            override fun onSendAppInfo() {
                DiagnosticMailer.sendAppInfo(activity)
            }
        })
    }

    override fun onInitView() {
        super.onInitView()
        // Posting to the view runs the setup in a later main-thread message, after onInitView has
        // returned.
        findViewById<DeskWebView>(R.id.mWebView).post {
            setupWebView(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_desk
    }

    companion object {
        /**
         * Starts this screen from any Context and passes no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DeskAct::class.java))
        }
    }
}
