/*
 * Binds the common_dialog_type2 layout: a LinearLayout root with two Buttons, a plain View, an
 * AppCompatTextView and an ImageView. Both inflate overloads create the tree and pass its root to
 * bind. bind tries the five ids in field order and builds the instance only if all are present. It
 * throws on the first absence, naming that field.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class CommonDialogType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final View lineRight;

  /**
   * Narrower than TextView: the view with id message must be an AppCompatTextView or a subclass,
   * or the lookup below throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ImageView picGif;

  @NonNull
  public final Button rightButton;

  private CommonDialogType2Binding(@NonNull LinearLayout rootView, @NonNull Button leftButton,
      @NonNull View lineRight, @NonNull AppCompatTextView message, @NonNull ImageView picGif,
      @NonNull Button rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.lineRight = lineRight;
    this.message = message;
    this.picGif = picGif;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogType2Binding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingName;
    missingId: {
      missingName = "leftButton";
      id = R.id.leftButton;
      Button leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      missingName = "lineRight";
      id = R.id.line_right;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      missingName = "message";
      id = R.id.message;
      // The cast to AppCompatTextView happens on assignment, so a mismatched type fails here
      // rather than at the null check.
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      missingName = "picGif";
      id = R.id.pic_gif;
      // Example: if pic_gif is absent, leftButton, lineRight and message have already been found,
      // this returns null and the exception names "picGif".
      ImageView picGif = rootView.findViewById(id);
      if (picGif == null) {
        break missingId;
      }

      missingName = "rightButton";
      id = R.id.rightButton;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new CommonDialogType2Binding((LinearLayout) rootView, leftButton, lineRight, message,
          picGif, rightButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
