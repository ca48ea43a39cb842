/*
 * Shows the Data items passed in its arguments as a vertical list with a banner ad, and opens
 * DetailActivity for a tapped item. searchList filters by title against the unchanged
 * originalItems, the same way the category search does. The list and its adapter are built only
 * when arguments exist; without them the page holds just the banner and no adapter is created.
 */
package com.android.aplikasiku.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.aplikasiku.DetailActivity;
import com.android.aplikasiku.R;
import com.android.aplikasiku.adapter.ListAdapter;
import com.android.aplikasiku.adapter.RecyclerViewAdapterBase;
import com.android.aplikasiku.model.Data;
import com.android.aplikasiku.ui.SpacesItemDecoration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ListFragment extends Fragment {

    private ListAdapter adapter;
    /**
     * Starts empty and is replaced by the "all_data" argument when one is present.
     */
    private ArrayList<Data> originalItems = new ArrayList<>();
    private ArrayList<Data> searchResult = new ArrayList<>();
    private AdView mAdView;

    public ListFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.page_list_with_banner, container, false);
        // All of the list setup depends on the arguments, while the ad code below runs either way.
        if(getArguments() != null){
            originalItems= ((ArrayList<Data>)getArguments().getSerializable("all_data"));
            adapter = new ListAdapter(getActivity());

            adapter.addItems(originalItems);
            adapter.setOnItemClickListener(new RecyclerViewAdapterBase.OnItemClickListener() {
                @Override
                public void onItemClick(Object item, int position, View view) {
                    Data data = (Data)item;
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    // Data is Serializable, so the whole item, including its detail text, is sent
                    // to DetailActivity.
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
            });
            RecyclerView recyclerView = view.findViewById(R.id.recylerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new SpacesItemDecoration(8));
            recyclerView.setAdapter(adapter);
        }

        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // As on the category page, a loaded ad is what makes the banner visible.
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
        // An empty keyword restores the full list. Any other keyword goes through the loop, even
        // one that trims to "" and so matches every title.
        if(keyword.length() == 0){
            adapter.clearItems();
            adapter.addItems(originalItems);
        }else{
            searchResult.clear();
            for (int i = 0; i < originalItems.size(); i++) {
                Data item = originalItems.get(i);
                String itemTitle = item.getTitle().toLowerCase().trim();
                // Lowercasing and trimming both sides makes the match ignore case and surrounding
                // spaces; for example, "Soup " finds "Chicken Soup" because "chicken soup"
                // contains "soup".
                String normalizedKeyword = keyword.toLowerCase().trim();
                if (itemTitle.contains(normalizedKeyword)) {
                    searchResult.add(item);
                }
            }

            // Clearing first and then adding leaves the adapter with exactly the matches, in their
            // original order.
            adapter.clearItems();
            adapter.addItems(searchResult);

        }

    }

}
