/*
 * Serves a fixed list of fragments as ViewPager pages, with only the current page resumed; a page
 * has a title only where the titles list reaches its index, e.g. two titles for three pages leave
 * the third untitled.
 */
package com.torderix.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fragments for a ViewPager, with tab titles when given (matched by index).
 */
class FragmentAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    constructor(titles: List<String>, fragments: List<Fragment>, fm: FragmentManager) : this(fm, fragments, titles)

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
