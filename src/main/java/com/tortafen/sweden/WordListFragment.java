/*
 * Shows a scrolling list of Word entries from the shared database manager, with the query chosen
 * by the type field: all words, history or favourites. onCreateView builds the RecyclerView and
 * seeds the adapter with the first page. A scroll listener then appends later pages, using the
 * current item count as the next offset. onStart reloads the first page for the all-words and
 * favourites lists.
 */
package com.tortafen.sweden;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class WordListFragment extends Fragment {

    private  static  final  String TAG ="WordListFragment";

    RecyclerView word_view;
    LinearLayoutManager manager;
    RecyclerAdapter adapter;
    /**
     * Holds one of the TYPE_ constants; populateList, onCreateView and onStart all branch on it.
     */
    int type;
    static final int TYPE_NONE=0;
    static final int TYPE_HISTORY=1;
    static final int TYPE_FAV=2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View  vl=  inflater.inflate(R.layout.fragment_word_list, container, false);
        word_view = vl.findViewById(R.id.word_list);

        manager = new LinearLayoutManager(getContext());
        word_view.setLayoutManager(manager);
        // The first page is requested from offset 0.
        adapter =new RecyclerAdapter(getContext(),populateList(0));
        word_view.setAdapter(adapter);

        word_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page once at least one full page is shown
                int tc=manager.getItemCount();
                // The item count doubles as the next offset, so with 2×LIMIT rows loaded the next
                // query starts at offset 2×LIMIT.
                if(tc>= DBManager.LIMIT){
                    ArrayList<Word> more = populateList(tc);
                    adapter.data_list.addAll(more);
                    // Only the appended range, starting at the old count tc, is announced, so
                    // existing rows are not rebound.
                    adapter.notifyItemRangeInserted(tc, more.size());

                }
            }
        });

        if(type !=TYPE_NONE) {
            if(adapter.getItemCount()>0){

            }else{

                // Only the favourites list shows the no-data text when its first page is empty.
                if(type ==TYPE_FAV){
                    TextView no_data = vl.findViewById(R.id.no_data);
                    no_data.setText(getString(R.string.no_data_found));
                    no_data.setVisibility(View.VISIBLE);

                }
            }

        }

        return vl;
    }

    /**
     * History passes true and favourites false to getWords(boolean, int), while TYPE_NONE uses the
     * offset-only overload.
     */
    ArrayList<Word> populateList(int offset) {
        switch (type) {
            case TYPE_HISTORY:
                return MainActivity.dbManager.getWords(true,offset);

            case TYPE_FAV:
                return MainActivity.dbManager.getWords(false,offset);
             case TYPE_NONE:
                return MainActivity.dbManager.getWords(offset);
            default:
                return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Replaces any pages loaded by scrolling with a fresh first page; the history list is
            // not refreshed here.
            if(type ==TYPE_NONE) {
                adapter.data_list.clear();
                adapter.data_list.addAll(populateList(0));
                adapter.notifyDataSetChanged();
            }

            if(type ==TYPE_FAV) {
                adapter.data_list.clear();
                adapter.data_list.addAll(populateList(0));
                adapter.notifyDataSetChanged();
            }

        }catch (Exception e){
            // On failure the error is logged and the list keeps whatever it already held.
            Log.e(TAG, "onStart: "+e.getMessage() );
        }
    }
}
