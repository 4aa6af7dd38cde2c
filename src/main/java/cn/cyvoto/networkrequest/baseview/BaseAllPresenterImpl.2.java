package cn.cyvoto.networkrequest.baseview;

import android.util.Log;
import cn.cyvoto.commonbase.base.BaseView;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.httpbase.MStringCallback;
import cn.cyvoto.networkrequest.httpbase.OkGoUtils;
import cn.cyvoto.networkrequest.model.CodeAndMsg;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.MsgListModel;

import com.lzy.okgo.model.Response;

import java.util.Map;

// Presenter that sends network requests and passes each response to a callback
// once its code has been checked.
public class BaseAllPresenterImpl implements BasePresenter<BaseView> {
    /**
     * Passed to every MStringCallback created below, so each request uses whatever view this field
     * holds at the moment the call is made.
     */
    private BaseView baseView;

    /**
     * 订单详情
     *
     * @param params                params
     * @param homeImgBaseView       BaseViewCallback
     */
    public void pasBill(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // API.PASSBILL is shared by three methods. This one posts, passBill sends a GET, and
        // passBillDetail goes through sendGetId. The helper chosen, not the path, picks the
        // operation, so all three move together if the constant changes.
        OkGoUtils.sendPost(API.PASSBILL, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // Every onSuccess here follows one rule. When checkcode1 returns false for the
                // body's code and message, the method returns before Success, so the caller's
                // callback only ever receives bodies that passed the check. LoginModel responses
                // are checked with checkcode1 and getMessage. CodeAndMsg and MsgListModel
                // responses use checkcode and getMsg instead.
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                // The whole LoginModel body is handed on, not just its data, so the caller reads
                // code, message and data itself.
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                // A failure is only logged. homeImgBaseView is never called on this path, so a
                // caller waiting for Success gets no signal that the request failed.
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }

    /**
     * 订单详情
     *
     * @param params                params
     * @param homeImgBaseView       BaseViewCallback
     */
    public void pasBillDistriBution(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This targets API.PASSBILLDistriBution, which is a different constant from
        // API.PASSBILLDISTRIBUTIONI used by passBillDisTriBuition.
        OkGoUtils.sendPost(API.PASSBILLDistriBution, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 订单-批量用
     *
     * @param params                params
     * @param homeImgBaseView       BaseViewCallback
     */
    public void stockbillsingout(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.stockbillsingout, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 预约订单出库
     *
     * @param params                params
     * @param homeImgBaseView       BaseViewCallback
     */
    public void stockBillOut(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This stock-out request is sent with sendGet. stockbillsingout and batchOut post with
        // sendPost, and Stockbill and StockBillQuickOut use their own GET helpers.
        OkGoUtils.sendGet(API.STOCKBILLOUT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 品牌列表查询:/brand/list
     *
     * @param params                params
     * @param homeImgBaseView       BaseViewCallback
     */
    public void brandList(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.BRANDLIST, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                // The data is logged only after the code check has passed, so rejected responses
                // are never printed here.
                Log.d("brand/list---", response.body().getData().toString());
                homeImgBaseView.Success(response.body());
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
     * @param homeImgBaseView       BaseViewCallback
     */
    public void getByLoginStatuss(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The path is API.getByLoginStatuss, not API.getAgreementByLoginStatus used further down,
        // although both take LoginModel and the same check.
        OkGoUtils.sendGet(API.getByLoginStatuss, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 商品分类列表
     *
     * @param params                params
     * @param homeImgBaseView       BaseViewCallback
     */
    public void productCategoryList(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.productCategorylist, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 消息最新列表
     * @param params    params
     * @param homeImgBaseView   BaseViewCallback
     */
    public void megNews(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // megNews and msgLists both request API.MESSAGE_CATERNEWEST. This one parses into
        // LoginModel and checks with checkcode1 and getMessage. msgLists parses into MsgListModel
        // and checks with checkcode and getMsg, so each reads different fields for the code and
        // the message.
        OkGoUtils.sendGet(API.MESSAGE_CATERNEWEST, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 地址列表
     * @param params    id
     * @param homeImgBaseView   BaseViewCallback
     */
    public void address(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // API.ADDRESS serves four methods, told apart only by helper. sendGet lists here,
        // sendDelete removes in deleteAddress, sendPost adds in addressAdd, and
        // sendPutPathWithBody updates in fixAddress.
        OkGoUtils.sendGet(API.ADDRESS, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 删除收货地址
     * @param params    params
     * @param homeImgBaseView   BaseViewCallback
     */
    public void deleteAddress(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The path is the same as address. Only the sendDelete helper makes this a removal.
        OkGoUtils.sendDelete(API.ADDRESS, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 消息已读
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void putMegNews(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This uses sendPutPath, the same helper as fixDefultAddress. fixAddress and fixPsw use
        // the WithBody variants instead.
        OkGoUtils.sendPutPath(API.megNews, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 更改默认地址
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void fixDefultAddress(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // API.DEFULTaDDRESS is a separate constant from API.ADDRESS, and the change goes through
        // sendPutPath.
        OkGoUtils.sendPutPath(API.DEFULTaDDRESS, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 添加收货地址
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void addressAdd(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This posts to API.ADDRESS; the same path with sendGet returns the list in address.
        OkGoUtils.sendPost(API.ADDRESS, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 修改收货地址
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void fixAddress(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The update goes to API.ADDRESS through sendPutPathWithBody, while fixPsw uses
        // sendPutPathWithBody1. The two helpers are separate methods of OkGoUtils.
        OkGoUtils.sendPutPathWithBody(API.ADDRESS, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 修改登录密码
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void fixPsw(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Sent with sendPutPathWithBody1, which no other method here calls.
        OkGoUtils.sendPutPathWithBody1(API.FIXPSW, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 退出登录
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void singOUT(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This posts to API.SINGOUT and parses LoginModel. It is a separate request from exitApp,
        // which posts to API.LOGINOUT and parses CodeAndMsg with checkcode.
        OkGoUtils.sendPost(API.SINGOUT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 批量出库
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void batchOut(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This posts to API.BATCHOUT with the caller's params and shares the LoginModel check.
        OkGoUtils.sendPost(API.BATCHOUT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 无源分账
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void passBill(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This is a GET on API.PASSBILL, the same path pasBill posts to.
        OkGoUtils.sendGet(API.PASSBILL, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 无原分账可分配额度
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void passBillDisTriBuition(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // API.PASSBILLDISTRIBUTIONI is a different constant from API.PASSBILLDistriBution used by
        // pasBillDistriBution.
        OkGoUtils.sendGet(API.PASSBILLDISTRIBUTIONI, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 商品分配分页列表
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void productId(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The params go to sendGetProductID rather than sendGet, so the map must suit that helper.
        OkGoUtils.sendGetProductID(API.PRODUCTID, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 上传图片
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void aliYunOss(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This only fetches from API.ALIYUNOSSPOLICY with a GET. No file is sent by this method.
        OkGoUtils.sendGet(API.ALIYUNOSSPOLICY, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 订单-快速出库
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void StockBillQuickOut(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The request goes through sendGetBillID, which no other method here uses.
        OkGoUtils.sendGetBillID(API.STOCKBILLQUICKOUT, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 订单详情
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void passBillDetail(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // omsOrder, Stockbill and dataKanbanSellDetail also use sendGetId, each with its own API
        // constant.
        OkGoUtils.sendGetId(API.PASSBILL, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * OMS订单查询
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void omsOrder(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This uses sendGetId on API.OMSODER, and the LoginModel check is the same as in the other
        // methods.
        OkGoUtils.sendGetId(API.OMSODER, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 订单出库
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void Stockbill(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This is sent with sendGetId on API.STOCKBILL, unlike stockBillOut, which uses sendGet on
        // API.STOCKBILLOUT.
        OkGoUtils.sendGetId(API.STOCKBILL, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 无原订单详情
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void dataKanbanSellDetail(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This uses sendGetId on API.DATAKANBANSELLDETAIL.
        OkGoUtils.sendGetId(API.DATAKANBANSELLDETAIL, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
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
     * 短信快捷登录
     * @param params    params
     * @param homeImgBaseView    BaseViewCallback
     */
    public void smsLogin(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // sendPost1 is used only here, in smsSend and in sendregist. None of these overrides
        // onError, so failures fall through to MStringCallback's own onError.
        OkGoUtils.sendPost1(API.SMS_LOGIN, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }
        });

    }

    /**
     * There is no onError override, so a failed request goes to the inherited MStringCallback
     * handler and never reaches homeImgBaseView.
     */
    public void picture(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.PICTURE, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }
        });
    }

    /**
     * This is a GET on API.itemConfig, and there is no onError override, as in picture.
     */
    public void itemConfig(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.itemConfig, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }
        });
    }

    /**
     * This posts through sendPost1 with the same LoginModel check, and there is no onError
     * override.
     */
    public void smsSend(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost1(API.SMSSEND, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }
        });
    }

    /**
     * This posts to API.sendregist through sendPost1 and relies on the inherited onError.
     */
    public void sendregist(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost1(API.sendregist, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }
        });
    }
    /**
     * The callback is typed CodeAndMsg, unlike the LoginModel callbacks above, so callers must
     * pass a BaseViewCallback<CodeAndMsg>.
     */
    public void exitApp(Map<String, Object> params
            , final BaseViewCallback<CodeAndMsg> homeImgBaseView) {
        OkGoUtils.sendPost(API.LOGINOUT,
                params, new MStringCallback<CodeAndMsg>(CodeAndMsg.class, baseView) {
                    @Override
                    public void onSuccess(Response<CodeAndMsg> response) {
                        // CodeAndMsg exposes getMsg, so this path uses checkcode rather than
                        // checkcode1. A false result returns before Success.
                        if (!checkcode(response.body().getCode(),
                                response.body().getMsg()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }

                });
    }

    /**
     * 消息最新列表
     *
     * @param params            params
     * @param homeImgBaseView   BaseViewCallback
     */
    public void msgLists(Map<String, Object> params
            , final BaseViewCallback<MsgListModel> homeImgBaseView) {
        // This is the same path as megNews but parsed into MsgListModel, so callers get a typed
        // list model instead of LoginModel.
        OkGoUtils.sendGet(API.MESSAGE_CATERNEWEST,
                params, new MStringCallback<MsgListModel>(MsgListModel.class, baseView) {
                    @Override
                    public void onSuccess(Response<MsgListModel> response) {
                        // Same rule as exitApp: checkcode with getMsg, and Success is called only
                        // when it returns true.
                        if (!checkcode(response.body().getCode(),
                                response.body().getMsg()))
                            return;
                        homeImgBaseView.Success(response.body());
                    }

                });
    }

    /**
     * 根据登录状态来获取协议内容
     *
     * @param params            params
     * @param homeImgBaseView   BaseViewCallback
     */
    public void getAgreementByLoginStatus(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The path is API.getAgreementByLoginStatus, which is distinct from API.getByLoginStatuss
        // used by getByLoginStatuss.
        OkGoUtils.sendGet(API.getAgreementByLoginStatus, params, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage()))
                    return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                // As in the other handlers, errors are only logged and the callback receives
                // nothing.
                Log.i("fsdafsdf", "onError: " + response.getException());
            }
        });
    }
}
