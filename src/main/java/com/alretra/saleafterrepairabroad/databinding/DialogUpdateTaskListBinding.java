/*
 * Gives typed access to the views of dialog_update_task_list: a close image, a root container, a
 * MaxHeightRecyclerView, a title text and a state text. inflate builds the tree and delegates to
 * bind. bind looks up the five views in a fixed order and constructs the binding only when all are
 * found. The fields are final and set once in the private constructor, so a binding refers to the
 * views of exactly one inflated tree.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.commonwidget.MaxHeightRecyclerView;
import com.alretra.saleafterrepairabroad.R;

public final class DialogUpdateTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUpdateTaskListClose;

  @NonNull
  public final LinearLayout llUpdateTaskListRoot;

  @NonNull
  public final MaxHeightRecyclerView rvUpdateTaskList;

  @NonNull
  public final TextView tvUpdateTaskListTitle;

  @NonNull
  public final TextView tvUpdateTaskState;

  private DialogUpdateTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgUpdateTaskListClose, @NonNull LinearLayout llUpdateTaskListRoot,
      @NonNull MaxHeightRecyclerView rvUpdateTaskList, @NonNull TextView tvUpdateTaskListTitle,
      @NonNull TextView tvUpdateTaskState) {
    this.rootView = rootView;
    this.imgUpdateTaskListClose = imgUpdateTaskListClose;
    this.llUpdateTaskListRoot = llUpdateTaskListRoot;
    this.rvUpdateTaskList = rvUpdateTaskList;
    this.tvUpdateTaskListTitle = tvUpdateTaskListTitle;
    this.tvUpdateTaskState = tvUpdateTaskState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached,
    // so the caller must place it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build matching layout params for the root.
    // Attaching is left to the addView call below and happens only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Lookups run top to bottom and stop at the first null, so the exception names only the
    // earliest missing view, even if several are absent.
    missingId: {
      id = R.id.imgUpdateTaskListClose;
      missingId = "imgUpdateTaskListClose";
      ImageView imgUpdateTaskListClose = rootView.findViewById(id);
      if (imgUpdateTaskListClose == null) {
        break missingId;
      }

      id = R.id.llUpdateTaskListRoot;
      missingId = "llUpdateTaskListRoot";
      LinearLayout llUpdateTaskListRoot = rootView.findViewById(id);
      if (llUpdateTaskListRoot == null) {
        break missingId;
      }

      id = R.id.rvUpdateTaskList;
      missingId = "rvUpdateTaskList";
      // The lookup returns whatever view carries this ID, and the assignment casts it to
      // MaxHeightRecyclerView; a plain RecyclerView under that ID would throw ClassCastException
      // here.
      MaxHeightRecyclerView rvUpdateTaskList = rootView.findViewById(id);
      if (rvUpdateTaskList == null) {
        break missingId;
      }

      id = R.id.tvUpdateTaskListTitle;
      missingId = "tvUpdateTaskListTitle";
      TextView tvUpdateTaskListTitle = rootView.findViewById(id);
      if (tvUpdateTaskListTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateTaskState;
      missingId = "tvUpdateTaskState";
      TextView tvUpdateTaskState = rootView.findViewById(id);
      if (tvUpdateTaskState == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type fails at this cast after all five
      // children have been found.
      return new DialogUpdateTaskListBinding((RelativeLayout) rootView, imgUpdateTaskListClose,
          llUpdateTaskListRoot, rvUpdateTaskList, tvUpdateTaskListTitle, tvUpdateTaskState);
    }
    // Example: a tree lacking only tvUpdateTaskState passes four checks, breaks at the fifth with
    // missingId "tvUpdateTaskState" and throws with that name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
