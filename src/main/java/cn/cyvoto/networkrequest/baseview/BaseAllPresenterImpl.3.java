package cn.cyvoto.networkrequest.baseview;

import android.util.Log;
import cn.cyvoto.commonbase.base.BaseView;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.httpbase.MStringCallback;
import cn.cyvoto.networkrequest.httpbase.OkGoUtils;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.lzy.okgo.model.Response;

import java.util.Map;

// Request methods that send a map of parameters to an API endpoint and pass
// the parsed LoginModel back through a callback once checkcode1 accepts it.
public class BaseAllPresenterImpl implements BasePresenter<BaseView> {

    /**
     * Handed unchanged to every MStringCallback built below. None of these methods assigns it, so
     * each request gets whatever value the field holds when that method is called.
     */
    private BaseView baseView;

    /**
     * This is the pattern every method in this class follows. It makes one request with the map
     * passed straight to an OkGoUtils sender, and the reply is parsed into LoginModel whatever the
     * endpoint. Only the API constant, the sender and the log label differ between methods, so a
     * change to the success or error handling has to be repeated in each one.
     */
    public void getListOfCate(Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // The sender is picked per endpoint, not by the method name. Most methods use sendGet,
        // some use sendGet1, sendPost, sendGetrecharge or the StoreTourId senders, and the choice
        // stays with the endpoint when code is copied.
        OkGoUtils.sendGet(API.getListOfCate
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        // When checkcode1 rejects the code, the method returns here and
                        // homeImgBaseView is not called at all. A caller therefore sees no
                        // difference between a rejected reply and one that has not arrived.
                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        // The caller gets the whole LoginModel body, code and message included,
                        // not only its payload.
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        // A failed request is only logged under the "fsdafsdf" tag.
                        // homeImgBaseView is never told, so a caller must not rely on a callback
                        // to learn that the request finished.
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * Same flow as getListOfCate, aimed at API.getChannelLevel through sendGet.
     */
    public void getChannelLevel(Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.getChannelLevel
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * homeImgBaseView is captured by the anonymous callback, which is why it is final. map is
     * marked final as well but is only read here, before the request goes out.
     */
    public void getSize(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.GETSIZE
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    public void getverifyList(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // The constant's spelling, VERERIFYLIST, must match the field in API exactly.
        OkGoUtils.sendGet(API.VERERIFYLIST
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    public void getstoreverifyList(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Store-side counterpart of getverifyList. It uses the same sender with the
        // STOREVERERIFYLIST constant.
        OkGoUtils.sendGet(API.STOREVERERIFYLIST
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    public void sellList(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.sellList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    public void stocklist(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.stocklist
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    public void storeSellList(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.storeSellList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * First method to go through sendGet1 rather than sendGet. The parse target, the checkcode1
     * gate and the error logging are the same as above.
     */
    public void agentGetNear(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet1(API.agentGetNear
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    public void storeTourDescTag(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Also goes through sendGet1, like agentGetNear.
        OkGoUtils.sendGet1(API.storeTourDescTag
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * Goes through sendPost. The map is handed over exactly as in the GET methods, so the caller
     * builds the same kind of map either way.
     */
    public void storeTour(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.storeTour
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        // This method logs failures with the "addressAdd:" label rather than
                        // "onError:", so a log filter on "onError" will not show storeTour
                        // failures.
                        Log.i("fsdafsdf","addressAdd: "+response.getException());
                    }
                });
    }


    /**
     * getstoreTour, GetStoreTourId and PutStoreTourId all target API.getstoreTour. They differ
     * only in sender: sendGet1, sendGetStoreTourId and sendPutStoreTourId. The method a caller
     * picks decides the kind of request, not the URL.
     */
    public void getstoreTour(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet1(API.getstoreTour
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }


    public void GetStoreTourId(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Same URL as getstoreTour but sent through sendGetStoreTourId, so the two are not
        // interchangeable even with the same map.
        OkGoUtils.sendGetStoreTourId(API.getstoreTour
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }


    public void PutStoreTourId(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Shares the API.getstoreTour URL with the two methods above and goes through
        // sendPutStoreTourId.
        OkGoUtils.sendPutStoreTourId(API.getstoreTour
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * Reuses sendPutStoreTourId with its own URL. Any change to that sender affects both this
     * method and PutStoreTourId.
     */
    public void putreplenish(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPutStoreTourId(API.putreplenish
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * Goes through sendPost, as storeTour and getPaymentList do.
     */
    public void generatorQRCode(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.generatorQRCode
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        // Logged with the "addressAdd:" label, like storeTour, so these failures
                        // do not appear under "onError".
                        Log.i("fsdafsdf","addressAdd: "+response.getException());
                    }
                });
    }

    /**
     * The only method here that uses sendGetrecharge. The result still goes through the same
     * checkcode1 gate before reaching the caller.
     */
    public void recharge(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGetrecharge(API.recharge
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }


    /**
     * Goes through sendGet1, like the store tour reads.
     */
    public void rechargeRecord(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet1(API.rechargeRecord
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * Goes through sendGet1. Like every other method, it calls back once per request and repeats
     * nothing, so any repeated status checking has to be driven by the caller.
     */
    public void getPayStatus(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet1(API.getPayStatus
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }


    /**
     * Goes through sendGet1.
     */
    public void quotaFlow(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet1(API.quotaFlow
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }


    /**
     * Goes through sendGet1.
     */
    public void channelQuota(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet1(API.channelQuota
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        // This failure is logged with the "addressAdd:" label rather than
                        // "onError:".
                        Log.i("fsdafsdf","addressAdd: "+response.getException());
                    }
                });
    }

    /**
     * From here to getPaymentList, the methods go back to sendGet.
     */
    public void getCountList(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.getCountList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * Goes through sendGet, while channelQuota above uses sendGet1. The two similar names do not
     * share a sender.
     */
    public void rewardAccountchannelQuota(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.rewardAccountchannelQuota
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    public void rewardAccountflow(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.rewardAccountflow
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    public void getDetailList(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.getDetailList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * Uses sendPost even though its name starts with "get". The name does not decide the sender,
     * so it should not be moved to sendGet on that basis.
     */
    public void getPaymentList(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.getPaymentList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }
    /**
     * The methods from here to the end use sendGet with the same checkcode1 gate and logging.
     */
    public void storeSwitchList(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.storeSwitchList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    public void storeList(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.storeList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * The map is passed through unchanged. Whatever parameters the endpoint expects have to be put
     * in by the caller, since nothing is added here.
     */
    public void getStoreListByTenantId(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.getStoreListByTenantId
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    public void getSummary(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.getSummary
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }
    /**
     * getSummary, getSummaryList, getSummaryStockDetail and getSummarySaleDetail differ only in
     * their API constant. A shared change has to be made in all four.
     */
    public void getSummaryList(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.getSummaryList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }
    public void getSummaryStockDetail(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.getSummaryStockDetail
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }
    public void getSummarySaleDetail(final Map<String,Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.getSummarySaleDetail
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

}
