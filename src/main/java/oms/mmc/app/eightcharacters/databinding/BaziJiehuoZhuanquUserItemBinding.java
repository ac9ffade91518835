/*
 * Binds the user-item layout, a LinearLayout root holding two ImageViews and three TextViews for
 * birthday, name and sex, into one holder. inflate builds the view tree and hands it to bind; bind
 * can also be applied to a view inflated elsewhere, such as a recycled row. Every field is final
 * and set once by the private constructor, so a returned instance always has all five views.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziJiehuoZhuanquUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baZiPersonUpdateExample;

  @NonNull
  public final ImageView baZiPersonUpdateHeader;

  @NonNull
  public final TextView baZiPersonUpdateUserBirthday;

  @NonNull
  public final TextView baZiPersonUpdateUserName;

  @NonNull
  public final TextView baZiPersonUpdateUserSex;

  private BaziJiehuoZhuanquUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baZiPersonUpdateExample, @NonNull ImageView baZiPersonUpdateHeader,
      @NonNull TextView baZiPersonUpdateUserBirthday, @NonNull TextView baZiPersonUpdateUserName,
      @NonNull TextView baZiPersonUpdateUserSex) {
    this.rootView = rootView;
    this.baZiPersonUpdateExample = baZiPersonUpdateExample;
    this.baZiPersonUpdateHeader = baZiPersonUpdateHeader;
    this.baZiPersonUpdateUserBirthday = baZiPersonUpdateUserBirthday;
    this.baZiPersonUpdateUserName = baZiPersonUpdateUserName;
    this.baZiPersonUpdateUserSex = baZiPersonUpdateUserSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziJiehuoZhuanquUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziJiehuoZhuanquUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to compute layout params. The returned root is what gets bound,
    // and it is added to the parent afterwards only on request, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.bazi_jiehuo_zhuanqu_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJiehuoZhuanquUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the root's descendants, and the first null ends the labelled block
    // early with id set to that view's id. For example, with both ImageViews present but no
    // birthday TextView, the error names baZiPersonUpdateUserBirthday.
    missingId: {
      id = R.id.baZiPersonUpdateExample;
      ImageView baZiPersonUpdateExample = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateExample == null) {
        break missingId;
      }

      id = R.id.baZiPersonUpdateHeader;
      ImageView baZiPersonUpdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateHeader == null) {
        break missingId;
      }

      id = R.id.baZiPersonUpdateUserBirthday;
      TextView baZiPersonUpdateUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateUserBirthday == null) {
        break missingId;
      }

      id = R.id.baZiPersonUpdateUserName;
      TextView baZiPersonUpdateUserName = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateUserName == null) {
        break missingId;
      }

      id = R.id.baZiPersonUpdateUserSex;
      TextView baZiPersonUpdateUserSex = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateUserSex == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BaziJiehuoZhuanquUserItemBinding((LinearLayout) rootView, baZiPersonUpdateExample,
          baZiPersonUpdateHeader, baZiPersonUpdateUserBirthday, baZiPersonUpdateUserName,
          baZiPersonUpdateUserSex);
    }
    // The message is built from the resource name rather than the raw integer id, so the absent
    // view is readable in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
