/*
 * Binds a selectable image item: a RelativeLayout root with two ImageViews, ivDelete and ivImg,
 * and a RelativeLayout, rlImgs. Both inflate overloads end in bind. bind resolves the children in
 * the order ivDelete, ivImg, rlImgs and builds an instance only if all three are found.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ItemSelectImgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlImgs;

  private ItemSelectImgListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlImgs) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.rlImgs = rlImgs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are generated from the root's layout
    // attributes, and the caller must give the view its size when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImgListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "ivDelete";
      // Lookup order decides the message: with ivDelete missing, the exception names ivDelete even
      // if the other two are missing too.
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivImg";
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingId = "rlImgs";
      RelativeLayout rlImgs = rootView.findViewById(R.id.rl_imgs);
      if (rlImgs == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the supplied root is not a RelativeLayout.
      return new ItemSelectImgListBinding((RelativeLayout) rootView, ivDelete, ivImg, rlImgs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
