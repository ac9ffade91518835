/*
 * Wraps the main_splash_baidu_skip layout, exposing only its LinearLayout root because the binding
 * looks up no child views. inflate builds the view and bind wraps it.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.almanac.main.R;

public final class MainSplashBaiduSkipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MainSplashBaiduSkipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSplashBaiduSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSplashBaiduSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_splash_baidu_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSplashBaiduSkipBinding bind(@NonNull View rootView) {
    // With no children to search, the only check left is the root itself. A null root fails with
    // the message rootView, and a root that is not a LinearLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainSplashBaiduSkipBinding((LinearLayout) rootView);
  }
}
