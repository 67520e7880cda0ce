/*
 * Binds the dialog_choice_date layout, exposing a DateTimePickerView, a LinearLayout and cancel
 * and submit texts, with a RelativeLayout root. inflate builds the tree and hands it to bind,
 * which finds the four children or throws naming the first one absent. The binding only holds
 * references; reading the picker's value and reacting to the two texts is left to the caller.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

import top.defaults.view.DateTimePickerView;

public final class DialogChoiceDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DateTimePickerView datePickerView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private DialogChoiceDateBinding(@NonNull RelativeLayout rootView,
      @NonNull DateTimePickerView datePickerView, @NonNull LinearLayout ll,
      @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
    this.ll = ll;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation and, only when attachToParent is true,
   * as the container for addView; in that case it must be non-null.
   */
  @NonNull
  public static DialogChoiceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceDateBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    // Checks run in the order datePickerView, ll, tvCancel, tvSubmit. For example, if both
    // tv_cancel and tv_submit are absent, the message names tvCancel.
    missingId: {
      missingId = "datePickerView";
      DateTimePickerView datePickerView = rootView.findViewById(R.id.datePickerView);
      if (datePickerView == null) {
        break missingId;
      }

      missingId = "ll";
      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; a different root
      // type fails here even when all children exist.
      return new DialogChoiceDateBinding((RelativeLayout) rootView, datePickerView, ll, tvCancel,
          tvSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
