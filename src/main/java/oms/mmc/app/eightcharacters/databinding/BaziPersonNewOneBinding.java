/*
 * Gives typed access to the bazi_person_new_one layout: a name field, a birthday field, two radio
 * buttons in a group for sex, and a save button. Both inflate overloads lead to bind. bind looks
 * up six children by id, uses the root itself for the layout field, and throws a
 * NullPointerException naming the first id it cannot find. BaziPersonUpdateBinding also calls this
 * bind on an included copy of the layout, so id changes here affect that screen too.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.view.TextLetterEditText;

public final class BaziPersonNewOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText baZiAddPersonBirthday;

  @NonNull
  public final LinearLayout baZiAddPersonLayout;

  /**
   * Typed as the app's TextLetterEditText, so the view under this id must be of that class; a view
   * of another class throws ClassCastException in bind.
   */
  @NonNull
  public final TextLetterEditText baZiAddPersonName;

  @NonNull
  public final Button baZiAddPersonSave;

  /**
   * Holds the two sex RadioButtons below; both buttons are kept as well, so callers can read the
   * group's checked id or check either button directly.
   */
  @NonNull
  public final RadioGroup baZiAddPersonSexGroup;

  @NonNull
  public final RadioButton baZiAddPersonSexMan;

  @NonNull
  public final RadioButton baZiAddPersonSexWoMan;

  private BaziPersonNewOneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText baZiAddPersonBirthday, @NonNull LinearLayout baZiAddPersonLayout,
      @NonNull TextLetterEditText baZiAddPersonName, @NonNull Button baZiAddPersonSave,
      @NonNull RadioGroup baZiAddPersonSexGroup, @NonNull RadioButton baZiAddPersonSexMan,
      @NonNull RadioButton baZiAddPersonSexWoMan) {
    this.rootView = rootView;
    this.baZiAddPersonBirthday = baZiAddPersonBirthday;
    this.baZiAddPersonLayout = baZiAddPersonLayout;
    this.baZiAddPersonName = baZiAddPersonName;
    this.baZiAddPersonSave = baZiAddPersonSave;
    this.baZiAddPersonSexGroup = baZiAddPersonSexGroup;
    this.baZiAddPersonSexMan = baZiAddPersonSexMan;
    this.baZiAddPersonSexWoMan = baZiAddPersonSexWoMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonNewOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonNewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bazi_person_new_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonNewOneBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.baZiAddPersonBirthday;
      EditText baZiAddPersonBirthday = ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonBirthday == null) {
        break missingId;
      }

      // Not looked up: the root becomes this field, so getRoot() and baZiAddPersonLayout are one
      // view, and the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout baZiAddPersonLayout = (LinearLayout) rootView;

      id = R.id.baZiAddPersonName;
      TextLetterEditText baZiAddPersonName = ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonName == null) {
        break missingId;
      }

      id = R.id.baZiAddPersonSave;
      Button baZiAddPersonSave = ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonSave == null) {
        break missingId;
      }

      id = R.id.baZiAddPersonSexGroup;
      RadioGroup baZiAddPersonSexGroup = ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonSexGroup == null) {
        break missingId;
      }

      id = R.id.baZiAddPersonSexMan;
      RadioButton baZiAddPersonSexMan = ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonSexMan == null) {
        break missingId;
      }

      id = R.id.baZiAddPersonSexWoMan;
      RadioButton baZiAddPersonSexWoMan = ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonSexWoMan == null) {
        break missingId;
      }

      return new BaziPersonNewOneBinding((LinearLayout) rootView, baZiAddPersonBirthday,
          baZiAddPersonLayout, baZiAddPersonName, baZiAddPersonSave, baZiAddPersonSexGroup,
          baZiAddPersonSexMan, baZiAddPersonSexWoMan);
    }
    // Only a break reaches here, leaving id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
