/*
 * Gives the main screen typed access to a BottomBar, a bottom container, a FrameLayout host and a
 * CenterTitleToolbar. inflate builds the tree from the layout and hands its root to bind. bind
 * finds the four views in a fixed order, stops at the first absent one with a NullPointerException
 * naming it, and otherwise stores them all in final fields beside the root.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridalix.mrwd.myApp.util.CenterTitleToolbar;
import com.pridalix.mrwd.myApp.view.BottomBar;
import com.pridalix.mrwd.R;

/**
 * Binding for R.layout.activity_main2: typed handles to its views, each checked in bind.
 */
public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final LinearLayoutCompat bottomLinearCompat;

  @NonNull
  public final FrameLayout navHostFragmentActivityMain2;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private ActivityMain2Binding(@NonNull LinearLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull LinearLayoutCompat bottomLinearCompat,
      @NonNull FrameLayout navHostFragmentActivityMain2, @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomLinearCompat = bottomLinearCompat;
    this.navHostFragmentActivityMain2 = navHostFragmentActivityMain2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and takes no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The addView below
    // attaches, and throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById searches below the root and returns null for an absent id. The first
      // missing id ends the block, so bottomBar is reported before the others.
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_linear_compat;
      LinearLayoutCompat bottomLinearCompat = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearCompat == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_main2;
      // The FrameLayout is only found by id here; nothing in this class fills it.
      FrameLayout navHostFragmentActivityMain2 = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMain2Binding((LinearLayout) rootView, bottomBar, bottomLinearCompat,
          navHostFragmentActivityMain2, toolbar);
    }
    // Converts the failed id to its resource name, e.g. one ending in ":id/toolbar" when the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
