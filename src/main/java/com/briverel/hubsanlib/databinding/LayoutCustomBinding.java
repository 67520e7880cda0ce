/*
 * Binds layout_custom, a LinearLayout root holding an ImageView ivGift and an inner LinearLayout
 * llCustom. inflate passes the new root to bind, which finds ivGift then llCustom and throws
 * naming the first absent one, so both fields are always set.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;

public final class LayoutCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llCustom;

  private LayoutCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull LinearLayout llCustom) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.llCustom = llCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return the parent, not the
    // root bind needs. The manual addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    missingId: {
      id = "ivGift";
      ImageView ivGift = rootView.findViewById(R.id.iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      id = "llCustom";
      LinearLayout llCustom = rootView.findViewById(R.id.ll_custom);
      if (llCustom == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-LinearLayout root throws ClassCastException here.
      return new LayoutCustomBinding((LinearLayout) rootView, ivGift, llCustom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
