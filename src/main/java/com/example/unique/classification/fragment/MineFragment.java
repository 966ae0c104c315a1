/*
 * Builds the profile screen with three actions: open AboutActivity, open FeedbackActivity, or
 * clear the saved search history after a confirmation dialog. onCreateView registers the fragment
 * itself as the click listener for all three views, and onClick routes each click by view id.
 */
package com.example.unique.classification.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.unique.classification.AboutActivity;
import com.example.unique.classification.Constants;
import com.example.unique.classification.FeedbackActivity;
import com.example.unique.classification.R;
import com.example.unique.classification.bao.ToastUtil;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class MineFragment extends Fragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_mine, container, false);
        root.findViewById(R.id.about_tv).setOnClickListener(this);
        root.findViewById(R.id.feedback_tv).setOnClickListener(this);
        root.findViewById(R.id.clean_tv).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three registered ones fall through the switch with no action.
        switch (v.getId()) {
            case R.id.about_tv:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.feedback_tv:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.clean_tv:
                showDialog();
                break;
        }
    }
    private void showDialog() {
        // Only the button attached here does the clearing: it wipes all history through the
        // one-argument Constants.deleteSearchHistory and then shows a toast. MainFragment reloads
        // history in onResume, so the emptied list shows when the user goes back there.
        new LovelyStandardDialog(getContext())
                .setIcon(R.mipmap.logo512)
                .setMessage("确认清除吗?")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constants.deleteSearchHistory(getContext());
                        ToastUtil.showToast(getActivity(), "已清除");
                    }
                })
                .show();
    }
}
