/*
 * Gives the info detail screen typed access to a text view, a bottom container, a back image and a
 * WebView. inflate builds the tree from the layout and passes the root to bind, which finds the
 * four views in a fixed order and throws for the first absent one. A returned binding therefore
 * always holds all four together with the root that getRoot returns.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridalix.mrwd.R;

/**
 * Binding for R.layout.activity_in_fo_detail: typed handles to its views, each checked in bind.
 */
public final class ActivityInFoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final LinearLayoutCompat bottomLinearCompat;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final WebView web;

  private ActivityInFoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull LinearLayoutCompat bottomLinearCompat,
      @NonNull ImageView imgBack, @NonNull WebView web) {
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.bottomLinearCompat = bottomLinearCompat;
    this.imgBack = imgBack;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInFoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInFoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params. Attaching is done
    // by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_in_fo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInFoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appCompatTextView5;
      // The lookup starts with appCompatTextView5, so when several views are missing the exception
      // names this one first.
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.bottom_linear_compat;
      LinearLayoutCompat bottomLinearCompat = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearCompat == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.web;
      // The WebView type is inferred from the variable, so a view with this id but another class
      // fails with ClassCastException rather than a null.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityInFoDetailBinding((LinearLayout) rootView, appCompatTextView5,
          bottomLinearCompat, imgBack, web);
    }
    // id still holds the failed lookup's id, so a missing web view gives a message ending in
    // ":id/web".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
