/*
 * Shows one category's name and text, chosen by the intent's type index.
 */
package com.example.unique.classification;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class TypeDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // A missing extra gives 0, the first entry of both arrays; the index must stay below their
        // length.
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.title)).setText(getResources().getStringArray(R.array.type_names)[type]);
        ((TextView) findViewById(R.id.content)).setText(getResources().getStringArray(R.array.type_texts)[type]);
    }
}
