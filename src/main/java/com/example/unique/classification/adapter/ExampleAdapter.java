/*
 * Lists words as one-line rows and forwards a row's tap or long press, with its word and position,
 * to the listeners set beforehand.
 */
package com.example.unique.classification.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference: a caller that edits the list must notify the adapter for the rows to
     * change.
     */
    private final List<String> data;
    private ItemClickLintener itemClickLintener;
    private ItemLongClickLintener longClickLintener;

    public ExampleAdapter(List<String> data) {
        this.data = data;
    }

    public void setItemClickLintener(ItemClickLintener itemClickLintener) {
        this.itemClickLintener = itemClickLintener;
    }

    public void setLongClickLintener(ItemLongClickLintener longClickLintener) {
        this.longClickLintener = longClickLintener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // TextView.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final String word = data.get(position);
        ((TextView) holder.itemView).setText(word);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners must be set before a tap; position is fixed at bind time and can
                // go stale if items move without a rebind.
                itemClickLintener.onItemClicked(word, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                longClickLintener.onItemLongClicked(word, position);
                // Returning true consumes the long press, so no plain click fires after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
