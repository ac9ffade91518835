/*
 * A wrap-content popup built from the menu binding. Each of its three items first dismisses the
 * popup and then calls the matching MainMenuListener method, and showBelow drops the popup under
 * an anchor view.
 */
package i9;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velviria.almanac.perpetualcalendar.databinding.AlcCalendarMenuPopBinding;

import ui.touch.MainMenuListener;

/**
 * The perpetual calendar's top-bar menu: card management, the ganzhi switch and settings, each
 * handed to the listener; the menu closes on a tap.
 */
public class TopBarPopWindow extends PopupWindow {

    public TopBarPopWindow(Activity activity, final MainMenuListener listener) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AlcCalendarMenuPopBinding binding = AlcCalendarMenuPopBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        // Focusable together with outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        binding.alcMenuCardManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the popup is already gone when the listener
                // opens another screen or dialog; the other two items keep the same order.
                dismiss();
                listener.onCardManage();
            }
        });
        binding.alcMenuGanzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onShowGanzhi();
            }
        });
        binding.alcMenuSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSettings();
            }
        });
    }

    /**
     * Places the popup just under the anchor, lined up with its bottom-left corner.
     */
    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }
}
