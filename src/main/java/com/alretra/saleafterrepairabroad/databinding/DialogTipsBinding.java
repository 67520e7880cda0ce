/*
 * Binds the dialog_tips layout, exposing cancel and setting buttons and a body text under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds the three children
 * or throws NullPointerException naming the first one missing.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTipsCancel;

  @NonNull
  public final Button btnTipsSetting;

  @NonNull
  public final TextView tvTipsBody;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull Button btnTipsCancel,
      @NonNull Button btnTipsSetting, @NonNull TextView tvTipsBody) {
    this.rootView = rootView;
    this.btnTipsCancel = btnTipsCancel;
    this.btnTipsSetting = btnTipsSetting;
    this.tvTipsBody = tvTipsBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent only shapes the root's
   * layout params during inflation.
   */
  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    // Checks btn_tipsCancel, btn_tipsSetting, then tv_tipsBody. For example, a layout lacking the
    // setting button fails with "Missing required view with ID: btnTipsSetting".
    missingId: {
      missingId = "btnTipsCancel";
      Button btnTipsCancel = rootView.findViewById(R.id.btn_tipsCancel);
      if (btnTipsCancel == null) {
        break missingId;
      }

      missingId = "btnTipsSetting";
      Button btnTipsSetting = rootView.findViewById(R.id.btn_tipsSetting);
      if (btnTipsSetting == null) {
        break missingId;
      }

      missingId = "tvTipsBody";
      TextView tvTipsBody = rootView.findViewById(R.id.tv_tipsBody);
      if (tvTipsBody == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a layout with any other top element throws
      // ClassCastException even when all three children exist.
      return new DialogTipsBinding((LinearLayout) rootView, btnTipsCancel, btnTipsSetting,
          tvTipsBody);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
