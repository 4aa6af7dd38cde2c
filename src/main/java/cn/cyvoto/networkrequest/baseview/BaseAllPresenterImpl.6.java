package cn.cyvoto.networkrequest.baseview;

import android.util.Log;
import cn.cyvoto.commonbase.base.BaseView;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.httpbase.MStringCallback;
import cn.cyvoto.networkrequest.httpbase.OkGoUtils;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * Presenter with one method per backend endpoint. Every method has the same shape: send the
 * caller's map through an OkGoUtils helper, parse the body as LoginModel, and pass it on only when
 * checkcode1 accepts the code and message. Every endpoint's body is parsed as LoginModel whatever
 * it returns, so callers read all results from that one model type.
 */
public class BaseAllPresenterImpl implements BasePresenter<BaseView>{
    /**
     * Passed unchanged as the view argument of every MStringCallback built below.
     */
    private BaseView baseView;



    //请求 toBase64 接口
    public void toBase64(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // toBase64 goes through sendGetId, the same helper used by getCustomerAddress and the
        // activity id calls. A change to that helper changes all of them together.
        OkGoUtils.sendGetId(API.toBase64, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // Gate for every success path in this class. When checkcode1 returns false the
                // caller's callback is skipped, so a response the server rejects gets no reply to
                // the caller.
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                // Reached only after checkcode1 accepts the response. The whole LoginModel is
                // forwarded, not just part of it.
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                // Failures are only logged, under the tag shared by every method here.
                // homeImgBaseView gets no call on this path, so a screen must not expect exactly
                // one reply per request.
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });

    }


    //确认失败
    public void confirmFail(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Uses plain sendGet, unlike toBase64's sendGetId. The map is handed to a different helper
        // even though both methods take the same kind of map.
        OkGoUtils.sendGet(API.confirmFail, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //查询渠道品牌
    public void channelBrandNew(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // This is the only use of sendGetChannelId in this class. It reads the same
        // API.channelBrandNew endpoint that putChannelBrandNew writes to.
        OkGoUtils.sendGetChannelId(API.channelBrandNew, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //添加渠道品牌
    public void putChannelBrandNew(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Same endpoint constant as channelBrandNew. Only the helper differs, so the helper alone
        // separates the query from the add.
        OkGoUtils.sendPutBrand(API.channelBrandNew, map, new MStringCallback<LoginModel>(LoginModel
                .class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //添加系统品牌
    public void addSystemBrand(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Shares sendPutBrand with putChannelBrandNew, so both brand adds hand the map over the
        // same way and change together.
        OkGoUtils.sendPutBrand(API.addSystemBrand, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //统计数量和金额
    public void countAndPrice(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Query through sendGet. The map goes to the helper as it is.
        OkGoUtils.sendGet(API.countAndPrice, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //生成二维码
    public void generationQrCode(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Not the same as activeQrCode. This uses API.generationQrCode through sendGet, while the
        // activity QR code uses a different constant through sendGetId.
        OkGoUtils.sendGet(API.generationQrCode, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //获取客户地址
    public void getCustomerAddress(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Address lookup goes through sendGetId like toBase64.
        OkGoUtils.sendGetId(API.getCustomerAddress, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

        //查询金刚区
        public void vajraArea(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
            // Same sendGet pattern as the other queries. The deeper indentation of this method and
            // the next has no effect on behaviour.
            OkGoUtils.sendGet(API.vajraArea, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
                @Override
                public void onSuccess(Response<LoginModel> response) {
                    if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                        return;
                    }
                    homeImgBaseView.Success(response.body());
                }
                @Override
                public void onError(Response<LoginModel> response) {
                    Log.i("fsdafsdf", "onError: "+response.getException());
                }
            });
        }
        //查询活动列表
        public void activegetList(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
            // Activity list through sendGet. Compare activedetail, which fetches a single activity
            // through sendGetId.
            OkGoUtils.sendGet(API.activegetList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
                @Override
                public void onSuccess(Response<LoginModel> response) {
                    if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                        return;
                    }
                    homeImgBaseView.Success(response.body());
                }
                @Override
                public void onError(Response<LoginModel> response) {
                    Log.i("fsdafsdf", "onError: "+response.getException());
                }
            });
        }
    //查询题目列表
    public void questiongetList(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Question list through sendGet. The map is passed on unchanged.
        OkGoUtils.sendGet(API.questiongetList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //查询系统题目
    public void systemgetList(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Same helper as questiongetList but a separate endpoint constant.
        OkGoUtils.sendGet(API.systemgetList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //创建活动
    public void activecreate(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Creation goes through sendPost, like setServiceFee and activerecharge.
        OkGoUtils.sendPost(API.activecreate, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //设置手续费率
    public void setServiceFee(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // The method name differs from its constant. Search for API.serviceFee, not setServiceFee,
        // when tracing the endpoint.
        OkGoUtils.sendPost(API.serviceFee, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //创建充值方案
    public void activerecharge(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Recharge plan creation through sendPost. Its status is read back by
        // getActiveRechargeStatus through sendGet.
        OkGoUtils.sendPost(API.activerecharge, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //发布
    public void activerelease(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // activerelease, activedetail, againCreate, activeQrCode and activefinish all go through
        // sendGetId. The same map shape feeds every activity-by-id action.
        OkGoUtils.sendGetId(API.activerelease, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //查看活动详情
    public void activedetail(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Detail lookup through sendGetId. Compare the list query activegetList, which uses
        // sendGet.
        OkGoUtils.sendGetId(API.activedetail, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //修改活动
    public void activeupdate(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Update goes through sendPutPath, the same helper putvipuser uses. Changes to that helper
        // affect both.
        OkGoUtils.sendPutPath(API.activeupdate, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //再来一次
    public void againCreate(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Through sendGetId like the other single-activity actions.
        OkGoUtils.sendGetId(API.againCreate, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //生成活动二维码
    public void activeQrCode(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // The constant is spelled API.activecenerateTheQrCode. Search for that name, not the
        // method name, when tracing the endpoint.
        OkGoUtils.sendGetId(API.activecenerateTheQrCode, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //查询活动答卷
    public void activeanswerSheet(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Answer sheets for an activity through sendGet. answerSheetDetail fetches a single sheet
        // through the same helper.
        OkGoUtils.sendGet(API.activeanswerSheet, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //查询答卷详情
    public void answerSheetDetail(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Same sendGet pattern as activeanswerSheet, with its own endpoint constant.
        OkGoUtils.sendGet(API.answerSheetDetail, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //结束活动
    public void activefinish(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Ending an activity is sent through sendGetId, not a PUT or POST helper.
        OkGoUtils.sendGetId(API.activefinish, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //查询活动充值状态
    public void getActiveRechargeStatus(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Status query through sendGet. It pairs with activerecharge, which creates the plan.
        OkGoUtils.sendGet(API.getActiveRechargeStatus, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    //查询方案列表
    public void getPlanList(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Unlike the other list queries here, this list and getRecordList go through sendPost.
        // Switching the helper changes how the map reaches the server.
        OkGoUtils.sendPost(API.getPlanList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //查询记录列表
    public void getRecordList(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // POST list query like getPlanList, with a separate endpoint constant.
        OkGoUtils.sendPost(API.getRecordList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //更新提醒
    public void updateRemind(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Identical to updateRemindByWx except for the endpoint constant. Both go through
        // sendGetId.
        OkGoUtils.sendGetId(API.updateRemind, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //通过微信更新提醒
    public void updateRemindByWx(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Same flow as updateRemind, against API.updateRemindByWx.
        OkGoUtils.sendGetId(API.updateRemindByWx, map, new MStringCallback<LoginModel>(LoginModel.class,
                baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //修改VIP会员
    public void putvipuser(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // The PUT goes through sendPutPath, the helper activeupdate also uses.
        OkGoUtils.sendPutPath(API.vipuser, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //查询可用列表
    public void getAvailableList(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Query through sendGet. The map is passed on unchanged.
        OkGoUtils.sendGet(API.getAvailableList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    //修改订单备注
    public void omsOrdernote(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // This is the only use of sendPutPathNote in this class, so the note update builds its
        // request differently from the other PUT calls.
        OkGoUtils.sendPutPathNote(API.omsOrdernote, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    //删除店员
    public void deleteStaffId(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // This is the only use of sendDeleteStaff. The endpoint constant is API.storestaff, and
        // the map is passed on as it is.
        OkGoUtils.sendDeleteStaff(API.storestaff, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    //查询库存状态
    public void getInventoryStatus(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView){
        // Inventory status through sendGet. It follows the same gate and forwarding as every other
        // method.
        OkGoUtils.sendGet(API.getInventoryStatus, map, new MStringCallback<LoginModel>(LoginModel.class,
                baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


}
