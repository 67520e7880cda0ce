/*
 * Binds the actvity_test_list layout, whose LinearLayout root must contain a RecyclerView with id
 * rv. Both inflate overloads create the tree and call bind, which returns an instance holding the
 * root and that RecyclerView or throws if the RecyclerView is not found.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ActvityTestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private ActvityTestListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, a non-null parent is needed for the addView on the next lines.
    View root = inflater.inflate(R.layout.actvity_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityTestListBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingName;
    missingId: {
      missingName = "rv";
      id = R.id.rv;
      // This is the only lookup, so the only failure this block can report is "rv".
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Also requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActvityTestListBinding((LinearLayout) rootView, rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
