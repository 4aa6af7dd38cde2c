/*
 * Shows invitation card pages, each an image with the agent's masked name and phone, and exports
 * the selected card as a picture. convert sizes each card from the screen dimensions, loads its
 * image and records the card view in cards under its layout position. The host reports the visible
 * page through setSelectorPosition, and changeState then draws that page's card to a bitmap and
 * shares or saves it. The context must be an Activity, since the screen helpers receive it cast to
 * Activity.
 */
package com.cydarel.mdd.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.commonbase.utils.ScreenUtil;
import cn.cyvoto.commonbase.utils.Utils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.PlatformUtil;

import java.io.IOException;

public class InviteShareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private int width;//CardView宽高
    private int hight;
    /**
     * Holds the card from the most recent convert call, which may be a prebound neighbour of the
     * selected page; changeState first points it at the selected page's card in cards.
     */
    private RelativeLayout cardView;//CardView
    /**
     * Card views keyed by layout position; a later bind at the same position replaces the earlier
     * entry.
     */
    private SparseArray<RelativeLayout> cards = new SparseArray<>();//每页的CardView
    private int selectorPosition;

    public InviteShareAdapter(Context context) {
        super(R.layout.yk_invite_item_img_txt);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String imgPath) {
        cardView = helper.getView(R.id.card);
        cards.put(helper.getLayoutPosition(), cardView);
        cardView.getLayoutParams();
        // Screens up to 1920 pixels tall use width/1.2, with height/1.35 when a navigation bar
        // shows or height/1.4 without one. Taller screens use width/1.1 and height/1.5. A 1080 by
        // 1920 screen with a bar gives a 900 by 1422 card; 1440 by 2560 gives 1309 by 1706.
        if(ScreenUtil.getScreenHeight((Activity) mContext)<=1920){
            if (ScreenUtil.isNavigationBarShow((Activity) mContext)){
                width = (int) (ScreenUtil.getScreenWidth((Activity) mContext)/1.2);
                hight = (int) (ScreenUtil.getScreenHeight((Activity) mContext)/1.35);
            }else{
                width = (int) (ScreenUtil.getScreenWidth((Activity) mContext)/1.2);
                hight = (int) (ScreenUtil.getScreenHeight((Activity) mContext)/1.4);
            }
        }else{
            width = (int) (ScreenUtil.getScreenWidth((Activity) mContext)/1.1);
            hight = (int) (ScreenUtil.getScreenHeight((Activity) mContext)/1.5);
        }
        customizeView(cardView, width, hight);
        RequestOptions options = new RequestOptions();
        GlideUtil.GlideUtils(mContext,imgPath,(ImageView) helper.getView(R.id.card_img),options);
        String realName = MainApplication.mSpUtils.getString("realName");
        String agentMobile = MainApplication.mSpUtils.getString("agentMobile");
        // Only the first character of the stored real name is shown, followed by two asterisks.
        String substring = realName.substring(0,1);
        char[] phoneChars = agentMobile.toCharArray();
        for (int i = 0; i < phoneChars.length; i++) {
            // Keeps the first three and last four characters. An 11-character number has positions
            // 3 to 6 replaced, giving three characters, four asterisks and four characters.
            if(i>2&&i<phoneChars.length-4){
                phoneChars[i]='*';
            }
        }
        helper.setText(R.id.tv_agent, substring+"**  "+String.valueOf(phoneChars));
    }

    /**
     * 动态设置card大小
     */
    private void customizeView(View view, int width, int height) {
        ViewGroup.LayoutParams localLayoutParams = view.getLayoutParams();
        localLayoutParams.width = width;
        localLayoutParams.height = height;
        view.setLayoutParams(localLayoutParams);
    }

    /**
     * 选中的页，分享/保存的是这一页的名片
     */
    public void setSelectorPosition(int position) {
        selectorPosition = position;
    }

    /**
     * 0、1：分享名片图片；2：保存到本地
     */
    public void changeState(int code){
        // Codes 0 and 1 pass the same bitmap to shareImg with that code as its last argument. Code
        // 2 saves it to local storage, and any other code does nothing.
        cardView = cards.get(selectorPosition);
        switch (code) {
            case 0:
                PlatformUtil.shareImg(Utils.loadBitmapFromView(cardView), mContext, 0);
                break;
            case 1:
                PlatformUtil.shareImg(Utils.loadBitmapFromView(cardView), mContext, 1);
                break;
            case 2:
                try {
                    PlatformUtil.saveToLocal(mContext, Utils.loadBitmapFromView(cardView), "我的名片");
                } catch (IOException e) {
                    // A failed save is printed and reported to the user.
                    e.printStackTrace();
                    Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
