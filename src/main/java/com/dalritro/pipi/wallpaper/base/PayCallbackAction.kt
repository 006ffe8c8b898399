package com.dalritro.pipi.wallpaper.base

import kotlin.jvm.internal.Ref
import unnamed.PayCallback

internal class PayCallbackAction(private val commonCallBack: Ref.ObjectRef<PayCallback<Int, Int>?>) :
    () -> Unit {
    override fun invoke() {
        commonCallBack.element?.onSuccess(0)
    }
}
