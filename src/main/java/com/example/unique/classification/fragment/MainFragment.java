/*
 * Builds the home screen: four category entries that open TypeDetailActivity with an integer
 * "type" extra, a SearchView that opens SearchActivity, and a RecyclerView listing saved search
 * history. onCreateView wires things in a fixed order, because initData needs the RecyclerView
 * found by initView, and initEvent attaches listeners to the adapter that initData creates. The
 * history list is reloaded from Constants in every onResume, so entries added or cleared elsewhere
 * appear when the user returns here. Tapping a history row runs that search again through
 * SearchActivity, and a long press offers to delete that one entry.
 */
package com.example.unique.classification.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.unique.classification.Constants;
import com.example.unique.classification.R;
import com.example.unique.classification.SearchActivity;
import com.example.unique.classification.TypeDetailActivity;
import com.example.unique.classification.adapter.ExampleAdapter;
import com.example.unique.classification.adapter.ItemClickLintener;
import com.example.unique.classification.adapter.ItemLongClickLintener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    /**
     * Backing list of history strings given to the adapter; notifyData empties and refills it
     * rather than replacing it.
     */
    private List<String> data;
    private ExampleAdapter adapter;
    private SearchView searchView;
    private RecyclerView recyclerView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_main, container, false);
        mContext = getContext();

        initView(root);

        initData();

        initEvent();

        return root;
    }

    private void initView(View view) {
        searchView = view.findViewById(R.id.search_view);
        view.findViewById(R.id.item_harm).setOnClickListener(this);
        view.findViewById(R.id.item_house).setOnClickListener(this);
        view.findViewById(R.id.item_recycler).setOnClickListener(this);
        view.findViewById(R.id.item_residual).setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    private void initEvent() {

        // A plain tap on the search box goes straight to SearchActivity with no query extra.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The submitted text travels under the "namee" key, the same key used for history
                // taps below, so SearchActivity receives both the same way.
                Intent intent= new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("namee",s);
                startActivity(intent);
                // Collapses the SearchView after launching, so the query is not left in the box
                // when the user comes back.
                searchView.onActionViewCollapsed();
                // Returning true marks the submit as handled, so SearchView does not run its own
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves typing to SearchView's default handling; no live
                // filtering happens here.
                return false;
            }
        });

        adapter.setItemClickLintener(new ItemClickLintener() {
            @Override
            public void onItemClicked(Object data, int position) {
                Intent intent = new Intent(
                        getActivity(),
                        SearchActivity.class
                );
                // Rows hold history strings, so the cast matches the data this adapter is filled
                // with.
                intent.putExtra("namee",(String)data);
                startActivity(intent);
            }
        });
        adapter.setLongClickLintener(new ItemLongClickLintener() {
            @Override
            public void onItemLongClicked(final Object data, int position) {
                // Confirming deletes only this entry, matched by its string value, and then
                // reloads the whole list from storage; closing the dialog without confirming
                // changes nothing.
                AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle("删除 " + data)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Constants.deleteSearchHistory(getContext(), (String) data);
                                notifyData();
                            }
                        }).create();
                dialog.show();
            }
        });
    }

    private void initData() {
        data = new ArrayList<>();
        adapter = new ExampleAdapter(data);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also fills the list the first time the fragment appears,
        // since initData leaves it empty.
        notifyData();
    }

    private void notifyData() {
        if (data != null) {
            data.clear();
        } else {
            data = new ArrayList<>();
        }
        data.addAll(obtainHistory());
        // A full data-set refresh, so every row is rebound even when only one entry changed.
        adapter.notifyDataSetChanged();
    }

    private List<String> obtainHistory() {
        // Copies the values of the stored history map into a new list; the keys are dropped, and
        // row order is whatever order that map's values() yields.
        return new ArrayList<>(
                Constants.getSearchHistory(getContext()).values()
        );
    }

    @Override
    public void onClick(View view) {
        // Each category view maps to a fixed type code: item_recycler 0, item_harm 1, item_house
        // 2, item_residual 3; any other id does nothing.
        switch (view.getId()) {
            case R.id.item_harm:
                // intent is declared in this first case, and Java scopes it to the whole switch
                // block, so the later cases assign it without declaring it again.
                Intent intent = new Intent(
                        getActivity(),
                        TypeDetailActivity.class
                );
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.item_house:
                intent = new Intent(
                        getActivity(),
                        TypeDetailActivity.class
                );
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.item_recycler:
                intent = new Intent(
                        getActivity(),
                        TypeDetailActivity.class
                );
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.item_residual:
                intent = new Intent(
                        getActivity(),
                        TypeDetailActivity.class
                );
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
