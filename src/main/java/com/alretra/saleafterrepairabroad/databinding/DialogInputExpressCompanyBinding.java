/*
 * Binds the dialog_input_express_company layout, exposing an EditText for input, a LinearLayout
 * and cancel, submit and title texts under a RelativeLayout root. inflate builds the tree and
 * calls bind, which resolves the five children or throws naming the first one absent. Reading the
 * entered text and handling the buttons is left to the code holding the binding.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class DialogInputExpressCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputExpressCompany;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogInputExpressCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputExpressCompany, @NonNull LinearLayout ll,
      @NonNull TextView tvCancel, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputExpressCompany = etInputExpressCompany;
    this.ll = ll;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it after
   * inflation; with false, parent only supplies layout params.
   */
  @NonNull
  public static DialogInputExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_express_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputExpressCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "etInputExpressCompany";
      // The id is et_inputExpressCompany while the field is etInputExpressCompany; an error
      // message would show the field name.
      EditText etInputExpressCompany = rootView.findViewById(R.id.et_inputExpressCompany);
      if (etInputExpressCompany == null) {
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

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all five views were found; the root must be a RelativeLayout for this cast
      // to succeed.
      return new DialogInputExpressCompanyBinding((RelativeLayout) rootView, etInputExpressCompany,
          ll, tvCancel, tvSubmit, tvTitle);
    }
    // missingId was set just before the failing lookup, so it names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
