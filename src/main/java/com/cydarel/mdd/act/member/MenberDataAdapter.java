/*
 * Feeds a RecyclerView with MemberModel items through BaseQuickAdapter: each row inflates
 * item_menber_list, and convert puts the item's getName() into the row's textview.
 */
package com.cydarel.mdd.act.member;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

public class MenberDataAdapter extends BaseQuickAdapter<MemberModel, BaseViewHolder> {
    private Context mContext;

    public MenberDataAdapter(Context context) {
        super(R.layout.item_menber_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemberModel item) {
        baseViewHolder.setText(R.id.textview,item.getName());
    }
}
