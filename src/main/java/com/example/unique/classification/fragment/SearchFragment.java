/*
 * Shows a list of ResultBody.Rubbish search results and opens DetailActivity with the tapped item
 * under the "Rubbish" extra. Results arrive through setList, which may be called before or after
 * the view is inflated: newlist holds the latest results, and notifyData copies them into list,
 * the list the adapter was built with. The changed flag records whether that copy has happened, so
 * onStart copies only on the first start or when results came in while no view existed.
 */
package com.example.unique.classification.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.unique.classification.DetailActivity;
import com.example.unique.classification.R;
import com.example.unique.classification.adapter.ItemClickLintener;
import com.example.unique.classification.adapter.SearchAdapter;
import com.example.unique.classification.model.ResultBody;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {
    private RecyclerView recyclerView;
    private SearchAdapter adapter;
    List<ResultBody.Rubbish> list;
    List<ResultBody.Rubbish> newlist = new ArrayList<>();
    /**
     * False means newlist holds results not yet copied into list; notifyData sets it true, and
     * onCreateView resets it to false.
     */
    boolean changed;
    private boolean  mViewInflateFinished;

    private static final String TAG = "SearchFragment";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View root = inflater.inflate(R.layout.search_success, container, false);

        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));

        list = new ArrayList<>();
        adapter = new SearchAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickLintener(new ItemClickLintener() {
            @Override
            public void onItemClicked(Object data, int position) {
                Intent intent = new Intent(
                        getActivity(),
                        DetailActivity.class
                );
                // This putExtra call compiles only because ResultBody.Rubbish is Serializable or
                // Parcelable.
                intent.putExtra("Rubbish", (ResultBody.Rubbish) data);
                getActivity().startActivity(intent);
            }
        });
        changed=false;
        mViewInflateFinished=true;


        return root;

    }

    @Override
    public void onStart() {
        super.onStart();
        if(!changed) {
            notifyData();
        }
    }

    public List<ResultBody.Rubbish> getList() {
        return list;
    }

    public void setList(List<ResultBody.Rubbish> list) {
        // Once the view exists the results show at once; before that, list and adapter are still
        // null, so the results are only kept for onStart.
        if(mViewInflateFinished) {
            this.newlist=list;
            notifyData();
        }
        else {
            this.newlist=list;
            changed=false;
        }
    }
    private void notifyData() {
        // list is emptied and refilled rather than reassigned, so it stays the same object handed
        // to the SearchAdapter constructor.
        list.clear();
        // newlist starts empty, as onStart reaches here even if setList was never called.
        list.addAll(newlist);
        adapter.notifyDataSetChanged();
        changed=true;
    }
}
