/*
 * Shows one error message in a TextView; the text comes from outside through setErrorData, which
 * may be called before the view exists.
 */
package com.example.unique.classification.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.unique.classification.R;

public class SearchErrorFragment extends Fragment {
    private Context mContext;
    private TextView textview;
    private String errorData;
    /**
     * Set true at the end of onCreateView; before that textview is null, so setErrorData only
     * stores the message.
     */
    private boolean Layouted;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_error, container, false);
        mContext = getContext();

        initView(root);

        initData();

        initEvent();

        Layouted = true;
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies any message stored before the view was built; a null errorData shows as empty
        // text.
        textview.setText(errorData);
    }

    private void initView(View view) {
        textview = view.findViewById(R.id.error_text);
    }

    private void initData() {
        textview.setText("");
    }


    public String getErrorData() {
        return errorData;
    }

    public void setErrorData(String errorData) {
        this.errorData = errorData;
        if (Layouted)
            textview.setText(errorData);
    }

    private  void initEvent(){};

}
