/*
 * Wraps the view inflated from com_velviria_online_fragment_main and hands back its ScrollView
 * root through getRoot(). Both inflate overloads end in bind, which is the only place an instance
 * is created.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/**
 * Holds only the root of com_velviria_online_fragment_main; the root must be a ScrollView or bind
 * throws ClassCastException.
 */
public final class ComMmcOnlineFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ComMmcOnlineFragmentMainBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComMmcOnlineFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComMmcOnlineFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added afterwards so that root is the
    // layout's own view. Passing true to the inflater would return parent instead. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.com_velviria_online_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComMmcOnlineFragmentMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComMmcOnlineFragmentMainBinding((ScrollView) rootView);
  }
}
