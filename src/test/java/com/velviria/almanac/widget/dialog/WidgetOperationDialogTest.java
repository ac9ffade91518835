package com.velviria.almanac.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.widget.R;
import com.velviria.almanac.widget.activity.MyWidgetsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "My widgets" explains how to add a widget to the desktop in a dialog, with a way to ask customer service. */
@RunWith(RobolectricTestRunner.class)
public class WidgetOperationDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theHowToDialogNamesTheAppAndOffersCustomerService() {
        MyWidgetsActivity activity = Robolectric.buildActivity(MyWidgetsActivity.class).setup().get();
        activity.findViewById(R.id.titleBar).findViewById(R.id.rightImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WidgetOperationDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WidgetOperationDialog) dialog = (WidgetOperationDialog) f;
        }
        Dialog window = dialog.getDialog();
        assertTrue(window.isShowing());
        String tips = ((TextView) window.findViewById(R.id.tvTips)).getText().toString();
        assertTrue(tips, tips.contains(app.getString(R.string.almanac_app_name)) && tips.contains("添加小部件"));

        window.findViewById(R.id.tvOther).performClick();
        Intent service = shadowOf(app).getNextStartedActivity();
        assertTrue(service.getStringExtra("ext_data"), service.getStringExtra("ext_data").contains("qtype=2890701"));

        window.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isShowing());
    }
}
