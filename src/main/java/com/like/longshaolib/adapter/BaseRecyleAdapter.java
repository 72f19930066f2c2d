/*
 * Base adapter of the app's lists. It works on the caller's own List instance: addAll appends to
 * it, updata points the adapter at the list given (callers change their list and hand it back),
 * and a null list shows nothing. Subclasses fill each row in convert from the row layout given to
 * the constructor.
 */
package com.like.longshaolib.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context _context;
    protected List<T> _list;
    private final int layoutId;

    public BaseRecyleAdapter(Context context, @LayoutRes int layoutId, List<T> data) {
        this._context = context;
        this.layoutId = layoutId;
        this._list = data;
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(_context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, _list.get(position));
    }

    @Override
    public int getItemCount() {
        return _list == null ? 0 : _list.size();
    }

    public void addAll(List<T> list) {
        if (_list == null) {
            _list = new ArrayList<>();
        }
        if (list != null) {
            _list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void updata(List<T> list) {
        _list = list;
        notifyDataSetChanged();
    }

    public void setLayoutManager(RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_context, orientation, false));
    }

    public void setGridLayoutManager(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(_context, spanCount));
    }
}
