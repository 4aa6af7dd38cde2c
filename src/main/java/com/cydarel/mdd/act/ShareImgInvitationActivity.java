package com.cydarel.mdd.act;

/**
 * 邀请海报分享: the store-invitation poster screen opened from StoreInvitationActivity. It is the
 * present invitation poster screen (ShareImgActivity, "邀请有礼": poster pages, staff name, QR code,
 * share to WeChat or save), so it adds nothing of its own. Having no _ViewBinding of its own,
 * ButterKnife binds it through ShareImgActivity_ViewBinding.
 */
public class ShareImgInvitationActivity extends ShareImgActivity {
}
