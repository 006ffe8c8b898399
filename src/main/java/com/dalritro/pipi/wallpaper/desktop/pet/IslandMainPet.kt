/*
 * Shows pets in a five-column grid inside petView and keeps currentIndex and the adapter highlight
 * in step. Taps and setPetsAndSelect both move the selection, then call listener with the index
 * and a flag that is true only for taps. Tapping see-more hides it and the mask and lets the panel
 * grow; reset empties the list and selects slot 0.
 */
package com.dalritro.pipi.wallpaper.desktop.pet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import java.util.ArrayList

/**
 * 动态岛宠物列表布局
 */
class IslandMainPet(
    val activity: Activity,
    val petView: View,
) {

    val adapter: IslandMainPetAdapter = IslandMainPetAdapter()
    var currentIndex = 0
    /**
     * No-op until a caller assigns it, so selection changes are otherwise dropped.
     */
    var listener: (index: Int, run: Boolean) -> Unit = { index: Int, run: Boolean ->
    }


    init {
        setupRecyclerView()
        setupListeners()
    }

    private fun setupRecyclerView() {
        petView.findViewById<RecyclerView>(R.id.islandMainPetRecycler).apply {
            layoutManager = GridLayoutManager(petView.context, 5)
            adapter = this@IslandMainPet.adapter
        }
    }

    private fun setupListeners() {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position]?.let {
                currentIndex = position
                adapter.setSelectedPosition(position)
                listener(position, true)
            }
        }
        petView.findViewById<FrameLayout>(R.id.seeMore).setOnClickListener {
            petView.findViewById<ImageView>(R.id.masks).visibility = View.GONE
            petView.findViewById<FrameLayout>(R.id.seeMore).visibility = View.GONE
            // 修改当前view大小
            petView.layoutParams.apply {
                // The panel widens to its parent and grows to show every row of the five-column
                // grid.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also {
                petView.layoutParams = it
            }
        }
    }

    val currentPet: IslandPetBean?
        get() {
            // Null when the index is past the end of the list, e.g. after reset, where the list is
            // empty and the index is 0.
            if (currentIndex < adapter.data.size) {
                return adapter.data[currentIndex]
            }
            return null
        }

    fun reset() {
        currentIndex = 0
        adapter.setList(ArrayList())
        adapter.setSelectedPosition(currentIndex)
    }

    fun setPetsAndSelect(
        newPetArray: ArrayList<IslandPetBean>,
        petName: String,
    ) {
        // With no widgetCode match the first pet is chosen, e.g. three pets and an unknown name
        // give index 0.
        var index = newPetArray.indexOfFirst {
            it.pet.widgetCode == petName
        }
        if (index < 0) {
            index = 0
        }
        // The new list goes in before the highlight moves, so the rebind paints the new data.
        adapter.setList(newPetArray)
        currentIndex = index
        adapter.setSelectedPosition(index)
        listener(index, false)
    }


}
