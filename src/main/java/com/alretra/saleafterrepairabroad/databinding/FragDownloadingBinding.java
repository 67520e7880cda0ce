/*
 * Gives typed access to the frag_downloading layout: a RelativeLayout root holding a RecyclerView,
 * a close image, a nested RelativeLayout and a state text. The inflate overloads create the tree
 * and hand its root to bind. bind resolves the four views in order and fails fast with a named
 * NullPointerException if one is absent. The resulting binding's fields are final, so a new
 * binding is needed for each newly inflated tree.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class FragDownloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView downloadTaskRe;

  @NonNull
  public final ImageView imgFileDownClose;

  @NonNull
  public final RelativeLayout rlFileDownTile;

  @NonNull
  public final TextView tvDownloadTaskState;

  private FragDownloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView downloadTaskRe, @NonNull ImageView imgFileDownClose,
      @NonNull RelativeLayout rlFileDownTile, @NonNull TextView tvDownloadTaskState) {
    this.rootView = rootView;
    this.downloadTaskRe = downloadTaskRe;
    this.imgFileDownClose = imgFileDownClose;
    this.rlFileDownTile = rlFileDownTile;
    this.tvDownloadTaskState = tvDownloadTaskState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false yields correct layout params without
    // attaching. addView below attaches only on request and needs parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.frag_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDownloadingBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Any break jumps past the return to the throw, and missingId then identifies the lookup that
    // failed.
    missingId: {
      id = R.id.downloadTaskRe;
      missingId = "downloadTaskRe";
      // The cast on assignment accepts RecyclerView or any subclass under this ID; a view of an
      // unrelated type throws ClassCastException.
      RecyclerView downloadTaskRe = rootView.findViewById(id);
      if (downloadTaskRe == null) {
        break missingId;
      }

      id = R.id.imgFileDownClose;
      missingId = "imgFileDownClose";
      ImageView imgFileDownClose = rootView.findViewById(id);
      if (imgFileDownClose == null) {
        break missingId;
      }

      id = R.id.rlFileDownTile;
      missingId = "rlFileDownTile";
      // This lookup starts at the root, so the root itself would match if it carried this ID;
      // otherwise it finds a nested RelativeLayout.
      RelativeLayout rlFileDownTile = rootView.findViewById(id);
      if (rlFileDownTile == null) {
        break missingId;
      }

      id = R.id.tvDownloadTaskState;
      missingId = "tvDownloadTaskState";
      TextView tvDownloadTaskState = rootView.findViewById(id);
      if (tvDownloadTaskState == null) {
        break missingId;
      }

      // bind requires rootView to be a RelativeLayout; another type fails at this cast.
      return new FragDownloadingBinding((RelativeLayout) rootView, downloadTaskRe,
          imgFileDownClose, rlFileDownTile, tvDownloadTaskState);
    }
    // Example: if downloadTaskRe is found but imgFileDownClose is not, the break happens at the
    // second check and the message ends with "imgFileDownClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
