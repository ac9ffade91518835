/*
 * Binds the eightcharacters_peach_listview_item layout, a FrameLayout root with two TextViews and
 * one ImageView, to typed fields. inflate creates the tree and hands its root to bind. bind
 * requires all three ids to be present and throws a NullPointerException naming the first one it
 * cannot find.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * Created only through bind; each field is final and points into the tree under rootView.
 */
public final class EightcharactersPeachListviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView peachIntroductionTextViewPeachItem;

  @NonNull
  public final TextView peachNameTextViewPeachItem;

  @NonNull
  public final ImageView peachPhotoImageViewPeachItem;

  private EightcharactersPeachListviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView peachIntroductionTextViewPeachItem,
      @NonNull TextView peachNameTextViewPeachItem,
      @NonNull ImageView peachPhotoImageViewPeachItem) {
    this.rootView = rootView;
    this.peachIntroductionTextViewPeachItem = peachIntroductionTextViewPeachItem;
    this.peachNameTextViewPeachItem = peachNameTextViewPeachItem;
    this.peachPhotoImageViewPeachItem = peachPhotoImageViewPeachItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightcharactersPeachListviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersPeachListviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the item's own FrameLayout rather than parent, which still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.eightcharacters_peach_listview_item, parent, false);
    // A null parent with attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightcharactersPeachListviewItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out, leaving its id for the error message.
    int id;
    missingId: {
      // Order of lookups is introduction text, then name text, then photo image; if the name and
      // photo are both missing, only peachName_textView_peach_item is reported.
      id = R.Id.peachIntroduction_textView_peach_item;
      TextView peachIntroductionTextViewPeachItem = ViewBindings.findChildViewById(rootView, id);
      if (peachIntroductionTextViewPeachItem == null) {
        break missingId;
      }

      id = R.Id.peachName_textView_peach_item;
      TextView peachNameTextViewPeachItem = ViewBindings.findChildViewById(rootView, id);
      if (peachNameTextViewPeachItem == null) {
        break missingId;
      }

      id = R.Id.peachPhoto_imageView_peach_item;
      ImageView peachPhotoImageViewPeachItem = ViewBindings.findChildViewById(rootView, id);
      if (peachPhotoImageViewPeachItem == null) {
        break missingId;
      }

      // Runs only when all three views were found; the root must be a FrameLayout or the cast
      // throws.
      return new EightcharactersPeachListviewItemBinding((FrameLayout) rootView,
          peachIntroductionTextViewPeachItem, peachNameTextViewPeachItem,
          peachPhotoImageViewPeachItem);
    }
    // Turns the failing id, left over from the break, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
