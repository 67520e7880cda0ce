/*
 * Binds a list row with a RelativeLayout root and two TextViews, tvFirmwareName and
 * tvRemoveFirmware. inflate produces the view tree and bind resolves both TextViews. bind returns
 * an instance that exposes them as public final fields, or throws a NullPointerException naming
 * the first missing one.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ItemUpdateTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFirmwareName;

  @NonNull
  public final TextView tvRemoveFirmware;

  private ItemUpdateTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFirmwareName, @NonNull TextView tvRemoveFirmware) {
    this.rootView = rootView;
    this.tvFirmwareName = tvFirmwareName;
    this.tvRemoveFirmware = tvRemoveFirmware;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root has no parent and must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_update_task_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateTaskListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "tvFirmwareName";
      // Because the labeled block exits on the first null, a missing tvFirmwareName ends the
      // method before tvRemoveFirmware is even searched.
      TextView tvFirmwareName = rootView.findViewById(R.id.tvFirmwareName);
      if (tvFirmwareName == null) {
        break missingId;
      }

      missingId = "tvRemoveFirmware";
      TextView tvRemoveFirmware = rootView.findViewById(R.id.tvRemoveFirmware);
      if (tvRemoveFirmware == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemUpdateTaskListBinding((RelativeLayout) rootView, tvFirmwareName,
          tvRemoveFirmware);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
