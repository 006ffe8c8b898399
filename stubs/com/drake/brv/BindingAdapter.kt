// Stand-in for com.drake.brv.BindingAdapter (the BRV RecyclerView library), which no registry serves:
// a RecyclerView adapter over a list of models, each model class bound to a layout, with bind and click callbacks.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Each click runs its block at once, whereas BRV's onClick drops repeat clicks that arrive within
 * its throttle interval; in BRV, onFastClick is the unthrottled form.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Int>()
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null

    /** The models shown, one item each. */
    var models: MutableList<Any?> = ArrayList()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    infix fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    override fun getItemCount(): Int = models.size

    override fun getItemViewType(position: Int): Int {
        val model = models[position] ?: throw IllegalStateException("No model at position $position")
        return typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No layout added for ${model.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickListeners) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindModel(models[position])
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        private var model: Any? = null

        @PublishedApi
        internal var viewBinding: ViewBinding? = null

        internal fun bindModel(value: Any?) {
            model = value
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        inline fun <reified B : ViewBinding> getBinding(): B {
            val cached = viewBinding
            if (cached is B) return cached
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }
}
