/*
 * Turns the bottom popup into a guide overlay whose root layout holds a ClipView. Callers register
 * target views with addItem before showing. Each show passes the list to the ClipView and then
 * posts onGuideReady, so the subclass hook runs after the popup has been displayed.
 */
package com.velviria.almanac.base.view.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.dailog.BasePopWindow2;

import java.util.ArrayList;
import java.util.List;

public abstract class GuidePopWindow extends BasePopWindow2 {
    private ClipView mClipView;

    private List<ClipView.ClipItem> mItems = new ArrayList<ClipView.ClipItem>();

    public GuidePopWindow(Context context) {
        super(context);
    }

    protected abstract void onGuideReady(Context context, View contentView);

    @Override
    protected View createRootView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.alc_base_guidewindow, null);
    }

    /**
     * The content view must contain a ClipView with the alc_guide_clipview id, or this throws.
     */
    @Override
    protected void initView(final Context context, final View contentView) {
        mClipView = (ClipView) contentView.findViewById(R.id.alc_guide_clipview);
        if (mClipView == null) {
            throw new RuntimeException("You must set the ClipView's id is: alc_guide_clipview");
        }
        // Items added after this call do not reach the ClipView until the next show.
        mClipView.addItems(mItems);
        // initView runs before showAtLocation, so posting delays the hook until the window is on
        // screen.
        mClipView.post(new Runnable() {
            @Override
            public void run() {
                onGuideReady(context, contentView);
            }
        });
    }

    @Override
    public void showAtBottomWithAnim(View parent, int yoff, boolean isAnim) {
        super.showAtBottomWithAnim(parent, yoff, isAnim);
    }

    /**
     * 此值规则：[0:空心矩形框,1:空心圆,2:空心矩形框，四角为弧]
     *
     * @param view 参考标注控件
     * @param type 规则[0:空心矩形框,1:空心圆,2:空心矩形框，四角为弧]
     */
    public void addItem(View view, int type) {
        // The type is stored unchecked; ClipView draws nothing for values other than 0, 1 or 2.
        ClipView.ClipItem item = new ClipView.ClipItem();
        item.view = view;
        item.type = type;
        mItems.add(item);
    }

    protected ClipView getClipView() {
        return mClipView;
    }
}
