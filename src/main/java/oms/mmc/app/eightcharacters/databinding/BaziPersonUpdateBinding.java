/*
 * Gives typed access to the bazi_person_update layout, whose RelativeLayout root holds a
 * RecyclerView, a Button and an included bazi_person_new_one form. bind finds each child by id.
 * For the included form, it passes the form's view on to BaziPersonNewOneBinding.bind, so the
 * form's own children are checked as well. A missing id at either level ends in a
 * NullPointerException naming it.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziPersonUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView baZiUserInfoUpdateRecyclerView;

  /**
   * A nested binding rather than a view, so the form's fields are reached as
   * baziUserInput.baZiAddPersonName and so on; its getRoot() is the included view.
   */
  @NonNull
  public final BaziPersonNewOneBinding baziUserInput;

  @NonNull
  public final Button baziUserRec;

  private BaziPersonUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView baZiUserInfoUpdateRecyclerView,
      @NonNull BaziPersonNewOneBinding baziUserInput, @NonNull Button baziUserRec) {
    this.rootView = rootView;
    this.baZiUserInfoUpdateRecyclerView = baZiUserInfoUpdateRecyclerView;
    this.baziUserInput = baziUserInput;
    this.baziUserRec = baziUserRec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_person_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.baZiUserInfoUpdateRecyclerView;
      RecyclerView baZiUserInfoUpdateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoUpdateRecyclerView == null) {
        break missingId;
      }

      id = R.id.bazi_user_input;
      View baziUserInput = ViewBindings.findChildViewById(rootView, id);
      if (baziUserInput == null) {
        break missingId;
      }
      // When a form child is missing, the nested bind throws its own exception naming an id inside
      // the form, without using this method's id; the included view must also be a LinearLayout.
      BaziPersonNewOneBinding binding_baziUserInput = BaziPersonNewOneBinding.bind(baziUserInput);

      id = R.id.bazi_user_rec;
      Button baziUserRec = ViewBindings.findChildViewById(rootView, id);
      if (baziUserRec == null) {
        break missingId;
      }

      return new BaziPersonUpdateBinding((RelativeLayout) rootView, baZiUserInfoUpdateRecyclerView,
          binding_baziUserInput, baziUserRec);
    }
    // id here is one of this layout's three ids, never one from inside the form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
