/*
 * Shows the categories passed in its arguments as a two-column grid with a banner ad, and tapping
 * a category opens ListActivity for it. searchList narrows the grid to categories whose names
 * contain a keyword. It always filters the full list in originalItems, not the current results.
 * The adapter and originalItems are set in onCreateView, so searchList depends on the view having
 * been created first.
 */
package com.android.aplikasiku.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.aplikasiku.ListActivity;
import com.android.aplikasiku.R;
import com.android.aplikasiku.adapter.CategoryAdapter;
import com.android.aplikasiku.adapter.RecyclerViewAdapterBase;
import com.android.aplikasiku.model.Category;
import com.android.aplikasiku.ui.SpaceItemDecorationGrid;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {

    private CategoryAdapter adapter;
    /**
     * The unfiltered list from the arguments; searches never change it, so an empty keyword can
     * restore it.
     */
    private ArrayList<Category> originalItems;
    /**
     * Reused across searches: it is cleared at the start of each non-empty search and then copied
     * into the adapter.
     */
    private ArrayList<Category> searchResult = new ArrayList<>();
    private AdView mAdView;

    public CategoryFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.page_list_with_banner, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recylerView);
        recyclerView.addItemDecoration(new SpaceItemDecorationGrid(10));

        // The "categories" argument has to be a Serializable ArrayList of Category; the cast does
        // not check the element type.
        originalItems = (ArrayList<Category>) getArguments().getSerializable("categories");
        adapter = new CategoryAdapter(getActivity());

        adapter.addItems(originalItems);
        adapter.setOnItemClickListener(new RecyclerViewAdapterBase.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position, View view) {
                Category category = (Category)item;
                Intent intent = new Intent(getActivity(), ListActivity.class);
                // Category is Serializable, so it travels in the Intent along with its nested Data
                // list.
                intent.putExtra("category", category);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));

        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is made visible here once an ad has loaded; until then it keeps the
                // visibility its layout gives it.
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        mAdView.loadAd(adRequest);

        return view;

    }

    /**
     * The banner's loader and refresh timer hold the activity, so they end with the view.
     */
    @Override
    public void onDestroyView() {
        mAdView.destroy();
        super.onDestroyView();
    }

    public void searchList(String keyword){
        Log.d("loohh", "loohh " +originalItems.size());
        // An empty keyword restores the full list. A keyword of only spaces is not empty here, but
        // it trims to "", which every name contains, so it matches every category.
        if(keyword.length() == 0){
            adapter.clearItems();
            adapter.addItems(originalItems);
        }else{
            searchResult.clear();
            for (int i = 0; i < originalItems.size(); i++) {
                Category item = originalItems.get(i);
                String itemTitle = item.getNama().toLowerCase().trim();
                // Both sides are lowercased and trimmed, so the keyword " Ban " becomes "ban" and
                // matches the name "Banana".
                String normalizedKeyword = keyword.toLowerCase().trim();
                if (itemTitle.contains(normalizedKeyword)) {
                    searchResult.add(item);
                }
            }
            adapter.clearItems();
            adapter.addItems(searchResult);
        }
        Log.d("loohh : "+ searchResult.size(),"loohh 222: "+originalItems.size());
    }

}
