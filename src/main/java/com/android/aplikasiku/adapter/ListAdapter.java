/*
 * Feeds a RecyclerView with data rows that show a title and an icon. The icon is looked up by name
 * among the app's drawables each time a row binds. Filling and refreshing follow the same
 * clearItems then addItems order as the category adapter, and each row's tag carries its Data item
 * for the shared click handler.
 */
package com.android.aplikasiku.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.aplikasiku.R;
import com.android.aplikasiku.model.Data;

import java.util.ArrayList;

public class ListAdapter extends RecyclerViewAdapterBase {

    private ArrayList<Data> items = new ArrayList<>();

    public ListAdapter(Context context) {
        super(context);
    }

    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<Data> items){
        // The old size marks where the new rows start, so only the appended range is announced.
        int len = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(len, items.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataViewHolder(inflater.inflate(R.layout.content_adapter_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Data item = items.get(position);
        DataViewHolder h = (DataViewHolder)holder;

        h.title.setText(item.getTitle());
        // Data stores a drawable name, not an id. getIdentifier resolves that name within this
        // package and returns 0 when no drawable has that name.
        int idImage = context.getResources().getIdentifier(item.getIcon(),
                "drawable", context.getPackageName());
        h.icon.setImageResource(idImage);

        h.root.setTag(new Additional(item,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    private class DataViewHolder extends ViewHolder {
        private TextView title;
        private ImageView icon;

        DataViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
