package com.cydarel.mdd.custom;

import android.content.Context;

import com.cydarel.mdd.mymodel.MemberLevelBean;

import java.util.List;

/**
 * A drop-down of member level names. Picking a row reports its position as a string.
 */
public class MumberLevelContent extends NameListContent<MemberLevelBean> {

    public MumberLevelContent(Context context, List<MemberLevelBean> selections) {
        super(context, selections);
    }

    @Override
    protected String nameOf(MemberLevelBean item) {
        return item.getLevelName();
    }
}
