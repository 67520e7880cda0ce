/*
 * Binds a toolbar layout whose root is a Toolbar containing another Toolbar, two ImageButtons, a
 * CircleTextView, a plain View and a TextView. The inflate overloads inflate the layout and call
 * bind. bind looks up all six children in a fixed order and builds an instance only when every one
 * is found; otherwise it throws naming the first missing one. The lookups assign to typed locals,
 * so a view of a different class under one of these ids fails with ClassCastException instead.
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
import com.alretra.saleafterrepairabroad.view.CircleTextView;

public final class ToolbarRightIconBinding implements ViewBinding {
  /**
   * This is the object passed to bind. toolbarIcon is found by id, and since findViewById also
   * tests the root, it is the same object whenever the root itself carries toolbar_icon.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarIcon;

  @NonNull
  public final ImageButton toolbarIconBack;

  @NonNull
  public final CircleTextView toolbarIconCartDot;

  @NonNull
  public final View toolbarIconLine;

  @NonNull
  public final ImageButton toolbarIconNext;

  @NonNull
  public final TextView toolbarIconTitle;

  private ToolbarRightIconBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarIcon,
      @NonNull ImageButton toolbarIconBack, @NonNull CircleTextView toolbarIconCartDot,
      @NonNull View toolbarIconLine, @NonNull ImageButton toolbarIconNext,
      @NonNull TextView toolbarIconTitle) {
    this.rootView = rootView;
    this.toolbarIcon = toolbarIcon;
    this.toolbarIconBack = toolbarIconBack;
    this.toolbarIconCartDot = toolbarIconCartDot;
    this.toolbarIconLine = toolbarIconLine;
    this.toolbarIconNext = toolbarIconNext;
    this.toolbarIconTitle = toolbarIconTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRightIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRightIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the Toolbar root rather than the parent; attaching, if
    // asked for, happens next.
    View root = inflater.inflate(R.layout.toolbar_right_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRightIconBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "toolbarIcon";
      Toolbar toolbarIcon = rootView.findViewById(R.id.toolbar_icon);
      if (toolbarIcon == null) {
        break missingId;
      }

      missingId = "toolbarIconBack";
      ImageButton toolbarIconBack = rootView.findViewById(R.id.toolbar_iconBack);
      if (toolbarIconBack == null) {
        break missingId;
      }

      missingId = "toolbarIconCartDot";
      // missingId was set to toolbarIconCartDot first, so a null here ends with the message naming
      // that field. For example, with the back button present and the cart dot absent, the line,
      // next and title lookups never run.
      CircleTextView toolbarIconCartDot = rootView.findViewById(R.id.toolbar_iconCartDot);
      if (toolbarIconCartDot == null) {
        break missingId;
      }

      missingId = "toolbarIconLine";
      View toolbarIconLine = rootView.findViewById(R.id.toolbar_iconLine);
      if (toolbarIconLine == null) {
        break missingId;
      }

      missingId = "toolbarIconNext";
      ImageButton toolbarIconNext = rootView.findViewById(R.id.toolbar_iconNext);
      if (toolbarIconNext == null) {
        break missingId;
      }

      missingId = "toolbarIconTitle";
      TextView toolbarIconTitle = rootView.findViewById(R.id.toolbar_iconTitle);
      if (toolbarIconTitle == null) {
        break missingId;
      }

      // The root must be a Toolbar, or this cast throws ClassCastException.
      return new ToolbarRightIconBinding((Toolbar) rootView, toolbarIcon, toolbarIconBack,
          toolbarIconCartDot, toolbarIconLine, toolbarIconNext, toolbarIconTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
