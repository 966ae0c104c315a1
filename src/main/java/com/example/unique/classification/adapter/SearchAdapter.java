/*
 * Lists search results in two-line rows, the item name above its category name, and passes a
 * tapped row's item to the listener.
 */
package com.example.unique.classification.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.unique.classification.R;
import com.example.unique.classification.model.ResultBody;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, so the rows follow the caller's list once the adapter is notified.
     */
    private final List<ResultBody.Rubbish> list;
    private ItemClickLintener itemClickLintener;

    public SearchAdapter(List<ResultBody.Rubbish> list) {
        this.list = list;
    }

    public void setItemClickLintener(ItemClickLintener itemClickLintener) {
        this.itemClickLintener = itemClickLintener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ResultBody.Rubbish rubbish = list.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(android.R.id.text1)).setText(rubbish.name);
        ((TextView) view.findViewById(android.R.id.text2)).setText(
                view.getResources().getStringArray(R.array.type_names)[rubbish.type]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole Rubbish goes to the listener, enough for a detail screen that reads
                // its name and type; a listener must be set before any tap.
                itemClickLintener.onItemClicked(rubbish, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
