/*
 * Feeds contributor items into a recycler adapter, keeping only entries at position 0. It recycles
 * that adapter's view holders on release. The adapter field is nullable, so each adapter call goes
 * through a safe call.
 */
package com.yy.lite.plugin.love.dependency.love.usercard.contributor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase.BaseRecyclerAdapter

class DefaultContributorLayoutManager : ContributorLayoutManager() {

    companion object {
        private const val TAG = "DefaultContributorLayoutManager"
    }

    private var contributorAdapter: BaseRecyclerAdapter? = null

    override fun inflateData(data: List<ContributorHolder.PositionedItem>) {
        MLog.info(TAG, "inflateData")
        // Drops every entry whose position is not 0 and unwraps the rest in their original order,
        // so positions [0, 1, 0] yield two items.
        val list = data.filter { it.position == 0 }.map { it.item }
        contributorAdapter?.setItems(list)
    }

    override fun release() {
        super.release()
        // The base release runs first, then the adapter's holders are recycled; with no adapter
        // set, the safe call skips the recycling.
        contributorAdapter?.recycleViewHolders()
    }


    inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {

        private var space: Int = 0
        /**
         * Gives every item the same padding on its left and right, and leaves top and bottom as
         * passed in.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
             outRect.right = space
            outRect.left = space
        }
    }

}
