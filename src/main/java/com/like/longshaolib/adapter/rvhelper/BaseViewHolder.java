/*
 * Row holder of BaseRecyleAdapter with shortcuts to find a row's views and fill them.
 */
package com.like.longshaolib.adapter.rvhelper;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.like.longshaolib.loader.GlideApp;

/**
 * A holder stays with one row view for its whole life, so its id-to-view cache stays valid across
 * rebinds. The setters return this, so calls chain, as in setText(...).setVisible(...).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T cdFindViewById(@IdRes int id) {
        // Each id is looked up in the row once, and later binds reuse the cached view. A missing
        // id is cached as null, but get then returns null again, so the search simply repeats.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type compiles, but throws ClassCastException
        // where the result is assigned, as setText does for an id that is not a TextView.
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = cdFindViewById(id);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setVisible(@IdRes int id, boolean visible) {
        // Hidden means GONE, so the layout closes the gap; there is no INVISIBLE option.
        cdFindViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImageUrl(@IdRes int id, String url) {
        ImageView view = cdFindViewById(id);
        // Loading into the same ImageView again makes Glide replace that view's earlier request,
        // so a recycled row does not end up with the previous row's image.
        GlideApp.with(itemView.getContext()).load(url).into(view);
        return this;
    }

    /**
     * Same as setImageUrl; the overload below loads a drawable resource id instead of a URL.
     */
    public BaseViewHolder setMyImageUrl(@IdRes int id, String url) {
        return setImageUrl(id, url);
    }

    public BaseViewHolder setMyImageUrl(@IdRes int id, @DrawableRes int res) {
        ImageView view = cdFindViewById(id);
        GlideApp.with(itemView.getContext()).load(res).into(view);
        return this;
    }
}
