package cn.cyvoto.networkrequest.baseview;

import android.util.Log;
import cn.cyvoto.commonbase.base.BaseView;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.httpbase.MStringCallback;
import cn.cyvoto.networkrequest.httpbase.OkGoUtils;
import cn.cyvoto.networkrequest.model.LoginModel;

import java.util.Map;

/**
 * Every public method sends one request to the API constant in its body and passes the reply,
 * parsed as LoginModel, to the caller's BaseViewCallback. Calls are asynchronous: the method
 * returns at once, and Success runs later, at most once per call. The order of the methods carries
 * no meaning; each request is independent.
 */
public class BaseAllPresenterImpl implements BasePresenter<BaseView> {
    /**
     * Nothing in this class assigns baseView, and the field is private, so every MStringCallback
     * built below is handed null as its view. Whatever MStringCallback does with a view gets
     * nothing from this presenter.
     */
    private BaseView baseView;

    /**
     * 差异盘点-新建
     */
    public void inventorycreate(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // maps is passed to the helper unchanged. This class adds no keys and checks none, so the
        // caller must supply every field the endpoint needs. An empty map is sent as is.
        OkGoUtils.sendPost(API.inventorycreate, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                // Success runs only when checkcode1 accepts the code and message; on false the
                // method returns and this class tells the caller nothing. response.body() is read
                // three times, so the parsed body must be non-null. Every onSuccess below follows
                // the same rule.
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                // A transport error is only logged. homeImgBaseView gets no call, so callers must
                // not hold UI state until Success arrives. The same holds for every onError in
                // this class except stockInventoryDetail.
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**
     * 差异盘点-取消
     */
    public void stockInventoryCancnle(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // sendPutPath is the only helper used for cancelling an inventory. Transfer cancel uses
        // sendPutPathNote instead, so the two cancels must not be merged onto one helper without
        // checking how each sends maps.
        OkGoUtils.sendPutPath(API.stockInventoryCancnle, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**获取盘点列表
     */
    public void getInventoryList(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.getInventoryList, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**创建盘点
     */
    public void createInventoryItem(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.createInventoryItem, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**获取盘点详情
     */
    public void getSingleStock(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // sendGetId is shared by getSingleStock, checkInventory, finishInventory,
        // stockInventoryDetail and summaryStockInventoryDetail. Finishing an inventory goes
        // through this same helper as the read-only detail calls.
        OkGoUtils.sendGetId(API.getSingleStock, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**查看差异/盘点
     */
    public void checkInventory(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetId(API.checkInventory, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**完成盘点
     */
    public void finishInventory(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Finishing an inventory uses the same helper and callback shape as a plain read. A
        // repeated call reaches the server again, because this class keeps no state about calls
        // already sent.
        OkGoUtils.sendGetId(API.finishInventory, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**获取列表
     */
    public void getList(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.getList, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }



    /**盘点读取
     */
    public void stockInventoryDetail(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // Unlike the other methods, a transport error here is broadcast (see onError below). A
        // screen waiting on inventory detail can leave its loading state on code 1006 even though
        // Success never runs.
        OkGoUtils.sendGetId(API.stockInventoryDetail, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
                // This is the only request whose failure leaves this class. After logging, it
                // posts an EventMessage with code 1006 and text "isServerError" on the EventBus.
                // Subscribers that filter on 1006 depend on this exact number, so change both
                // sides together.
                EventBusUtils.post(new EventMessage<>(1006,"isServerError"));
            }
        });
    }

    /**会员等级
     */
    public void getMemberLevel(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.getMemberLevel, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**会员列表
     */
    public void getNewList(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The member list is requested with sendPost, unlike getMemberLevel and getInfo, which use
        // sendGet. Keep the helper as it is when moving maps between these member calls.
        OkGoUtils.sendPost(API.getNewList, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /*会员详情
     */
    public void getInfo(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.getInfo, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }



    /**商品查询
     */
    public void sysProduct(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.sysProduct, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**商品提交订单
     */
    public void sysOrder(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.sysOrder, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**订单状态查询
     */
    public void payStatus(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // sendGetid, with a lowercase d, is a different helper from sendGetId used in
        // getSingleStock. The helper decides how the map goes into the request, so keep each
        // method on the helper it calls now.
        OkGoUtils.sendGetid(API.payStatus, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**订单信息查询
     */
    public void getsysOrder(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // This uses the same constant as sysOrder, but through sendGet instead of sendPost. The
        // two methods differ only in the helper, so changing API.sysOrder moves both the order
        // submit and the order query.
        OkGoUtils.sendGet(API.sysOrder, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**差异盘点-删除商品
     */
    public void deleteInventoryItem(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Removing a single item is sent with sendPost, while deleting a whole inventory in
        // inventoryDelete uses sendGet. The two deletes are not interchangeable.
        OkGoUtils.sendPost(API.deleteInventoryItem, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**删除盘点
     */
    public void inventoryDelete(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Deletion is sent through sendGet, not a POST or PUT helper. Moving it to another helper
        // changes the HTTP method the server receives.
        OkGoUtils.sendGet(API.inventoryDelete, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    /**查询是否选择价目表，或者价目表模式
     */
    public void priceStatus(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGet(API.priceStatus, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                // getData().toString() runs before Success, so a reply that passes checkcode1 must
                // also carry non-null data. A reply without data throws here and the caller's
                // Success is never reached.
                Log.d("brand/list---",response.body().getData().toString());
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    /**创建调拨单
     */
    public void createTransferBill(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetid(API.createTransferBill, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }



    /**调拨/入库底单-购物车商品列表
     */
    public void pmsCartList_Db(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The endpoint is API.PMSCART, the only constant here written in upper case. Per the
        // method comment, one request serves both the transfer list and the stock-in list, so any
        // change reaches both flows.
        OkGoUtils.sendGetid(API.PMSCART, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    /**底单提交
     */
    public void submitTransfer(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.submitTransfer, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**调拨单-取消
     */
    public void cancelTransferBill(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // sendPutPathNote appears only here. Keep it distinct from sendPutPath, used by
        // stockInventoryCancnle, for the reason given there.
        OkGoUtils.sendPutPathNote(API.cancelTransferBill, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }



    /**获取调拨列表
     */
    public void getTransferList(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The transfer list is fetched with sendPost, while the inventory list in getInventoryList
        // uses sendGet. Paging or filter keys in maps follow the helper each method uses.
        OkGoUtils.sendPost(API.getTransferList, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }



    /**确认入库
     */
    public void confirmWarehousing(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // Confirming stock-in uses sendGetid, the same helper as reading transfer detail. Only the
        // API constant separates a state change from a read.
        OkGoUtils.sendGetid(API.confirmWarehousing, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**调拨列表详情
     */
    public void getTransferDetail(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetid(API.getTransferDetail, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**增加小票图片
     */
    public void increaseTicketPicture(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendPost(API.increaseTicketPicture, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }
    /**获取小票模板
     */
    public void getStoreTicket(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {

        OkGoUtils.sendGetid(API.getStoreTicket, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }



    /**获取百度地理编码
     */
    public void getBaiduGeocoding(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The geocoding reply is parsed as LoginModel like every other reply here. It reaches
        // Success only if checkcode1 accepts its code and message.
        OkGoUtils.sendGet(API.getBaiduGeocoding, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                // As in priceStatus, the data is logged before Success, so a geocoding reply with
                // null data stops here and the callback never runs.
                Log.d("brand/list---",response.body().getData().toString());
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**差异盘点-汇总详情
     */
    public void summaryStockInventoryDetail(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        OkGoUtils.sendGetId(API.summaryStockInventoryDetail, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }


    /**获取版本号
     */
    public void appVersion(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {

        // The version check goes through the same checkcode1 guard as every other call. A rejected
        // reply leaves the caller with no Success and no error call.
        OkGoUtils.sendGetid(API.appVersion, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

    /**是否有正在进行中的盘点
     */
    public void existInventory(Map<String,Object> maps, final BaseViewCallback<LoginModel> homeImgBaseView) {
        // The check for an ongoing inventory gives the caller only Success on an accepted reply.
        // Any other outcome, whether a rejected code or a transport error, produces no callback. A
        // caller that blocks creating an inventory until this answers must allow for no answer.
        OkGoUtils.sendGetid(API.existInventory, maps, new MStringCallback<LoginModel>(LoginModel.class, baseView) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LoginModel> response) {
                if (!checkcode1(response.body().getCode(), response.body().getMessage())) return;
                homeImgBaseView.Success(response.body());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<LoginModel> response) {
                Log.i("fsdafsdf", "onError: "+response.getException());
            }
        });
    }

}
