package com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase;

import androidx.annotation.Keep;

/**
 * BaseRecyclerAdapter inflates the returned type as a layout resource, so it must be a valid
 * layout id.
 */
@Keep
public interface BaseAdapterData {
    /**
     * 通过该方法确定这个Item对应的类型（viewType), 建议直接返回layout id
     * 一个type 需要同一个类作为EntityType
     * @return 这个Item对应的类型
     */
    public int getItemViewType();
}
