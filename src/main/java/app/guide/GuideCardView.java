/*
 * Guide pop-up whose inflated layout has two images placed around the highlighted item of the clip
 * view. Once the guide is ready, it reads the clip view height and the first item's rectangle,
 * then sets margins so one image sits above that item and the other below it. Each image is kept
 * 12 dp away from the item's edge.
 */
package app.guide;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velviria.almanac.base.view.guide.GuidePopWindow;
import com.velviria.almanac.perpetualcalendar.R;

public class GuideCardView extends GuidePopWindow {

	public GuideCardView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(Context context, View parent, LayoutInflater inflater) {
		return inflater.inflate(R.layout.alc_calendar_guide_card_layout, null);
	}

	@Override
	protected void onGuideReady(Context context, View _guideView) {

		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();

		int clipViewHeight = getClipView().getHeight();
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);

		int[] clipViewRect = getClipView().getItemRect(0);

		// 镂空区域上方的图片
		ImageView ivClipUp = (ImageView) _guideView.findViewById(R.id.alc_calendar_guide_card_up_image);
		FrameLayout.LayoutParams ivClipUpLayoutParam = (FrameLayout.LayoutParams) ivClipUp.getLayoutParams();
		// A bottom margin of clip height minus the item's top puts the image's bottom edge at that
		// top, plus padding; e.g. height 1000, top 400 and padding 36 give 636.
		ivClipUpLayoutParam.bottomMargin = clipViewHeight - clipViewRect[1] + padding;
		ivClipUp.setLayoutParams(ivClipUpLayoutParam);

		// 镂空区域下方的图片
		ImageView ivClipDown = (ImageView) _guideView.findViewById(R.id.alc_calendar_guide_card_down_image);
		FrameLayout.LayoutParams ivClipDownLayoutParam = (FrameLayout.LayoutParams) ivClipDown.getLayoutParams();
		ivClipDownLayoutParam.topMargin = clipViewRect[3] + padding;
		ivClipDown.setLayoutParams(ivClipDownLayoutParam);
	}
}
