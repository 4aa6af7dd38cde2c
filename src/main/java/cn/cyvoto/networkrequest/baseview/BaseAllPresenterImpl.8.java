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
 * Presenter that sends requests for after-sales, delivery addresses, suppliers, orders,
 * coupons, products and losses, and passes the results to the given callbacks.
 */
public class BaseAllPresenterImpl implements BasePresenter<BaseView> {
    /**
     * Every request method below returns as soon as the request is handed to OkGoUtils, and the
     * result arrives later through the given BaseViewCallback. This field is passed as the view
     * argument to each MStringCallback created here.
     */
    private BaseView baseView;


    /**
     * Sends a GET to API.aftersalecheck with the map as its parameters. The callback parameter is
     * final so the anonymous MStringCallback can capture it. Success is called only after the
     * response passes checkcode1.
     */
    public void aftersalecheck(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.aftersalecheck, map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                // If checkcode1 returns false, the body is dropped and Success is never called.
                // Every request method in this class has this same guard, so callers see only
                // bodies that passed the check.
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // This is the only method that logs the data. It calls toString() on getData()
                // before Success, so a body that passes the check here must carry data.
                Log.d("brand/list---", response.body().getData().toString());
                homeImgBaseView.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                // The exception is only logged and homeImgBaseView is not told. A caller that
                // waits for Success gets no call at all when the request fails.
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }



    /**
     * Sends a POST to API.aftersaleamt. It follows the same rules as aftersalecheck: Success is
     * called only after checkcode1 passes, and a failure is only logged.
     */
    public void aftersaleamt(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.aftersaleamt, map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {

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
     * Sends a POST to API.aftersale. getaftersaleId uses the same endpoint through a different
     * send helper, so the endpoint alone does not decide which request is made.
     */
    public void aftersale(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.aftersale, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Reads from API.aftersale, the same endpoint that aftersale posts to.
     */
    public void getaftersaleId(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // This calls sendGetid with a lower-case d. Java names are case-sensitive, so it is a
        // different OkGoUtils method from the sendGetId used by the other readers in this class.
        OkGoUtils.sendGetid(API.aftersale, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a POST to API.generatorpaycode. The body reaches the caller only through Success.
     */
    public void generatorpaycode(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.generatorpaycode, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * 收货地址
     */
    public void deliveryaddress(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Calls sendGetId on API.deliveryaddress. deleteaddress and postdeliveryaddress use the
        // same endpoint with sendDeleteStaff and sendPost, so only the helper tells these three
        // apart.
        OkGoUtils.sendGetId(API.deliveryaddress, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * This is the only address method that targets API.deliveryaddressdefault, and it sends a PUT
     * through sendPutId.
     */
    public void putdeliveryaddress(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPutId(API.deliveryaddressdefault, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Shares API.deliveryaddress with deliveryaddress and postdeliveryaddress, and goes through
     * sendDeleteStaff.
     */
    public void deleteaddress(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendDeleteStaff(API.deliveryaddress, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a plain POST through sendPost to API.deliveryaddress, the same endpoint as the read
     * and delete calls.
     */
    public void postdeliveryaddress(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.deliveryaddress, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Calls sendGetId on API.supplier.
     */
    public void supplier(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGetId(API.supplier, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a plain GET to API.deliveryorder with the map as its parameters.
     */
    public void deliveryorder(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.deliveryorder, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a POST to API.orderbillin. A failure is only logged, as in the other methods.
     */
    public void orderbillin(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.orderbillin, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                homeImgBaseView.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });

    }


    /**
     * Calls sendPostId on API.ordercancel. neworderpay uses the same helper.
     */
    public void ordercancel(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPostId(API.ordercancel, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * 线上订单--确认支付
     */
    public void neworderpay(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Calls sendPostId on API.neworderpay. The caller learns the outcome only through Success
        // after the code check passes.
        OkGoUtils.sendPostId(API.neworderpay, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * This is the only method in the class that uses sendPutPath.
     */
    public void logincancell(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPutPath(API.logincancell, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a POST to API.recognition.
     */
    public void recognition(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.recognition, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                homeImgBaseView.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });

    }


    /**
     * Calls sendGetId on API.addresssupplier.
     */
    public void addresssupplier(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGetId(API.addresssupplier, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a plain GET to API.couponstore. couponstorecount reads from a separate endpoint,
     * API.couponstorecount.
     */
    public void couponstore(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.couponstore, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * 商家外卖优惠
     */
    public void couponDelivery(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Sends a plain GET to API.couponDelivery.
        OkGoUtils.sendGet(API.couponDelivery, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a plain GET to API.storeinvite. The related settings come from storeinviteconfig,
     * which uses its own endpoint.
     */
    public void storeinvite(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.storeinvite, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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


    public void storeinviteconfig(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.storeinviteconfig, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a plain GET to API.couponstorecount.
     */
    public void couponstorecount(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.couponstorecount, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a plain GET to API.deliverycount.
     */
    public void deliverycount(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.deliverycount, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * This callback does not override onError. A failure goes only to whatever MStringCallback
     * does on its own, and nothing is logged here. printerSupportModel and shareConfig are built
     * the same way.
     */
    public void inviteqrcode(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.inviteqrcode, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                homeImgBaseView.Success(response.body());

            }


        });

    }


    /**
     * Sends a plain GET to API.printerSupportModel. It has no onError override, so a failure is
     * neither logged here nor passed to the caller.
     */
    public void printerSupportModel(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.printerSupportModel, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                homeImgBaseView.Success(response.body());

            }


        });

    }


    /**
     * Sends a plain GET to API.shareConfig. It has no onError override, as in inviteqrcode.
     */
    public void shareConfig(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.shareConfig, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                homeImgBaseView.Success(response.body());

            }


        });

    }


    /**
     * Sends a plain GET to API.category.
     */
    public void category(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.category, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * API.productedit is used by three methods: this one with sendGet, getIdProductedit with
     * sendGetId, and postProductedit with sendPost. Changing the endpoint affects all three.
     */
    public void productedit(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.productedit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Reads through sendGetId on API.productedit.
     */
    public void getIdProductedit(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGetId(API.productedit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a POST through sendPost to API.productedit.
     */
    public void postProductedit(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.productedit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a plain GET to API.losstags.
     */
    public void losstags(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.losstags, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a POST to API.LOSS. getpasLOSS reads from the same endpoint with sendGet.
     */
    public void pasLOSS(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.LOSS, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Sends a plain GET to API.LOSS, the endpoint that pasLOSS posts to.
     */
    public void getpasLOSS(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.LOSS, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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
     * Uses API.LOSSITEM rather than API.LOSS, through sendGetId.
     */
    public void getIdLossDertails(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGetId(API.LOSSITEM, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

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

}
