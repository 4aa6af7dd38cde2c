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
 * Each public method sends one request through an OkGoUtils helper and reads the reply as a
 * LoginModel, whatever the endpoint. Methods differ only in the API constant and the helper used,
 * and the helper sets the HTTP verb and how the map's entries are placed.
 */
public class BaseAllPresenterImpl implements BasePresenter<BaseView>{
    /**
     * This one view is passed into every MStringCallback built below, so all requests from this
     * presenter share it.
     */
    private BaseView baseView;

    /**
     * homeImgBaseView is final so the anonymous callback can capture it. Every method below
     * follows this same pattern.
     */
    public void getomsOrderpage(Map<String, Object> objectMap, final BaseViewCallback<LoginModel> homeImgBaseView){
        // LoginModel.class is the body type for this endpoint and for every other one in this
        // class. A caller that needs fields from another model still receives a LoginModel.
        OkGoUtils.sendGet(API.omsOrderpage,objectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                // Success is called only when checkcode1 accepts the body's code and message. When
                // it returns false the body is dropped here and homeImgBaseView hears nothing.
                // Keep this check ahead of Success so views never see a rejected body.
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            // On a failed request the exception is only written to the log. homeImgBaseView gets
            // no call, so any state it set up before the request stays as it was.
            @Override
            public void onError(Response<LoginModel> response) {
                // All the presenter's failures log under one tag, so filtering on that tag gathers
                // them together.
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void vipuser(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.vipuser,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }


    /**
     * Sends to API.pasBill through sendGet. pasBillss uses the same endpoint through a different
     * helper.
     */
    public void pasBills(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.pasBill,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void UsergetSummary(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.UsergetSummary,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * Same endpoint as pasBills, but sent through sendGetid instead of sendGet, so the map is
     * handed to a different helper. Choose the method by how the caller's map is meant to be sent,
     * not by the endpoint.
     */
    public void pasBillss(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetid(API.pasBill,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void storestaffPage(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.storestaffPage,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * Sends to API.storestaff as a POST. putstorestaff targets the same endpoint through
     * sendPutStorestaffId.
     */
    public void storestaff(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.storestaff,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * Same API.storestaff endpoint as storestaff, sent through sendPutStorestaffId rather than
     * sendPost.
     */
    public void putstorestaff(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutStorestaffId(API.storestaff,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void channelProductStock(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.channelProductStock,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * Reads from API.OMSODER through sendGetid. setOmsoder posts to the same endpoint.
     */
    public void getomsOrderId(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetid(API.OMSODER,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * Uses sendPutStoreId, a helper no other method in this class uses.
     */
    public void storeswitch(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutStoreId(API.storeswitch,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * Same API.vipuser endpoint as vipuser, but through sendGetid instead of sendGet.
     */
    public void vipuserXq(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetid(API.vipuser,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }
    /**
     * Sent through sendGetid, the same helper used by getomsOrderId, vipuserXq and pasBillss.
     */
    public void getUserInfoByPhone(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetid(API.getUserInfoByPhone,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }




    public void getByLoginStatus(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetid(API.getByLoginStatus,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * id1 is passed to sendPostUniqueCode as its own argument next to the map. It is not taken
     * from stringObjectMap, so callers supply it separately.
     */
    public void setOmsoder(String id1, Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPostUniqueCode(API.OMSODER,id1,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * POST through sendPost, as getCouponList, calculationCouponValue, paymentcode and
     * omsOrderRevoke also do.
     */
    public void qrCodePay(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.qrCodePay,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });    }

    /**
     * Uses sendGetrecharge, a helper no other method in this class uses.
     */
    public void paymentBill(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetrecharge(API.paymentBill,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void getCouponList(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.getCouponList,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void calculationCouponValue(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.calculationCouponValue,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void channelProductCode(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.channelProductCode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void paymentcode(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.paymentcode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void pointGoodsExchange(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.pointGoodsExchange,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * Uses sendGetKey, a helper no other method in this class uses.
     */
    public void getByKey(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetKey(API.getByKey,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * Uses sendPutId, distinct from the PUT helpers used by putstorestaff, storeswitch and
     * putchannelBrand.
     */
    public void confirm(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutId(API.confirm,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void collectionCode(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.collectionCode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * This method and the three after it override only onSuccess. A failed request therefore goes
     * to whatever onError MStringCallback itself defines, not to the logging the other methods do.
     */
    public void generateQrCode(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.generateQrCode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
        });
    }

    public void assertCode(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.assertCode,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
        });
    }

    /**
     * Posts through sendPost1 rather than sendPost. submitAndAudit is the only other method that
     * uses it.
     */
    public void loginregister(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost1(API.loginregister,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
        });
    }

    public void submitAndAudit(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost1(API.submitAndAudit,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
        });
    }

    public void omsOrderRevoke(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.omsOrderRevoke,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                // Logged under the shared tag but with an addressAdd: prefix instead of onError:,
                // so a search by prefix will not match this method's failures.
                Log.i("fsdafsdf","addressAdd: "+response.getException());
            }
        });
    }

    /**
     * isChannelBrand, channelBrand and getSystemList all go through sendGetChannelId. They differ
     * only in the API constant.
     */
    public void isChannelBrand(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetChannelId(API.ischannelBrand,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void channelBrand(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetChannelId(API.channelBrand,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    public void getSystemList(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetChannelId(API.getSystemList,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }

    /**
     * Uses API.channelBrands, a separate constant from the API.channelBrand read by channelBrand,
     * and sends it through sendPutBrand.
     */
    public void putchannelBrand(Map<String, Object> stringObjectMap, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPutBrand(API.channelBrands,stringObjectMap, new MStringCallback<LoginModel>(LoginModel.class,baseView) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                if(!checkcode1(response.body().getCode(),response.body().getMessage()))return;
                homeImgBaseView.Success(response.body());
            }
            @Override
            public void onError(Response<LoginModel> response) {
                Log.i("fsdafsdf","onError: "+response.getException());
            }
        });
    }
}
