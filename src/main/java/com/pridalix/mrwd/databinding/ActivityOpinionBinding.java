/*
 * Gives the opinion screen typed access to a bottom container, a back image and a submit text
 * view. inflate creates the tree from the layout and hands the root to bind, which finds the three
 * views in order and throws for the first absent one. A returned binding holds all three in final
 * fields next to the root.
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
 * Binding for R.layout.activity_opinion: typed handles to its views, each checked in bind.
 */
public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat btmLinearCompat;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtSubmit;

  private ActivityOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btmLinearCompat, @NonNull ImageView imgBack,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.btmLinearCompat = btmLinearCompat;
    this.imgBack = imgBack;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params. Attaching is done
    // by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btm_linear_compat;
      // findChildViewById returns null for an id not found below the root, which triggers the
      // break with this id kept.
      LinearLayoutCompat btmLinearCompat = ViewBindings.findChildViewById(rootView, id);
      if (btmLinearCompat == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityOpinionBinding((LinearLayout) rootView, btmLinearCompat, imgBack,
          txtSubmit);
    }
    // id still holds the failed lookup's id, so a missing submit view gives a name ending in
    // ":id/txt_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
