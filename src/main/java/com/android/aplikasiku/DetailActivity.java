package com.android.aplikasiku;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.android.aplikasiku.model.Data;

/**
 * Shows the story passed under "data": its title on the toolbar and its HTML file from the assets,
 * with a menu item that bookmarks it or removes its bookmark.
 */
public class DetailActivity extends AppCompatActivity {
    private Data data;
    private SharedPreferences bookmarks;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setSupportActionBar(findViewById(R.id.toolbar));
        data = (Data) getIntent().getSerializableExtra("data");
        setTitle(data.getTitle());
        bookmarks = BookmarkedActivity.bookmarks(this);

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/" + data.getDetail());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    /**
     * The item's word tells what a tap will do.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.bookmark_item).setTitle(
                bookmarks.contains(data.getDetail()) ? "Remove bookmark" : "Bookmark");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.bookmark_item){
            if(bookmarks.contains(data.getDetail())){
                bookmarks.edit().remove(data.getDetail()).apply();
            }else{
                bookmarks.edit().putString(data.getDetail(), data.getTitle() + "\n" + data.getIcon()).apply();
            }
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
