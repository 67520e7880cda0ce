/*
 * Adapter that inflates the one layout mLayoutId for every row and leaves filling each row to the
 * subclass's convert. The list is held by reference, so changes to it appear once the adapter is
 * notified. A null list yields zero rows.
 */
package com.briverel.hubsanlib.baseadapter.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter of one row layout over the caller's list (kept by reference); a subclass
 * fills each row in convert.
 */
public abstract class RvCommonAdapter<T> extends RecyclerView.Adapter<RvViewHolder> {
    protected final Context mContext;
    protected final List<T> mDatas;
    private final int mLayoutId;

    public RvCommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public RvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView attaches the row itself.
        return new RvViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RvViewHolder holder, int position) {
        // position is within 0..getItemCount()-1, so mDatas is non-null here whenever any row
        // exists.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(RvViewHolder holder, T t, int position);
}
