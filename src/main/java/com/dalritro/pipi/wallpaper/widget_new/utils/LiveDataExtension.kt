/*
 * Adds a distinctUntilChanged extension that relays a LiveData through a MediatorLiveData and
 * forwards only values that differ from the last one.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * @description LiveData过滤重复数据的拓展方法
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
	val distinctLiveData = MediatorLiveData<T>()
	distinctLiveData.addSource(this, object : Observer<T> {
		private var initialized = false
		private var lastObj: T? = null
		override fun onChanged(obj: T?) {
			// The first value is always forwarded, even null, because there is no earlier value to
			// compare with.
			if (!initialized) {
				initialized = true
				lastObj = obj
				distinctLiveData.postValue(lastObj)
			} else if (obj == null && lastObj != null || obj != lastObj) {
				lastObj = obj
				distinctLiveData.postValue(lastObj)
			}
		}
	})
	return distinctLiveData
}
