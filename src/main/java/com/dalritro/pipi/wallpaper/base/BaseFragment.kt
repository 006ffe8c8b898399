package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder

/**
 * Fragment基类
 */
abstract class BaseFragment: Fragment() {

    /** 是否已经被初始化*/
    var initialized = false

    /** 是否可见 */
    var visible = false

    /**
     * Inflates with the context's inflater rather than the one passed in, without attaching the
     * view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(getLayoutId(), container, false)
    }

    /**
     * Since initialized stays true when the view is destroyed and rebuilt, onFirstVisible,
     * onLoadData and onInitData run only for the first view. onInitView and onInitListener run for
     * every new view, so they must rebind to fresh views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!initialized) {
            onFirstVisible()
        }

        //初始化视图
        onInitView()
        //初始化监听器
        onInitListener()

        if (!initialized) {
            //加载数据
            onLoadData()
            //初始化数据
            onInitData()
        }

        // Set only after all hooks have run, so a hook can still tell whether this is the first
        // pass.
        initialized = true
    }

    /**
     * 输出当前页面日志
     */
    open fun isInitialized() {
        Tag.logInfo(StringDecoder.instance("y72S2JO6U0pVU0BRW0TXvJXQiYnIr4/VnKzRhbnRlIvQobjRr7zRvJrSo4ASFtCFp9GkudKlvt+omg4U") + javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 获取布局文件
     */
    abstract fun getLayoutId(): Int

    /**
     * 首次创建视图时回调
     */
    open fun onFirstVisible() {

    }

    /**
     * 界面可见回调
     */
    open fun onVisible() {

    }

    open fun onPrepare() {

    }

    /**
     * 初始化数据，仅首次创建视图时调用
     */
    open fun onInitData() {

    }

    /**
     * 初始化视图
     */
    open fun onInitView() {

    }

    /**
     * 初始化监听器
     */
    open fun onInitListener() {

    }

    /**
     * 加载数据，仅首次创建视图时调用
     */
    open fun onLoadData() {

    }
}
