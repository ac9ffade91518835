/*
 * Builds the whole bar in code, with a minimum height of 48dp. It holds a back image in a left
 * container, a centre frame with a title image and a title text of which at most one is shown, and
 * a right menu image. Both title views start hidden, so the centre stays blank until
 * setupTopTitleImage or setupTopTitleText picks one.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oms.mmc.fu.R;

/**
 * Title bar of the ling fu screens: a back button on the left, a title (image or text) in the
 * middle and a menu image on the right.
 */
public class FyTitleView extends RelativeLayout {

    private final LinearLayout topLeftLayout;
    private final ImageView topLeftView;
    private final ImageView topRightView;
    private final ImageView titleImage;
    private final TextView titleText;

    public FyTitleView(Context context) {
        this(context, null);
    }

    public FyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once and reused for the bar height, the square back and menu images, and the
        // height of the centre frame; for example, 48dp is 144px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(size);

        topLeftLayout = new LinearLayout(context);
        topLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        topLeftView = new ImageView(context);
        // Fixed ids let code outside this class find the back and menu views with findViewById.
        topLeftView.setId(R.id.fy_top_back_image);
        topLeftView.setImageResource(android.R.drawable.ic_menu_revert);
        // Wrapped in its own LinearLayout, which getTopLeftLayout returns separately from the
        // image itself.
        topLeftLayout.addView(topLeftView, new LinearLayout.LayoutParams(size, size));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(topLeftLayout, leftParams);

        FrameLayout centre = new FrameLayout(context);
        titleImage = new ImageView(context);
        // Hidden until a setup call; GONE rather than INVISIBLE, so the hidden title takes no
        // space in the frame.
        titleImage.setVisibility(GONE);
        centre.addView(titleImage, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.CENTER));
        titleText = new TextView(context);
        titleText.setTextColor(Color.BLACK);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setVisibility(GONE);
        centre.addView(titleText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LayoutParams centreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        // Centred in the whole bar rather than between the side views, so a long title can overlap
        // them.
        centreParams.addRule(CENTER_IN_PARENT);
        addView(centre, centreParams);

        topRightView = new ImageView(context);
        topRightView.setId(R.id.fy_top_menu_image);
        LayoutParams rightParams = new LayoutParams(size, size);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(topRightView, rightParams);
    }

    public View getTopLeftLayout() {
        return topLeftLayout;
    }

    public ImageView getTopLeftView() {
        return topLeftView;
    }

    public ImageView getTopRightView() {
        return topRightView;
    }

    public void setupTopRightView(int resId) {
        topRightView.setImageResource(resId);
        topRightView.setVisibility(VISIBLE);
    }

    public void setupTopTitleImage(int resId) {
        titleImage.setImageResource(resId);
        titleImage.setVisibility(VISIBLE);
        // Showing one title form hides the other, so the last setup call decides which one
        // appears.
        titleText.setVisibility(GONE);
    }

    public void setupTopTitleText(String title) {
        titleText.setText(title);
        titleText.setVisibility(VISIBLE);
        titleImage.setVisibility(GONE);
    }
}
