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
 * Each public method sends one request and reports back only through the BaseViewCallback it is
 * given. Nothing is returned and no per-call state is kept. Every response is parsed as LoginModel
 * whatever the endpoint, so callers read what they need from that one shape.
 */
public class BaseAllPresenterImpl implements BasePresenter<BaseView> {

    /**
     * Handed unchanged to every MStringCallback created in this class.
     */
    private BaseView baseView;

    /**
     * Each delete here uses its own OkGoUtils helper: sendDelete2 only here, sendDelete1 for
     * product batches, and sendDeleteStaff for brands, categories and specs. Keep the helper with
     * its endpoint when editing.
     */
    public void deleteDBCart(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The anonymous callback captures homeImgBaseView, hence the final parameter. This same
        // success and error handling repeats in every method below.
        OkGoUtils.sendDelete2(API.PMSCART, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                // The callback fires only when checkcode1 accepts the code and message. Otherwise
                // this returns without calling homeImgBaseView, so a caller waiting for Success
                // gets no signal either way. The body must be present here, since its getters run
                // before the check.
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                // Transport errors are only logged and homeImgBaseView is never told, so any
                // loading state the caller sets has to be cleared some other way. Every method in
                // this class logs under this same tag, so one logcat filter catches all of their
                // failures.
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Plain GET on API.backlog with params passed straight to sendGet.
     */
    public void backlog(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.backlog, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.transferaudit; the result reaches the caller only through Success.
     */
    public void transferaudit(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.transferaudit, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.transferstockout; the result reaches the caller only through Success.
     */
    public void transferstockout(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.transferstockout, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.transferstockin; the result reaches the caller only through Success.
     */
    public void transferstockin(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.transferstockin, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * GET on API.canceltype through sendGet.
     */
    public void canceltype(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.canceltype, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * GET on API.complainttype through sendGet.
     */
    public void complainttype(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.complainttype, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.ordercancelv2 through sendPost.
     */
    public void ordercancelv2(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.ordercancelv2, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.complaint through sendPost.
     */
    public void complaint(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.complaint, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Goes through sendGetId rather than sendGet, like cancelmessage, productinfo, categoryspec
     * and isPrintReceipt.
     */
    public void cancelrule(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetId(API.cancelrule, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Goes through sendGetId rather than sendGet, like cancelrule.
     */
    public void cancelmessage(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetId(API.cancelmessage, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Reads API.storeConfig through sendGetId. isPrintReceiptPut writes the same endpoint, so the
     * two go together if it changes.
     */
    public void isPrintReceipt(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetId(API.storeConfig, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Writes API.storeConfig through sendIsPutId, a PUT helper no other method here uses.
     */
    public void isPrintReceiptPut(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendIsPutId(API.storeConfig, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Reads API.PRODUCTID through sendGet; postPRODUCTID and putPRODUCTID use the same endpoint.
     */
    public void product(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.PRODUCTID, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * This is the only caller of sendDelete1.
     */
    public void deleteproductbatch(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendDelete1(API.productbatch, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * This is the only caller of sendPutStoreTourId; the other product PUTs go through sendPutPm.
     */
    public void productstatus(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutStoreTourId(API.productstatus, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Sent through sendPutPm, the same helper as putbrand, putSpec and putProductcategory.
     */
    public void productprice(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutPm(API.productprice, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Goes through sendGetId rather than sendGet.
     */
    public void productinfo(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetId(API.productinfo, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * API.brand backs four methods that differ only in helper: brand with sendGet, detelebrand
     * with sendDeleteStaff, postbrand with sendPost and putbrand with sendPutPm.
     */
    public void brand(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.brand, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Same API.brand endpoint as brand, sent through sendDeleteStaff.
     */
    public void detelebrand(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendDeleteStaff(API.brand, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Same API.productcategory endpoint as productcategory, sent through sendDeleteStaff.
     */
    public void detelecategory(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendDeleteStaff(API.productcategory, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Same API.brand endpoint as brand, sent through sendPost.
     */
    public void postbrand(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.brand, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Same API.brand endpoint as brand, sent through sendPutPm.
     */
    public void putbrand(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutPm(API.brand, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * API.productcategory is shared by productcategory, postproductcategory, putProductcategory
     * and detelecategory; only the OkGoUtils helper differs.
     */
    public void productcategory(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.productcategory, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Same API.productcategory endpoint as productcategory, sent through sendPost.
     */
    public void postproductcategory(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.productcategory, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * API.categoryspec is shared by this read, detelecategoryspec, putSpec and postSpec. The read
     * goes through sendGetId, not sendGet.
     */
    public void categoryspec(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetId(API.categoryspec, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Same API.categoryspec endpoint as categoryspec, sent through sendDeleteStaff.
     */
    public void detelecategoryspec(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendDeleteStaff(API.categoryspec, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Same API.categoryspec endpoint as categoryspec, sent through sendPutPm.
     */
    public void putSpec(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutPm(API.categoryspec, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Same API.categoryspec endpoint as categoryspec, sent through sendPost.
     */
    public void postSpec(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.categoryspec, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Same API.PRODUCTID endpoint as product, sent through sendPost.
     */
    public void postPRODUCTID(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.PRODUCTID, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * This is the only caller of sendPutPmGoods; the other PUTs in this class use sendPutPm.
     * product reads, postPRODUCTID posts and this method puts, all against API.PRODUCTID.
     */
    public void putPRODUCTID(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutPmGoods(API.PRODUCTID, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Same API.productcategory endpoint as productcategory, sent through sendPutPm.
     */
    public void putProductcategory(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutPm(API.productcategory, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * GET on API.newproduct through sendGet.
     */
    public void newproduct(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.newproduct, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

}
