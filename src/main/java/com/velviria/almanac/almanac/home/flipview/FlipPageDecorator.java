/*
 * Shows a red-packet icon on a flipped almanac page. Subclasses call updateHighlight from their
 * page-change callback with the page view and its date. The decorator keeps the icon it last
 * showed and the position where it showed it, and hides that icon on every call. It reveals a new
 * icon only when the date is not today, the red-packet config allows it, and the new position is
 * more than one page from the stored one.
 */
package com.velviria.almanac.almanac.home.flipview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import com.velviria.almanac.almanac.view.AlmanacViewsContainer;

import java.util.Calendar;

import app.calendar.CalendarUtils;
import app.imageload.ImageLoader2;
import app.navigation.AppNavigator;
import app.almanac2.EventLogger;
import app.almanac2.RedPacketConfig;

public class FlipPageDecorator implements FlipView.OnPageChangedListener {

    private int primaryIconId;
    private int secondaryIconId;

    private Context context;
    /**
     * Position where an icon was last shown. It starts at 0 and moves only after an icon is found
     * and made visible, so later flips are measured against that page.
     */
    private int currentPosition;
    private ImageView imageView;

    protected FlipPageDecorator(Context context, @IdRes int primaryIconId, @IdRes int secondaryIconId) {
        this.primaryIconId = primaryIconId;
        this.secondaryIconId = secondaryIconId;
        this.context = context;
    }


    @Override
    public void onPageChanged(FlipView flipView, View page, int position, long id) {
    }


    // 非今天且跳过不止一页时显示红包图标
    protected void updateHighlight(View page, int position, Calendar date) {
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        if (date == null) {
            return;
        }
        if (CalendarUtils.isToday(date)) {
            return;
        }
        if (!RedPacketConfig.shouldShowRedPacket(context)) {
            return;
        }
        // Example: with a stored position of 10, flipping to 11 shows nothing (distance 1), while
        // flipping to 12 shows an icon and stores 12.
        if (Math.abs(currentPosition - position) > 1) {
            View target = page;
            // For a container page the icon is looked up inside whichever almanac view is showing;
            // the red view is used whenever the green one is not visible.
            if (page instanceof AlmanacViewsContainer) {
                AlmanacViewsContainer container = (AlmanacViewsContainer) page;
                if (container.getGreenAlmanacView().getVisibility() == View.VISIBLE) {
                    target = container.getGreenAlmanacView();
                } else {
                    target = container.getRedAlmanacView();
                }
            }
            // A random 0 or 1 chooses which of the two icon ids to use for this page.
            if (RedPacketConfig.randomBinary() == 0) {
                imageView = target.findViewById(primaryIconId);
            } else {
                imageView = target.findViewById(secondaryIconId);
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventLogger.logHongbaoClick(context);
                        AppNavigator.openWebPage(context, RedPacketConfig.getRedPacketUrl(context));
                    }
                });
            } else {
                // If the chosen id is missing from the target view, the stored position stays the
                // same and no image is loaded.
                return;
            }
            currentPosition = position;
            ImageLoader2.getInstance().displayImage(RedPacketConfig.getRedPacketImage(context), imageView);
        }
    }


}
