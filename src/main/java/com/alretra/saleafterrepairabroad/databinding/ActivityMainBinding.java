/*
 * Gives typed access to the activity_main layout: a LinearLayout root with two TextViews, five
 * RelativeLayouts, an ImageButton, another TextView, a Toolbar and a MarqueTextView. Callers get
 * an instance through inflate or bind. inflate builds the tree and hands it to bind, which must
 * resolve all eleven child IDs before it calls the private constructor. The fields are final and
 * assigned once, so an instance keeps pointing at the views of the tree it was bound to.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.view.MarqueTextView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the top of the tree, for example to pass to
   * setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView code;

  @NonNull
  public final RelativeLayout rlAssessment;

  @NonNull
  public final RelativeLayout rlDeliverGoods;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlReceive;

  @NonNull
  public final RelativeLayout rlRepair;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final TextView toolbarNext;

  @NonNull
  public final Toolbar toolbarText;

  /**
   * MarqueTextView is a type from this app's own view package. The view at toolbar_title must be
   * that class, or the assignment in bind throws ClassCastException before the null check is
   * reached.
   */
  @NonNull
  public final MarqueTextView toolbarTitle;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView code, @NonNull RelativeLayout rlAssessment,
      @NonNull RelativeLayout rlDeliverGoods, @NonNull RelativeLayout rlOther,
      @NonNull RelativeLayout rlReceive, @NonNull RelativeLayout rlRepair,
      @NonNull ImageButton toolbarBack, @NonNull TextView toolbarNext, @NonNull Toolbar toolbarText,
      @NonNull MarqueTextView toolbarTitle) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.code = code;
    this.rlAssessment = rlAssessment;
    this.rlDeliverGoods = rlDeliverGoods;
    this.rlOther = rlOther;
    this.rlReceive = rlReceive;
    this.rlRepair = rlRepair;
    this.toolbarBack = toolbarBack;
    this.toolbarNext = toolbarNext;
    this.toolbarText = toolbarText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so this overload passes null and false, and
    // the caller places getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflate returning the LinearLayout itself instead of parent. The addView
    // below does the attaching instead, and because it dereferences parent, attachToParent true is
    // only valid with a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Lookups run in field order, and each records its name first. The first null breaks out, so
    // with rl_receive missing the exception names rlReceive even if later views are missing too.
    // id is set alongside, but only the name reaches the message.
    missingId: {
      id = R.id.appVersion;
      missingView = "appVersion";
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.code;
      missingView = "code";
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.rl_assessment;
      missingView = "rlAssessment";
      RelativeLayout rlAssessment = rootView.findViewById(id);
      if (rlAssessment == null) {
        break missingId;
      }

      id = R.id.rl_deliverGoods;
      missingView = "rlDeliverGoods";
      RelativeLayout rlDeliverGoods = rootView.findViewById(id);
      if (rlDeliverGoods == null) {
        break missingId;
      }

      id = R.id.rl_other;
      missingView = "rlOther";
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_receive;
      missingView = "rlReceive";
      RelativeLayout rlReceive = rootView.findViewById(id);
      if (rlReceive == null) {
        break missingId;
      }

      id = R.id.rl_repair;
      missingView = "rlRepair";
      RelativeLayout rlRepair = rootView.findViewById(id);
      if (rlRepair == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      missingView = "toolbarBack";
      ImageButton toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_next;
      missingView = "toolbarNext";
      TextView toolbarNext = rootView.findViewById(id);
      if (toolbarNext == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      missingView = "toolbarText";
      Toolbar toolbarText = rootView.findViewById(id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      missingView = "toolbarTitle";
      MarqueTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // bind accepts any View, so a tree whose root is another ViewGroup type passes every lookup
      // and then throws ClassCastException at this cast.
      return new ActivityMainBinding((LinearLayout) rootView, appVersion, code, rlAssessment,
          rlDeliverGoods, rlOther, rlReceive, rlRepair, toolbarBack, toolbarNext, toolbarText,
          toolbarTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
