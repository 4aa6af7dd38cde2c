package cn.cyvoto.networkrequest.baseview;

import android.util.Log;

import cn.cyvoto.commonbase.base.BaseApp;
import cn.cyvoto.commonbase.base.BaseView;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.httpbase.MStringCallback;
import cn.cyvoto.networkrequest.httpbase.OkGoUtils;
import cn.cyvoto.networkrequest.model.CheckPhoneModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * Presenter that sends network requests through OkGoUtils and passes the parsed responses
 * to callbacks, with helpers that check response codes and report failures to the view.
 */
public class BaseAllPresenterImpl implements BasePresenter<BaseView> {
    /**
     * view层
     */
    private BaseView baseView;
    //绑定view
    @Override
    public void attachView(BaseView baseView) {
        // Must be called before any request method. Each request passes the current baseView into
        // its MStringCallback, and checkcode and checkcode1 call showtoas on it.
        this.baseView = baseView;
    }

    //取消view
    @Override
    public void detachView() {
        // After this, the helpers call showtoas on a null field for any reply that reaches a toast
        // branch. Callbacks created earlier still hold the view they were given.
        baseView = null;
    }

    /**
     * Checks a string result code, where only "0000" counts as success. The code must not be null,
     * because equals is called on it. Failure codes are matched before any message, so a 201, 403
     * or 404 is reported as a server error whatever the message says. Every non-success path
     * returns false, so callers drop the body.
     */
    private boolean checkcode(String code, String msg) {
        if (code.equals("0000")) {
            return true;
        } else if (code.equals("201") || code.equals("403")
                || code.equals("404")) {
            // The event is posted before the toast, so subscribers to 1006 see "isServerError"
            // even if showing the toast fails. baseView is read here at response time, so a view
            // must be attached when the reply arrives.
            EventBusUtils.post(new EventMessage<String>(1006, "isServerError"));
            baseView.showtoas(msg);
        } else{
            // Messages are compared verbatim with the server text, so any change in wording or
            // punctuation sends the reply to the generic toast branch instead.
            if ("登录过期,请重新登录!".equals(msg)) {
                // The stored token is cleared before FailLogin is posted, so a subscriber that
                // reacts by reading "tokenId" already sees the empty value. This branch does not
                // return, so the message is also shown as a toast below.
                BaseApp.mSpUtils.putString("tokenId", "");
                EventBusUtils.post(new EventMessage<String>(1006, "FailLogin"));
            } else if ("没有最新消息".equals(msg)) {
                // This reply is treated as a quiet failure, with no toast and no event.
                return false;
            } else if ("暂未登录或token已经过期".equals(msg)) {
                // Unlike the "登录过期" branch, this one returns early, so the token is cleared and
                // FailLogin is posted without a toast.
                BaseApp.mSpUtils.putString("tokenId", "");
                EventBusUtils.post(new EventMessage<String>(1006, "FailLogin"));
                return false;
            }
            // Reached for any other non-success code, and for the "登录过期" message after its logout
            // handling.
            baseView.showtoas(msg);
        }
        // The 201/403/404 branch and the "登录过期" branch end here, returning false after their
        // toast.
        return false;
    }

    // 检查code 2
    private boolean checkcode1(int code, String msg) {
        // Codes are tested before messages. A listed error code wins even when the message is one
        // of the login texts below, so no logout happens in that case.
        if (code == 200) {
            return true;
        } else if (code == 201 || code == 403
                || code == 404 || code == 500 || code==1002) {
            // Two events are posted here: 1006 with "isServerError", then 1040 carrying the server
            // message. A listener for 1040 gets the raw text even if the toast is not shown.
            EventBusUtils.post(new EventMessage<String>(1006, "isServerError"));
            EventBusUtils.post(new EventMessage<String>(1040, msg));
            baseView.showtoas(msg);
        } else if ("登录过期,请重新登录!".equals(msg)) {
            // Clears the token, posts FailLogin, and then toasts, so the user sees the expiry
            // text. Compare the "暂未登录" branch, which is silent.
            BaseApp.mSpUtils.putString("tokenId", "");
            EventBusUtils.post(new EventMessage<String>(1006, "FailLogin"));
            baseView.showtoas(msg);
        } else if ("没有最新消息".equals(msg)) {
            // Unlike checkcode, this message is shown to the user here.
            baseView.showtoas(msg);
            return false;
        } else if ("没有配置".equals(msg)) {
            // Silent failure, with no toast and no event. Callers simply get no Success call.
            return false;
        } else if ("暂未登录或token已经过期".equals(msg)) {
            // Logs out without a toast. The token is cleared before the event is posted, as in the
            // branch above.
            BaseApp.mSpUtils.putString("tokenId", "");
            EventBusUtils.post(new EventMessage<String>(1006, "FailLogin"));
            return false;
        } else {
            baseView.showtoas(msg);
        }
        return false;
    }

    /**
     * 检查手机号是否注册
     */
    public void checkPhoneRegisterStu(Map<String, Object> params, final BaseViewCallback<CheckPhoneModel> homeImgBaseView) {
        // The only request that uses checkcode (string code, getMsg). Everything else uses
        // checkcode1 (int code, getMessage). The callback captures baseView as it is when the
        // request starts, but the check reads the field when the reply arrives.
        OkGoUtils.sendPost(API.CHECK_PHONE_URL, params, new MStringCallback<CheckPhoneModel>(CheckPhoneModel.class, baseView) {
            // Success is passed on only when checkcode returns true. On every other outcome the
            // caller gets no call at all.
            @Override
            public void onSuccess(Response<CheckPhoneModel> response) {
                if (!checkcode(response.body().getCode(), response.body().getMsg()))
                    return;
                // response.body() is read again rather than cached, so it must return the same
                // parsed object each time.
                homeImgBaseView.Success(response.body());
            }
        });
    }

