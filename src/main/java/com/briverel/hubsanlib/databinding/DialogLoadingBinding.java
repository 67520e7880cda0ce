/*
 * Binds the dialog_loading layout, a LinearLayout holding a message TextView and a ProgressBar.
 * inflate creates the tree and bind resolves both children, throwing on the first one missing, so
 * a returned binding always has both.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvLoadingDialogText;

  @NonNull
  public final ProgressBar pbLoading;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvLoadingDialogText, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.idTvLoadingDialogText = idTvLoadingDialogText;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, which would otherwise return the parent instead of the root.
    // The explicit addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    missingId: {
      id = "idTvLoadingDialogText";
      // The error message uses the field name, so a missing id_tv_loading_dialog_text is reported
      // as idTvLoadingDialogText.
      TextView idTvLoadingDialogText = rootView.findViewById(R.id.id_tv_loading_dialog_text);
      if (idTvLoadingDialogText == null) {
        break missingId;
      }

      id = "pbLoading";
      ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, idTvLoadingDialogText, pbLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
