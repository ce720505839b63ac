package com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase;

/**
 * 该接口提供Adapter所需要的ViewType
 */
public interface ViewTypeProvider {

    /**
     * @return 该ViewHolder对应的ViewType
     */
    int getViewType();
}
