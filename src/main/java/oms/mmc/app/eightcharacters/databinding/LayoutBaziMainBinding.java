/*
 * Holds the toolbar, the content FrameLayout and the BCDragView of the layout_bazi_main layout,
 * whose root is a ConstraintLayout. inflate builds the tree and passes its root to bind. bind
 * finds the three views by id and builds the holder only when all are present, throwing a
 * NullPointerException with the missing id's name otherwise.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.bcview.drag.BCDragView;

public final class LayoutBaziMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baziMainContent;

  @NonNull
  public final BCDragView baziMainDragView;

  @NonNull
  public final Toolbar baziToolbar;

  private LayoutBaziMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baziMainContent, @NonNull BCDragView baziMainDragView,
      @NonNull Toolbar baziToolbar) {
    this.rootView = rootView;
    this.baziMainContent = baziMainContent;
    this.baziMainDragView = baziMainDragView;
    this.baziToolbar = baziToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaziMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaziMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind receives the layout root; attaching happens
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bazi_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaziMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.Id.bazi_main_content;
      FrameLayout baziMainContent = ViewBindings.findChildViewById(rootView, id);
      if (baziMainContent == null) {
        break missingId;
      }

      id = R.Id.bazi_main_dragView;
      // The lookup is generic, so the view under this id must be a BCDragView; a view of another
      // type throws ClassCastException at this assignment.
      BCDragView baziMainDragView = ViewBindings.findChildViewById(rootView, id);
      if (baziMainDragView == null) {
        break missingId;
      }

      id = R.Id.bazi_toolbar;
      Toolbar baziToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baziToolbar == null) {
        break missingId;
      }

      // Reached only when none of the three lookups broke out, so every field of the holder is
      // non-null.
      return new LayoutBaziMainBinding((ConstraintLayout) rootView, baziMainContent,
          baziMainDragView, baziToolbar);
    }
    // id still holds the id whose lookup returned null, for example bazi_toolbar when only the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
