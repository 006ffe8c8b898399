/*
 * Receives a string result and discards it; onResult has no effect.
 */
package com.dalritro.pipi.wallpaper.detail.view

import unnamed.ResultCallback

internal class DetailStringCallback : ResultCallback<String> {
    override fun onResult(result: String) {
    }

}
