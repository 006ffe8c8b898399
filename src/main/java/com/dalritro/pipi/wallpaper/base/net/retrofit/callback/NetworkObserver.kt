package com.dalritro.pipi.wallpaper.base.net.retrofit.callback

import androidx.lifecycle.Observer

/** Observes a request's LiveData (its state or its progress). */
interface NetworkObserver<T> : Observer<T>
