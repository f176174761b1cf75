/*
 * Exposes the views of the yhxy_act_detail layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. Inflate builds the tree, adds it to a parent only when asked, and passes the
 * root to bind. Bind finds eleven descendants by id: image, text and edit views, two LinearLayouts
 * and a ShapeTextView from an external shape library. Bind either returns a binding with all
 * eleven set or throws naming the first missing id, so callers never receive a partly bound
 * instance.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pridalix.mrwd.R;

public final class YhxyActDetailBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMainLeft;

  @NonNull
  public final ShapeTextView btnSubmit;

  @NonNull
  public final EditText etCall;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCallWx;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMessageLength;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtKefu;

  @NonNull
  public final TextView txtKefuTell;

  private YhxyActDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMainLeft,
      @NonNull ShapeTextView btnSubmit, @NonNull EditText etCall, @NonNull EditText etMessage,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llCallWx, @NonNull TextView tvDescribe,
      @NonNull TextView tvMessageLength, @NonNull TextView tvTitle, @NonNull TextView txtKefu,
      @NonNull TextView txtKefuTell) {
    this.rootView = rootView;
    this.btnMainLeft = btnMainLeft;
    this.btnSubmit = btnSubmit;
    this.etCall = etCall;
    this.etMessage = etMessage;
    this.llCall = llCall;
    this.llCallWx = llCallWx;
    this.tvDescribe = tvDescribe;
    this.tvMessageLength = tvMessageLength;
    this.tvTitle = tvTitle;
    this.txtKefu = txtKefu;
    this.txtKefuTell = txtKefuTell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhxyActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhxyActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the layout's own root comes back for bind, while a non-null
    // parent still supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.yhxy_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhxyActDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eleven lookups run in field order: if etCall and txt_kefu_tell are both absent, the
    // message names etCall, the earlier check.
    missingId: {
      id = R.id.btn_main_left;
      ImageView btnMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnMainLeft == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      // The typed assignment casts, so a view with this id that is not a ShapeTextView throws
      // ClassCastException instead of taking the missing path.
      ShapeTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCall;
      EditText etCall = ViewBindings.findChildViewById(rootView, id);
      if (etCall == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llCallWx;
      LinearLayout llCallWx = ViewBindings.findChildViewById(rootView, id);
      if (llCallWx == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // tvMessageLength is required like the rest, so a layout lacking it fails here even if every
      // earlier view exists.
      id = R.id.tvMessageLength;
      TextView tvMessageLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_kefu;
      TextView txtKefu = ViewBindings.findChildViewById(rootView, id);
      if (txtKefu == null) {
        break missingId;
      }

      id = R.id.txt_kefu_tell;
      TextView txtKefuTell = ViewBindings.findChildViewById(rootView, id);
      if (txtKefuTell == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new YhxyActDetailBinding((LinearLayout) rootView, btnMainLeft, btnSubmit, etCall,
          etMessage, llCall, llCallWx, tvDescribe, tvMessageLength, tvTitle, txtKefu, txtKefuTell);
    }
    // For example, a missing etMessage is reported with its full name in the form
    // package:id/etMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
