/*
 * Base screen for drawing a lot: an animated view runs a QianScene through its GuideController,
 * and an ActionManager wrapped around that controller carries actions both ways, with this
 * fragment as a listener. The auto-shake button sends a shake action into the scene. Actions
 * coming back toggle sound, show the analysis prompt, or, on touch, start navigation to a result
 * screen, first through a full-screen ad for users without ad VIP. Subclasses pick the lot through
 * setRandomQian and setQianName, which need onActivityCreated to have run so the draw manager
 * exists. Back-stack changes drive pause and resume, so the screen stays on only while this
 * fragment is on top.
 */
package com.velviria.almanac.almanac.garratix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.garratix.fragment.BaseFragment;
import com.velviria.almanac.base.pay.UnlockManager;
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo;
import com.umeng.analytics.MobclickAgent;

import action.ActionManager;
import app.route2.ServiceViewFactory;
import ad.AdCallback;
import app.guide2.GuideController;
import app.action.ActionListener;
import fortune.qian.QianScene;

import oms.mmc.util.RandomUtil;
import oms.mmc.widget.graphics.SimpleAnimView;

public abstract class PlayFragment extends BaseFragment implements View.OnClickListener, ActionListener,
        FragmentManager.OnBackStackChangedListener {
    /**
     * Set in onActivityCreated from the animation view; null before that.
     */
    private GuideController drawManage;

    private ActionManager actionManager;

    private View rootView;
    private TextView playPrompt;

    /**
     * The drawn lot number is kept here as well as on the draw manager, so it can be put into the
     * bundle for the result screen.
     */
    private int qianIndex;
    private SimpleAnimView simpleAnimView;
    /**
     * Preference file holding the saved sound_switch state.
     */
    private SharedPreferences hdxlqDate;
    private CheckBox soundSwitch;
    private Button autoShakeQian;
    /**
     * Created on the thread that builds the fragment, normally the main thread, so delayed
     * navigation runs there.
     */
    private Handler mHandler = new Handler();

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The background gets its touch handler before the view is returned, so touches on it
        // never fall through.
        rootView = inflater.inflate(R.layout.garratix_fragment_play, null);
        setupBackground(rootView.findViewById(R.ViewIds.garratix_main_bg));
        return rootView;
    }

    @Override
    public void onAction(String action, Bundle bundle) {
        // The sound listener is attached only once this action arrives, after onActivityCreated
        // has found soundSwitch.
        if (action.equals("ACTION_ONCREATE_DRAWGUIDE")) {

            soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferences.Editor editor = hdxlqDate.edit();
                    editor.putBoolean("sound_switch", isChecked);
                    editor.commit();
                    Bundle bund = new Bundle();
                    // The dispatched flag is the inverse of the box, so a checked box sends
                    // switch=false.
                    bund.putBoolean("switch", !isChecked);
                    actionManager.dispatchAction("ACTION_SOUND_SWITCH", bund);
                }
            });
            // The saved state is set after the listener is attached, so a change from the default
            // unchecked state fires the listener, which writes the preference again and tells the
            // scene the saved sound state; an unchanged state fires nothing.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    soundSwitch.setChecked(hdxlqDate.getBoolean("sound_switch", false));
                }
            });
        } else if (action.equals("ACTION_ONTOUCH")) {
            final Bundle args = new Bundle();
            args.putInt("qian_index", qianIndex);
            // Each branch posts its UI work with runOnUiThread, so it runs on the main thread
            // whichever thread dispatched the action.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onGoResultFragment(args);
                }
            });

        } else if (action.equals("ACTION_FLYQIAN_END")) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 0x88000000 is black at alpha 0x88 (136 of 255), dimming the animation behind
                    // the prompt.
                    simpleAnimView.setBackgroundColor(0x88000000);
                    playPrompt.setVisibility(View.VISIBLE);
                    playPrompt.setText(R.string.garratix_analysis_qian_prompt);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hdxlqDate = getActivity().getSharedPreferences("hdxlq", Context.MODE_PRIVATE);
        simpleAnimView = (SimpleAnimView) findViewById(R.ViewIds.garratix_play_anim);
        drawManage = simpleAnimView.getDrawManager();
        drawManage.startStep(new QianScene());
        actionManager = new ActionManager(drawManage);
        actionManager.addActionListener(this);
        autoShakeQian = (Button) findViewById(R.ViewIds.garratix_auto_shake_qian);
        autoShakeQian.setOnClickListener(this);
        playPrompt = (TextView) findViewById(R.ViewIds.garratix_play_prompt);
        // Fades the opening prompt from full to zero opacity over 2 s after a 2 s delay, then
        // hides it and drops its icon, so ACTION_FLYQIAN_END can later show it again with plain
        // text.
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setStartOffset(2000);
        aa.setDuration(2000);
        aa.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playPrompt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                playPrompt.setVisibility(View.GONE);
            }
        });
        playPrompt.startAnimation(aa);
        soundSwitch = (CheckBox) findViewById(R.ViewIds.garratix_sound_switch);
        // Removed again in onDestroy, so the manager does not call back into a destroyed fragment.
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onBackStackChanged() {
        // The listener can fire while the fragment is no longer attached, when there is no manager
        // to ask.
        if (getFragmentManager() == null) {
            return;
        }
        Fragment frag = getFragmentManager().findFragmentById(getId());

        // Another fragment occupying this fragment's container counts as covering it, so its
        // window focus and keep-screen-on flag are dropped by calling onPause directly; becoming
        // top again calls onResume.
        if (this != frag) {
            rootView.dispatchWindowFocusChanged(false);
            onPause();
        } else {
            rootView.dispatchWindowFocusChanged(true);
            onResume();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.ViewIds.garratix_auto_shake_qian) {
            MobclickAgent.onEvent(getActivity(), "tab_huangli_qian_qiuqian_click", "底部菜单栏黃曆_每日一籤_求籤點擊數");
            actionManager.dispatchAction("ACTION_AUTO_SHAKE_QIAN", null);
            // The button is disabled and its background dimmed to alpha 100 of 255, and nothing
            // here enables it again, so one screen allows a single auto shake.
            view.setClickable(false);
            view.getBackground().setAlpha(100);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onActivityCreated.
        getFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Keep-screen-on follows visibility: it is cleared here and set again in onResume, and
        // onBackStackChanged also reaches both.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    public void onResume() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
    }

    protected void setRandomQian(int bound) {
        // Adds one to the random draw, so the index starts one above the draw's lowest value. Must
        // run after onActivityCreated, since drawManage is set there.
        qianIndex = RandomUtil.nextInt(bound) + 1;
        drawManage.putExtra("qian_index", qianIndex);
    }

    protected void setQianName(String name) {
        drawManage.putExtra("qian_name", name);
    }

    protected void setupBackground(View reootiew) {
        reootiew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Only ACTION_DOWN does anything, but returning true consumes every touch on the
                // background.
                if (action == MotionEvent.ACTION_DOWN) {
                    if (isShowTopView()) {
                        requestTopView(false);
                    } else {
                        requestTopView(false);
                    }
                }
                return true;
            }
        });
    }

    public void addFragment(Fragment fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(Fragment fragment, String tag) {
        GarraTixHelper.addFragment(getActivity(), fragment, tag);
    }

    public void replaceFragment(Fragment fragment) {
        GarraTixHelper.replaceFragment(getActivity(), fragment, null);
    }

    /**
     * @param args 用户动画结束点击进入下个界面时调用
     */
    protected void onGoResultFragment(final Bundle args) {
        // Ad VIP users go straight on. Others see a full-screen ad, and the result follows when
        // the ad closes, fails or is still loading, never while it is showing.
        if (UnlockManager.isAdVip(getContext())) {
            goResult(args);
        } else {
            FragmentActivity activity = getActivity();
            FbFullScreenAdInfo adInfo = FbFullScreenAdInfo.FULL_MA_ZU_SHOW_RESULT;
            ServiceViewFactory.openFromActivity(activity, adInfo.getFacebookId(), adInfo.getGoogleId(), adInfo.getAdTag(), new AdCallback() {
                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdClosed() {
                    goResult(args);
                }

                @Override
                public void onAdFailed() {
                    goResult(args);
                }

                @Override
                public void onStillLoading() {
                    goResult(args);
                }
            });
        }
    }

    private void goResult(final Bundle args) {
        // Waits 500 ms on mHandler before navigating.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After finish(), a fresh instance of the same subclass is added and then replaced
                // by the class named under fragment_name in args, so the back stack holds the new
                // play screen under the result. Any exception is printed and swallowed, leaving
                // the navigation undone.
                finish();
                try {
                    addFragment(Fragment.instantiate(getActivity(), PlayFragment.this.getClass().getName()));
                    Fragment instantiate = Fragment.instantiate(getActivity(), args.getString("fragment_name"));
                    instantiate.setArguments(args);
                    replaceFragment(instantiate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }
}
