package com.android.aplikasiku;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.android.aplikasiku.fragment.ListFragment;
import com.android.aplikasiku.model.Category;

/**
 * Lists one category's stories under a toolbar titled with its name; a tap opens DetailActivity
 * through ListFragment.
 */
public class ListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        Category category = getCategory();
        setTitle(category.getNama());

        // A recreated activity gets its fragment back from the fragment manager.
        if(savedInstanceState == null){
            // ListFragment reads its title and data under these keys, as on the home screen.
            Bundle args = new Bundle();
            args.putString("fragment_title", category.getNama());
            args.putSerializable("all_data", category.getData());
            ListFragment listFragment = new ListFragment();
            listFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, listFragment).commit();
        }
    }

    /**
     * The category to list: the one CategoryFragment passed under "category".
     */
    protected Category getCategory(){
        return (Category) getIntent().getSerializableExtra("category");
    }
}