    /**
     * 密码登录
     */
    public void pwdLogin(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Sent with sendPost1 rather than sendPost, unlike the other POST requests in this class.
        OkGoUtils.sendPost1(API.PWD_LOGIN, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            // Transport failures are only logged. homeImgBaseView is not called, so a caller
            // waiting on Success gets no signal that the request ended.
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 活动渠道信息
     */
    public void agent(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Same endpoint as agentDetail, sent with sendGet. agentDetail uses sendGetId.
        OkGoUtils.sendGet(API.AGENT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 代理商  的  渠道详情
     */
    public void agentDetail(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Same API.AGENT endpoint as agent and agentKt. Only the OkGoUtils helper differs
        // (sendGetId here).
        OkGoUtils.sendGetId(API.AGENT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 代理商的    门店  详情
     */
    public void storeDetail(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Uses the API.STORE endpoint with sendGetId. store uses sendGet and store1 uses sendPost
        // on the same endpoint.
        OkGoUtils.sendGetId(API.STORE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 代理商 add agent 添加代理商
     */
    public void agentKt(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // POST to the same API.AGENT endpoint that agent and agentDetail read from.
        OkGoUtils.sendPost(API.AGENT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    /**
     * 门店 门店  获取门店的渠道
     */
    public void store(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.STORE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 门店 store 添加 门店
     */
    public void store1(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // POST to API.STORE, the endpoint store reads with GET.
        OkGoUtils.sendPost(API.STORE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 获取 cart
     */
    public void cart(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.CART, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * channel product 获取配置信息
     */
    public void channelProduct(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Uses sendGet1, as do channelProductcount and CHANNELPRODUCTCOUNT_2. A "没有配置" reply is
        // dropped silently by checkcode1.
        OkGoUtils.sendGet1(API.CHANNELPRODUCT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * channel product/channel product count  获取配置数量
     */
    public void channelProductcount(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet1(API.CHANNELPRODUCTCOUNT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //配置数量和门店
    public void CHANNELPRODUCTCOUNT_2(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet1(API.CHANNELPRODUCTCOUNT_2, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * pms cart count  购物车中数量
     */
    public void getPmsCartCount(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.PMSCARTCOUNT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    /**
     * distribution cart count  批量购物车中数量
     */
    public void getPmsCartCount1(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Same pattern as getPmsCartCount, but against API.DistributioniCartCount.
        OkGoUtils.sendGet(API.DistributioniCartCount, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * /oms/oms order page   获取订单分页
     */
    public void omsOrderPage(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.OMSORDERPAGE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 展示购物车 pms cart
     */
    public void pmsCart(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // API.PMSCART is shared by pmsCart (GET), pmsCartPost (POST) and deletePmsCart (DELETE).
        // Only the HTTP helper tells them apart.
        OkGoUtils.sendGet(API.PMSCART, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * distributionCart  批量获取商品信息
     */
    public void distributionCart(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.DISTRIBUTION, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 添加购物车post   购物车
     */
    public void pmsCartPost(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // POST to API.PMSCART. pmsCartPost1 and pmsCartPost2 post to API.PMSCARTPOST and
        // API.PMSCARTPOST1 instead.
        OkGoUtils.sendPost(API.PMSCART, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 添加购物车post   购物车1
     */
    public void pmsCartPost1(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.PMSCARTPOST, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 添加购物车post   购物车 2
     */
    public void pmsCartPost2(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.PMSCARTPOST1, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * distribution cartpost
     */
    public void distributionCartPost(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Uses API.DISTRIBUTUION, a different constant from the API.DISTRIBUTION read by
        // distributionCart.
        OkGoUtils.sendPost(API.DISTRIBUTUION, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * get snCode
     */
    public void getSn(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Sent with sendGetSkuId. How params become part of the request is decided inside
        // OkGoUtils.
        OkGoUtils.sendGetSkuId(API.GETSNCODE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * delete  pms cart 删除购物车
     */
    public void deletePmsCart(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // DELETE on API.PMSCART, the same endpoint that pmsCart and pmsCartPost use.
        OkGoUtils.sendDelete(API.PMSCART, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 删除购物车 distribution/cart
     */
    public void deleteDisbution(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendDelete(API.DELETEDISBUTION, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 修改数量 put
     */
    public void pmsCartCount(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // PUT to API.PMSCARTNUM. pmsCartCount2 is identical except that it uses API.PMSCARTNUM2.
        OkGoUtils.sendPut(API.PMSCARTNUM, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    /**
     * 修改数量 put 2
     */
    public void pmsCartCount2(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPut(API.PMSCARTNUM2, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    /**
     * 修改代发商品的属性--distribution/cart
     */
    public void distributionFix(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Sent with sendPutCartid on API.DISTRIBUTIOINFIX. Any cart id must be supplied in params.
        OkGoUtils.sendPutCartid(API.DISTRIBUTIOINFIX, params,new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * PUT to API.PASBILLREJECT via sendPutPath. As with the other requests, only a 200 code
     * reaches homeImgBaseView.
     */
    public void pasBillReject(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutPath(API.PASBILLREJECT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
}
