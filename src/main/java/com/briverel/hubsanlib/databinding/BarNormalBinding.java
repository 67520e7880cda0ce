/*
 * Gives typed access to the views of the bar_normal title-bar layout. inflate builds the tree and
 * passes its root to bind, which finds ten children by id in a fixed order and stops at the first
 * one absent. All fields are final and are set only by the private constructor, so a binding
 * exists only when every view was found.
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

public final class BarNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBarNormalLine;

  /**
   * Private, so the only way to get an instance is through bind after all lookups succeed.
   */
  private BarNormalBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout commonTitle,
      @NonNull ImageView imageRight, @NonNull ImageView imgBack, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlRight, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvRightSure, @NonNull TextView tvTitle, @NonNull View vBarNormalLine) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.imageRight = imageRight;
    this.imgBack = imgBack;
    this.rlBack = rlBack;
    this.rlRight = rlRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRightSure = tvRightSure;
    this.tvTitle = tvTitle;
    this.vBarNormalLine = vBarNormalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching would make the inflater return the parent rather
    // than the new root. parent is still passed so the root's layout attributes produce matching
    // params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarNormalBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    // Each step sets id before its lookup and breaks out of the labeled block on null, so the
    // exception names the first missing view. If tvLeft is absent, the message ends in tvLeft and
    // later lookups never run.
    missingId: {
      id = "commonTitle";
      RelativeLayout commonTitle = rootView.findViewById(R.id.commonTitle);
      if (commonTitle == null) {
        break missingId;
      }

      id = "imageRight";
      ImageView imageRight = rootView.findViewById(R.id.imageRight);
      if (imageRight == null) {
        break missingId;
      }

      id = "imgBack";
      ImageView imgBack = rootView.findViewById(R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rlBack);
      if (rlBack == null) {
        break missingId;
      }

      id = "rlRight";
      RelativeLayout rlRight = rootView.findViewById(R.id.rlRight);
      if (rlRight == null) {
        break missingId;
      }

      id = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tvLeft);
      if (tvLeft == null) {
        break missingId;
      }

      id = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tvRight);
      if (tvRight == null) {
        break missingId;
      }

      id = "tvRightSure";
      TextView tvRightSure = rootView.findViewById(R.id.tvRightSure);
      if (tvRightSure == null) {
        break missingId;
      }

      id = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = "vBarNormalLine";
      View vBarNormalLine = rootView.findViewById(R.id.vBarNormalLine);
      if (vBarNormalLine == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise the cast throws ClassCastException
      // even though every child was found.
      return new BarNormalBinding((RelativeLayout) rootView, commonTitle, imageRight, imgBack,
          rlBack, rlRight, tvLeft, tvRight, tvRightSure, tvTitle, vBarNormalLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
