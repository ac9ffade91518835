/*
 * Hosts the wish-writing form. On creation it reads an optional ShengPin and an update flag from
 * the launching intent's extras, hands both to a new CbgWishFragment and adds that fragment to the
 * container view. Back presses go to the fragment, which sets the activity result and finishes.
 */
package com.velviria.callerel.writewish;

import android.os.Bundle;

import com.velviria.callerel.R;
import com.velviria.callerel.R.ViewIds;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.writewish.base.BasePresenter2;
import com.velviria.callerel.writewish.base.CalleRelBaseActivity;

import app.callerel.core.ScreenUtil;

public class CbgWishActivity extends CalleRelBaseActivity {

    private ShengPin shengPin;
    private boolean mIsupdate;
    private CbgWishFragment wishFragment;

    @Override
    public BasePresenter2 setupPresenter() {
      return null;
    }

    @Override
    public int setupContentView() {
        return R.layout.cbg_wish_container;
    }

    @Override
    public void initDataBeforeInitView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The activity and the fragment both read "shengpin" as a Serializable. Both keys are
            // optional; when the extras are missing, shengPin stays null and mIsupdate stays false.
            shengPin = ((ShengPin) bundle.getSerializable("shengpin"));
            mIsupdate = bundle.getBoolean("isupdate");
        }
    }

    @Override
    public void initView() {
        // Runs after initDataBeforeInitView, so the fragment receives the extras already read, or
        // null and false when none were passed.
        wishFragment = CbgWishFragment.newInstance(shengPin,mIsupdate);
        ScreenUtil.addFragment(getSupportFragmentManager(),wishFragment,ViewIds.cbgWishContainer);
    }


    @Override
    public void onBackPressed() {
        if (wishFragment != null){
            wishFragment.onBackPressed();
        }

    }
}
