/*
 * Binds the dialog_set_file_name layout, exposing a name EditText, a close image, a LinearLayout
 * and cancel, confirm and title texts under a RelativeLayout root. Either inflate overload builds
 * the tree and passes it to bind, which resolves all six children or throws naming the first
 * missing one. The binding only holds references; reading the entered name and handling the
 * buttons is done by the caller.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class DialogSetFileNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edSetFileName;

  @NonNull
  public final ImageView imgSetFileClose;

  @NonNull
  public final LinearLayout llSetFileRoot;

  @NonNull
  public final TextView tvCancelSetName;

  @NonNull
  public final TextView tvConfirmSetName;

  @NonNull
  public final TextView tvSetFileTitle;

  /**
   * Called only from bind once all six lookups are non-null; it stores the references as given.
   */
  private DialogSetFileNameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edSetFileName, @NonNull ImageView imgSetFileClose,
      @NonNull LinearLayout llSetFileRoot, @NonNull TextView tvCancelSetName,
      @NonNull TextView tvConfirmSetName, @NonNull TextView tvSetFileTitle) {
    this.rootView = rootView;
    this.edSetFileName = edSetFileName;
    this.imgSetFileClose = imgSetFileClose;
    this.llSetFileRoot = llSetFileRoot;
    this.tvCancelSetName = tvCancelSetName;
    this.tvConfirmSetName = tvConfirmSetName;
    this.tvSetFileTitle = tvSetFileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; the root is attached only through addView when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static DialogSetFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_file_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetFileNameBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    // Each lookup is scoped to rootView, so R.id.tvSetFileTitle, also looked up by
    // DialogAirStateBinding, resolves to this layout's own view. If several children are missing,
    // the message names the first in field order, starting with edSetFileName.
    missingId: {
      missingId = "edSetFileName";
      EditText edSetFileName = rootView.findViewById(R.id.edSetFileName);
      if (edSetFileName == null) {
        break missingId;
      }

      missingId = "imgSetFileClose";
      ImageView imgSetFileClose = rootView.findViewById(R.id.imgSetFileClose);
      if (imgSetFileClose == null) {
        break missingId;
      }

      missingId = "llSetFileRoot";
      LinearLayout llSetFileRoot = rootView.findViewById(R.id.llSetFileRoot);
      if (llSetFileRoot == null) {
        break missingId;
      }

      missingId = "tvCancelSetName";
      TextView tvCancelSetName = rootView.findViewById(R.id.tvCancelSetName);
      if (tvCancelSetName == null) {
        break missingId;
      }

      missingId = "tvConfirmSetName";
      TextView tvConfirmSetName = rootView.findViewById(R.id.tvConfirmSetName);
      if (tvConfirmSetName == null) {
        break missingId;
      }

      missingId = "tvSetFileTitle";
      TextView tvSetFileTitle = rootView.findViewById(R.id.tvSetFileTitle);
      if (tvSetFileTitle == null) {
        break missingId;
      }

      // All six children were found; rootView must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new DialogSetFileNameBinding((RelativeLayout) rootView, edSetFileName, imgSetFileClose,
          llSetFileRoot, tvCancelSetName, tvConfirmSetName, tvSetFileTitle);
    }
    // Reached only through a break, with missingId set to the field name whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
