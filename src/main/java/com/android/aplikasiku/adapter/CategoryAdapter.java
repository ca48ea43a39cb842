/*
 * Feeds a RecyclerView with category rows, each showing an icon and a name. Callers refill it by
 * calling clearItems and then addItems. Binding tags each row with its Category and index, so the
 * base class's shared click listener can report which row was tapped.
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
import com.android.aplikasiku.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerViewAdapterBase {

    /**
     * The adapter owns this list, and addItems copies the given elements into it, so later changes
     * to the caller's list are not seen here.
     */
    private ArrayList<Category> items = new ArrayList<>();

    public CategoryAdapter(Context context) {
        super(context);
    }

    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<Category> items){
        // The size before appending is the first index of the inserted range; for example, 3
        // existing rows plus 2 new ones notifies positions 3 and 4.
        int len = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(len, items.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryView(inflater.inflate(R.layout.content_adapter_category,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Category item = items.get(position);
        CategoryView h = (CategoryView)holder;

        h.icon.setImageResource(item.getIcon());
        h.nama.setText(item.getNama());

        // root is the view that receives clicks, so this tag is what the base listener reads back.
        h.root.setTag(new Additional(item,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    private class CategoryView extends ViewHolder {
        private ImageView icon;
        private TextView nama;

        CategoryView(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            nama = itemView.findViewById(R.id.judul);
        }
    }

}
