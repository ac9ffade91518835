/*
 * Holds direct references to the seven named views of the eightcharacters_zixun_activity_layout
 * layout, whose root is a ScrollView. inflate builds the tree from the layout resource and hands
 * its root to bind; bind can also be called on an existing tree. bind finds each child by id in a
 * fixed order and constructs the holder only if every one is present. Otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class EightcharactersZixunActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar bookProgressBarZixun;

  @NonNull
  public final TextView contentIntroductionTextViewZixun;

  @NonNull
  public final TextView contentTextViewZixun;

  @NonNull
  public final ImageView iconIntroductionImageViewZixun;

  @NonNull
  public final LinearLayout introductionLayoutZixun;

  @NonNull
  public final TextView titleTextViewZixun;

  @NonNull
  public final LinearLayout zixunLayoutZixun;

  private EightcharactersZixunActivityLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar bookProgressBarZixun,
      @NonNull TextView contentIntroductionTextViewZixun, @NonNull TextView contentTextViewZixun,
      @NonNull ImageView iconIntroductionImageViewZixun,
      @NonNull LinearLayout introductionLayoutZixun, @NonNull TextView titleTextViewZixun,
      @NonNull LinearLayout zixunLayoutZixun) {
    this.rootView = rootView;
    this.bookProgressBarZixun = bookProgressBarZixun;
    this.contentIntroductionTextViewZixun = contentIntroductionTextViewZixun;
    this.contentTextViewZixun = contentTextViewZixun;
    this.iconIntroductionImageViewZixun = iconIntroductionImageViewZixun;
    this.introductionLayoutZixun = introductionLayoutZixun;
    this.titleTextViewZixun = titleTextViewZixun;
    this.zixunLayoutZixun = zixunLayoutZixun;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EightcharactersZixunActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the result is a free-standing tree that the caller
    // must add to a container or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersZixunActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here so the inflater always returns the layout
    // root that bind expects; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.eightcharacters_zixun_activity_layout, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightcharactersZixunActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the last id tried, which is
    // the missing one; the code after this block turns it into the error message.
    missingId: {
      id = R.Id.book_progress_bar_zixun;
      // The lookup result is assigned to a ProgressBar, so a view of another type under this id
      // throws ClassCastException at this assignment.
      ProgressBar bookProgressBarZixun = ViewBindings.findChildViewById(rootView, id);
      if (bookProgressBarZixun == null) {
        break missingId;
      }

      id = R.Id.content_introduction_textView_zixun;
      TextView contentIntroductionTextViewZixun = ViewBindings.findChildViewById(rootView, id);
      if (contentIntroductionTextViewZixun == null) {
        break missingId;
      }

      id = R.Id.content_textView_zixun;
      TextView contentTextViewZixun = ViewBindings.findChildViewById(rootView, id);
      if (contentTextViewZixun == null) {
        break missingId;
      }

      id = R.Id.icon_introduction_imageView_zixun;
      ImageView iconIntroductionImageViewZixun = ViewBindings.findChildViewById(rootView, id);
      if (iconIntroductionImageViewZixun == null) {
        break missingId;
      }

      id = R.Id.introduction_layout_zixun;
      LinearLayout introductionLayoutZixun = ViewBindings.findChildViewById(rootView, id);
      if (introductionLayoutZixun == null) {
        break missingId;
      }

      id = R.Id.title_textView_zixun;
      TextView titleTextViewZixun = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewZixun == null) {
        break missingId;
      }

      id = R.Id.zixun_layout_zixun;
      LinearLayout zixunLayoutZixun = ViewBindings.findChildViewById(rootView, id);
      if (zixunLayoutZixun == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ScrollView.
      return new EightcharactersZixunActivityLayoutBinding((ScrollView) rootView,
          bookProgressBarZixun, contentIntroductionTextViewZixun, contentTextViewZixun,
          iconIntroductionImageViewZixun, introductionLayoutZixun, titleTextViewZixun,
          zixunLayoutZixun);
    }
    // Reached only after a break, so id is set and the name lookup has a real resource id to
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
