/*
 * Stand-in for the LovelyDialog library, which no registry here serves: a plain AlertDialog with the
 * members that the app calls.
 */
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

public class LovelyStandardDialog {
    private final AlertDialog.Builder builder;

    public LovelyStandardDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public LovelyStandardDialog setIcon(int iconRes) {
        ImageView icon = new ImageView(builder.getContext());
        icon.setImageResource(iconRes);
        builder.setCustomTitle(icon);
        return this;
    }

    public LovelyStandardDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public LovelyStandardDialog setNegativeButton(String text, final View.OnClickListener listener) {
        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        });
        return this;
    }

    public void show() {
        builder.show();
    }
}
