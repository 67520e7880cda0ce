/*
 * Binds a toolbar layout whose root is a Toolbar holding an ImageButton, a TextView, a Toolbar and
 * a MarqueTextView title. Inflation hands the root to bind. bind resolves the four children in the
 * order back, next, text, title and returns an instance exposing them, or throws a
 * NullPointerException naming the first absent view.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.view.MarqueTextView;

public final class ToolbarRightTextBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final TextView toolbarNext;

  /**
   * Found by id; since findViewById also checks the view it is called on, this equals rootView
   * whenever the root carries toolbar_text.
   */
  @NonNull
  public final Toolbar toolbarText;

  @NonNull
  public final MarqueTextView toolbarTitle;

  private ToolbarRightTextBinding(@NonNull Toolbar rootView, @NonNull ImageButton toolbarBack,
      @NonNull TextView toolbarNext, @NonNull Toolbar toolbarText,
      @NonNull MarqueTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarNext = toolbarNext;
    this.toolbarText = toolbarText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the Toolbar root that bind casts.
    View root = inflater.inflate(R.layout.toolbar_right_text, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRightTextBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "toolbarBack";
      ImageButton toolbarBack = rootView.findViewById(R.id.toolbar_back);
      if (toolbarBack == null) {
        break missingId;
      }

      missingId = "toolbarNext";
      TextView toolbarNext = rootView.findViewById(R.id.toolbar_next);
      if (toolbarNext == null) {
        break missingId;
      }

      missingId = "toolbarText";
      Toolbar toolbarText = rootView.findViewById(R.id.toolbar_text);
      if (toolbarText == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
      // Typed as MarqueTextView, so a plain TextView under toolbar_title would fail with
      // ClassCastException rather than the missing-view NullPointerException.
      MarqueTextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a Toolbar.
      return new ToolbarRightTextBinding((Toolbar) rootView, toolbarBack, toolbarNext, toolbarText,
          toolbarTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
