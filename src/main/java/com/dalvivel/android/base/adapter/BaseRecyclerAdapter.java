/*
 * Base RecyclerView adapter that owns the item list and an optional click listener. Subclasses
 * supply a row layout and a ViewHolder for each view type, while this class inflates the rows and
 * counts the items.
 */
package com.dalvivel.android.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is final. setItems replaces its contents, never the reference, so subclasses can
     * keep reading this field.
     */
    protected final List<T> items = new ArrayList<>();

    protected OnItemClickListener<T> itemClickListener;

    protected abstract int getItemLayoutId(int viewType);

    protected abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies the row's layout params, and attachToRoot is false
        // because RecyclerView adds the row itself.
        return createViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given list, so later changes to the caller's list don't reach the adapter. Every
     * row is then redrawn.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
