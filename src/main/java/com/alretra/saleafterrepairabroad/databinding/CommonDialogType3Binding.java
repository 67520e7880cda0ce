/*
 * Binds the common_dialog_type3 layout: a FrameLayout root with two Buttons, a plain View and a
 * TextView. These use the same ids as the other dialog bindings: leftButton, line_right, message
 * and rightButton. Both inflate overloads funnel into bind, which returns an instance only if all
 * four views are found and otherwise throws naming the first one that is missing.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class CommonDialogType3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button leftButton;

  /**
   * A plain View, so any widget with id line_right satisfies the lookup.
   */
  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button rightButton;

  private CommonDialogType3Binding(@NonNull FrameLayout rootView, @NonNull Button leftButton,
      @NonNull View lineRight, @NonNull TextView message, @NonNull Button rightButton) {
    this.rootView = rootView;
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
  public static CommonDialogType3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, since it receives the view through
    // addView.
    View root = inflater.inflate(R.layout.common_dialog_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogType3Binding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingName;
    missingId: {
      missingName = "leftButton";
      id = R.id.leftButton;
      // Lookups stop at the first null. Example: if leftButton and rightButton are both missing,
      // only "leftButton" is reported.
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

      // The cast to FrameLayout fails with ClassCastException if the layout's top element is
      // another type.
      return new CommonDialogType3Binding((FrameLayout) rootView, leftButton, lineRight, message,
          rightButton);
    }
    // Reached only by a break, with missingName naming the field that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
