/*
 * Connects a UserInfoFragment to its layout by finding the four text views and the copy button by
 * id in the source view. It routes clicks on that button to the fragment's onViewClicked. The
 * constructor does all the lookups and wiring. unbind then clears the fragment's view fields,
 * removes the click listener and drops its reference to the target, so a second unbind call
 * throws.
 */
package com.alretra.saleafterrepairabroad.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretra.saleafterrepairabroad.R;

    public class UserInfoFragment_ViewBinding  implements Unbinder {
      private UserInfoFragment target;

      /**
       * Kept so unbind can detach the click listener from the button.
       */
      private View viewBtnCopy;

      public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing or the view is not a TextView; the
        // quoted text names the field in that failure message.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phoneNo, "field 'tv_phoneNo'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_detailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailedAddress, "field 'tv_detailedAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
        viewBtnCopy = view;
        // The debouncing listener ignores a repeat click that arrives right after one it has just
        // handled, so a quick double tap runs the copy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
                target.onViewClicked(clicked);
          }
        });
      }

      @Override
      public void unbind() {
        UserInfoFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_name = null;
        target.tv_phoneNo = null;
        target.tv_address = null;
        target.tv_detailedAddress = null;

        // Removing the listener releases the anonymous class that holds the fragment as its
        // target.
        viewBtnCopy.setOnClickListener(null);
        viewBtnCopy = null;
      }
    }
