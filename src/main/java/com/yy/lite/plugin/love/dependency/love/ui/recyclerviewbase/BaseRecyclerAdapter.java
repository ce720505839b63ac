/*
 * Generic RecyclerView adapter where each item's view type is both the layout resource to inflate
 * and the key to a registered holder class. onCreateViewHolder builds holders by reflection
 * through their (View, BaseRecyclerAdapter) constructor and falls back to NoDataViewHolder on any
 * failure. onBindViewHolder binds only when the item's type matches the holder's getViewType.
 * Holder types must be registered before the RecyclerView first creates views.
 */
package com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.base.logger.MLog;
import com.yy.base.utils.DontProguardClass;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 该类作为RecyclerView adapter的基类
 * 为了防止RecyclerView 的复用问题带来的混乱，使用该adapter 需要：
 * 1. 使用registerHolderType() 方法关联 ViewHolder Class 和它对应的 ItemViewType
 * 2. ViewHolder 需要是一个static class
 * 3. ViewHolder 需要有一个(View, BaseRecyclerAdapter)的构造方法
 * 4. Adapter的数据类型需要实现BaseAdapterData并且type需要跟对应Holder的type相同
 */
@DontProguardClass
public class BaseRecyclerAdapter
        extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Every holder built by reflection is added here and none is removed; recycleViewHolders walks
     * this list.
     */
    private List<BaseViewHolder> viewHolders = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Keyed by viewType, so registering a second class for the same type replaces the first.
     */
    private SparseArray<Class<? extends BaseViewHolder>> holderTypes = new SparseArray<>(); // viewType and ViewHolder
    private List<BaseAdapterData> items = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * 注册holder type, 子类初始化时调用
     *
     * @param holderClass the holder class type
     * @param viewType    viewType
     */
    public void registerHolderType(Class<? extends BaseViewHolder> holderClass, int viewType) {
        holderTypes.put(viewType, holderClass);
    }

    /**
     * 清空现有Items
     */
    public void clearItems() {
        // Does not notify the RecyclerView; a later addItems or setItems call does.
        this.items = new ArrayList<>();
    }


    /**
     * 添加所有的Item, 添加后会刷新data
     *
     * @param items new items
     */
    public void addItems(List<? extends BaseAdapterData> items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // The viewType is used directly as a layout ID, so each item must return a valid layout
        // resource.
        View itemView = inflater.inflate(viewType, parent, false);
        // The fallback reports -1 from getViewType, so onBindViewHolder skips binding it for any
        // item whose type is not -1.
        holder = new NoDataViewHolder(itemView, this);
        try {
            Constructor<? extends BaseViewHolder> c
                    = holderTypes.get(viewType).getDeclaredConstructor(View.class, BaseRecyclerAdapter.class);
            // Allows non-public holder constructors to be called.
            c.setAccessible(true);
            holder = c.newInstance(itemView, BaseRecyclerAdapter.this);
            viewHolders.add(holder);
        } catch (NoSuchMethodException e) {
            // A non-static inner class has no such constructor because its constructor takes the
            // outer instance first.
            MLog.error("BaseRecyclerAdapter", "Create %s error,is it a inner class? can't create no static inner ViewHolder ", holderTypes.get(viewType));
        } catch (Exception e) {
            MLog.error("BaseRecyclerAdapter", "Create %s error %s", holderTypes.get(viewType), e);
        }
        return holder;
    }


    /**
     * 使用新的List代替原有的items
     *
     * @param items new items
     */
    public void setItems(List<? extends BaseAdapterData> items) {
        if (items == null) {
            return;
        }
        // Swapping in a new list before addItems gives setItems replace semantics plus one
        // notifyDataSetChanged.
        this.items = new ArrayList<BaseAdapterData>();
        addItems(items);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MLog.info("BaseRecyclerAdapter", "mData Type : %s, mData size :%s, mData get(position): %s holder type :%s", getItemViewType(position), items.size(), items.get(position), holder.getViewType());
        // A type mismatch, for example the fallback holder, leaves the view unbound instead of
        // passing data of the wrong type to the holder.
        if (items == null || items.size() == 0 || items.get(position) == null || getItemViewType(position) != holder.getViewType()) {
            return;
        }
        // Tags the view with its bind-time position, which can go stale if items move without a
        // rebind.
        holder.itemView.setTag(position);
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself and must equal a registered viewType.
        return items.get(position).getItemViewType();
    }

    public void recycleViewHolders() {
        // This reaches every holder this adapter has created, including those still on screen.
        for (BaseViewHolder viewHolder : viewHolders) {
            viewHolder.onRecycled();
        }
    }

}
