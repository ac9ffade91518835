package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class NativeAdLayoutDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adUnit;

  @NonNull
  public final MediaView nativeAdMedia;

  private NativeAdLayoutDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adUnit, @NonNull MediaView nativeAdMedia) {
    this.rootView = rootView;
    this.adUnit = adUnit;
    this.nativeAdMedia = nativeAdMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_layout_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
      // before any lookup. id is not set yet, which is fine because no break can happen before the
      // media lookup assigns it.
      LinearLayout adUnit = (LinearLayout) rootView;

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      return new NativeAdLayoutDiscoveryBinding((LinearLayout) rootView, adUnit, nativeAdMedia);
    }
    // native_ad_media is the only lookup, so this message can only name that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
