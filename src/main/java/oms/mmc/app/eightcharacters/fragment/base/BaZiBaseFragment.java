/*
 * Shared base for the app's fragments. On creation it caches the application context and default
 * preferences, takes the payment helper from whichever of two host activities holds it, and
 * registers with PayManager for user-change callbacks, removing itself again in onDestroy. The
 * payment and user callbacks are empty hooks for subclasses to override. It also acts as a
 * NestedScrollView scroll listener that, for an example profile, shows a tip dialog once the
 * reader has scrolled far enough down. That dialog appears at most once per fragment instance and
 * at most twice in total, counted in preferences.
 */
package oms.mmc.app.eightcharacters.fragment.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.pay.BaZiPayHelper;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.PaiPanActivity;
import oms.mmc.app.eightcharacters.activity.YunChengZhiDaoActivity;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.user.PersonMapCodec;
import dialog.ShiLiTipDialog;
import share.ShareableFragment;
import pay.core.PayResultListener;

/**
 * 所有fragment的基类
 */
public class BaZiBaseFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener, PayResultListener, PayManager.UserChangeListener {
    //支付引擎实例
    public BaZiPayHelper mPayService;
    /**
     * Default shared preferences, set in onCreate; holds the stored count of how many times the
     * tip dialog has been shown.
     */
    public SharedPreferences sp;
    public Context mContext;
    /**
     * Limits the tip dialog to one showing per fragment instance, on top of the stored total
     * limit.
     */
    private boolean isShowTipDialog;
    /**
     * Measured height of the scroll view's first child, cached on the first scroll event; -1 means
     * it has not been measured yet.
     */
    private int nestedScrollViewChildHeight = -1;

    public BaZiBaseFragment() {
    }


    /**
     * Finds the ViewPager page by the tag FragmentPagerAdapter gives it (pager id plus item
     * position, here fromHour) and hands it the bitmap to share. Nothing happens if that page has
     * not been created, and the page found must implement ShareableFragment or the cast fails.
     */
    public void gotoShareView(Bitmap bitmap, boolean moreShareInfo, int fromHour, int key) {
        FragmentActivity activity = getActivity();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.baZiPersonAnalyzeViewPager + ":" + fromHour);
        if (fragment != null) {
            ((ShareableFragment) fragment).shareBitmap(bitmap, moreShareInfo, fromHour, key);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept rather than the activity, so the field is not tied to
        // the host activity's lifetime; getContext() is only non-null while the fragment is
        // attached.
        mContext = getContext().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(mContext);

        // mPayService stays null when the host is neither of these activities, so subclasses must
        // check it before use.
        if (getActivity() != null) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof YunChengZhiDaoActivity) {
                mPayService = ((YunChengZhiDaoActivity) getActivity()).getPayService();
            } else if (fragmentActivity instanceof PaiPanActivity) {
                mPayService = ((PaiPanActivity) getActivity()).getPayService();
            }
        }
        // Matched by removeUserListener in onDestroy.
        PayManager.addUserListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }

    @Override
    public void onPaySuccess(String orderNo) {

    }

    @Override
    public void onPayFailture() {

    }

    @Override
    public void onPayCancel() {

    }

    @Override
    public void onUpdataUser() {

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //顯示實力彈窗
        if (nestedScrollViewChildHeight == -1) {
            // Measured only once, so if the content height changes later the threshold keeps the
            // first value.
            nestedScrollViewChildHeight = v.getChildAt(0).getMeasuredHeight();
        }

        if ((scrollY - oldScrollY) > 0) {
            // Example: a 2500 px child gives a threshold of 2500 / 2.5 = 1000 px, and only
            // downward scrolling is checked against it.
            if (scrollY > nestedScrollViewChildHeight / 2.5) {
                if (!isShowTipDialog && PayManager.isExamplePerson(getActivity())) {
                    // The dialog is shown only when the example profile is the only saved person.
                    if (PersonMapCodec.getAllPersons(getActivity()).size() == 1) {
                        int showTimes = sp.getInt("shili_dialog_show_times", 0);
                        if (showTimes < 2) {
                            new ShiLiTipDialog(getActivity()).show();
                            // The prefix increment stores the new count, so after two showings the
                            // limit check above stays false.
                            sp.edit().putInt("shili_dialog_show_times", ++showTimes).apply();
                            isShowTipDialog = true;
                        }
                    }
                }
            }
        }
    }
}
