/*
 * Binds the dialog_loading layout, exposing a JumpLoading view and a text view under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds both children or
 * throws naming the missing one.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.view.JumpLoading;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumpLoading jlLoading;

  @NonNull
  public final TextView tvLoading;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull JumpLoading jlLoading,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.jlLoading = jlLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed only when attachToParent is true; otherwise it just supplies
   * layout params to the inflated root.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    // Checks jl_loading first, so if both children are missing the message names jlLoading.
    missingId: {
      missingId = "jlLoading";
      JumpLoading jlLoading = rootView.findViewById(R.id.jl_loading);
      if (jlLoading == null) {
        break missingId;
      }

      missingId = "tvLoading";
      TextView tvLoading = rootView.findViewById(R.id.tv_loading);
      if (tvLoading == null) {
        break missingId;
      }

      // Unlike most of the dialog layouts here, the root is cast to LinearLayout, so this layout's
      // top element must be a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, jlLoading, tvLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
