/*
 * Gives typed access to the views of the dialog_update_content layout: a close image, a root
 * container, a title text and an update-content text. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up the four child views under that root and stores them,
 * with the root, in a new instance whose fields never change. If any of the four is absent, bind
 * throws instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class DialogUpdateContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSetFileClose;

  @NonNull
  public final LinearLayout llSetFileRoot;

  @NonNull
  public final TextView tvSetFileTitle;

  @NonNull
  public final AppCompatTextView tvUpdateContent;

  private DialogUpdateContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSetFileClose, @NonNull LinearLayout llSetFileRoot,
      @NonNull TextView tvSetFileTitle, @NonNull AppCompatTextView tvUpdateContent) {
    this.rootView = rootView;
    this.imgSetFileClose = imgSetFileClose;
    this.llSetFileRoot = llSetFileRoot;
    this.tvSetFileTitle = tvSetFileTitle;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root get layout params that
    // suit that parent. The addView below then attaches it only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateContentBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Breaking out of this labeled block skips the constructor and lands on the throw, with
    // missingId still holding the name set just before the failed lookup.
    missingId: {
      id = R.id.imgSetFileClose;
      missingId = "imgSetFileClose";
      ImageView imgSetFileClose = rootView.findViewById(id);
      if (imgSetFileClose == null) {
        break missingId;
      }

      id = R.id.llSetFileRoot;
      missingId = "llSetFileRoot";
      LinearLayout llSetFileRoot = rootView.findViewById(id);
      if (llSetFileRoot == null) {
        break missingId;
      }

      id = R.id.tvSetFileTitle;
      missingId = "tvSetFileTitle";
      TextView tvSetFileTitle = rootView.findViewById(id);
      if (tvSetFileTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateContent;
      missingId = "tvUpdateContent";
      // findViewById is generic, so the assignment casts its result: a view under this ID that is
      // not an AppCompatTextView raises ClassCastException rather than yielding null.
      AppCompatTextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      // Casting rootView means bind only accepts a RelativeLayout, even when all four children are
      // found.
      return new DialogUpdateContentBinding((RelativeLayout) rootView, imgSetFileClose,
          llSetFileRoot, tvSetFileTitle, tvUpdateContent);
    }
    // Example: if only tvSetFileTitle is absent, the first two lookups pass and missingId becomes
    // "tvSetFileTitle". The message then reads "Missing required view with ID: tvSetFileTitle",
    // and tvUpdateContent is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
