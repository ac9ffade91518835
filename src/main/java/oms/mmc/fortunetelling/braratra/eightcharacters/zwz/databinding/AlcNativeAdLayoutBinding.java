/*
 * Binds the alc_native_ad_layout layout, whose root is a com.facebook.ads NativeAdLayout. No child
 * views are looked up, so the holder stores only the root and getRoot returns it with that type.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.NativeAdLayout;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  private AlcNativeAdLayoutBinding(@NonNull NativeAdLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alc_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcNativeAdLayoutBinding bind(@NonNull View rootView) {
    // With no children to resolve, the only check is on the root itself. A null root fails early
    // with the message rootView instead of producing a holder around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a NativeAdLayout.
    return new AlcNativeAdLayoutBinding((NativeAdLayout) rootView);
  }
}
