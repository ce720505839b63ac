/*
 * Placeholder holder that the adapter returns when reflection fails; it binds nothing.
 */
package com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase;

import android.view.View;

import com.yy.base.utils.DontProguardClass;

@DontProguardClass
public class NoDataViewHolder extends BaseViewHolder {

    public NoDataViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindData(BaseAdapterData data, int position) {

    }

    @Override
    public int getViewType() {
        // A -1 here makes onBindViewHolder skip this holder for any item whose type is not -1.
        return -1;
    }
}
