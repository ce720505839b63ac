/*
 * Fragment that shows contributor items as a horizontal list in a RecyclerView. onCreateView
 * inflates the layout and builds an adapter bound to the contributor holder layout. It adds equal
 * left and right spacing, then loads any contributors already stored. The view, adapter and layout
 * manager fields are lateinit and assigned only in onCreateView, so anything that touches them,
 * onDestroy included, needs that call to have run first. onDestroyView empties the cache map.
 */
package com.yy.lite.plugin.love.dependency.love.usercard.contributor

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.base.logger.MLog
import com.yy.base.utils.FP
import com.yy.lite.plugin.love.R
import com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase.BaseRecyclerAdapter
import com.yy.lite.plugin.love.utils.DimenUtils

class YYLoveContributorItemFragment : Fragment() {

    companion object {
        private const val TAG = "YYLoveContributorItemFragment"
    }

    private lateinit var mContributorRecycleView: RecyclerView
    private lateinit var mContributorAdapter: BaseRecyclerAdapter
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private var viewCreated = false
    /**
     * Items to show; they reach the adapter only when the view is created, and only if the list is
     * non-empty.
     */
    private var contributors: List<ContributorHolder.ContributorItem>? = null

    private var cache: HashMap<Any, Any>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MLog.info(TAG, "onCreateView")
        val rootView = inflater.inflate(R.layout.lv_love_personal_contributor_content, container, false);
        // The !! makes a missing view id fail at this point, instead of at the first use of the
        // list.
        mContributorRecycleView = rootView.findViewById(R.id.yylove_personal_attributor_content_recycleview)!!
        mContributorAdapter = BaseRecyclerAdapter(context)
        mContributorAdapter.registerHolderType(ContributorHolder::class.java, R.layout.lv_love_contri_dialog_item)
        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each item gets 16 dp plus one pixel on both left and right, so two neighbouring items
        // end up twice that distance apart.
        mContributorRecycleView.addItemDecoration(SpacesItemDecoration(DimenUtils.dpToPx(16)+1))
        mContributorRecycleView.setLayoutManager(mLinearLayoutManager)
        mContributorRecycleView.setAdapter(mContributorAdapter)
        viewCreated = true
        // Stored contributors are applied once the adapter exists; clearing first means the
        // adapter then holds exactly this list.
        if (!FP.empty(contributors)) {
            mContributorAdapter.clearItems()
            mContributorAdapter.addItems(contributors)
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        MLog.info(TAG, "onDestroy")
        // The adapter is lateinit, so this throws if onCreateView never ran for this fragment.
        mContributorAdapter.recycleViewHolders()
    }

    /**
     * Empties the map in place and keeps the same instance; a null cache is left untouched.
     */
    fun clearCache() {
        if (cache != null) {
            cache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Adds the given number of pixels to the left and right of each item.
     */
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = space
            outRect.left = space
        }
    }
}
