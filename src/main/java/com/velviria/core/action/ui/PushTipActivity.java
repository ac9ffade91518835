/*
 * Turns a push message into a dialog: onCreate parses the "actionContent" extra as JSON, shows its
 * title and content, and on OK passes its action and actioncontent to an ActionRouter that uses
 * PushTipRouter's handler. The activity only hosts the dialog, so it finishes as soon as the
 * dialog goes, whichever button closed it.
 */
package com.velviria.core.action.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import action.router.ActionRouter;
import action.router.PushTipRouter;

/**
 * 推送动作 108：以对话框显示推送的标题与内容，确认后按推送带的 action 分发
 */
public class PushTipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final JSONObject object;
        try {
            object = new JSONObject(getIntent().getStringExtra("actionContent"));
        } catch (JSONException | NullPointerException e) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(object.optString("title"))
                .setMessage(object.optString("content"))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String action = object.optString("action");
                    // optString gives "" for a missing key, so a push without an action just
                    // closes the dialog.
                    if (!TextUtils.isEmpty(action)) {
                        ActionRouter router = new ActionRouter();
                        router.setHandler(PushTipRouter.handler);
                        router.dispatch(this, action, object.optString("actioncontent"));
                    }
                })
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
