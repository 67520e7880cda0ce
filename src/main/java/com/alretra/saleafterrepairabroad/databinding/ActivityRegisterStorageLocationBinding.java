/*
 * Holds typed references to the views of the activity_register_storage_location layout: a
 * RelativeLayout root, one EditText and two TextViews. Both inflate overloads end in bind, which
 * finds each view by id under the root and returns a new instance only if all three exist.
 * Otherwise it throws, naming the first one that is missing.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ActivityRegisterStorageLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvSave;

  private ActivityRegisterStorageLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etLocation, @NonNull TextView tip, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etLocation = etLocation;
    this.tip = tip;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStorageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStorageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with parent.addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_register_storage_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStorageLocationBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before lookup so a missing one can be reported.
    int id;
    String missingName;
    missingId: {
      missingName = "etLocation";
      id = R.id.et_location;
      // Lookups run in field order and stop at the first null. Example: if both tip and tv_save
      // are absent, only "tip" is reported.
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      missingName = "tip";
      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      missingName = "tvSave";
      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or this line throws
      // ClassCastException.
      return new ActivityRegisterStorageLocationBinding((RelativeLayout) rootView, etLocation, tip,
          tvSave);
    }
    // Only a break reaches this line, so missingName always holds the last name assigned before
    // the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
