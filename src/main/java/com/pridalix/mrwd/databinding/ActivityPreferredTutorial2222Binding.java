/*
 * Inflates activity_preferred_tutorial2222 and exposes its views as typed, non-null fields. Both
 * inflate overloads end in bind, which looks up six required ids under the root in a fixed order
 * and builds the binding only when every one is found. The first absent id stops the lookup with a
 * NullPointerException naming that resource. The root itself must be a CoordinatorLayout, since
 * bind casts to that type.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pridalix.mrwd.R;

/**
 * Binding for R.layout.activity_preferred_tutorial2222: typed handles to its views, each checked in
 * bind.
 */
public final class ActivityPreferredTutorial2222Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as CoordinatorLayout rather
   * than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayoutCompat btmLinearCompat;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityPreferredTutorial2222Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull ImageView back,
      @NonNull LinearLayoutCompat btmLinearCompat, @NonNull RecyclerView ry,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.back = back;
    this.btmLinearCompat = btmLinearCompat;
    this.ry = ry;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferredTutorial2222Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a parent, so its layout_ attributes are
    // ignored, and it stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferredTutorial2222Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it supply the root's LayoutParams; attach stays false because
    // attaching here would make inflate return the parent, not this layout's root. Passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preferred_tutorial2222, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferredTutorial2222Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are tried in this order, so when several are absent the exception names the
      // earliest, appbarlayout before back and so on.
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btm_linear_compat;
      LinearLayoutCompat btmLinearCompat = ViewBindings.findChildViewById(rootView, id);
      if (btmLinearCompat == null) {
        break missingId;
      }

      id = R.id.ry;
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityPreferredTutorial2222Binding((CoordinatorLayout) rootView, appbarlayout,
          back, btmLinearCompat, ry, toolbar, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
