/*
 * Serves a fixed list of contributor fragments to a view pager, handing each page the fragment
 * stored at its index.
 */
package com.yy.lite.plugin.love.dependency.love.usercard.contributor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class YYLoveFragmentViewPagerAdapter(fm: FragmentManager, private var fragments: List<YYLoveContributorItemFragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return getFragment(position)
    }
    /**
     * There is no bounds check, so an index outside the list throws.
     */
    fun getFragment(position: Int): YYLoveContributorItemFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
