/*
 * Base class for the adapter's holders. The constructor stores the adapter and the item view's
 * Context, then calls initViews and then initData as hooks that subclasses override. Subclasses
 * also implement bindData and getViewType; the adapter binds only when getViewType matches the
 * item's type. onRecycled is called only from the adapter's recycleViewHolders.
 */
package com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.base.utils.DontProguardClass;

/**
 * RecyclerView ViewHolder类似Adapter，不同的item可以用不同的Holder，所以设计一个基类来统一进行findViewById等初始化
 */
@DontProguardClass
public abstract class BaseViewHolder<T extends BaseAdapterData>
        extends RecyclerView.ViewHolder implements ViewTypeProvider {

    private Context context;
    /**
     * Protected so subclasses can reach the owning adapter, for example to read its items.
     */
    protected BaseRecyclerAdapter adapter; // 该Holder对应的Adapter
    private LayoutInflater inflater;

    /**
     * Adapter 的createViewHolder使用了反射，不应该使用内部类。
     */
    public BaseViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        // Set before initViews so that getContext already works inside the hooks.
        setContext(itemView.getContext());
        // These hooks run inside the super constructor, before subclass field initializers, so a
        // subclass field with an explicit initializer overwrites anything the hooks assign to it.
        initViews();
        initData();
    }

    private void setContext(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    protected Context getContext() {
        return context;
    }


    /**
     * 查找/创建/绑定View
     */
    public void initViews() {
        // nothing ,子类实现
    }


    /**
     * 绑定数据时调用，子类实现
     *
     * @param data     AdapterData
     * @param position position
     */
    public abstract void bindData(T data, int position);

    /**
     * 初始化数据，在initViews后调用，子类实现
     */
    public void initData() {
        // nothing
    }

    /**
     * 在ViewHolder被回收时调用，子类实现
     */
    public void onRecycled() {
        // nothing
    }

}
