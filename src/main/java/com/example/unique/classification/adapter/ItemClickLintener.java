/*
 * Receives a tapped row's item and its adapter position.
 */
package com.example.unique.classification.adapter;

public interface ItemClickLintener {
    void onItemClicked(Object data, int position);
}
