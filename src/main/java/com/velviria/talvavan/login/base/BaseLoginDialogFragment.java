/*
 * Base dialog fragment for login screens. onStart gives the dialog window a transparent background
 * and a size derived from the screen width. onViewCreated makes the dialog impossible to close by
 * touching outside, by cancel, or with the back key. window() returns null until the dialog
 * exists, and onStart checks for that before sizing.
 */
package com.velviria.talvavan.login.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseLoginDialogFragment extends DialogFragment {

    public static int getScreenHeight(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    private static int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = window();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is four fifths of the screen width and height is 1.3 times that width. For
            // example, a 1080 px screen gives 864 by 1123, since 1123.2 is truncated.
            int width = (int) (getScreenWidth(getContext()) * 4 / 5.0f);
            int height = (int) (width * 1.3f);
            window.setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(false);

            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for the back key consumes it, so it never dismisses the
                    // dialog; every other key is passed on.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    protected Window window() {
        if (null != getDialog()) {
            return getDialog().getWindow();
        }

        return null;
    }

}
