/*
 * Shared base for the list adapters: it holds the context and inflater, attaches one click
 * listener to every row, and turns a click into an onItemClick call with the row's item and index.
 * Subclasses must tag each row's root with an Additional while binding, because the listener casts
 * that tag back.
 */
package com.android.aplikasiku.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

public abstract class RecyclerViewAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    protected OnItemClickListener listener;
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, clicks do nothing; with one, the tag set during binding
            // supplies the item and position.
            if(listener != null) {
                Additional additional = (Additional) v.getTag();
                listener.onItemClick(additional.item, additional.position, v);
            }
        }
    };

    public RecyclerViewAdapterBase(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public View root;

        ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            itemView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Pairs a bound item with the adapter position it had when it was bound.
     */
    protected class Additional{
        public Object item;
        public int position;

        public Additional(Object item, int position) {
            this.item = item;
            this.position = position;
        }

    }

    public interface OnItemClickListener{
        void onItemClick(Object item, int position, View view);
    }

}
