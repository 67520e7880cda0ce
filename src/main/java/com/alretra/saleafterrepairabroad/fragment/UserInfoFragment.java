/*
 * Shows the name, phone, country and detailed address from a DetailedInfoEntity, and copies them
 * to the clipboard when the copy button is pressed. The fragment registers with the default
 * EventBus in init and unregisters in onDestroy. Because the subscription is sticky, an entity
 * posted before registration still arrives, and each later post replaces the stored data and
 * refreshes the four text views. The copy handler reads the texts back from the views, so it
 * copies exactly what is currently displayed.
 */
package com.alretra.saleafterrepairabroad.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.base.BaseFragment;
import com.alretra.saleafterrepairabroad.model.DetailedInfoEntity;
import com.alretra.saleafterrepairabroad.utils.PhoneUtil;
import com.alretra.saleafterrepairabroad.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phoneNo)
    TextView tv_phoneNo;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_detailedAddress)
    TextView tv_detailedAddress;

    /**
     * Read from the "id" argument in init; nothing else in this class reads it.
     */
    private String id;
    /**
     * Holds the data from the latest usable event; null until the first entity with non-null data
     * arrives, and updateData reads from it.
     */
    private DetailedInfoEntity.DataBean dataBean;

    /**
     * Factory that stores the id under the key "id" in the fragment arguments, which is the key
     * init reads back.
     */
    public static UserInfoFragment newInstance(String id) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_receiving_user_info;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // If the fragment was created without newInstance and no arguments were set, getArguments
        // returns null and this line throws.
        id = getArguments().getString("id");
        // Since the subscription is sticky, an entity already posted is delivered during this
        // call, so updateData can run from inside init.
        EventBus.getDefault().register(this);
    }

    /**
     * With POSTING, the handler runs on the thread that posts the event; because it writes to
     * views, entities must be posted from the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(DetailedInfoEntity entity) {
        // A null entity or an entity without data is ignored, which leaves the previously shown
        // values in place.
        if (entity != null && entity.getData() != null) {
            dataBean = entity.getData();
            updateData();
        }
    }

    private void updateData(){
        // Each line puts a localized label in front of the value; a null value is concatenated as
        // the text "null" after the label.
        tv_name.setText(getResources().getString(R.string.strName) + dataBean.getRealname());
        tv_phoneNo.setText(getResources().getString(R.string.strPhone) + dataBean.getPhone());
        tv_address.setText(getResources().getString(R.string.strAddress) + dataBean.getCountry());
        tv_detailedAddress.setText(getResources().getString(R.string.strDetailAddress) + dataBean.getAddress_detail());
    }

    @OnClick(R.id.btn_copy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                // Joins the four displayed lines with newlines and no trailing newline, taking the
                // text from the views rather than from dataBean.
                StringBuilder builder  = new StringBuilder();
                builder.append(tv_name.getText().toString()+"\n");
                builder.append(tv_phoneNo.getText().toString()+"\n");
                builder.append(tv_address.getText().toString()+"\n");
                builder.append(tv_detailedAddress.getText().toString());
                PhoneUtil.copyBoard(getActivity(),builder.toString());
                ToastUtil.initToast(getActivity(), getResources().getString(R.string.strCopyTips2));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in init, so no further events reach this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
