package oms.mmc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import weather.ui.BaseCloseDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    @Test
    public void buttonsAndCancelReachTheirCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        BaseCloseDialog dialog = new BaseCloseDialog(activity, true);
        dialog.setButtons(android.R.string.ok, android.R.string.cancel, new BaseDialog.ButtonListener() {
            @Override
            public void onConfirm(View view) {
                calls.add("confirm");
            }

            @Override
            public void onCancel(View view) {
                calls.add("cancel");
            }

            @Override
            public void onOther(View view) {
                calls.add("other");
            }
        });
        dialog.show();
        dialog.getConfirmButton().performClick();
        dialog.getCancelButton().performClick();
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("[confirm, cancel, other]", calls.toString());

        dialog.show();
        View close = dialog.findViewById(oms.mmc.R.id.alc_base_dialog_close_layout);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void contentLayoutIsInflatedIntoTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseDialog dialog = new BaseDialog(activity);
        dialog.setContentLayout(oms.mmc.R.layout.oms_mmc_top_bar);
        assertEquals(dialog.findViewById(oms.mmc.R.id.oms_mmc_top_title_text),
                dialog.getContentView().findViewById(oms.mmc.R.id.oms_mmc_top_title_text));
    }
}
