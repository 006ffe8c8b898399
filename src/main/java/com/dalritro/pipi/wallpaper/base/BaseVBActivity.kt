/*
 * Provides a base activity that builds its view binding and view model by reflection from the type
 * arguments of the runtime class's direct generic superclass, both lazily on first access.
 * onCreate locks portrait orientation except on API 26, sets the binding's root as content, then
 * calls initViews, applies the status bar colour and light mode from overridable hooks, and calls
 * setupListeners, in that order. Further view models come from obtainViewModel. Each gain of
 * window focus is reported to AppEnvironment.
 */
package com.dalritro.pipi.wallpaper.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import java.lang.reflect.ParameterizedType
import unnamed.AppEnvironment
import unnamed.StringDecoder

/**
 * 适用于VbActivity只用了一个ViewModel的情况
 * （如果有其余的ViewModel，可以使用泛型传入）
 */
abstract class BaseVBActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {
    /**
     * 通过反射自动创建ViewBinding对象
     */
    private val bindingLazy: Lazy<VB> = lazy {
        // Reads type argument 0 of the direct superclass, so the concrete activity must extend
        // BaseVBActivity directly with concrete types; otherwise the cast to ParameterizedType or
        // Class fails.
        val superclass = javaClass.genericSuperclass
            ?: throw NullPointerException(StringDecoder.decode("Q0FZXBJVVFZaW1kUV1USVVRLQBRZWxVeXVgYVkFYQRRBSUJTFVJVQkwaWVFcURtKUVJBUVZEHGZUSlVZSEBQQltMUFxgTV1R"))
        val clazz = (superclass as ParameterizedType).actualTypeArguments[0]
            ?: throw NullPointerException(StringDecoder.decode("Q0FZXBJVVFZaW1kUV1USVVRLQBRZWxVeXVgYVkFYQRRBSUJTFVJVQkwaWVFcURt7WFVeRwlmcBZaXhRXQlkbSlROWBZEXV1dG0dTWllIVURIRhtSU0VQFnZVXlFjcnNVQVFCXVlNCw=="))
        // Looks up a method declared on the binding class, named by a decoded string and taking a
        // LayoutInflater, and invokes it with this activity's layoutInflater; a null result
        // throws.
        val method = (clazz as Class<*>).getDeclaredMethod(
            StringDecoder.decode("RFpTXFNCUA=="),
            LayoutInflater::class.java
        )
        val binding = method.invoke(this, layoutInflater)
            ?: throw NullPointerException(StringDecoder.decode("Q0FZXBJVVFZaW1kUV1USVVRLQBRZWxVeXVgYVkFYQRRBSUJTFW52FEJSFVNdWxtCUkxAGkVZQl8bT1VYQURUQFdEG1pVR0gad1FBU2N6dVdZXUNZRk8="))
        binding as VB
    }

    private val viewModelLazy: Lazy<VM> = lazy {
        val superclass = javaClass.genericSuperclass
            ?: throw NullPointerException(StringDecoder.decode("Q0FZXBJVVFZaW1kUV1USVVRLQBRZWxVeXVgYVkFYQRRBSUJTFVJVQkwaWVFcURtKUVJBUVZEHGZUSlVZSEBQQltMUFxgTV1R"))
        // Type argument 1 gives the view model class, in the same way as the binding.
        val clazz = (superclass as ParameterizedType).actualTypeArguments[1]
            ?: throw NullPointerException(
                StringDecoder.decode("Q0FZXBJVVFZaW1kUV1USVVRLQBRZWxVeXVgYVkFYQRRBSUJTFVJVQkwaWVFcURt7WFVeRwlmfxZaXhRXQlkbSlROWBZEXV1dG0dTWllIVURIRhtSU0VQFnZVXlFjcnNVQVFCXVlNCw==")
            )
        // NewInstanceFactory needs a public no-argument constructor; the instance lives in this
        // activity's ViewModelStore, so it is kept across configuration changes.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(clazz as Class<VM>)
    }

    private var viewModelProvider: ViewModelProvider? = null

    /**
     * 获取 viewModel
     */
    open fun <T : ViewModel> obtainViewModel(clazz: Class<T>): T {
        // The provider is created on the first call with the default factory and reused
        // afterwards; it reads the same ViewModelStore as viewModelLazy.
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!![clazz]
    }

    val binding: VB
        get() = bindingLazy.value

    val viewModel: VM
        get() = viewModelLazy.value

    /**
     * 子类复写可以监听绑定
     */
    open fun setupListeners() {}

    /**
     * 子类实现初始化
     */
    abstract fun initViews(savedInstanceState: Bundle?)
    open fun getStatusBarColor(): Int {
        // By default the status bar is transparent and, with light mode on, shows dark icons.
        return Color.TRANSPARENT
    }

    open fun isStatusBarLightMode(): Boolean {
        return true
    }

    private fun applyStatusBar() {
        BarUtils.setStatusBarColor(this, getStatusBarColor())
        BarUtils.setStatusBarLightMode(this, isStatusBarLightMode())
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only gains of focus are reported; losses are not.
        if (hasFocus) {
            AppEnvironment.onActivityFocused(this)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 8.0 上不设置方向
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                // Any exception from the orientation request is swallowed, so creation carries on
                // without the lock.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        } catch (e: Exception) {
        }
        setContentView(binding.root)
        // The content view is already set here, so initViews can reach the bound views before the
        // status bar is styled and the listeners are attached.
        initViews(savedInstanceState)
        applyStatusBar()
        setupListeners()
    }
}
