/*
 * Binds layout_item_change_list, a RelativeLayout root with an ImageView and a TextView,
 * imgChangeListItem and tvPicNum. inflate builds the tree and passes the root to bind. bind finds
 * the image first and the text second, and throws naming the first one absent.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;

public final class LayoutItemChangeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChangeListItem;

  @NonNull
  public final TextView tvPicNum;

  private LayoutItemChangeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChangeListItem, @NonNull TextView tvPicNum) {
    this.rootView = rootView;
    this.imgChangeListItem = imgChangeListItem;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout attributes become params for that
    // parent, while the call still returns the root. addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_change_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChangeListBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    missingId: {
      id = "imgChangeListItem";
      ImageView imgChangeListItem = rootView.findViewById(R.id.img_change_list_item);
      if (imgChangeListItem == null) {
        break missingId;
      }

      id = "tvPicNum";
      // Reached only if the image was found; with both absent, the message names
      // imgChangeListItem.
      TextView tvPicNum = rootView.findViewById(R.id.tv_pic_num);
      if (tvPicNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutItemChangeListBinding((RelativeLayout) rootView, imgChangeListItem,
          tvPicNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
