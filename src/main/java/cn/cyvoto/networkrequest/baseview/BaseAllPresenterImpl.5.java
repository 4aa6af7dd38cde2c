package cn.cyvoto.networkrequest.baseview;

import android.util.Log;
import cn.cyvoto.commonbase.base.BaseView;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.httpbase.MStringCallback;
import cn.cyvoto.networkrequest.httpbase.OkGoUtils;
import cn.cyvoto.networkrequest.model.GeoModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * Presenter with one method per backend endpoint. Each method takes the request parameters and a
 * BaseViewCallback, and the result reaches the caller only through that callback, never as a
 * return value.
 */
public class BaseAllPresenterImpl implements BasePresenter<BaseView> {
    /**
     * Passed unchanged into every MStringCallback created below; no method in this class reads it
     * otherwise.
     */
    private BaseView baseView;


    /**
     * Sends a GET through sendGet. There is no onError override, so failures fall to
     * MStringCallback's own handling and homeImgBaseView hears nothing from this method.
     */
    public void storeConfig(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.storeConfig, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // This check runs before Success, so callers only ever receive bodies whose code
                // and message pass checkcode1. When it returns false the callback ends without
                // telling homeImgBaseView.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }
        });
    }

    /**
     * The only endpoint here sent through sendGetyhq instead of sendGet. Keep that call as it is
     * when editing, because the two send methods are separate and this class does not show that
     * they behave alike.
     */
    public void customer(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetyhq(API.customer, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // Same gate as the other endpoints: Success is reached only when checkcode1
                // returns true.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }
        });
    }

    /**
     * Sent as a POST through sendPost, unlike the GET endpoints around it.
     */
    public void getClockInRecordDetail(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.getClockInRecordDetail, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            // Overriding onError replaces MStringCallback's failure handling for this request. The
            // exception is only logged, and homeImgBaseView is never called on failure.
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint. Failures are logged by its onError override and never passed to
     * homeImgBaseView.
     */
    public void clockIn(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.clockIn, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with no onError override, so transport failures take MStringCallback's default
     * path.
     */
    public void updateLeaveStoreDate(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.updateLeaveStoreDate, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }
        });
    }

    /**
     * GET endpoint. Both outcomes follow the common pattern: gated Success, or a logged exception.
     */
    public void logininfo(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.logininfo, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the same gated success and logged failure as logininfo.
     */
    public void getPreviewStockList(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.getPreviewStockList, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint. Parameters go through sendPost, so moving it to a GET helper would change how
     * paras are sent.
     */
    public void getClockInRecordList(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.getClockInRecordList, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint with the common gate on success and a log-only onError.
     */
    public void clockInStatistics(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.clockInStatistics, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void channelStatistics(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.channelStatistics, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void salesRanking(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.salesRanking, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void staffData(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.staffData, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void sendList(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.sendList, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * Uses sendGetId, with a capital I. That is a different method from sendGetid, used by
     * getPaymentStatus and the delivery endpoints; Java names are case-sensitive, so the exact
     * spelling picks which helper runs.
     */
    public void receiveDetail(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetId(API.receiveDetail, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST to API.rechargered. The method name differs in case from the constant, so search for
     * both spellings when tracing it.
     */
    public void rechargeRed(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.rechargered, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    public void cenerateTheQrCode(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetId(API.cenerateTheQrCode, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint. The result is delivered only when checkcode1 accepts the response.
     */
    public void calculationServiceFee(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.calculationServiceFee, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void getRedEnvelopeTrans(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.getRedEnvelopeTrans, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * The only method here that parses into GeoModel instead of LoginModel. Its callback type is
     * BaseViewCallback<GeoModel>, and it does not run checkcode1 before calling Success.
     */
    public void geocoder(Map<String, Object> paras, final BaseViewCallback<GeoModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.geocoder, paras, new MStringCallback<GeoModel>(GeoModel.class, baseView) {
            @Override
            public void onError(Response<GeoModel> response) {
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onSuccess(Response<GeoModel> response) {
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void shopStatus(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.shopStatus, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint. Failures are logged only, so a caller waiting on Success gets no signal when
     * the request fails.
     */
    public void createShop(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.createShop, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint. Failures are logged only, the same as createShop.
     */
    public void updateShop(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.updateShop, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void goodType(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.goodType, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint. Success fires only after checkcode1 passes; otherwise the caller gets no
     * callback.
     */
    public void preCreateOrder(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.preCreateOrder, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void recentaddress(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.recentaddress, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void useaddress(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.useaddress, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint. A failed request is only logged, so homeImgBaseView.Success not firing is the
     * caller's only sign that it failed.
     */
    public void orderPay(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.orderPay, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * Uses sendGetid, with a lowercase i. It is distinct from sendGetId and shared with
     * deliverydetail and deliverycancle.
     */
    public void getPaymentStatus(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetid(API.getPaymentStatus, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void deliveryOrderorderList(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.deliveryOrderorderList, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * Uses sendGetid, the lowercase variant, the same as getPaymentStatus.
     */
    public void deliverydetail(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetid(API.deliverydetail, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void meituanshopAddress(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.meituanshopAddress, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * Uses sendGetid, the lowercase variant, the same as getPaymentStatus and deliverydetail.
     */
    public void deliverycancle(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetid(API.deliverycancle, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint with the common gate on success and a log-only onError.
     */
    public void orderCount(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.orderCount, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a log-only onError.
     */
    public void getDiscount(Map<String, Object> paras, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.getDiscount, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }


}
