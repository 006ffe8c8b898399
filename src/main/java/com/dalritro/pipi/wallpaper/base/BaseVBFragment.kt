/*
 * Base fragment that builds its view from a ViewBinding supplied by the subclass, then runs setup
 * hooks once that view exists. onCreateView stores the result of inflateBinding and returns its
 * root. onViewCreated then calls initView followed by initData, so both can already use binding. A
 * typed viewModel is resolved lazily from the subclass's generic type arguments, and helpers fetch
 * other ViewModels scoped either to the host activity or to this fragment.
 */
package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVBFragment<VB : ViewBinding,VM : ViewModel> : Fragment(),View.OnClickListener {
    lateinit var binding: VB
    /**
     * Resolved only on first access to viewModel. NewInstanceFactory builds the class through its
     * no-argument constructor, and scoping to this fragment means later reads return the same
     * instance.
     */
    private val viewModelLazy = lazy {
        // The ViewModel class is the second type argument of the subclass's generic superclass
        val type = javaClass.genericSuperclass as ParameterizedType
        val modelClass = type.actualTypeArguments[1] as Class<VM>
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[modelClass]
    }
    val viewModel: VM
        get() = viewModelLazy.value
    private var activityProvider: ViewModelProvider ? = null
    private var fragmentProvider: ViewModelProvider ? = null
    /**
     * The provider is created on the first call and cached, so ViewModels come from the hosting
     * activity's store and are shared with it and its other fragments; requireActivity throws if
     * the fragment is not attached.
     */
    open fun <Vm : ViewModel> getActivityViewModel(currentClass: Class<Vm>): Vm {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(requireActivity())
        }
        return activityProvider!!.get(currentClass)
    }

    /**
     * Same caching as the activity variant, but instances live in this fragment's own store.
     */
    open fun <Vm : ViewModel> getFragmentViewModel(currentClass: Class<Vm>): Vm {
        if (fragmentProvider == null) {
            fragmentProvider = ViewModelProvider(this)
        }
        return fragmentProvider!!.get(currentClass)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 初始化ViewBinding
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    open fun shouldLoadData(): Boolean {
        return true
    }

    /**
     * 初始化 数据
     */
    open fun initData() {}

    override fun onClick(v: View?) {}
}
