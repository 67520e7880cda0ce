/*
 * Binds the common_dialog_type1 layout: a FrameLayout root holding a ScrollView, an ImageView, two
 * TextViews, two Buttons and a plain View. Both inflate overloads produce the tree and hand its
 * root to bind. bind checks the seven ids in order and returns a fully populated instance, or
 * throws naming the first field whose view was not found.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class CommonDialogType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ImageView dialogTitleLine;

  @NonNull
  public final TextView dialogTittleTxt;

  @NonNull
  public final Button leftButton;

  /**
   * Declared as plain View, so the lookup for line_right accepts any widget type.
   */
  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button rightButton;

  /**
   * Private: bind is the only caller and passes only views it has already found.
   */
  private CommonDialogType1Binding(@NonNull FrameLayout rootView, @NonNull ScrollView content,
      @NonNull ImageView dialogTitleLine, @NonNull TextView dialogTittleTxt,
      @NonNull Button leftButton, @NonNull View lineRight, @NonNull TextView message,
      @NonNull Button rightButton) {
    this.rootView = rootView;
    this.content = content;
    this.dialogTitleLine = dialogTitleLine;
    this.dialogTittleTxt = dialogTittleTxt;
    this.leftButton = leftButton;
    this.lineRight = lineRight;
    this.message = message;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogType1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the dialog root is built without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned root as this layout's
    // own top element; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.common_dialog_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogType1Binding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingName;
    missingId: {
      missingName = "content";
      id = R.id.content;
      // Each lookup is cast to its field's type; for example, a view with id content that is not a
      // ScrollView throws ClassCastException instead of being reported as missing.
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      missingName = "dialogTitleLine";
      id = R.id.dialogTitleLine;
      ImageView dialogTitleLine = rootView.findViewById(id);
      if (dialogTitleLine == null) {
        break missingId;
      }

      missingName = "dialogTittleTxt";
      id = R.id.dialogTittleTxt;
      TextView dialogTittleTxt = rootView.findViewById(id);
      if (dialogTittleTxt == null) {
        break missingId;
      }

      missingName = "leftButton";
      id = R.id.leftButton;
      Button leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      missingName = "lineRight";
      id = R.id.line_right;
      // Because the target type is View, this check fails only if no view with id line_right
      // exists under the root.
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      missingName = "message";
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      missingName = "rightButton";
      id = R.id.rightButton;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // The cast requires the top element of common_dialog_type1 to be a FrameLayout.
      return new CommonDialogType1Binding((FrameLayout) rootView, content, dialogTitleLine,
          dialogTittleTxt, leftButton, lineRight, message, rightButton);
    }
    // Only a failed lookup reaches this line, and the message carries the field name in
    // missingName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
