/*
 * Binds an image-list item: a RelativeLayout root containing an ImageView, ivImg, and a
 * RelativeLayout, rlImgs. Inflation goes through bind, which looks up both children and returns an
 * instance only when both exist.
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

public final class ItemImgsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlImgs;

  private ItemImgsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlImgs) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlImgs = rlImgs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the item's own root; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_imgs_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgsListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "ivImg";
      // ivImg is checked first, so when both children are missing the exception names ivImg.
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingId = "rlImgs";
      // findViewById also tests rootView itself, so a root carrying rl_imgs would satisfy this
      // lookup as well.
      RelativeLayout rlImgs = rootView.findViewById(R.id.rl_imgs);
      if (rlImgs == null) {
        break missingId;
      }

      return new ItemImgsListBinding((RelativeLayout) rootView, ivImg, rlImgs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
