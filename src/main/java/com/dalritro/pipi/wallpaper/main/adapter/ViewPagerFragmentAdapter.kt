/*
 * Backs a ViewPager2 with a caller-supplied list of fragment instances. createFragment returns the
 * stored instance at the given position, and getItemCount is the list size.
 */
package com.dalritro.pipi.wallpaper.main.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * viewPager2+fragment适配器，可以不依赖于FragmentPagerAdapter，FragmentStatePagerAdapter
 */
class ViewPagerFragmentAdapter : FragmentStateAdapter {

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

    /**
     * Uses the child manager and the fragment's own lifecycle, for pages nested inside a fragment.
     */
    constructor(fragment: Fragment) : super(fragment.childFragmentManager, fragment.lifecycle)

    constructor(activity: FragmentActivity) : super(activity.supportFragmentManager, activity.lifecycle)

    /**
     * List order defines page positions; only setFragments and addFragment change it.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFragments(fragments: List<Fragment>) :ViewPagerFragmentAdapter{
        // Clearing first makes this a full replacement. Both mutators return this so calls can be
        // chained.
        this.fragments.clear()
        this.fragments.addAll(fragments)
        return this
    }

    fun addFragment(fragment: Fragment) : ViewPagerFragmentAdapter{
        this.fragments.add(fragment)
        return this
    }
}
