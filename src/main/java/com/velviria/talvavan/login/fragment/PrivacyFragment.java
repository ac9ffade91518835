/*
 * Shows a static privacy text page in the login flow. It inflates its layout, sets the title in
 * onViewCreated after the base setup, and fills its one TextView from a string resource.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;

public class PrivacyFragment extends BaseLoginFragment {

  public static PrivacyFragment newInstance() {
    return new PrivacyFragment();
  }

  @Override
  public View getFragmentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.talvavan_privacy_frag, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setTitleBar();

    final TextView privacyTv = view.findViewById(R.id.talvavan_privacy_tv);

    privacyTv.setText(R.string.talvavan_privacy_txt);
  }

  /**
   * Protected so a subclass can change the title; onViewCreated calls it once.
   */
  protected void setTitleBar() {
    getLoginTitleBar().setTitle(R.string.talvavan_login_login_regist2);
  }


}
