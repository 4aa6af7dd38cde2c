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
 * Request methods that send a map of parameters to an API endpoint and pass the
 * parsed result to a callback after checking the response code.
 */
public class BaseAllPresenterImpl implements BasePresenter<BaseView> {
    /**
     * Handed unchanged to every MStringCallback created below. Each request reads this field when
     * it builds its callback, so the value it holds at that moment is the one the callback
     * receives.
     */
    private BaseView baseView;

    /**
     * Every request method follows this pattern. It sends the map to one endpoint and parses the
     * body as LoginModel. It forwards the result to the given callback only if checkcode1 accepts
     * the code and message. The callback parameter is final because the anonymous MStringCallback
     * captures it.
     */
    public void brandstore(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // LoginModel.class tells the callback which type to parse the response into. Every
        // endpoint in this class is read into that same model, whatever its payload looks like.
        OkGoUtils.sendGet(API.brandstore, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                // Qualified with BaseAllPresenterImpl.this so the call binds to the presenter's
                // checkcode1. Inside the anonymous callback, an inherited member with the same
                // name would otherwise take precedence. When the code is rejected the method
                // returns early and homeImgBaseView gets no call at all.
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                // Failures are only logged. homeImgBaseView has no error method, so a caller that
                // waits on it gets no signal that the request ended. State that is reset only in
                // Success stays as it was.
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    public void tasklist(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.tasklist, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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
     * Sent with sendPost, as are bttask, btPointOrder, sysOrdercreate and
     * submitInventoryCheckConfig. The other methods with a fixed endpoint use a GET helper or
     * sendPostId2.
     */
    public void brandstorerelate(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.brandstorerelate, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void bttask(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.bttask, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void bttaskdetail(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.bttaskdetail, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void bttaskpro(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.bttaskpro, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void bttaskbacklog(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.bttaskbacklog, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void brandtasklist(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.brandtasklist, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void btStorePoint(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.btStorePoint, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void btbrandlist(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.btbrandlist, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void btPointProduct(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.btPointProduct, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void btStorePointlist(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.btStorePointlist, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void btStorePointLog(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.btStorePointLog, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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
     * API.btPointProductOrder is also used by btPointProductOrderId (sendGetId) and btPointOrder
     * (sendPost). Changing that constant changes all three requests.
     */
    public void btPointProductOrder(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.btPointProductOrder, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void btPointProductOrderId(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Same endpoint and the same response handling as btPointProductOrder; only the OkGoUtils
        // sender differs.
        OkGoUtils.sendGetId(API.btPointProductOrder, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void confirmReceipt(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // sendPostId2 is also the sender for coupon. The two methods differ only in their
        // endpoint.
        OkGoUtils.sendPostId2(API.confirmReceipt, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void btPointProductLsit(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.btPointProductLsit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void btPointProductLsitID(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Shares API.btPointProductLsit with btPointProductLsit and differs only in using
        // sendGetId.
        OkGoUtils.sendGetId(API.btPointProductLsit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void btPointOrder(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Posts to API.btPointProductOrder rather than to a constant of its own. It reaches the
        // same endpoint that btPointProductOrder and btPointProductOrderId read with GET helpers.
        OkGoUtils.sendPost(API.btPointProductOrder, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void bttaskprosync(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.bttaskprosync, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void coupon(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPostId2(API.coupon, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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


    public void syncbrand(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.syncbrand, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }
                // Runs only after the code check passes, so only accepted payloads are logged.
                // synccategory logs with the same tag, so the two responses cannot be told apart
                // by tag.
                Log.d("brand/list---", response.body().getData().toString());
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }

    public void synccategory(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.synccategory, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
                    return;
                }

                // Same log tag as syncbrand, although this handles the category response.
                Log.d("brand/list---", response.body().getData().toString());
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: " + response.getException());

            }
        });
    }


    public void suggestion(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.suggestion, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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


    public void sysOrdercreate(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.sysOrdercreate, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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


    public void getInventoryCheckConfig(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.getInventoryCheckConfig, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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


    public void submitInventoryCheckConfig(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendPost(API.submitInventoryCheckConfig, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void submitAudit(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Uses sendGetId, the same helper as btPointProductOrderId and btPointProductLsitID.
        OkGoUtils.sendGetId(API.submitAudit, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void statistics(Map<String, Object> map, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(API.statistics, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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
     * General GET for endpoints that have no method of their own. url is passed through as given
     * rather than taken from API. The code check and the failure that is only logged work the same
     * as in the named methods.
     */
    public void getHttp(Map<String, Object> map, String url, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGet(url, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void getIdHttp(Map<String, Object> map, String url, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Uses sendNewGetId, a different OkGoUtils helper from the sendGetId used by
        // btPointProductOrderId, btPointProductLsitID and submitAudit.
        OkGoUtils.sendNewGetId(url, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void putHttp(Map<String, Object> map, String url, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Goes through OkGoUtils.putHttp with the caller's url. No endpoint constant or request
        // variant is chosen here.
        OkGoUtils.putHttp(url, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {

                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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

    public void postHttp(Map<String, Object> map, String url, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Goes through OkGoUtils.postHttp, not the sendPost used by the named POST methods. url is
        // passed through as given.
        OkGoUtils.postHttp(url, map, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if (!BaseAllPresenterImpl.this.checkcode1(response.body().getCode(), response.body().getMessage())) {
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
