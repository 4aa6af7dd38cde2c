/*
 * Sends the app's backend requests and routes each reply to the caller. Each public method takes a
 * parameter map and a BaseViewCallback, passes them with an API constant to an OkGoUtils helper,
 * and wraps the reply in an anonymous MStringCallback that parses the body into a model class. On
 * success, most replies go through checkcode1, or checkcode for the string-coded models. The check
 * either lets the body through to callback.Success, or handles the rejection itself by clearing
 * the stored tokenId, posting EventBus messages and toasting on the attached view. The one piece
 * of shared state is baseView: attachView sets it and detachView clears it, and it is read both
 * when a request is built and again when its reply is checked. Transport failures land in onError,
 * which usually logs and in some methods also passes the exception text to callback.error.
 */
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
import cn.cyvoto.networkrequest.model.CodeAndMsg;
import cn.cyvoto.networkrequest.model.GeoModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.MsgListModel;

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
        // MStringCallback instances built after this call receive this view, and checkcode and
        // checkcode1 read the field whenever a reply is checked. A view attached later is
        // therefore the one that gets toasts for replies to earlier requests.
        this.baseView = baseView;
    }

    //取消view
    @Override
    public void detachView() {
        // After this, checkcode and checkcode1 skip their toasts. Callbacks created earlier still
        // hold the view they were given.
        baseView = null;
    }

    /**
     * This gate is for models whose code is a String. Only "0000" returns true. Any other code
     * returns false after a side effect chosen first by code, then by message. For example, code
     * "403" posts 1006 "isServerError" and toasts msg. Code "500" with the expired-login message
     * clears tokenId, posts 1006 "FailLogin" and still toasts. Code "500" with the no-new-messages
     * text returns false silently. code must be non-null, since equals is called on it.
     */
    private boolean checkcode(String code, String msg) {
        // The comparison is on strings, so "0000" passes while "0", "00" or "200" all fall through
        // to the rejection branches.
        if (code.equals("0000")) {
            return true;
        } else if (code.equals("201") || code.equals("403")
                || code.equals("404")) {
            // The event is posted before the toast, so subscribers to 1006 see "isServerError"
            // even if showing the toast fails. baseView is read here at response time, so the
            // toast is skipped when no view is attached.
            EventBusUtils.post(new EventMessage<String>(1006, "isServerError"));
            if (baseView != null) baseView.showtoas(msg);
        } else{
            // Codes other than "0000", "201", "403" and "404" are sorted by message. With the
            // literal on the left, a null msg matches nothing and reaches the toast at the end.
            if ("登录过期,请重新登录!".equals(msg)) {
                // tokenId is set to an empty string before FailLogin is posted, so a subscriber
                // reacting to that event already reads the cleared token.
                BaseApp.mSpUtils.putString("tokenId", "");
                EventBusUtils.post(new EventMessage<String>(1006, "FailLogin"));
            } else if ("没有最新消息".equals(msg)) {
                // The no-new-messages reply is dropped quietly: no event, no token change and no
                // toast, only false.
                return false;
            } else if ("暂未登录或token已经过期".equals(msg)) {
                // This branch clears the token and posts FailLogin like the expired-login branch,
                // but returns before the toast, so the only visible reaction comes from whoever
                // subscribes to 1006.
                BaseApp.mSpUtils.putString("tokenId", "");
                EventBusUtils.post(new EventMessage<String>(1006, "FailLogin"));
                return false;
            }
            // Reached for the expired-login message and for any unmatched message. Expired login
            // therefore shows both the event and the toast.
            if (baseView != null) baseView.showtoas(msg);
        }
        // Every path except "0000" ends in false, so callers treat false as a reply that has
        // already been handled here.
        return false;
    }

    // 检查code 2
    private boolean checkcode1(int code, String msg) {
        // This is the gate for int-coded models and is used by nearly every request. Code 200
        // returns true with no side effect, and anything else returns false. Example: code 500
        // with any message posts 1006 "isServerError", posts 1040 carrying the message, and
        // toasts. Code 401 with the no-configuration message returns false with no event and no
        // toast.
        if (code == 200) {
            return true;
        } else if (code == 201 || code == 403
                || code == 404 || code == 500 || code==1002) {
            // Two events go out for these six codes. 1006 carries the fixed "isServerError" text,
            // and 1040 carries the server's own message, which is posted as is even when it is
            // null.
            EventBusUtils.post(new EventMessage<String>(1006, "isServerError"));
            EventBusUtils.post(new EventMessage<String>(1040, msg));
            if (baseView != null) baseView.showtoas(msg);
        } else if ("登录过期,请重新登录!".equals(msg)) {
            BaseApp.mSpUtils.putString("tokenId", "");
            EventBusUtils.post(new EventMessage<String>(1006, "FailLogin"));
            if (baseView != null) baseView.showtoas(msg);
        } else if ("没有最新消息".equals(msg)) {
            if (baseView != null) baseView.showtoas(msg);
            return false;
        } else if ("没有配置".equals(msg)) {
            return false;
        } else if ("暂未登录或token已经过期".equals(msg)) {
            // This path clears tokenId and posts FailLogin but shows no toast. The expired-login
            // branch above does both and toasts as well.
            BaseApp.mSpUtils.putString("tokenId", "");
            EventBusUtils.post(new EventMessage<String>(1006, "FailLogin"));
            return false;
        } else {
            // Any other non-200 code with an unrecognised message is only toasted. No event is
            // posted, so subscribers to 1006 and 1040 hear nothing.
            if (baseView != null) baseView.showtoas(msg);
        }
        // Shared false return for the branches that did not return early. Only code 200 ever
        // produces true.
        return false;
    }

    /**
     * 检查手机号是否注册
     */
    public void checkPhoneRegisterStu(Map<String, Object> params, final BaseViewCallback<CheckPhoneModel> callback) {
        // Uses checkcode (string code, getMsg), as exitApp and msgLists do. Everything else uses
        // checkcode1 (int code, getMessage). The callback captures baseView as it is when the
        // request starts, but the check reads the field when the reply arrives.
        OkGoUtils.sendPost(API.CHECK_PHONE_URL, params, new MStringCallback<CheckPhoneModel>(CheckPhoneModel.class, baseView) {
            @Override
            public void onSuccess(Response<CheckPhoneModel> response) {
                // CheckPhoneModel carries a string code, so the registration check passes only on
                // "0000". A reply coded "200" is toasted and dropped before callback sees it.
                if (!checkcode(response.body().getCode(), response.body().getMsg()))
                    return;
                callback.Success(response.body());
            }
        });
    }

    /**
     * 密码登录
     */
    public void pwdLogin(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // Sent with sendPost1 rather than sendPost, like the other sign-in and registration posts.
        OkGoUtils.sendPost1(API.PWD_LOGIN, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            // Sent with sendPost1 like the other sign-in posts. The LoginModel reply is judged by
            // its int code, not by any login-specific field.
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // A login reply counts as accepted only with code 200. Any other code has already
                // been toasted or turned into an event by checkcode1, so the caller receives
                // nothing.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            // Transport failures are only logged. callback is not called, so a caller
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
    public void agent(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.AGENT. agentDetail reads the same constant through sendGetId and agentKt
        // posts to it, so the helper alone sets the request apart among the three.
        OkGoUtils.sendGet(API.AGENT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                // Failures reach callback.error as String.valueOf of the exception. A response
                // with no exception therefore arrives as the text "null" rather than as a null
                // reference.
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * 代理商  的  渠道详情
     */
    public void agentDetail(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // Uses the same API.AGENT constant as agent, but through sendGetId. Its onError only logs,
        // so a failed detail request leaves the caller with no reply.
        OkGoUtils.sendGetId(API.AGENT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void storeDetail(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // Same shape as agentDetail against API.STORE: sendGetId, a LoginModel body, the
        // checkcode1 gate and a log-only onError. store and store1 reach the same constant with
        // sendGet and sendPost.
        OkGoUtils.sendGetId(API.STORE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void agentKt(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // POST to API.AGENT through sendPost, not the sendPost1 used by the sign-in posts.
        // Whatever the server returns for the new agent arrives only inside a LoginModel with code
        // 200.
        OkGoUtils.sendPost(API.AGENT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // Braces around the early return make no difference; the outcome matches the
                // unbraced gates in the other methods.
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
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
    public void store(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.STORE. This is one of the list requests whose onError also passes the failure
        // to callback.error, so the caller hears about transport errors as well as successes.
        OkGoUtils.sendGet(API.STORE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                // The error text comes from String.valueOf, so the caller gets the exception's
                // toString output, or "null" when none is attached.
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * 门店 store 添加 门店
     */
    public void store1(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // POST to API.STORE; its onError only logs. A rejected create has still been toasted by
        // checkcode1 as long as a view is attached.
        OkGoUtils.sendPost(API.STORE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void cart(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.CART with the common gate and a log-only onError. It is separate from the
        // PMSCART constant shared by the other cart methods.
        OkGoUtils.sendGet(API.CART, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void channelProduct(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // Uses sendGet1 rather than sendGet, as channelProductcount and CHANNELPRODUCTCOUNT_2 do.
        // Here onError also passes the failure to callback.error.
        OkGoUtils.sendGet1(API.CHANNELPRODUCT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                // This is the one method in its sendGet1 group that reports failures to the
                // caller. The other two only log.
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * channel product/channel product count  获取配置数量
     */
    public void channelProductcount(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // Uses sendGet1 on API.CHANNELPRODUCTCOUNT. Unlike channelProduct, a failed request is
        // only logged, so a screen showing the count is not told of it.
        OkGoUtils.sendGet1(API.CHANNELPRODUCTCOUNT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //配置数量和门店
    public void CHANNELPRODUCTCOUNT_2(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // The third sendGet1 call in this group, on API.CHANNELPRODUCTCOUNT_2. The body is parsed
        // as LoginModel and gated by checkcode1 like its neighbours.
        OkGoUtils.sendGet1(API.CHANNELPRODUCTCOUNT_2, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void getPmsCartCount(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.PMSCARTCOUNT. getPmsCartCount1 does the same against
        // API.DistributioniCartCount, and a count reaches the caller only with code 200.
        OkGoUtils.sendGet(API.PMSCARTCOUNT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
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
    public void getPmsCartCount1(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // Same flow as getPmsCartCount, but on the distribution cart-count constant. The gate and
        // Success are written without braces, which does not change the result.
        OkGoUtils.sendGet(API.DistributioniCartCount, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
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
    public void omsOrderPage(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.OMSORDERPAGE. getomsOrderpage further down uses the separately named
        // API.omsOrderpage constant and the same callback pattern.
        OkGoUtils.sendGet(API.OMSORDERPAGE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                // Page requests pass failures to callback.error, so a paging screen can stop a
                // loading indicator when the transport fails.
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * 展示购物车 pms cart
     */
    public void pmsCart(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // API.PMSCART is shared by pmsCart (GET), pmsCartPost (POST), deletePmsCart (DELETE),
        // pmsCartList_Db and deleteDBCart.
        // Only the HTTP helper tells them apart.
        OkGoUtils.sendGet(API.PMSCART, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // A cart list rejected by checkcode1 does not reach callback. The toast or event
                // from checkcode1 is the only reaction.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void distributionCart(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.DISTRIBUTION. distributionCartPost posts to API.DISTRIBUTUION, which is a
        // separate constant even though the two names look alike.
        OkGoUtils.sendGet(API.DISTRIBUTION, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void pmsCartPost(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // POST to API.PMSCART. pmsCartPost1 and pmsCartPost2 post the same way to API.PMSCARTPOST
        // and API.PMSCARTPOST1, and all three only log failures.
        OkGoUtils.sendPost(API.PMSCART, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void pmsCartPost1(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // Same as pmsCartPost except for the constant, API.PMSCARTPOST.
        OkGoUtils.sendPost(API.PMSCARTPOST, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void pmsCartPost2(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // The third cart post, to API.PMSCARTPOST1. Its handling matches pmsCartPost1 exactly.
        OkGoUtils.sendPost(API.PMSCARTPOST1, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void distributionCartPost(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // POST to API.DISTRIBUTUION, the constant paired with distributionCart's API.DISTRIBUTION
        // read. Failures are logged only.
        OkGoUtils.sendPost(API.DISTRIBUTUION, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void getSn(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendGetSkuId is used only here. Unlike most lookups in this class, this one passes
        // failures to callback.error.
        OkGoUtils.sendGetSkuId(API.GETSNCODE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * delete  pms cart 删除购物车
     */
    public void deletePmsCart(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // DELETE through sendDelete on API.PMSCART. deleteDBCart deletes on the same constant
        // through sendDelete2, so the two differ only in the helper.
        OkGoUtils.sendDelete(API.PMSCART, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void deleteDisbution(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendDelete on API.DELETEDISBUTION. A delete confirmed with code 200 is the only outcome
        // that reaches callback; a failure is only logged.
        OkGoUtils.sendDelete(API.DELETEDISBUTION, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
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
    public void pmsCartCount(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // PUT through sendPut to API.PMSCARTNUM. sendPut is used only here and in pmsCartCount2,
        // which targets API.PMSCARTNUM2.
        OkGoUtils.sendPut(API.PMSCARTNUM, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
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
    public void pmsCartCount2(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // The second sendPut caller, on API.PMSCARTNUM2. Its handling matches pmsCartCount.
        OkGoUtils.sendPut(API.PMSCARTNUM2, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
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
    public void distributionFix(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendPutCartid is used only here, so the distribution edit is the one request built that
        // way.
        OkGoUtils.sendPutCartid(API.DISTRIBUTIOINFIX, params,new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * PUT to API.PASBILLREJECT via sendPutPath. As with the other requests, only a 200 code
     * reaches callback.
     */
    public void pasBillReject(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutPath(API.PASBILLREJECT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // The reply is gated like the rest. A reject request that comes back with any code
                // other than 200 is handled entirely inside checkcode1.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    // Presenter that sends network requests and passes each response to a callback
    // once its code has been checked.

    /**
     * 订单详情
     *
     * @param params                params
     * @param callback              BaseViewCallback
     */
    public void pasBill(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // POST to API.PASSBILL. passBill sends GET and passBillDetail sends sendGetId to the same
        // constant, so the verb and helper are all that tell the three apart.
        OkGoUtils.sendPost(API.PASSBILL, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                // A failure is only logged. callback is never called on this path, so a
                // caller waiting for Success gets no signal that the request failed.
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 订单详情
     *
     * @param params                params
     * @param callback              BaseViewCallback
     */
    public void pasBillDistriBution(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // POST to API.PASSBILLDistriBution. passBillDisTriBuition reads API.PASSBILLDISTRIBUTIONI,
        // a separate constant.
        OkGoUtils.sendPost(API.PASSBILLDistriBution, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 订单-批量用
     *
     * @param params                params
     * @param callback              BaseViewCallback
     */
    public void stockbillsingout(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // POST to API.stockbillsingout with the common gate. Its onError only logs.
        OkGoUtils.sendPost(API.stockbillsingout, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 预约订单出库
     *
     * @param params                params
     * @param callback              BaseViewCallback
     */
    public void stockBillOut(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.STOCKBILLOUT. This is one of the order methods whose onError passes failures
        // to callback.error.
        OkGoUtils.sendGet(API.STOCKBILLOUT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                // String.valueOf keeps this line from throwing when getException is null; the
                // caller then receives "null".
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * 品牌列表查询:/brand/list
     *
     * @param params                params
     * @param callback              BaseViewCallback
     */
    public void brandList(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.BRANDLIST. After the gate passes, the data is also printed under the
        // brand/list--- debug tag.
        OkGoUtils.sendGet(API.BRANDLIST, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                // This log runs only for accepted bodies, so rejected replies never appear under
                // this tag.
                Log.d("brand/list---", response.body().getData().toString());
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 获取登录状态
     *
     * @param params                params
     * @param callback              BaseViewCallback
     */
    public void getByLoginStatuss(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendGet on API.getByLoginStatuss. getByLoginStatus, spelt with one s, uses sendGetid on
        // a separate constant.
        OkGoUtils.sendGet(API.getByLoginStatuss, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 商品分类列表
     *
     * @param params                params
     * @param callback              BaseViewCallback
     */
    public void productCategoryList(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.productCategorylist with the common gate; failures are logged only.
        OkGoUtils.sendGet(API.productCategorylist, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 消息最新列表
     * @param params    params
     * @param callback          BaseViewCallback
     */
    public void megNews(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // Reads the same API.MESSAGE_CATERNEWEST endpoint as msgLists, but as a LoginModel with
        // the int gate. The no-new-messages reply is therefore toasted here and silent in
        // msgLists.
        OkGoUtils.sendGet(API.MESSAGE_CATERNEWEST, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }
    /**
     * 地址列表
     * @param params    id
     * @param callback          BaseViewCallback
     */
    public void address(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.ADDRESS. deleteAddress, addressAdd and fixAddress use the same constant
        // through sendDelete, sendPost and sendPutPathWithBody. This read is the only one of the
        // four that passes failures to callback.error.
        OkGoUtils.sendGet(API.ADDRESS, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * 删除收货地址
     * @param params    params
     * @param callback          BaseViewCallback
     */
    public void deleteAddress(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendDelete on API.ADDRESS; its onError only logs. A delete is confirmed to the caller
        // only through Success with code 200.
        OkGoUtils.sendDelete(API.ADDRESS, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 消息已读
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void putMegNews(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendPutPath on API.megNews, a constant separate from the MESSAGE_CATERNEWEST one read by
        // megNews and msgLists.
        OkGoUtils.sendPutPath(API.megNews, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 更改默认地址
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void fixDefultAddress(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendPutPath on API.DEFULTaDDRESS. The change of default address is reported only through
        // Success.
        OkGoUtils.sendPutPath(API.DEFULTaDDRESS, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 添加收货地址
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void addressAdd(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // POST to API.ADDRESS. Its log label reads addressAdd:, the same label used by several
        // other posts below.
        OkGoUtils.sendPost(API.ADDRESS, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * 修改收货地址
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void fixAddress(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendPutPathWithBody is used only here, and fixPsw uses sendPutPathWithBody1, so the
        // address edit and the password change build their PUTs differently.
        OkGoUtils.sendPutPathWithBody(API.ADDRESS, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * 修改登录密码
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void fixPsw(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendPutPathWithBody1 is used only here. A password change that the server rejects is
        // toasted by checkcode1 and not passed on.
        OkGoUtils.sendPutPathWithBody1(API.FIXPSW, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * 退出登录
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void singOUT(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // POST to API.SINGOUT, gated by checkcode1. exitApp posts to API.LOGINOUT and uses
        // checkcode with CodeAndMsg instead, so the two sign-out paths accept different codes.
        OkGoUtils.sendPost(API.SINGOUT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * 批量出库
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void batchOut(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // POST to API.BATCHOUT; failures are logged with the addressAdd: label.
        OkGoUtils.sendPost(API.BATCHOUT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * 无源分账
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void passBill(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.PASSBILL, the read counterpart of pasBill's POST. Failures are passed to
        // callback.error.
        OkGoUtils.sendGet(API.PASSBILL, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * 无原分账可分配额度
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void passBillDisTriBuition(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.PASSBILLDISTRIBUTIONI. Like passBill, its onError passes the failure text to
        // the caller.
        OkGoUtils.sendGet(API.PASSBILLDISTRIBUTIONI, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * 商品分配分页列表
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void productId(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendGetProductID is used only here. product sends a plain sendGet to the same
        // API.PRODUCTID constant.
        OkGoUtils.sendGetProductID(API.PRODUCTID, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 上传图片
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void aliYunOss(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.ALIYUNOSSPOLICY. Failures are passed to callback.error, so an upload flow
        // waiting on this reply is told when it fails.
        OkGoUtils.sendGet(API.ALIYUNOSSPOLICY, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * 订单-快速出库
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void StockBillQuickOut(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendGetBillID is used only here, for API.STOCKBILLQUICKOUT.
        OkGoUtils.sendGetBillID(API.STOCKBILLQUICKOUT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 订单详情
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void passBillDetail(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendGetId on API.PASSBILL, the third helper used against that constant after sendPost in
        // pasBill and sendGet in passBill.
        OkGoUtils.sendGetId(API.PASSBILL, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * OMS订单查询
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void omsOrder(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendGetId on API.OMSODER. getomsOrderId reads the same constant through sendGetid, and
        // setOmsoder posts to it through sendPostUniqueCode.
        OkGoUtils.sendGetId(API.OMSODER, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 订单出库
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void Stockbill(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendGetId on API.STOCKBILL; failures are logged only.
        OkGoUtils.sendGetId(API.STOCKBILL, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 无原订单详情
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void dataKanbanSellDetail(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendGetId on API.DATAKANBANSELLDETAIL with the common gate.
        OkGoUtils.sendGetId(API.DATAKANBANSELLDETAIL, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 短信快捷登录
     * @param params    params
     * @param callback           BaseViewCallback
     */
    public void smsLogin(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // sendPost1 is used here and in pwdLogin, smsSend, sendregist, loginregister and
        // submitAndAudit. Only pwdLogin overrides onError, so here failures fall through to
        // MStringCallback's own onError.
        OkGoUtils.sendPost1(API.SMS_LOGIN, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // An SMS login is accepted on code 200 alone, as with the password login.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }
        });

    }

    /**
     * There is no onError override, so a failed request goes to the inherited MStringCallback
     * handler and never reaches callback.
     */
    public void picture(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // GET on API.PICTURE. The parsed body is still a LoginModel.
        OkGoUtils.sendGet(API.PICTURE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }
        });
    }

    /**
     * GET on API.itemConfig. With no onError override, a failed request falls to MStringCallback's
     * inherited onError and callback is not told.
     */
    public void itemConfig(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.itemConfig, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }
        });
    }

    /**
     * sendPost1 to API.SMSSEND. A send that the server refuses is shown through checkcode1's
     * toast; the caller receives nothing.
     */
    public void smsSend(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost1(API.SMSSEND, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }
        });
    }

    /**
     * sendPost1 to API.sendregist. Like smsSend it has no onError override, so transport failures
     * go to the inherited handler.
     */
    public void sendregist(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost1(API.sendregist, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }
        });
    }
    /**
     * Uses the string-coded CodeAndMsg model, so checkcode accepts only "0000". A reply coded
     * "200" is toasted and dropped here.
     */
    public void exitApp(Map<String, Object> params
            , final BaseViewCallback<CodeAndMsg> callback) {
        OkGoUtils.sendPost(API.LOGINOUT,
                params, new MStringCallback<CodeAndMsg>(CodeAndMsg.class, baseView) {
                    @Override
                    public void onSuccess(Response<CodeAndMsg> response) {
                        // getMsg, not getMessage, supplies the toast text for this model.
                        if (!checkcode(response.body().getCode(),
                                response.body().getMsg()))
                            return;
                        callback.Success(response.body());
                    }

                });
    }

    /**
     * 消息最新列表
     *
     * @param params            params
     * @param callback          BaseViewCallback
     */
    public void msgLists(Map<String, Object> params
            , final BaseViewCallback<MsgListModel> callback) {
        // Uses checkcode, so the no-new-messages reply takes its silent branch: false, no toast
        // and no event. callback simply receives nothing.
        OkGoUtils.sendGet(API.MESSAGE_CATERNEWEST,
                params, new MStringCallback<MsgListModel>(MsgListModel.class, baseView) {
                    @Override
                    public void onSuccess(Response<MsgListModel> response) {
                        if (!checkcode(response.body().getCode(),
                                response.body().getMsg()))
                            return;
                        callback.Success(response.body());
                    }

                    @Override
                    public void onError(Response<MsgListModel> response) {
                        // There is no log line here, unlike the LoginModel methods; the failure
                        // text goes straight to callback.error.
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }

    /**
     * 根据登录状态来获取协议内容
     *
     * @param params            params
     * @param callback          BaseViewCallback
     */
    public void getAgreementByLoginStatus(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.getAgreementByLoginStatus, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // An agreement reply is passed on only with code 200.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                // Errors are only logged here and the callback receives nothing.
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    // Request methods that send a map of parameters to an API endpoint and pass
    // the parsed LoginModel back through a callback once checkcode1 accepts it.

    /**
     * This is the pattern most methods in this class follow. It makes one request with the map
     * passed straight to an OkGoUtils sender, and the reply is parsed into LoginModel whatever the
     * endpoint. Only the API constant, the sender and the log label differ between methods, so a
     * change to the success or error handling has to be repeated in each one.
     */
    public void getListOfCate(Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.getListOfCate
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        // When checkcode1 rejects the code, the method returns here and
                        // callback is not called at all. A caller therefore sees no
                        // difference between a rejected reply and one that has not arrived.
                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        // A failed request is only logged under the "fsdafsdf" tag.
                        // callback is never told, so a caller must not rely on a callback
                        // to learn that the request finished.
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * GET on API.getChannelLevel with the common gate and a log-only onError.
     */
    public void getChannelLevel(Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.getChannelLevel
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * callback is captured by the anonymous MStringCallback, which is why it is final. map is
     * marked final as well but is only read here, before the request goes out.
     */
    public void getSize(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        // GET on API.GETSIZE. The callbacks never read the map after the request is built.
        OkGoUtils.sendGet(API.GETSIZE
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * GET on API.VERERIFYLIST. getstoreverifyList reads API.STOREVERERIFYLIST, and both pass
     * failures to callback.error.
     */
    public void getverifyList(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.VERERIFYLIST
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }

    /**
     * GET on API.STOREVERERIFYLIST; its failure handling matches getverifyList.
     */
    public void getstoreverifyList(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.STOREVERERIFYLIST
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }

    /**
     * GET on API.sellList. storeSellList reads API.storeSellList and stocklist reads
     * API.stocklist, all with log-only failures.
     */
    public void sellList(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.sellList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * GET on API.stocklist with the common gate.
     */
    public void stocklist(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.stocklist
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * GET on API.storeSellList, the store-scoped counterpart of sellList.
     */
    public void storeSellList(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.storeSellList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * Goes through sendGet1 rather than sendGet. The parse target, the checkcode1
     * gate and the error logging are the same as above.
     */
    public void agentGetNear(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet1(API.agentGetNear
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }

    /**
     * sendGet1 on API.storeTourDescTag; failures are logged only.
     */
    public void storeTourDescTag(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet1(API.storeTourDescTag
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * POST to API.storeTour through sendPost. Failures are logged with the addressAdd: label.
     */
    public void storeTour(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.storeTour
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","addressAdd: "+response.getException());
                    }
                });
    }


    /**
     * sendGet1 on API.getstoreTour. GetStoreTourId and PutStoreTourId reach the same constant
     * through sendGetStoreTourId and sendPutStoreTourId.
     */
    public void getstoreTour(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet1(API.getstoreTour
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }


    /**
     * sendGetStoreTourId is used only here. Unlike getstoreTour, failures are passed to
     * callback.error.
     */
    public void GetStoreTourId(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGetStoreTourId(API.getstoreTour
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }


    /**
     * sendPutStoreTourId on API.getstoreTour. putreplenish and productstatus use the same helper
     * on other constants.
     */
    public void PutStoreTourId(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPutStoreTourId(API.getstoreTour
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }

    /**
     * sendPutStoreTourId on API.putreplenish. Failures are passed to callback.error.
     */
    public void putreplenish(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPutStoreTourId(API.putreplenish
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }

    /**
     * POST to API.generatorQRCode. generateQrCode, generationQrCode and cenerateTheQrCode use
     * separate constants and helpers.
     */
    public void generatorQRCode(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.generatorQRCode
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","addressAdd: "+response.getException());
                    }
                });
    }

    /**
     * Uses sendGetrecharge, as paymentBill does. The result still goes through the same
     * checkcode1 gate before reaching the caller.
     */
    public void recharge(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGetrecharge(API.recharge
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        // A recharge reply is passed on only with code 200.
                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }


    /**
     * sendGet1 on API.rechargeRecord. Failures are passed to callback.error, so a record list can
     * leave its loading state.
     */
    public void rechargeRecord(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet1(API.rechargeRecord
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }

    /**
     * sendGet1 on API.getPayStatus. getPaymentStatus and payStatus query their own constants
     * through sendGetid.
     */
    public void getPayStatus(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet1(API.getPayStatus
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }


    /**
     * sendGet1 on API.quotaFlow; failures reach callback.error.
     */
    public void quotaFlow(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet1(API.quotaFlow
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }


    /**
     * sendGet1 on API.channelQuota. Failures are logged with the addressAdd: label.
     */
    public void channelQuota(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet1(API.channelQuota
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","addressAdd: "+response.getException());
                    }
                });
    }

    /**
     * GET on API.getCountList; log-only onError.
     */
    public void getCountList(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.getCountList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * GET on API.rewardAccountchannelQuota; failures are logged only, unlike rewardAccountflow.
     */
    public void rewardAccountchannelQuota(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.rewardAccountchannelQuota
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * GET on API.rewardAccountflow. Failures are passed to callback.error.
     */
    public void rewardAccountflow(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.rewardAccountflow
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }

    /**
     * GET on API.getDetailList, another list request that reports failures to the caller.
     */
    public void getDetailList(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.getDetailList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }

    /**
     * POST to API.getPaymentList. Although it is a list, it goes out as a POST, and failures reach
     * callback.error.
     */
    public void getPaymentList(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.getPaymentList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                        callback.error(String.valueOf(response.getException()));
                    }
                });
    }
    /**
     * GET on API.storeSwitchList; log-only onError.
     */
    public void storeSwitchList(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.storeSwitchList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * GET on API.storeList with the common gate.
     */
    public void storeList(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.storeList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * GET on API.getStoreListByTenantId; failures are logged only.
     */
    public void getStoreListByTenantId(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.getStoreListByTenantId
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * GET on API.getSummary. getSummaryList, getSummaryStockDetail and getSummarySaleDetail
     * follow, each on its own constant.
     */
    public void getSummary(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.getSummary
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }
    /**
     * GET on API.getSummaryList.
     */
    public void getSummaryList(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.getSummaryList
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }
    /**
     * GET on API.getSummaryStockDetail.
     */
    public void getSummaryStockDetail(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.getSummaryStockDetail
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }
    /**
     * GET on API.getSummarySaleDetail; its handling matches the other summary reads.
     */
    public void getSummarySaleDetail(final Map<String,Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.getSummarySaleDetail
                ,map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {

                        if(!checkcode1(response.body().getCode(),response.body().getMessage()))
                            return;
                        callback.Success(response.body());
                    }
                    @Override
                    public void onError(Response<LoginModel> response) {
                        Log.i("fsdafsdf","onError: "+response.getException());
                    }
                });
    }

    /**
     * Each public method sends one request through an OkGoUtils helper and most read the reply as a
     * LoginModel, whatever the endpoint. Methods differ only in the API constant and the helper used,
     * and the helper sets the HTTP verb and how the map's entries are placed.
     */

    /**
     * callback is final so the anonymous MStringCallback can capture it. Every method below
     * follows this same pattern.
     */
    public void getomsOrderpage(Map<String, Object> objectMap, final BaseViewCallback<LoginModel> callback){
        // LoginModel.class is the body type for this endpoint and for nearly every other one in
        // this class. A caller that needs fields from another model still receives a LoginModel.
        OkGoUtils.sendGet(API.omsOrderpage,objectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // Success is called only when checkcode1 accepts the body's code and message. When
                // it returns false the body is dropped here and callback hears nothing.
                // Keep this check ahead of Success so views never see a rejected body.
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            // On a failed request the exception is written to the log and handed to
            // callback.error, so a screen can undo what it set up before the request.
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * GET on API.vipuser. vipuserXq reads the same constant through sendGetid and putvipuser
     * writes it through sendPutPath. Failures here reach callback.error.
     */
    public void vipuser(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.vipuser,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }


    /**
     * GET on API.pasBill, a lower-case constant separate from API.PASSBILL. pasBillss reads it
     * through sendGetid.
     */
    public void pasBills(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.pasBill,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * GET on API.UsergetSummary; log-only onError.
     */
    public void UsergetSummary(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.UsergetSummary,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * sendGetid on API.pasBill. Unlike pasBills, failures are not passed to callback.
     */
    public void pasBillss(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetid(API.pasBill,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * GET on API.storestaffPage. Failures are passed to callback.error.
     */
    public void storestaffPage(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.storestaffPage,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * POST to API.storestaff. The same constant also serves putstorestaff, putStorestaff,
     * getstorestaffId and deleteStaffId, each through its own helper.
     */
    public void storestaff(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.storestaff,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * sendPutStorestaffId is used only here. putStorestaff updates the same constant through
     * sendPutPm.
     */
    public void putstorestaff(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutStorestaffId(API.storestaff,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * GET on API.channelProductStock; log-only onError.
     */
    public void channelProductStock(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.channelProductStock,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * sendGetid on API.OMSODER. Failures are passed to callback.error, unlike omsOrder's sendGetId
     * read of the same constant.
     */
    public void getomsOrderId(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetid(API.OMSODER,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * sendPutStoreId is used only here, for API.storeswitch.
     */
    public void storeswitch(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutStoreId(API.storeswitch,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * sendGetid on API.vipuser. Failures are passed to callback.error.
     */
    public void vipuserXq(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetid(API.vipuser,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }
    /**
     * sendGetid on API.getUserInfoByPhone; log-only onError.
     */
    public void getUserInfoByPhone(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetid(API.getUserInfoByPhone,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }




    /**
     * sendGetid on API.getByLoginStatus, separate from getByLoginStatuss.
     */
    public void getByLoginStatus(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetid(API.getByLoginStatus,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * uniqueCode is passed to sendPostUniqueCode as its own argument next to the map. It is not
     * taken from stringObjectMap, so callers supply it separately.
     */
    public void setOmsoder(String uniqueCode, Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPostUniqueCode(API.OMSODER,uniqueCode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // The order creation reply is gated like the others; the unique code plays no part
                // in the check.
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * POST to API.qrCodePay. A payment rejected by the server is toasted by checkcode1 and not
     * passed on.
     */
    public void qrCodePay(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.qrCodePay,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });    }

    /**
     * Uses sendGetrecharge, a helper only recharge also uses.
     */
    public void paymentBill(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetrecharge(API.paymentBill,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // Only a code of 200 forwards the bill.
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * POST to API.getCouponList; failures are logged only.
     */
    public void getCouponList(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.getCouponList,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * POST to API.calculationCouponValue. The calculated value reaches the caller only inside a
     * LoginModel with code 200.
     */
    public void calculationCouponValue(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.calculationCouponValue,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * GET on API.channelProductCode; log-only onError.
     */
    public void channelProductCode(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.channelProductCode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * POST to API.paymentcode with the common gate.
     */
    public void paymentcode(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.paymentcode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * GET on API.pointGoodsExchange. Failures are passed to callback.error.
     */
    public void pointGoodsExchange(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.pointGoodsExchange,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * sendGetKey is used only here, for API.getByKey.
     */
    public void getByKey(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetKey(API.getByKey,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * sendPutId on API.confirm. putdeliveryaddress is the only other caller of sendPutId.
     */
    public void confirm(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutId(API.confirm,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * GET on API.collectionCode; log-only onError.
     */
    public void collectionCode(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.collectionCode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * GET on API.generateQrCode with no onError override, so failures go to the inherited handler.
     */
    public void generateQrCode(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.generateQrCode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
        });
    }

    /**
     * GET on API.assertCode, also without an onError override.
     */
    public void assertCode(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.assertCode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
        });
    }

    /**
     * Posts through sendPost1 rather than sendPost, as submitAndAudit and the sign-in posts
     * do.
     */
    public void loginregister(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost1(API.loginregister,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // A registration reply passes only with code 200.
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
        });
    }

    /**
     * sendPost1 to API.submitAndAudit. It has no onError override, like the other sendPost1
     * callers except pwdLogin.
     */
    public void submitAndAudit(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost1(API.submitAndAudit,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
        });
    }

    /**
     * POST to API.omsOrderRevoke. Failures are logged with the addressAdd: label.
     */
    public void omsOrderRevoke(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.omsOrderRevoke,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","addressAdd: "+response.getException());
            }
        });
    }

    /**
     * sendGetChannelId on API.ischannelBrand. channelBrand, getSystemList and channelBrandNew use
     * the same helper.
     */
    public void isChannelBrand(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetChannelId(API.ischannelBrand,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * sendGetChannelId on API.channelBrand; failures are logged only.
     */
    public void channelBrand(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetChannelId(API.channelBrand,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * sendGetChannelId on API.getSystemList.
     */
    public void getSystemList(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetChannelId(API.getSystemList,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * sendPutBrand on API.channelBrands, the plural constant. putChannelBrandNew and
     * addSystemBrand use the same helper on their own constants.
     */
    public void putchannelBrand(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutBrand(API.channelBrands,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }



    /**
     * Sends a GET through sendGet. There is no onError override, so failures fall to
     * MStringCallback's own handling and callback hears nothing from this method.
     */
    public void storeConfig(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.storeConfig, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // This check runs before Success, so callers only ever receive bodies whose code
                // and message pass checkcode1. When it returns false the callback ends without
                // telling callback.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                // A store configuration reaches the caller only with code 200.
                callback.Success(response.body());
            }
        });
    }

    /**
     * sendGetyhq is used only here. There is no onError override, so failures fall to the
     * inherited handler.
     */
    public void customer(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetyhq(API.customer, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }
        });
    }

    /**
     * POST to API.getClockInRecordDetail. A detail lookup still goes out as a POST.
     */
    public void getClockInRecordDetail(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.getClockInRecordDetail, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            // Overriding onError replaces MStringCallback's failure handling for this request. The
            // exception is only logged, and callback is never called on failure.
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint. Failures are logged by its onError override and never passed to
     * callback.
     */
    public void clockIn(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.clockIn, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // A clock-in is confirmed to the caller only through code 200.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * GET on API.updateLeaveStoreDate with no onError override.
     */
    public void updateLeaveStoreDate(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.updateLeaveStoreDate, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }
        });
    }

    /**
     * GET on API.logininfo; log-only onError.
     */
    public void logininfo(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.logininfo, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET on API.getPreviewStockList. Failures are passed to callback.error.
     */
    public void getPreviewStockList(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.getPreviewStockList, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * POST to API.getClockInRecordList. Failures are logged with the addressAdd: label and not
     * passed on.
     */
    public void getClockInRecordList(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.getClockInRecordList, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint with the common gate on success and a logged onError that calls error.
     */
    public void clockInStatistics(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.clockInStatistics, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // Statistics pass on only with code 200.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * GET on API.channelStatistics; log-only onError.
     */
    public void channelStatistics(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.channelStatistics, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET on API.salesRanking with the common gate.
     */
    public void salesRanking(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.salesRanking, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET on API.staffData; failures are logged only.
     */
    public void staffData(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.staffData, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a logged onError that calls error.
     */
    public void sendList(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.sendList, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // A list page passes on only with code 200.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * sendGetId on API.receiveDetail; log-only onError.
     */
    public void receiveDetail(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetId(API.receiveDetail, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST to API.rechargered. Failures are logged with the addressAdd: label.
     */
    public void rechargeRed(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.rechargered, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * sendGetId on API.cenerateTheQrCode. activeQrCode reads API.activecenerateTheQrCode the same
     * way.
     */
    public void cenerateTheQrCode(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetId(API.cenerateTheQrCode, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST to API.calculationServiceFee. The fee comes back only inside a LoginModel with code
     * 200.
     */
    public void calculationServiceFee(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.calculationServiceFee, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * GET on API.getRedEnvelopeTrans; log-only onError.
     */
    public void getRedEnvelopeTrans(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.getRedEnvelopeTrans, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * This is the one request with no code check. Any parsed GeoModel goes straight to Success, so
     * the caller has to judge the body itself. Declaring onError before onSuccess has no effect on
     * which one runs.
     */
    public void geocoder(Map<String, Object> paras, final BaseViewCallback<GeoModel> callback) {
        OkGoUtils.sendGet(API.geocoder, paras, new MStringCallback<GeoModel>(GeoModel.class, baseView) {
            @Override
            public void onError(Response<GeoModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }

            @Override
            public void onSuccess(Response<GeoModel> response) {
                // Because checkcode1 is not called, this reply never causes a toast, a token
                // change or an EventBus post.
                callback.Success(response.body());
            }
        });
    }

    /**
     * GET on API.shopStatus. createShop and updateShop post to their own constants.
     */
    public void shopStatus(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.shopStatus, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST to API.createShop. Failures are logged with the addressAdd: label.
     */
    public void createShop(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.createShop, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * POST to API.updateShop. The update goes out as a POST, not through a PUT helper.
     */
    public void updateShop(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.updateShop, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * GET on API.goodType; log-only onError.
     */
    public void goodType(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.goodType, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST to API.preCreateOrder. A pre-order that the server rejects is handled inside
     * checkcode1.
     */
    public void preCreateOrder(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.preCreateOrder, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * GET on API.recentaddress. useaddress reads API.useaddress the same way.
     */
    public void recentaddress(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.recentaddress, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET on API.useaddress; failures are logged only.
     */
    public void useaddress(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.useaddress, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST endpoint. A failed request is only logged, so callback.Success not firing is the
     * caller's only sign that it failed.
     */
    public void orderPay(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.orderPay, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // The payment result reaches the caller only with code 200.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });
    }

    /**
     * sendGetid on API.getPaymentStatus; log-only onError.
     */
    public void getPaymentStatus(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetid(API.getPaymentStatus, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET endpoint with the common gate on success and a logged onError that calls error.
     */
    public void deliveryOrderorderList(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.deliveryOrderorderList, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // Delivery orders pass on only with code 200.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * sendGetid on API.deliverydetail. deliverycancle uses the same helper on its own constant.
     */
    public void deliverydetail(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetid(API.deliverydetail, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET on API.meituanshopAddress with the common gate.
     */
    public void meituanshopAddress(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.meituanshopAddress, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * sendGetid on API.deliverycancle. The cancellation is sent through a GET helper, and its
     * confirmation comes only through Success.
     */
    public void deliverycancle(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetid(API.deliverycancle, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * POST to API.orderCount; log-only onError.
     */
    public void orderCount(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.orderCount, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * GET on API.getDiscount with the common gate.
     */
    public void getDiscount(Map<String, Object> paras, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.getDiscount, paras, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * Presenter with one method per backend endpoint. Nearly every method has the same shape: send
     * the caller's map through an OkGoUtils helper, parse the body as LoginModel, and pass it on
     * only when checkcode1 accepts the code and message. Nearly every endpoint's body is parsed as
     * LoginModel whatever it returns, so callers read most results from that one model type.
     */



    //请求 toBase64 接口
    public void toBase64(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {
        // sendGetId on API.toBase64. The converted value comes back inside LoginModel only with
        // code 200.
        OkGoUtils.sendGetId(API.toBase64, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                // Failures are only logged, under the tag shared by every method here.
                // callback gets no call on this path, so a screen must not expect exactly
                // one reply per request.
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });

    }


    //确认失败
    public void confirmFail(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {
        // GET on API.confirmFail; log-only onError.
        OkGoUtils.sendGet(API.confirmFail, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //查询渠道品牌
    public void channelBrandNew(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // Goes through sendGetChannelId, as isChannelBrand, channelBrand and getSystemList do.
        // It reads the same API.channelBrandNew endpoint that putChannelBrandNew writes to.
        OkGoUtils.sendGetChannelId(API.channelBrandNew, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //添加渠道品牌
    public void putChannelBrandNew(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendPutBrand on API.channelBrandNew, the write counterpart of channelBrandNew's
        // sendGetChannelId read.
        OkGoUtils.sendPutBrand(API.channelBrandNew, map, new MStringCallback<LoginModel>(LoginModel
                .class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //添加系统品牌
    public void addSystemBrand(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendPutBrand on API.addSystemBrand. Failures are logged only.
        OkGoUtils.sendPutBrand(API.addSystemBrand, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //统计数量和金额
    public void countAndPrice(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // GET on API.countAndPrice with the common gate.
        OkGoUtils.sendGet(API.countAndPrice, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //生成二维码
    public void generationQrCode(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // GET on API.generationQrCode; separate from the other QR-code constants.
        OkGoUtils.sendGet(API.generationQrCode, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //获取客户地址
    public void getCustomerAddress(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendGetId on API.getCustomerAddress; log-only onError.
        OkGoUtils.sendGetId(API.getCustomerAddress, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

        //查询金刚区
        public void vajraArea(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
            // GET on API.vajraArea with the common gate.
            OkGoUtils.sendGet(API.vajraArea, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
                @Override
                public void onSuccess(Response<LoginModel> response) {
                    if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                        return;
                    }
                    callback.Success(response.body());
                }
                @Override
                public void onError(Response<LoginModel> response) {
                    Log.i("fsdafsdf", "onError: "+response.getException());
                }
            });
        }
        //查询活动列表
        public void activegetList(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
            // GET on API.activegetList; failures are logged only.
            OkGoUtils.sendGet(API.activegetList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
                @Override
                public void onSuccess(Response<LoginModel> response) {
                    if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                        return;
                    }
                    callback.Success(response.body());
                }
                @Override
                public void onError(Response<LoginModel> response) {
                    Log.i("fsdafsdf", "onError: "+response.getException());
                }
            });
        }
    //查询题目列表
    public void questiongetList(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // GET on API.questiongetList. Failures are passed to callback.error, unlike systemgetList.
        OkGoUtils.sendGet(API.questiongetList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }
    //查询系统题目
    public void systemgetList(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // GET on API.systemgetList; log-only onError.
        OkGoUtils.sendGet(API.systemgetList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //创建活动
    public void activecreate(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // POST to API.activecreate. againCreate reaches its own constant through sendGetId.
        OkGoUtils.sendPost(API.activecreate, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //设置手续费率
    public void setServiceFee(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // POST to API.serviceFee; the method name and the constant name differ.
        OkGoUtils.sendPost(API.serviceFee, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //创建充值方案
    public void activerecharge(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // POST to API.activerecharge with the common gate.
        OkGoUtils.sendPost(API.activerecharge, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //发布
    public void activerelease(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendGetId on API.activerelease. The release goes out through a GET helper.
        OkGoUtils.sendGetId(API.activerelease, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //查看活动详情
    public void activedetail(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendGetId on API.activedetail; log-only onError.
        OkGoUtils.sendGetId(API.activedetail, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //修改活动
    public void activeupdate(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendPutPath on API.activeupdate, the same helper used for the message and
        // default-address updates.
        OkGoUtils.sendPutPath(API.activeupdate, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //再来一次
    public void againCreate(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendGetId on API.againCreate with the common gate.
        OkGoUtils.sendGetId(API.againCreate, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //生成活动二维码
    public void activeQrCode(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendGetId on API.activecenerateTheQrCode, the activity counterpart of cenerateTheQrCode.
        OkGoUtils.sendGetId(API.activecenerateTheQrCode, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //查询活动答卷
    public void activeanswerSheet(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // GET on API.activeanswerSheet. Failures are passed to callback.error.
        OkGoUtils.sendGet(API.activeanswerSheet, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }
    //查询答卷详情
    public void answerSheetDetail(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // GET on API.answerSheetDetail; log-only onError.
        OkGoUtils.sendGet(API.answerSheetDetail, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //结束活动
    public void activefinish(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendGetId on API.activefinish. Ending an activity is confirmed only through Success.
        OkGoUtils.sendGetId(API.activefinish, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //查询活动充值状态
    public void getActiveRechargeStatus(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // GET on API.getActiveRechargeStatus with the common gate.
        OkGoUtils.sendGet(API.getActiveRechargeStatus, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    //查询方案列表
    public void getPlanList(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // POST to API.getPlanList. Failures are passed to callback.error, as in getRecordList.
        OkGoUtils.sendPost(API.getPlanList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    //查询记录列表
    public void getRecordList(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // POST to API.getRecordList. Failures are passed to callback.error.
        OkGoUtils.sendPost(API.getRecordList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    //更新提醒
    public void updateRemind(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendGetId on API.updateRemind. updateRemindByWx does the same on API.updateRemindByWx.
        OkGoUtils.sendGetId(API.updateRemind, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //通过微信更新提醒
    public void updateRemindByWx(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendGetId on API.updateRemindByWx; log-only onError.
        OkGoUtils.sendGetId(API.updateRemindByWx, map, new MStringCallback<LoginModel>(LoginModel.class,
                baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    //修改VIP会员
    public void putvipuser(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendPutPath on API.vipuser, the write counterpart of vipuser and vipuserXq.
        OkGoUtils.sendPutPath(API.vipuser, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    //查询可用列表
    public void getAvailableList(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // GET on API.getAvailableList with the common gate.
        OkGoUtils.sendGet(API.getAvailableList, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    //修改订单备注
    public void omsOrdernote(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // sendPutPathNote is used only here and in cancelTransferBill, so the note update builds
        // its request differently from the other PUT calls.
        OkGoUtils.sendPutPathNote(API.omsOrdernote, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    //删除店员
    public void deleteStaffId(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // Goes through sendDeleteStaff, as the brand, category, spec, role and address deletes
        // do. The endpoint constant is API.storestaff, and the map is passed on as it is.
        OkGoUtils.sendDeleteStaff(API.storestaff, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    //查询库存状态
    public void getInventoryStatus(Map<String, Object> map, final BaseViewCallback<LoginModel> callback){
        // GET on API.getInventoryStatus; log-only onError.
        OkGoUtils.sendGet(API.getInventoryStatus, map, new MStringCallback<LoginModel>(LoginModel.class,
                baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(),response.body().getMessage())){
                    return;
                }
                callback.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**
     * 差异盘点-新建
     */
    public void inventorycreate(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // POST to API.inventorycreate. createInventoryItem posts to its own constant with the same
        // handling.
        OkGoUtils.sendPost(API.inventorycreate, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                // A transport error is only logged. callback gets no call, so callers must
                // not hold UI state until Success arrives.
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 差异盘点-取消
     */
    public void stockInventoryCancnle(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // sendPutPath on API.stockInventoryCancnle. Cancelling a stock count is confirmed only
        // through Success.
        OkGoUtils.sendPutPath(API.stockInventoryCancnle, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**获取盘点列表
     */
    public void getInventoryList(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // GET on API.getInventoryList; log-only onError.
        OkGoUtils.sendGet(API.getInventoryList, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**创建盘点
     */
    public void createInventoryItem(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // POST to API.createInventoryItem with the common gate.
        OkGoUtils.sendPost(API.createInventoryItem, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**获取盘点详情
     */
    public void getSingleStock(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // sendGetId on API.getSingleStock. checkInventory and finishInventory use the same helper.
        OkGoUtils.sendGetId(API.getSingleStock, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**查看差异/盘点
     */
    public void checkInventory(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // sendGetId on API.checkInventory; log-only onError.
        OkGoUtils.sendGetId(API.checkInventory, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**完成盘点
     */
    public void finishInventory(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // sendGetId on API.finishInventory. The count is closed only as far as Success confirms.
        OkGoUtils.sendGetId(API.finishInventory, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**获取列表
     */
    public void getList(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // GET on API.getList with the common gate.
        OkGoUtils.sendGet(API.getList, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }



    /**盘点读取
     */
    public void stockInventoryDetail(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {

        // sendGetId on API.stockInventoryDetail. Its onError also posts a 1006 event.
        OkGoUtils.sendGetId(API.stockInventoryDetail, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                // This is the only onError here that posts on the EventBus. After logging, it
                // posts an EventMessage with code 1006 and text "isServerError" on the EventBus.
                // Subscribers that filter on 1006 depend on this exact number, so change both
                // sides together.
                EventBusUtils.post(new EventMessage<>(1006,"isServerError"));
            }
        });
    }

    /**会员等级
     */
    public void getMemberLevel(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // GET on API.getMemberLevel; log-only onError.
        OkGoUtils.sendGet(API.getMemberLevel, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**会员列表
     */
    public void getNewList(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // POST to API.getNewList. Failures are passed to callback.error.
        OkGoUtils.sendPost(API.getNewList, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }

    /*会员详情
     */
    public void getInfo(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // GET on API.getInfo with the common gate.
        OkGoUtils.sendGet(API.getInfo, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }



    /**商品查询
     */
    public void sysProduct(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // GET on API.sysProduct; log-only onError.
        OkGoUtils.sendGet(API.sysProduct, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**商品提交订单
     */
    public void sysOrder(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // POST to API.sysOrder. getsysOrder reads the same constant through sendGet.
        OkGoUtils.sendPost(API.sysOrder, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**订单状态查询
     */
    public void payStatus(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {

        // sendGetid on API.payStatus; log-only onError.
        OkGoUtils.sendGetid(API.payStatus, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**订单信息查询
     */
    public void getsysOrder(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // GET on API.sysOrder, the read counterpart of sysOrder's POST.
        OkGoUtils.sendGet(API.sysOrder, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**差异盘点-删除商品
     */
    public void deleteInventoryItem(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // POST to API.deleteInventoryItem. This delete goes out as a POST rather than through a
        // delete helper.
        OkGoUtils.sendPost(API.deleteInventoryItem, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**删除盘点
     */
    public void inventoryDelete(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // GET on API.inventoryDelete; the deletion is requested with a GET.
        OkGoUtils.sendGet(API.inventoryDelete, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    /**查询是否选择价目表，或者价目表模式
     */
    public void priceStatus(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // GET on API.priceStatus. After the gate passes, the data is printed under the
        // brand/list--- tag as well.
        OkGoUtils.sendGet(API.priceStatus, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                Log.d("brand/list---",response.body().getData().toString());
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    /**创建调拨单
     */
    public void createTransferBill(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // sendGetid on API.createTransferBill. Creating the transfer goes through a GET helper.
        OkGoUtils.sendGetid(API.createTransferBill, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }



    /**调拨/入库底单-购物车商品列表
     */
    public void pmsCartList_Db(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // The endpoint is API.PMSCART. Per the method comment, one request serves both the
        // transfer list and the stock-in list, so any change reaches both flows.
        OkGoUtils.sendGetid(API.PMSCART, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    /**底单提交
     */
    public void submitTransfer(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // POST to API.submitTransfer with the common gate.
        OkGoUtils.sendPost(API.submitTransfer, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**调拨单-取消
     */
    public void cancelTransferBill(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // sendPutPathNote appears only here and in omsOrdernote. Keep it distinct from
        // sendPutPath, used by stockInventoryCancnle, for the reason given there.
        OkGoUtils.sendPutPathNote(API.cancelTransferBill, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }



    /**获取调拨列表
     */
    public void getTransferList(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // POST to API.getTransferList. Failures are passed to callback.error.
        OkGoUtils.sendPost(API.getTransferList, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }



    /**确认入库
     */
    public void confirmWarehousing(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // sendGetid on API.confirmWarehousing; log-only onError.
        OkGoUtils.sendGetid(API.confirmWarehousing, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**调拨列表详情
     */
    public void getTransferDetail(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // sendGetid on API.getTransferDetail with the common gate.
        OkGoUtils.sendGetid(API.getTransferDetail, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**增加小票图片
     */
    public void increaseTicketPicture(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // POST to API.increaseTicketPicture; log-only onError.
        OkGoUtils.sendPost(API.increaseTicketPicture, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    /**获取小票模板
     */
    public void getStoreTicket(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {

        // sendGetid on API.getStoreTicket. Failures are passed to callback.error.
        OkGoUtils.sendGetid(API.getStoreTicket, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });
    }



    /**获取百度地理编码
     */
    public void getBaiduGeocoding(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // The geocoding reply is parsed as LoginModel, unlike geocoder's GeoModel. It reaches
        // Success only if checkcode1 accepts its code and message.
        OkGoUtils.sendGet(API.getBaiduGeocoding, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                // This debug line shares the brand/list--- tag with brandList, priceStatus and the
                // sync reads.
                Log.d("brand/list---",response.body().getData().toString());
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**差异盘点-汇总详情
     */
    public void summaryStockInventoryDetail(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // sendGetId on API.summaryStockInventoryDetail; log-only onError.
        OkGoUtils.sendGetId(API.summaryStockInventoryDetail, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**获取版本号
     */
    public void appVersion(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {

        // sendGetid on API.appVersion. A version reply reaches the caller only with code 200.
        OkGoUtils.sendGetid(API.appVersion, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**是否有正在进行中的盘点
     */
    public void existInventory(Map<String,Object> maps, final BaseViewCallback<LoginModel> callback) {
        // sendGetid on API.existInventory with the common gate.
        OkGoUtils.sendGetid(API.existInventory, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                callback.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * Presenter that sends requests for after-sales, delivery addresses, suppliers, orders,
     * coupons, products and losses, and passes the results to the given callbacks.
     */


    public void aftersalecheck(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {
        // GET on API.aftersalecheck. The accepted data is also logged under the brand/list--- tag.
        OkGoUtils.sendGet(API.aftersalecheck, map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // getData().toString() runs before Success, so a body that passes the check here
                // must carry data.
                Log.d("brand/list---", response.body().getData().toString());
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                // The exception is only logged and callback is not told. A caller that
                // waits for Success gets no call at all when the request fails.
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }



    /**
     * POST to API.aftersaleamt; log-only onError.
     */
    public void aftersaleamt(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.aftersaleamt, map, new MStringCallback<LoginModel>(LoginModel.class,baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * POST to API.aftersale. getaftersaleId reads the same constant through sendGetid.
     */
    public void aftersale(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.aftersale, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }

    /**
     * sendGetid on API.aftersale, the read counterpart of aftersale's POST.
     */
    public void getaftersaleId(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGetid(API.aftersale, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }

    /**
     * POST to API.generatorpaycode; log-only onError.
     */
    public void generatorpaycode(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.generatorpaycode, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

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
    public void deliveryaddress(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        // sendGetId on API.deliveryaddress. putdeliveryaddress, deleteaddress and
        // postdeliveryaddress work on the same group with other helpers.
        OkGoUtils.sendGetId(API.deliveryaddress, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }

    /**
     * sendPutId on API.deliveryaddressdefault. confirm is the only other caller of sendPutId.
     */
    public void putdeliveryaddress(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPutId(API.deliveryaddressdefault, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }

    /**
     * sendDeleteStaff on API.deliveryaddress, the same delete helper used for staff, brands,
     * categories, specs and roles.
     */
    public void deleteaddress(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendDeleteStaff(API.deliveryaddress, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }

    /**
     * POST to API.deliveryaddress with the common gate.
     */
    public void postdeliveryaddress(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.deliveryaddress, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * sendGetId on API.supplier. getSupplier reads API.getsupplier through sendGet.
     */
    public void supplier(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGetId(API.supplier, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }

    /**
     * GET on API.deliveryorder. Failures are passed to callback.error.
     */
    public void deliveryorder(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.deliveryorder, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });

    }

    /**
     * Sends a POST to API.orderbillin. A failure is only logged.
     */
    public void orderbillin(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.orderbillin, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });

    }


    /**
     * sendPostId on API.ordercancel. neworderpay is the only other caller of sendPostId.
     */
    public void ordercancel(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPostId(API.ordercancel, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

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
    public void neworderpay(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        // sendPostId on API.neworderpay. A confirmed payment reaches the caller only with code
        // 200.
        OkGoUtils.sendPostId(API.neworderpay, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * Uses sendPutPath, as putMegNews, fixDefultAddress and the other path PUTs do.
     */
    public void logincancell(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPutPath(API.logincancell, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                // The cancellation is confirmed only through code 200.
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }




    /**
     * POST to API.recognition. Failures are logged with the addressAdd: label.
     */
    public void recognition(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.recognition, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());
            }
        });

    }


    /**
     * sendGetId on API.addresssupplier; log-only onError.
     */
    public void addresssupplier(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGetId(API.addresssupplier, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }

    /**
     * GET on API.couponstore. couponstorecount reads the count from its own constant.
     */
    public void couponstore(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.couponstore, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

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
    public void couponDelivery(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        // GET on API.couponDelivery with the common gate.
        OkGoUtils.sendGet(API.couponDelivery, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }

    /**
     * GET on API.storeinvite. Failures are passed to callback.error.
     */
    public void storeinvite(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.storeinvite, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));
            }
        });

    }


    /**
     * GET on API.storeinviteconfig; log-only onError.
     */
    public void storeinviteconfig(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.storeinviteconfig, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * GET on API.couponstorecount with the common gate.
     */
    public void couponstorecount(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.couponstorecount, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * GET on API.deliverycount; log-only onError.
     */
    public void deliverycount(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.deliverycount, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * GET on API.inviteqrcode with no onError override, so failures go to the inherited handler.
     */
    public void inviteqrcode(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.inviteqrcode, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }


        });

    }


    /**
     * GET on API.printerSupportModel, also without an onError override.
     */
    public void printerSupportModel(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.printerSupportModel, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }


        });

    }


    /**
     * GET on API.shareConfig without an onError override.
     */
    public void shareConfig(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.shareConfig, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }


        });

    }


    /**
     * GET on API.category; log-only onError.
     */
    public void category(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.category, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * GET on API.productedit. getIdProductedit and postProductedit use the same constant through
     * sendGetId and sendPost.
     */
    public void productedit(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.productedit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * sendGetId on API.productedit, the single-item read of that constant.
     */
    public void getIdProductedit(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGetId(API.productedit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * POST to API.productedit with the common gate.
     */
    public void postProductedit(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.productedit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * GET on API.losstags; log-only onError.
     */
    public void losstags(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.losstags, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * POST to API.LOSS. getpasLOSS reads the same constant through sendGet.
     */
    public void pasLOSS(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.LOSS, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }


    /**
     * GET on API.LOSS, the read counterpart of pasLOSS.
     */
    public void getpasLOSS(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.LOSS, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }



    /**
     * sendGetId on API.LOSSITEM, a separate constant from API.LOSS.
     */
    public void getIdLossDertails(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGetId(API.LOSSITEM, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {

            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());

            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });

    }

    /**
     * Each public method sends one request and reports back only through the BaseViewCallback it is
     * given. Nothing is returned and no per-call state is kept. Nearly every response is parsed as
     * LoginModel whatever the endpoint, so callers read what they need from that one shape.
     */

    /**
     * Each delete here uses its own OkGoUtils helper: sendDelete2 here and in deluseaddress,
     * sendDelete1 for product batches, and sendDeleteStaff for brands, categories and specs. Keep
     * the helper with its endpoint when editing.
     */
    public void deleteDBCart(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // The anonymous MStringCallback captures callback, hence the final parameter. This same
        // success and error handling repeats in every method below.
        OkGoUtils.sendDelete2(API.PMSCART, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                // The callback fires only when checkcode1 accepts the code and message. Otherwise
                // this returns without calling callback, so a caller waiting for Success
                // gets no signal either way. The body must be present here, since its getters run
                // before the check.
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                // Transport errors are only logged and callback is never told, so any
                // loading state the caller sets has to be cleared some other way. Every method in
                // this class logs under this same tag, so one logcat filter catches all of their
                // failures.
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * GET on API.backlog with the common gate.
     */
    public void backlog(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.backlog, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.transferaudit. transferstockout and transferstockin follow with the same
     * handling.
     */
    public void transferaudit(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.transferaudit, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.transferstockout; log-only onError.
     */
    public void transferstockout(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.transferstockout, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.transferstockin; log-only onError.
     */
    public void transferstockin(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.transferstockin, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * GET on API.canceltype. complainttype reads its own constant the same way.
     */
    public void canceltype(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.canceltype, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * GET on API.complainttype with the common gate.
     */
    public void complainttype(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.complainttype, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.ordercancelv2, separate from ordercancel's sendPostId request.
     */
    public void ordercancelv2(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.ordercancelv2, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.complaint; log-only onError.
     */
    public void complaint(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.complaint, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendGetId on API.cancelrule with the common gate.
     */
    public void cancelrule(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetId(API.cancelrule, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendGetId on API.cancelmessage; log-only onError.
     */
    public void cancelmessage(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetId(API.cancelmessage, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendGetId on API.storeConfig. storeConfig reads the same constant through sendGet, and
     * isPrintReceiptPut writes it through sendIsPutId.
     */
    public void isPrintReceipt(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetId(API.storeConfig, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendIsPutId is used only here.
     */
    public void isPrintReceiptPut(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendIsPutId(API.storeConfig, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * GET on API.PRODUCTID. productId reads the same constant through sendGetProductID.
     */
    public void product(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.PRODUCTID, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendDelete1 is used only here, for API.productbatch.
     */
    public void deleteproductbatch(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendDelete1(API.productbatch, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Calls sendPutStoreTourId, as PutStoreTourId and putreplenish do.
     */
    public void productstatus(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutStoreTourId(API.productstatus, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                // The status change passes on only with code 200.
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendPutPm on API.productprice. putbrand, putSpec, putProductcategory and putStorestaff use
     * the same helper.
     */
    public void productprice(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutPm(API.productprice, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendGetId on API.productinfo; log-only onError.
     */
    public void productinfo(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetId(API.productinfo, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * GET on API.brand. Failures are passed to callback.error, while the other brand methods only
     * log.
     */
    public void brand(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.brand, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));

            }
        });

    }

    /**
     * sendDeleteStaff on API.brand, the delete counterpart of brand, postbrand and putbrand.
     */
    public void detelebrand(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendDeleteStaff(API.brand, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendDeleteStaff on API.productcategory. productcategory, postproductcategory and
     * putProductcategory share the constant.
     */
    public void detelecategory(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendDeleteStaff(API.productcategory, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.brand with the common gate.
     */
    public void postbrand(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.brand, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendPutPm on API.brand; log-only onError.
     */
    public void putbrand(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutPm(API.brand, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * GET on API.productcategory. Failures are passed to callback.error.
     */
    public void productcategory(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.productcategory, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));

            }
        });

    }

    /**
     * POST to API.productcategory; log-only onError.
     */
    public void postproductcategory(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.productcategory, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendGetId on API.categoryspec. detelecategoryspec, putSpec and postSpec use the same
     * constant.
     */
    public void categoryspec(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetId(API.categoryspec, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendDeleteStaff on API.categoryspec with the common gate.
     */
    public void detelecategoryspec(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendDeleteStaff(API.categoryspec, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendPutPm on API.categoryspec; log-only onError.
     */
    public void putSpec(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutPm(API.categoryspec, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * POST to API.categoryspec. Failures are passed to callback.error.
     */
    public void postSpec(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.categoryspec, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));

            }
        });

    }

    /**
     * POST to API.PRODUCTID. putPRODUCTID writes the same constant through sendPutPmGoods.
     */
    public void postPRODUCTID(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.PRODUCTID, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * Calls sendPutPmGoods, as putStorerole does.
     * product reads, postPRODUCTID posts and this method puts, all against API.PRODUCTID.
     */
    public void putPRODUCTID(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutPmGoods(API.PRODUCTID, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    // The product update passes on only with code 200.
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * sendPutPm on API.productcategory; log-only onError.
     */
    public void putProductcategory(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutPm(API.productcategory, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    /**
     * GET on API.newproduct with the common gate.
     */
    public void newproduct(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.newproduct, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // 回调
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {

                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });

    }

    // Presenter methods that send network requests through OkGoUtils and pass the results to
    // callbacks, after checking the response code.

    public void productsync(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // Nearly every request in this class passes LoginModel.class and baseView to
        // MStringCallback. So nearly every reply reaches the caller typed as LoginModel, whatever
        // the endpoint returns. Any field a caller reads has to exist on LoginModel.
        OkGoUtils.sendPost(API.productsync, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // Code and message are read into locals first. The outcome matches the inline
                // checks in the other methods.
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                // Success is the only way a result gets back to the caller. When checkcode1
                // rejects the code, callback is never called, so a screen waiting on this
                // callback must not assume a reply always comes. The same holds for every request
                // in this class.
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                // Transport failures are only logged. callback is not called here, so to
                // the caller a failed request and a rejected code look the same: no callback at
                // all. Any retry or error display has to be triggered some other way.
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.getsupplier, separate from the API.supplier constant read by supplier.
     */
    public void getSupplier(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.getsupplier, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.walletbalance. Failures are passed to callback.error, while the other wallet
     * methods only log.
     */
    public void walletbalance(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.walletbalance, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));

            }
        });
    }

    /**
     * GET on API.walletfixedamt; log-only onError.
     */
    public void walletfixedamt(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.walletfixedamt, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.walletrecharge. A recharge reaches the caller only with code 200.
     */
    public void walletrecharge(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.walletrecharge, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.wallettradinglist with the common gate.
     */
    public void wallettradinglist(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.wallettradinglist, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.walletstoreauthor; log-only onError.
     */
    public void walletstoreauthor(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.walletstoreauthor, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.storerole. getStorerole, putStorerole and deleteStoreroleId use the same
     * constant through other helpers.
     */
    public void storerole(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.storerole, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.storerole. Failures are passed to callback.error.
     */
    public void getStorerole(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.storerole, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());
                callback.error(String.valueOf(response.getException()));

            }
        });
    }

    /**
     * GET on API.roleselect; log-only onError.
     */
    public void roleselect(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.roleselect, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendPutPmGoods on API.storerole, the helper also used by putPRODUCTID.
     */
    public void putStorerole(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutPmGoods(API.storerole, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendDeleteStaff on API.storerole with the common gate.
     */
    public void deleteStoreroleId(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendDeleteStaff(API.storerole, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendGetid on API.storestaff, the single-staff read of that shared constant.
     */
    public void getstorestaffId(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetid(API.storestaff, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendPutPm on API.storestaff. putstorestaff updates the same constant through
     * sendPutStorestaffId.
     */
    public void putStorestaff(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPutPm(API.storestaff, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendGetid on API.storerolemenu. poststorerolemenu posts to the same constant.
     */
    public void storerolemenu(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetid(API.storerolemenu, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.storerolemenu; log-only onError.
     */
    public void poststorerolemenu(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.storerolemenu, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.roleAuthority with the common gate.
     */
    public void roleAuthority(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.roleAuthority, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.configlist; log-only onError.
     */
    public void configlist(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.configlist, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendGetId on API.msgconfig. postmsgconfig writes the same constant through sendPost.
     */
    public void msgconfig(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetId(API.msgconfig, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.msgconfig with the common gate.
     */
    public void postmsgconfig(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.msgconfig, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.syncbatch; log-only onError.
     */
    public void syncbatch(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.syncbatch, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.productsyncbatch, separate from syncbatch's constant.
     */
    public void productsyncbatch(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.productsyncbatch, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.productsync, the read counterpart of productsync's POST.
     */
    public void getproductsync(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.productsync, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.productsync2 with the common gate.
     */
    public void productsync2(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.productsync2, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.baseaddress; log-only onError.
     */
    public void baseaddress(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.baseaddress, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.addaddress with the common gate.
     */
    public void addaddress(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.addaddress, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendGetId on API.advertise; log-only onError.
     */
    public void advertise(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGetId(API.advertise, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.updateuseaddress. Failures are logged with the addressAdd: label.
     */
    public void updateuseaddress(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.updateuseaddress, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "addressAdd: " + response.getException());

            }
        });
    }

    public void deluseaddress(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        // Sends through sendDelete2, as deleteDBCart does. Most other deletes in this class go
        // through sendDeleteStaff.
        OkGoUtils.sendDelete2(API.deluseaddress, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.loginflash. The reply still goes through checkcode1, so a token rejection here
     * clears tokenId and posts FailLogin.
     */
    public void loginflash(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.loginflash, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.completeInfo with the common gate.
     */
    public void completeInfo(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendPost(API.completeInfo, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.statisticsstoreList; log-only onError.
     */
    public void statisticsstoreList(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.statisticsstoreList, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.situation with the common gate.
     */
    public void situation(Map<String, Object> params, final BaseViewCallback<LoginModel> callback) {
        OkGoUtils.sendGet(API.situation, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    callback.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * Request methods that send a map of parameters to an API endpoint and pass the
     * parsed result to a callback after checking the response code.
     */

    /**
     * Nearly every request method follows this pattern. It sends the map to one endpoint and parses
     * the body as LoginModel. It forwards the result to the given callback only if checkcode1
     * accepts the code and message. The callback parameter is final because the anonymous
     * MStringCallback captures it.
     */
    public void brandstore(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        // LoginModel.class tells the callback which type to parse the response into. Nearly every
        // endpoint in this class is read into that same model, whatever its payload looks like.
        OkGoUtils.sendGet(API.brandstore, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                // Qualified with BaseAllPresenterImpl.this so the call binds to the presenter's
                // checkcode1. Inside the anonymous callback, an inherited member with the same
                // name would otherwise take precedence. When the code is rejected the method
                // returns early and callback gets no call at all.
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                // Failures are only logged; callback.error is not called, so a caller that
                // waits on it gets no signal that the request ended. State that is reset only in
                // Success stays as it was.
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.tasklist. The gate is written with the qualified presenter reference, as in
     * brandstore.
     */
    public void tasklist(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.tasklist, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.brandstorerelate; log-only onError.
     */
    public void brandstorerelate(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.brandstorerelate, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.bttask. bttaskdetail, bttaskpro, bttaskbacklog and bttaskprosync read related
     * constants.
     */
    public void bttask(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.bttask, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.bttaskdetail with the common gate.
     */
    public void bttaskdetail(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.bttaskdetail, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.bttaskpro; log-only onError.
     */
    public void bttaskpro(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.bttaskpro, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.bttaskbacklog, separate from backlog's API.backlog.
     */
    public void bttaskbacklog(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.bttaskbacklog, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.brandtasklist with the common gate.
     */
    public void brandtasklist(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.brandtasklist, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.btStorePoint; log-only onError.
     */
    public void btStorePoint(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.btStorePoint, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.btbrandlist with the common gate.
     */
    public void btbrandlist(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.btbrandlist, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.btPointProduct; log-only onError.
     */
    public void btPointProduct(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.btPointProduct, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.btStorePointlist with the common gate.
     */
    public void btStorePointlist(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.btStorePointlist, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.btStorePointLog; log-only onError.
     */
    public void btStorePointLog(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.btStorePointLog, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.btPointProductOrder. btPointProductOrderId reads it through sendGetId and
     * btPointOrder posts to it.
     */
    public void btPointProductOrder(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.btPointProductOrder, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendGetId on API.btPointProductOrder, the single-order read.
     */
    public void btPointProductOrderId(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGetId(API.btPointProductOrder, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendPostId2 on API.confirmReceipt. coupon is the only other caller of sendPostId2.
     */
    public void confirmReceipt(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPostId2(API.confirmReceipt, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.btPointProductLsit. btPointProductLsitID reads the same constant through
     * sendGetId.
     */
    public void btPointProductLsit(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.btPointProductLsit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendGetId on API.btPointProductLsit with the common gate.
     */
    public void btPointProductLsitID(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGetId(API.btPointProductLsit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * POST to API.btPointProductOrder, which creates on the constant that the two methods above
     * read.
     */
    public void btPointOrder(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.btPointProductOrder, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.bttaskprosync; log-only onError.
     */
    public void bttaskprosync(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.bttaskprosync, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendPostId2 on API.coupon with the common gate.
     */
    public void coupon(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPostId2(API.coupon, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }


    /**
     * GET on API.syncbrand. The accepted data is also logged under the brand/list--- tag.
     */
    public void syncbrand(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.syncbrand, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                Log.d("brand/list---", response.body().getData().toString());
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.synccategory, with the same debug log as syncbrand.
     */
    public void synccategory(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.synccategory, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }

                Log.d("brand/list---", response.body().getData().toString());
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }


    /**
     * GET on API.suggestion; log-only onError.
     */
    public void suggestion(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.suggestion, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }

                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }


    /**
     * POST to API.sysOrdercreate, separate from sysOrder's constant.
     */
    public void sysOrdercreate(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.sysOrdercreate, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }

                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }


    /**
     * GET on API.getInventoryCheckConfig. submitInventoryCheckConfig posts to its own constant.
     */
    public void getInventoryCheckConfig(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.getInventoryCheckConfig, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }

                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }


    /**
     * POST to API.submitInventoryCheckConfig with the common gate.
     */
    public void submitInventoryCheckConfig(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendPost(API.submitInventoryCheckConfig, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }

                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * sendGetId on API.submitAudit, separate from the sendPost1 request in submitAndAudit.
     */
    public void submitAudit(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGetId(API.submitAudit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * GET on API.statistics; log-only onError.
     */
    public void statistics(Map<String, Object> map, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(API.statistics, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * Takes the URL from the caller instead of an API constant, so any GET endpoint can go through
     * the same gate. The caller is responsible for giving a URL that sendGet accepts.
     */
    public void getHttp(Map<String, Object> map, String url, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendGet(url, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * Caller-supplied URL sent through sendNewGetId, which is used only here.
     */
    public void getIdHttp(Map<String, Object> map, String url, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.sendNewGetId(url, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * Caller-supplied URL sent through OkGoUtils.putHttp. Like the other generic helpers, it
     * parses the reply as LoginModel.
     */
    public void putHttp(Map<String, Object> map, String url, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.putHttp(url, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }

                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    /**
     * Caller-supplied URL sent through OkGoUtils.postHttp. The body must fit LoginModel, since
     * that is the only type passed to MStringCallback.
     */
    public void postHttp(Map<String, Object> map, String url, final BaseViewCallback<LoginModel> callback) {

        OkGoUtils.postHttp(url, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }

                callback.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }
}
