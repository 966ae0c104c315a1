/*
 * Receives a long-pressed row's item and its adapter position.
 */
package com.example.unique.classification.adapter;

public interface ItemLongClickLintener {
    void onItemLongClicked(Object data, int position);
}
