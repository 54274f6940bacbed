/*
 * Binds each saved address to a row of address_manager_item, showing name, phone, a default badge
 * and the region parts joined into one line. Tapping the choose icon hands that row's address to
 * the ChooseAddressInterface given at construction. The edit icon opens AddressAddActivity with
 * the address under the "update_address" extra. needChoose is read on every bind, so it must be
 * set before rows are bound to take effect.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.http.response.user.GetAddressListResp;
import com.bratenix.fashionshopping.view.activity.AddressAddActivity;

public class AddressManagerAdapter extends BaseRecyclerViewAdapter<GetAddressListResp.Address> {
    ChooseAddressInterface chooseAddressInterface;
    /**
     * Only the value 1 changes behaviour: bindData then hides the choose icon, while 0 (the
     * default) and any other value leave it as the layout has it.
     */
    int needChoose = 0;

    public AddressManagerAdapter(Context context, ChooseAddressInterface chooseAddressInterface) {
        super(context);
        this.chooseAddressInterface = chooseAddressInterface;
    }

    public interface ChooseAddressInterface {
        void chooseAddrCallback(GetAddressListResp.Address address);
    }

    public int getNeedChoose() {
        return needChoose;
    }

    public void setNeedChoose(int needChoose) {
        this.needChoose = needChoose;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.address_manager_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, GetAddressListResp.Address addressBean) {
        ImageView choose = holder.getImageView(R.id.address_choose);
        // The lambda captures this row's bean, so a recycled holder gets a fresh listener pointing
        // at its new address on each bind.
        choose.setOnClickListener(view -> chooseAddressInterface.chooseAddrCallback(addressBean));
        if (needChoose == 1) {
            choose.setVisibility(View.GONE);
        }
        holder.getImageView(R.id.edit_address).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AddressAddActivity.class);
            intent.putExtra("update_address", addressBean);
            mContext.startActivity(intent);
        });
        holder.getTextView(R.id.user_name).setText(addressBean.getName());
        holder.getTextView(R.id.user_phone).setText(addressBean.getTelephone());
        TextView addressDefault = holder.getTextView(R.id.add_default);
        // Only is_default equal to 1 shows the badge, and both branches set visibility so a
        // recycled row never keeps the previous address's state.
        if (addressBean.getIs_default() != 1) {
            addressDefault.setVisibility(View.GONE);
        } else {
            addressDefault.setVisibility(View.VISIBLE);
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Each part is followed by one space, so province "A", city "B", county "C" and detail "D"
        // give "A B C D " with a trailing space.
        stringBuffer.append(addressBean.getProvince()).append(" ")
                .append(addressBean.getCity()).append(" ")
                .append(addressBean.getCounty()).append(" ")
                .append(addressBean.getDetail()).append(" ");
        holder.getTextView(R.id.user_address_text).setText(stringBuffer.toString());
    }
}
