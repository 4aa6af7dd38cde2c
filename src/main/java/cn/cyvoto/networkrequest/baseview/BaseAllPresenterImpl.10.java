package cn.cyvoto.networkrequest.baseview;

import android.util.Log;
import cn.cyvoto.commonbase.base.BaseView;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.httpbase.MStringCallback;
import cn.cyvoto.networkrequest.httpbase.OkGoUtils;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.lzy.okgo.model.Response;

import java.util.Map;

// Presenter methods that send network requests through OkGoUtils and pass the results to
// callbacks, after checking the response code.
public class BaseAllPresenterImpl implements BasePresenter<BaseView> {

    /**
     * This one field is handed to every MStringCallback created below. Each request therefore sees
     * whatever value it holds when that request is sent, and changing it affects all of them at
     * once.
     */
    private BaseView baseView;

    /**
     * This sends a POST to API.productsync. getproductsync sends a GET to the same constant, so
     * the two methods differ only in the OkGoUtils helper they call.
     */
    public void productsync(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Every request in this class passes LoginModel.class and baseView to MStringCallback. So
        // every reply reaches the caller typed as LoginModel, whatever the endpoint returns. Any
        // field a caller reads has to exist on LoginModel.
        OkGoUtils.sendPost(API.productsync, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // The body is read without a null check. A reply whose body is null throws here,
                // before the code check runs and before the caller is told anything. Every
                // onSuccess below reads the body the same way.
                int code = response.body().getCode();
                // msg goes only to checkcode1, never to the caller. Whatever is done with a server
                // message on rejection happens inside checkcode1. On success the caller can still
                // read the message from the body it receives.
                String msg = response.body().getMessage();
                // Success is the only way a result gets back to the caller. When checkcode1
                // rejects the code, homeImgBaseView is never called, so a screen waiting on this
                // callback must not assume a reply always comes. The same holds for every request
                // in this class.
                if (checkcode1(code, msg)) {
                    // The whole body is passed on, with its code and message, not a part extracted
                    // from it.
                    homeImgBaseView.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                // Transport failures are only logged. homeImgBaseView is not called here, so to
                // the caller a failed request and a rejected code look the same: no callback at
                // all. Any retry or error display has to be triggered some other way.
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    public void getSupplier(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // From here on, each method repeats the same pattern as productsync. Only the OkGoUtils
        // helper and the API constant change, so a change to the shared response handling has to
        // be made in every method.
        OkGoUtils.sendGet(API.getsupplier, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void walletbalance(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.walletbalance, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void walletfixedamt(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.walletfixedamt, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void walletrecharge(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.walletrecharge, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void wallettradinglist(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.wallettradinglist, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void walletstoreauthor(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.walletstoreauthor, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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
     * API.storerole is shared by four methods here: storerole with sendPost, getStorerole with
     * sendGet, putStorerole with sendPutPmGoods and deleteStoreroleId with sendDeleteStaff.
     * Changing the constant moves all four requests.
     */
    public void storerole(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.storerole, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void getStorerole(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.storerole, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void roleselect(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.roleselect, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void putStorerole(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This uses sendPutPmGoods, while putStorestaff uses sendPutPm. They are separate
        // OkGoUtils methods, so copying one request to make another means choosing the helper
        // deliberately.
        OkGoUtils.sendPutPmGoods(API.storerole, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void deleteStoreroleId(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The helper is sendDeleteStaff but the endpoint is API.storerole. In this class the
        // helper is chosen separately from the endpoint constant, so neither name implies the
        // other.
        OkGoUtils.sendDeleteStaff(API.storerole, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void getstorestaffId(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // sendGetid, with a lower-case d, is a different method from the sendGetId used by
        // msgconfig and advertise. Java names are case-sensitive, so the two are separate
        // OkGoUtils methods and cannot be swapped by changing case.
        OkGoUtils.sendGetid(API.storestaff, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void putStorestaff(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // storestaff is reached with sendGetid in getstorestaffId and with sendPutPm here. Both
        // requests share the API.storestaff constant.
        OkGoUtils.sendPutPm(API.storestaff, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void storerolemenu(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // storerolemenu fetches from API.storerolemenu with sendGetid. poststorerolemenu sends a
        // POST to the same constant.
        OkGoUtils.sendGetid(API.storerolemenu, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void poststorerolemenu(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This is the POST counterpart of storerolemenu on the same API.storerolemenu constant.
        OkGoUtils.sendPost(API.storerolemenu, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void roleAuthority(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.roleAuthority, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void configlist(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.configlist, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void msgconfig(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // msgconfig uses sendGetId, with a capital I, on API.msgconfig. postmsgconfig sends a POST
        // to the same constant.
        OkGoUtils.sendGetId(API.msgconfig, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void postmsgconfig(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This is the POST counterpart of msgconfig on the same API.msgconfig constant.
        OkGoUtils.sendPost(API.msgconfig, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void syncbatch(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.syncbatch, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void productsyncbatch(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.productsyncbatch, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void getproductsync(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This is the GET counterpart of productsync on the same API.productsync constant.
        OkGoUtils.sendGet(API.productsync, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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
     * This uses its own constant, API.productsync2, not API.productsync.
     */
    public void productsync2(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.productsync2, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void baseaddress(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.baseaddress, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void addaddress(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.addaddress, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void advertise(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // advertise uses sendGetId, the same helper as msgconfig. It is not the sendGetid used by
        // getstorestaffId and storerolemenu.
        OkGoUtils.sendGetId(API.advertise, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void updateuseaddress(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.updateuseaddress, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                // Failures of this request are logged with the prefix addressAdd: instead of
                // onError:. A log search for onError: will miss them.
                Log.i("fsdafsdf", "addressAdd: " + response.getException());

            }
        });
    }

    public void deluseaddress(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This is the only method here that sends through sendDelete2. Every other delete in this
        // class goes through sendDeleteStaff.
        OkGoUtils.sendDelete2(API.deluseaddress, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void loginflash(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.loginflash, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void completeInfo(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.completeInfo, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void statisticsstoreList(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.statisticsstoreList, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

    public void situation(Map<String, Object> params, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.situation, params, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                int code = response.body().getCode();
                String msg = response.body().getMessage();
                if (checkcode1(code, msg)) {
                    homeImgBaseView.Success(response.body());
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

}
