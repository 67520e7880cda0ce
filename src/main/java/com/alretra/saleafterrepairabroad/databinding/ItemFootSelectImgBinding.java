/*
 * Binds a layout whose LinearLayout root contains a RelativeLayout, rlAddImg. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds rlAddImg and stores it with
 * the root, or throws if it is absent.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ItemFootSelectImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAddImg;

  private ItemFootSelectImgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAddImg) {
    this.rootView = rootView;
    this.rlAddImg = rlAddImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the inflated root, not the parent,
    // as the value handed to bind.
    View root = inflater.inflate(R.layout.item_foot_select_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootSelectImgBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "rlAddImg";
      // findViewById searches rootView and all its descendants, so rlAddImg is accepted at any
      // nesting depth.
      RelativeLayout rlAddImg = rootView.findViewById(R.id.rl_addImg);
      if (rlAddImg == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type fails with ClassCastException.
      return new ItemFootSelectImgBinding((LinearLayout) rootView, rlAddImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
