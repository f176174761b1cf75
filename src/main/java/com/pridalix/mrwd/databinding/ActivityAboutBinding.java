/*
 * Gives the about screen typed access to five views by id. inflate builds the tree from the layout
 * and hands its root to bind, which finds each view, stops at the first absent one, and stores all
 * five in final fields. getRoot returns the tree's top view and the public fields reach its
 * children, so one binding holds views of exactly one inflated tree.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridalix.mrwd.R;

/**
 * Binding for R.layout.activity_about: typed handles to its views, each checked in bind.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat btmLinearCompat;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final LinearLayout linearUserXieyi;

  @NonNull
  public final TextView textView16;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btmLinearCompat, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearPrivacy, @NonNull LinearLayout linearUserXieyi,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.btmLinearCompat = btmLinearCompat;
    this.imgBack = imgBack;
    this.linearPrivacy = linearPrivacy;
    this.linearUserXieyi = linearUserXieyi;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. The addView below
    // does the attaching, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btm_linear_compat;
      // findChildViewById searches below the root rather than the root itself. It returns null
      // when the id is absent, which makes the break below fire.
      LinearLayoutCompat btmLinearCompat = ViewBindings.findChildViewById(rootView, id);
      if (btmLinearCompat == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linear_privacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.linear_user_xieyi;
      LinearLayout linearUserXieyi = ViewBindings.findChildViewById(rootView, id);
      if (linearUserXieyi == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, btmLinearCompat, imgBack,
          linearPrivacy, linearUserXieyi, textView16);
    }
    // id still holds the id of the failed lookup, so the message names it; a missing img_back, for
    // example, yields a name ending in ":id/img_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
