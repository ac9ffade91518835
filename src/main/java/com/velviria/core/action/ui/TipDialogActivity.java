/*
 * Hosts a single message dialog showing the "data" extra; dismissing it finishes the activity, so
 * nothing stays on screen behind it.
 */
package com.velviria.core.action.ui;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 推送动作 107：把推送带来的提示文字以对话框显示，关闭对话框即结束
 */
public class TipDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra("data"))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
