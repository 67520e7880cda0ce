/*
 * Binds a download-task row: a RelativeLayout root holding two ImageViews, a ProgressBar and four
 * TextViews. The inflate overloads inflate the layout and delegate to bind. bind resolves all
 * seven child views in a fixed order and either builds an instance holding them or throws, naming
 * the first one it could not find. Callers then reach each child through the public final fields
 * instead of repeating lookups.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ItemDownloadTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivStartAndPause;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUrl;

  private ItemDownloadTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivStartAndPause, @NonNull ProgressBar pbDownload,
      @NonNull TextView tvFilename, @NonNull TextView tvProgress, @NonNull TextView tvStatus,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivStartAndPause = ivStartAndPause;
    this.pbDownload = pbDownload;
    this.tvFilename = tvFilename;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent, and attaching
    // is done by hand below. When a parent is given, the root still gets layout params from it.
    View root = inflater.inflate(R.layout.item_download_task, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Each step stores the field name before its lookup, so a break leaves missingId naming
    // exactly the view that failed. For example, if ivDel and ivStartAndPause resolve but
    // pbDownload does not, the message ends in pbDownload and the later lookups are skipped.
    missingId: {
      missingId = "ivDel";
      ImageView ivDel = rootView.findViewById(R.id.ivDel);
      if (ivDel == null) {
        break missingId;
      }

      missingId = "ivStartAndPause";
      ImageView ivStartAndPause = rootView.findViewById(R.id.ivStartAndPause);
      if (ivStartAndPause == null) {
        break missingId;
      }

      missingId = "pbDownload";
      ProgressBar pbDownload = rootView.findViewById(R.id.pbDownload);
      if (pbDownload == null) {
        break missingId;
      }

      missingId = "tvFilename";
      TextView tvFilename = rootView.findViewById(R.id.tvFilename);
      if (tvFilename == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tvProgress);
      if (tvProgress == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvUrl";
      TextView tvUrl = rootView.findViewById(R.id.tvUrl);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even after
      // every child was found.
      return new ItemDownloadTaskBinding((RelativeLayout) rootView, ivDel, ivStartAndPause,
          pbDownload, tvFilename, tvProgress, tvStatus, tvUrl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
