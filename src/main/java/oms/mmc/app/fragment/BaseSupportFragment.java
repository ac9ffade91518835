/*
 * Gives each fragment its own ActivityHelper, attached to the host activity in onCreate. The
 * helper is told a page started when the fragment resumes or is shown, and ended when it pauses or
 * is hidden, keyed by the class's simple name. The onEvent overloads and the application and
 * version getters only delegate to that helper, so they depend on onCreate having attached it
 * first.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import helper.ActivityEventListener;
import helper.ActivityHelper;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

import oms.mmc.app.MMCApplication;

import pay.core.PayVersionRegistry;

public class BaseSupportFragment
  extends SupportFragment
  implements ActivityEventListener
{
  ActivityHelper mActivityHelper = new ActivityHelper();

  /**
   * Returns null when the fragment has no view yet or any more, so callers must check; the result
   * is cast to whatever T the caller expects, unchecked.
   */
  public <T extends View> T findViewById(int id) {
    if (getView() == null) {
      return null;
    }

    return getView().findViewById(id);
  }

  @Nullable
  public Activity getHostActivity() {
    return super.getActivity();
  }

  public String getFragmentName() {
    return getClass().getSimpleName();
  }

  public MMCApplication getMMCApplication() {
    return this.mActivityHelper.getMMCApplication();
  }

  public PayVersionRegistry getVersionHelper() {
    return this.mActivityHelper.getVersionHelper();
  }

  /**
   * Both key hooks return false, meaning the key is not consumed; subclasses override them to
   * intercept keys.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return false;
  }

  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.mActivityHelper.attach(getActivity());
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  /**
   * Hide and show are tracked like pause and resume, so a fragment hidden while still resumed ends
   * its page, and one shown again starts it.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      this.mActivityHelper.onPageEnd(getFragmentName());
    } else {
      this.mActivityHelper.onPageStart(getFragmentName());
    }
  }

  @Override
  public void onPause()
  {
    super.onPause();
    this.mActivityHelper.onPageEnd(getFragmentName());
  }

  @Override
  public void onResume()
  {
    super.onResume();
    this.mActivityHelper.onPageStart(getFragmentName());
  }

  public void onEvent(Object eventKey, String result) {
    this.mActivityHelper.onEvent(eventKey, result);
  }

  public void onEvent(Object eventKey, HashMap<String, String> map)
  {
    this.mActivityHelper.onEvent(eventKey, map);
  }

  @Override
  public void onEvent(Object object)
  {
    this.mActivityHelper.onEvent(object);
  }
}
