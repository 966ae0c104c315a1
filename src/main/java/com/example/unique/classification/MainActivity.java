/*
 * Hosts two tabs over one container; each tap builds a fresh fragment and replaces whatever the
 * container holds.
 */
package com.example.unique.classification;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.unique.classification.fragment.MainFragment;
import com.example.unique.classification.fragment.MineFragment;

/**
 * The home and mine screens under two tabs; each switch adds a new fragment.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_mine).setOnClickListener(this);
        // Runs only on a first start: after recreation the fragment manager restores the shown
        // fragment, and adding home again would replace it.
        if (savedInstanceState == null) {
            onClick(findViewById(R.id.tab_home));
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than the home tab, not just the mine tab, yields the mine fragment.
        Fragment fragment = view.getId() == R.id.tab_home ? new MainFragment() : new MineFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
