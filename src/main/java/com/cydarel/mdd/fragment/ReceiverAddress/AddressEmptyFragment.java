/*
 * Shows an empty-state page for receiver addresses. init puts the PageStatus view into state 8.
 * Tapping the add button posts an EventBus message with code 1006 and data "address_manage", and
 * whichever subscriber handles that event acts on it.
 */
package com.cydarel.mdd.fragment.ReceiverAddress;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

import com.skyward.pagestatus.PageStatus;
import com.cydarel.mdd.R;

public class AddressEmptyFragment extends BaseFragment{
    @BindView(R.id.ps_personal_stauts)
    PageStatus psPersonalStauts;
    @BindView(R.id.btn_add_receiver_address)
    TextView btn_add_receiver_address;

    @Override
    public int getLayoutResId() {
        return R.layout.yk_fragment_empty_address;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        psPersonalStauts.setPageStatus(8);
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.btn_add_receiver_address})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()){
            case R.id.btn_add_receiver_address:
                // The click only broadcasts; this fragment does not navigate itself.
                EventBusUtils.post(new EventMessage(1006,"address_manage"));
                break;
        }

    }
}
