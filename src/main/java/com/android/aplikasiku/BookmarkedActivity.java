package com.android.aplikasiku;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.aplikasiku.model.Category;
import com.android.aplikasiku.model.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * Lists the bookmarked stories, ordered by title and then file name, as ListActivity lists a
 * category.
 */
public class BookmarkedActivity extends ListActivity {

    /**
     * Bookmarks are keyed by the story's file name, since titles repeat; each value is the title
     * and the icon name on two lines.
     */
    static SharedPreferences bookmarks(Context context){
        return context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
    }

    @Override
    protected Category getCategory() {
        ArrayList<Data> dataList = new ArrayList<>();
        for (Map.Entry<String, ?> entry : bookmarks(this).getAll().entrySet()) {
            String[] value = ((String) entry.getValue()).split("\n", 2);
            dataList.add(new Data(value[0], entry.getKey(), value[1]));
        }
        Collections.sort(dataList, new Comparator<Data>() {
            @Override
            public int compare(Data a, Data b) {
                int byTitle = a.getTitle().compareTo(b.getTitle());
                return byTitle != 0 ? byTitle : a.getDetail().compareTo(b.getDetail());
            }
        });
        return new Category(R.drawable.android, "Bookmarks", dataList);
    }
}
