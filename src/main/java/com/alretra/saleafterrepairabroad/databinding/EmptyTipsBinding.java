/*
 * Gives typed access to the empty_tips layout, whose LinearLayout root holds an image, a
 * LinearLayout and a tip text. inflate creates the tree and bind checks the three views before
 * building an immutable binding. Any one missing ends in a NullPointerException that names it.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class EmptyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmptyTips;

  private EmptyTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llEmpty = llEmpty;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent without attaching gives the root suitable layout params; addView below
    // attaches it only when asked, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTipsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.imageView;
      missingId = "imageView";
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so if the root itself carries
      // ll_empty, llEmpty and getRoot() are the same LinearLayout.
      id = R.id.ll_empty;
      // The reported name is the field name, not the XML ID: a missing R.id.ll_empty produces
      // "Missing required view with ID: llEmpty".
      missingId = "llEmpty";
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_emptyTips;
      missingId = "tvEmptyTips";
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws.
      return new EmptyTipsBinding((LinearLayout) rootView, imageView, llEmpty, tvEmptyTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
