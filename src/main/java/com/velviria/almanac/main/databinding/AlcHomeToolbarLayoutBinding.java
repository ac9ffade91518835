/*
 * Binds the alc_home_toolbar_layout resource: a FrameLayout root and four ViewStub children.
 * inflate passes the new root to bind, which casts it and looks up each stub in turn. It throws,
 * naming the first absent ID, so a binding exists only when all four stubs were present. The root
 * is exposed both through getRoot and as alcHomeToolbarLayout.
 */
package com.velviria.almanac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.main.R;

public final class AlcHomeToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view again, assigned in bind from a cast rather than from a lookup.
   */
  @NonNull
  public final FrameLayout alcHomeToolbarLayout;

  /**
   * Holds the stub object itself. Once a ViewStub is inflated it removes itself from its parent,
   * so this field then refers to a view no longer shown; the inflated content is the View that
   * ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub alcHomeToolbarViewstubCalendar;

  @NonNull
  public final ViewStub alcHomeToolbarViewstubDiscovery;

  @NonNull
  public final ViewStub alcHomeToolbarViewstubHuangliColseLayout;

  @NonNull
  public final ViewStub alcHomeToolbarViewstubNote;

  private AlcHomeToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alcHomeToolbarLayout,
      @NonNull ViewStub alcHomeToolbarViewstubCalendar,
      @NonNull ViewStub alcHomeToolbarViewstubDiscovery,
      @NonNull ViewStub alcHomeToolbarViewstubHuangliColseLayout,
      @NonNull ViewStub alcHomeToolbarViewstubNote) {
    this.rootView = rootView;
    this.alcHomeToolbarLayout = alcHomeToolbarLayout;
    this.alcHomeToolbarViewstubCalendar = alcHomeToolbarViewstubCalendar;
    this.alcHomeToolbarViewstubDiscovery = alcHomeToolbarViewstubDiscovery;
    this.alcHomeToolbarViewstubHuangliColseLayout = alcHomeToolbarViewstubHuangliColseLayout;
    this.alcHomeToolbarViewstubNote = alcHomeToolbarViewstubNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; attachToParent set to true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.alc_home_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHomeToolbarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id left on that stub's ID. For example, a missing huangli
    // stub means three lookups run, the note stub is never checked, and the message names the
    // third ID.
    missingId: {
      // Cast before the lookups, so a root that is not a FrameLayout throws ClassCastException
      // before any stub is checked.
      FrameLayout alcHomeToolbarLayout = (FrameLayout) rootView;
      id = R.ViewIds.alc_home_toolbar_viewstub_calendar;
      ViewStub alcHomeToolbarViewstubCalendar = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeToolbarViewstubCalendar == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_toolbar_viewstub_discovery;
      ViewStub alcHomeToolbarViewstubDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeToolbarViewstubDiscovery == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_toolbar_viewstub_huangli_colse_layout;
      ViewStub alcHomeToolbarViewstubHuangliColseLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeToolbarViewstubHuangliColseLayout == null) {
        break missingId;
      }

      id = R.ViewIds.alc_home_toolbar_viewstub_note;
      ViewStub alcHomeToolbarViewstubNote = ViewBindings.findChildViewById(rootView, id);
      if (alcHomeToolbarViewstubNote == null) {
        break missingId;
      }

      return new AlcHomeToolbarLayoutBinding((FrameLayout) rootView, alcHomeToolbarLayout,
          alcHomeToolbarViewstubCalendar, alcHomeToolbarViewstubDiscovery,
          alcHomeToolbarViewstubHuangliColseLayout, alcHomeToolbarViewstubNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
