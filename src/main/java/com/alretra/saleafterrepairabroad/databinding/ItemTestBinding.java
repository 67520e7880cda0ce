/*
 * Binds a layout whose LinearLayout root holds a SimpleDraweeView, sdv, and a TextView, tv. The
 * inflate overloads inflate the layout and delegate to bind. bind finds both children and wraps
 * them with the root, or throws naming the first absent one.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.alretra.saleafterrepairabroad.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdv;

  @NonNull
  public final TextView tv;

  private ItemTestBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView sdv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.sdv = sdv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below so that the inflated root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "sdv";
      // sdv is looked up before tv, so if both are absent the message names sdv.
      SimpleDraweeView sdv = rootView.findViewById(R.id.sdv);
      if (sdv == null) {
        break missingId;
      }

      missingId = "tv";
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTestBinding((LinearLayout) rootView, sdv, tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
