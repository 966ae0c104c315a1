/*
 * Takes feedback from a text box and hands it, through a chooser, to any app that accepts
 * plain-text sends.
 */
package com.example.unique.classification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.example.unique.classification.bao.ToastUtil;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        final EditText editText = findViewById(R.id.feedback_edit);
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = editText.getText().toString().trim();
                // Trimming first means a box holding only spaces counts as empty and gets a toast
                // instead of a send.
                if (text.isEmpty()) {
                    ToastUtil.showToast(FeedbackActivity.this, "请输入反馈内容");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text);
                // The chooser wraps the send intent, so the intent actually started carries it
                // under Intent.EXTRA_INTENT.
                startActivity(Intent.createChooser(intent, "发送反馈"));
            }
        });
    }
}
