/*
 * Backs a RecyclerView with one growing item list. RecyclerView's create and bind callbacks are
 * forwarded to three-argument overloads with isItem set to true, which subclasses implement.
 * appendData adds items and refreshes the whole list.
 */
package com.zenbefen.android.factory.views.smartrefresh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items. Subclasses create and bind the item views.
 */
public abstract class BaseSimpleSmartRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected List<T> items = new ArrayList<T>();

    public BaseSimpleSmartRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Subclasses wrap a view in their holder type; the base class never calls this itself.
     */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int type, boolean isItem);

    /**
     * Binds nothing by default; subclasses override it to fill a row.
     */
    public void onBindViewHolder(VH holder, int position, boolean isItem) {
    }

    /**
     * Adds the list to the end of the items. A null list is ignored.
     */
    public void appendData(List<T> list) {
        if (list == null) {
            return;
        }
        items.addAll(list);
        // Refreshes every row rather than only the inserted range.
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
