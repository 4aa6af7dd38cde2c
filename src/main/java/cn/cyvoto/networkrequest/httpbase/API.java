/*
 * Every endpoint is a static final string built from BASE_URL when the class first loads. A value
 * read through System.getProperty is not a compile-time constant, so all the joins happen once,
 * during class initialisation. Many constants share the same path and differ only in the HTTP
 * method used with them. Paths ending in "/" are incomplete until an id is added to them.
 */
package cn.cyvoto.networkrequest.httpbase;

/**
 * Server endpoints. BASE_URL is a setting (system property "mdd.base.url"); each constant is
 * BASE_URL + a path. Paths are grouped by the collection they read or change: GET lists or reads
 * one, POST creates, PUT updates, DELETE removes. A path ending in "/" takes a record id appended
 * by OkGoUtils (or by the caller).
 */
public class API {
    /**
     * Read once, when API is first touched; the property must be set before that, and later
     * changes are not seen. The value must end with "/", because every path is joined to it with
     * no separator.
     */
    public static final String BASE_URL = System.getProperty("mdd.base.url", "http://127.0.0.1:8866/");

    // Sign-in, registration, SMS codes, account
    public static final String PWD_LOGIN = BASE_URL + "auth/login/password";
    /**
     * Differs from PWD_LOGIN only in its last segment.
     */
    public static final String SMS_LOGIN = BASE_URL + "auth/login/sms";
    public static final String loginflash = BASE_URL + "auth/login/flash";
    /**
     * Same string as sendregist, so requests through either name reach the same endpoint and
     * differ only in method or body.
     */
    public static final String SMSSEND = BASE_URL + "auth/sms";
    public static final String sendregist = BASE_URL + "auth/sms";
    public static final String assertCode = BASE_URL + "auth/sms/check";
    public static final String CHECK_PHONE_URL = BASE_URL + "auth/checkPhone";
    public static final String loginregister = BASE_URL + "auth/register";
    public static final String submitAndAudit = BASE_URL + "auth/register/audit";
    public static final String completeInfo = BASE_URL + "auth/completeInfo";
    public static final String LOGINOUT = BASE_URL + "auth/logout";
    /**
     * logincancell and FIXPSW both end in "/" and take an id at the end.
     */
    public static final String logincancell = BASE_URL + "auth/cancel/";
    public static final String FIXPSW = BASE_URL + "auth/password/";
    public static final String logininfo = BASE_URL + "auth/info";
    /**
     * Separate from logininfo: "auth/user" versus "auth/info".
     */
    public static final String getInfo = BASE_URL + "auth/user";
    public static final String roleAuthority = BASE_URL + "auth/authority";

    // Stores
    public static final String STORE = BASE_URL + "store/";
    /**
     * No trailing slash, unlike STORE and storeswitch, so nothing is added to it.
     */
    public static final String storeList = BASE_URL + "store/list";
    public static final String storeSwitchList = BASE_URL + "store/switchList";
    /**
     * Takes an id: storeswitch followed by an id gives "store/switch/" and then that id.
     */
    public static final String storeswitch = BASE_URL + "store/switch/";
    public static final String getStoreListByTenantId = BASE_URL + "store/tenantList";
    public static final String STOREVERERIFYLIST = BASE_URL + "store/verifyList";
    /**
     * Ends in "/" and takes an id.
     */
    public static final String storeConfig = BASE_URL + "store/config/";
    public static final String storeoverview = BASE_URL + "store/overview";
    public static final String storeinvite = BASE_URL + "store/invite";
    public static final String storeinviteconfig = BASE_URL + "store/invite/config";
    public static final String inviteqrcode = BASE_URL + "store/invite/qrcode";
    public static final String increaseTicketPicture = BASE_URL + "store/ticket";
    public static final String printerSupportModel = BASE_URL + "store/printerModels";

    // Agents
    public static final String AGENT = BASE_URL + "agent/";
    public static final String agentGetNear = BASE_URL + "agent/near";
    public static final String getChannelLevel = BASE_URL + "agent/channelLevel";
    public static final String VERERIFYLIST = BASE_URL + "agent/verifyList";

    // Staff and roles
    public static final String storestaff = BASE_URL + "staff/";
    public static final String storestaffPage = BASE_URL + "staff/page";
    public static final String storerole = BASE_URL + "role/";
    public static final String roleselect = BASE_URL + "role/select";
    /**
     * Ends in "/" and takes an id, unlike roleselect.
     */
    public static final String storerolemenu = BASE_URL + "role/menu/";

    // Products, brands, categories, specs, sync
    public static final String PRODUCTID = BASE_URL + "product/";
    /**
     * productedit, productinfo, productprice and productstatus all end in "/" and take an id after
     * their segment.
     */
    public static final String productedit = BASE_URL + "product/edit/";
    public static final String productinfo = BASE_URL + "product/info/";
    public static final String productprice = BASE_URL + "product/price/";
    public static final String productstatus = BASE_URL + "product/status/";
    public static final String productbatch = BASE_URL + "product/batch";
    public static final String newproduct = BASE_URL + "product/new";
    public static final String priceStatus = BASE_URL + "product/priceStatus";
    public static final String productsync = BASE_URL + "product/sync";
    /**
     * Adds "/page" to productsync's path.
     */
    public static final String productsync2 = BASE_URL + "product/sync/page";
    public static final String productsyncbatch = BASE_URL + "product/sync/batch";
    public static final String syncbatch = BASE_URL + "product/sync/batchList";
    public static final String syncbrand = BASE_URL + "product/sync/brand";
    public static final String synccategory = BASE_URL + "product/sync/category";
    public static final String brand = BASE_URL + "brand/";
    public static final String BRANDLIST = BASE_URL + "brand/list";
    /**
     * addSystemBrand and getSystemList both end in "/" and take an id.
     */
    public static final String addSystemBrand = BASE_URL + "brand/system/";
    public static final String getSystemList = BASE_URL + "brand/systemList/";
    public static final String brandstore = BASE_URL + "brand/store";
    public static final String brandstorerelate = BASE_URL + "brand/store/relate";
    public static final String channelBrand = BASE_URL + "channel/brand/";
    /**
     * channelBrand followed by "check/" gives this same prefix, so the id after it is what tells
     * the two apart.
     */
    public static final String ischannelBrand = BASE_URL + "channel/brand/check/";
    public static final String channelBrandNew = BASE_URL + "channel/brandNew/";
    public static final String channelBrands = BASE_URL + "channel/brands/";
    public static final String productcategory = BASE_URL + "category/";
    /**
     * Different from productcategory: this one is the full path "category/byBrand" and takes no
     * id.
     */
    public static final String category = BASE_URL + "category/byBrand";
    public static final String productCategorylist = BASE_URL + "category/list";
    public static final String getListOfCate = BASE_URL + "category/ofBrand";
    public static final String categoryspec = BASE_URL + "spec/";
    public static final String GETSIZE = BASE_URL + "spec/size";

    // Stock, channel products, stock bills
    public static final String CHANNELPRODUCT = BASE_URL + "stock/channelProduct";
    public static final String CHANNELPRODUCTCOUNT = BASE_URL + "stock/channelProduct/count";
    /**
     * The "count2" path, separate from CHANNELPRODUCTCOUNT's "count".
     */
    public static final String CHANNELPRODUCTCOUNT_2 = BASE_URL + "stock/channelProduct/count2";
    public static final String channelProductCode = BASE_URL + "stock/channelProduct/code";
    public static final String channelProductStock = BASE_URL + "stock/channelProduct/stock";
    /**
     * Ends in "/" and takes a value after "stock/sn/".
     */
    public static final String GETSNCODE = BASE_URL + "stock/sn/";
    public static final String stocklist = BASE_URL + "stock/list";
    public static final String getSingleStock = BASE_URL + "stock/single/";
    public static final String getPreviewStockList = BASE_URL + "stock/preview";
    public static final String STOCKBILL = BASE_URL + "stockbill/";
    /**
     * Same string as STOCKBILL.
     */
    public static final String STOCKBILLOUT = BASE_URL + "stockbill/";
    public static final String STOCKBILLQUICKOUT = BASE_URL + "stockbill/quickOut/";
    /**
     * "stockbill/singOut", a different path from SINGOUT's "stockbill/out".
     */
    public static final String stockbillsingout = BASE_URL + "stockbill/singOut";
    public static final String SINGOUT = BASE_URL + "stockbill/out";
    public static final String BATCHOUT = BASE_URL + "stockbill/batchOut";

    // Carts
    public static final String PMSCART = BASE_URL + "pmscart/";
    /**
     * "pmscart/all"; PMSCART alone ends in "/" and takes an id.
     */
    public static final String CART = BASE_URL + "pmscart/all";
    public static final String PMSCARTCOUNT = BASE_URL + "pmscart/count";
    public static final String PMSCARTNUM = BASE_URL + "pmscart/num";
    public static final String PMSCARTNUM2 = BASE_URL + "pmscart/num2";
    public static final String PMSCARTPOST = BASE_URL + "pmscart/add";
    /**
     * Despite the POST1 name, its path is "pmscart/loss".
     */
    public static final String PMSCARTPOST1 = BASE_URL + "pmscart/loss";
    public static final String pmscartprice = BASE_URL + "pmscart/price";
    public static final String countAndPrice = BASE_URL + "pmscart/countAndPrice";
    public static final String DISTRIBUTION = BASE_URL + "distcart/";
    /**
     * DISTRIBUTION, DISTRIBUTUION, DELETEDISBUTION and DISTRIBUTIOINFIX are one string; only the
     * HTTP method and an added id set them apart.
     */
    public static final String DISTRIBUTUION = BASE_URL + "distcart/";
    public static final String DELETEDISBUTION = BASE_URL + "distcart/";
    public static final String DISTRIBUTIOINFIX = BASE_URL + "distcart/";
    public static final String DistributioniCartCount = BASE_URL + "distcart/count";

    // Purchase bills
    public static final String PASSBILL = BASE_URL + "pasbill/";
    /**
     * Same string as PASSBILL.
     */
    public static final String pasBill = BASE_URL + "pasbill/";
    public static final String PASBILLREJECT = BASE_URL + "pasbill/reject/";
    public static final String PASSBILLDistriBution = BASE_URL + "pasbill/distribution";
    /**
     * Same string as PASSBILLDistriBution.
     */
    public static final String PASSBILLDISTRIBUTIONI = BASE_URL + "pasbill/distribution";
    /**
     * A single segment with no trailing slash, unlike supplier further down, which sits under
     * "delivery/".
     */
    public static final String getsupplier = BASE_URL + "supplier";

    // Addresses
    public static final String ADDRESS = BASE_URL + "address/";
    /**
     * Ends in "/" and takes an id.
     */
    public static final String DEFULTaDDRESS = BASE_URL + "address/default/";
    public static final String addaddress = BASE_URL + "address/add";
    public static final String deliveryaddress = BASE_URL + "delivery/address/";
    /**
     * Ends in "/" and takes an id after "default/".
     */
    public static final String deliveryaddressdefault = BASE_URL + "delivery/address/default/";
    public static final String getAvailableList = BASE_URL + "delivery/address/available";
    public static final String addresssupplier = BASE_URL + "delivery/address/supplier/";
    public static final String supplier = BASE_URL + "delivery/supplier/";
    public static final String getCustomerAddress = BASE_URL + "delivery/customerAddress/";
    public static final String useaddress = BASE_URL + "delivery/useaddress/";
    /**
     * Same string as useaddress.
     */
    public static final String deluseaddress = BASE_URL + "delivery/useaddress/";
    /**
     * Equal to useaddress followed by "update".
     */
    public static final String updateuseaddress = BASE_URL + "delivery/useaddress/update";
    public static final String recentaddress = BASE_URL + "delivery/useaddress/recent";
    public static final String recognition = BASE_URL + "delivery/recognition";
    /**
     * Ends in "/" and takes a value.
     */
    public static final String geocoder = BASE_URL + "geo/geocoder/";
    public static final String getBaiduGeocoding = BASE_URL + "geo/baidu";
    public static final String suggestion = BASE_URL + "geo/suggestion";
    public static final String BASICAREA = BASE_URL + "geo/area";
    public static final String baseaddress = BASE_URL + "geo/city";

    // Delivery (express, errands)
    public static final String deliveryorder = BASE_URL + "delivery/order/";
    /**
     * Same string as deliveryorder.
     */
    public static final String deliverydetail = BASE_URL + "delivery/order/";
    /**
     * Three cancel paths: this one "cancel/" with an id, ordercancel "close/" with an id, and
     * ordercancelv2 "cancelV2" with none.
     */
    public static final String deliverycancle = BASE_URL + "delivery/order/cancel/";
    public static final String deliverycount = BASE_URL + "delivery/order/count";
    public static final String deliveryOrderorderList = BASE_URL + "delivery/order/list";
    public static final String orderCount = BASE_URL + "delivery/order/statusCount";
    public static final String preCreateOrder = BASE_URL + "delivery/order/preCreate";
    public static final String orderPay = BASE_URL + "delivery/order/pay";
    public static final String orderbillin = BASE_URL + "delivery/order/billin";
    public static final String ordercancel = BASE_URL + "delivery/order/close/";
    public static final String ordercancelv2 = BASE_URL + "delivery/order/cancelV2";
    /**
     * neworderpay and getPaymentStatus both end in "/" and take an id.
     */
    public static final String neworderpay = BASE_URL + "delivery/order/newPay/";
    public static final String getPaymentStatus = BASE_URL + "delivery/order/payStatus/";
    /**
     * Listed here, but its path is under "redpacket/", not "delivery/".
     */
    public static final String receiveDetail = BASE_URL + "redpacket/receive/";
    public static final String cancelmessage = BASE_URL + "delivery/cancel/message/";
    /**
     * cancelmessage and cancelrule take an id; canceltype does not.
     */
    public static final String cancelrule = BASE_URL + "delivery/cancel/rule/";
    public static final String canceltype = BASE_URL + "delivery/cancel/type";
    public static final String complaint = BASE_URL + "delivery/complaint";
    public static final String complainttype = BASE_URL + "delivery/complaint/type";
    public static final String couponDelivery = BASE_URL + "delivery/coupon";
    public static final String getDiscount = BASE_URL + "delivery/discount";
    public static final String shareConfig = BASE_URL + "delivery/shareConfig";
    public static final String goodType = BASE_URL + "delivery/goodType";
    public static final String createShop = BASE_URL + "delivery/shop";
    public static final String updateShop = BASE_URL + "delivery/shop/update";
    public static final String shopStatus = BASE_URL + "delivery/shop/status";
    public static final String confirmFail = BASE_URL + "delivery/shop/confirmFail";
    public static final String meituanshopAddress = BASE_URL + "delivery/shop/meituan";

    // Sales orders (write-off), after-sales, coupons, payment
    public static final String OMSODER = BASE_URL + "oms/order/";
    public static final String OMSORDERPAGE = BASE_URL + "oms/order/";
    /**
     * OMSODER, OMSORDERPAGE and omsOrderpage are one string.
     */
    public static final String omsOrderpage = BASE_URL + "oms/order/";
    public static final String omsOrdernote = BASE_URL + "oms/order/note/";
    public static final String omsOrderRevoke = BASE_URL + "oms/order/revoke";
    public static final String qrCodePay = BASE_URL + "oms/order/qrCodePay";
    public static final String paymentcode = BASE_URL + "oms/order/paymentCode";
    /**
     * Ends in "/" and takes an id.
     */
    public static final String getStoreTicket = BASE_URL + "oms/order/ticket/";
    public static final String aftersale = BASE_URL + "oms/aftersale/";
    public static final String aftersaleamt = BASE_URL + "oms/aftersale/amount";
    public static final String aftersalecheck = BASE_URL + "oms/aftersale/check";
    public static final String generatorpaycode = BASE_URL + "oms/aftersale/payCode";
    public static final String calculationCouponValue = BASE_URL + "coupon/calculate";
    public static final String getCouponList = BASE_URL + "coupon/available";
    /**
     * Ends in "/" and takes a value after "coupon/verify/".
     */
    public static final String coupon = BASE_URL + "coupon/verify/";
    public static final String couponstore = BASE_URL + "coupon/store";
    public static final String couponstorecount = BASE_URL + "coupon/store/count";
    public static final String collectionCode = BASE_URL + "pay/collectionCode";
    /**
     * Ends in "/" and takes an id.
     */
    public static final String paymentBill = BASE_URL + "pay/bill/";
    public static final String getPaymentList = BASE_URL + "pay/record";

    // Recharge, quota, rewards, wallet, app membership
    public static final String generatorQRCode = BASE_URL + "recharge/qrcode";
    /**
     * Ends in "/" and takes an id; rechargeRecord and getPayStatus do not.
     */
    public static final String recharge = BASE_URL + "recharge/";
    public static final String rechargeRecord = BASE_URL + "recharge/record";
    public static final String getPayStatus = BASE_URL + "recharge/payStatus";
    public static final String channelQuota = BASE_URL + "quota/channel";
    public static final String quotaFlow = BASE_URL + "quota/flow";
    public static final String rewardAccountchannelQuota = BASE_URL + "reward/quota";
    public static final String rewardAccountflow = BASE_URL + "reward/flow";
    public static final String getDetailList = BASE_URL + "reward/settlement";
    public static final String walletbalance = BASE_URL + "wallet/balance";
    public static final String walletfixedamt = BASE_URL + "wallet/fixedAmount";
    public static final String walletrecharge = BASE_URL + "wallet/recharge";
    public static final String walletstoreauthor = BASE_URL + "wallet/storeAuthor";
    public static final String wallettradinglist = BASE_URL + "wallet/trading";
    public static final String sysProduct = BASE_URL + "sys/product";
    public static final String sysOrder = BASE_URL + "sys/order/";
    public static final String sysOrdercreate = BASE_URL + "sys/order/create";
    /**
     * sysOrder and payStatus end in "/" and take an id; sysOrdercreate does not.
     */
    public static final String payStatus = BASE_URL + "sys/order/payStatus/";

    // Members
    public static final String vipuser = BASE_URL + "member/";
    public static final String getNewList = BASE_URL + "member/search";
    public static final String UsergetSummary = BASE_URL + "member/summary";
    public static final String getMemberLevel = BASE_URL + "member/level";
    public static final String customeramount = BASE_URL + "member/amount";
    /**
     * Ends in "/" and takes an id after "member/coupon/".
     */
    public static final String customer = BASE_URL + "member/coupon/";
    /**
     * The value added after "member/phone/" goes into the path, not the query.
     */
    public static final String getUserInfoByPhone = BASE_URL + "member/phone/";
    public static final String cashReminder = BASE_URL + "member/cashReminder";
    public static final String getPlanList = BASE_URL + "member/repurchase/plan";
    public static final String getRecordList = BASE_URL + "member/repurchase/record";
    public static final String updateRemind = BASE_URL + "member/repurchase/remind/";
    /**
     * updateRemind and updateRemindByWx end in "/" and take an id.
     */
    public static final String updateRemindByWx = BASE_URL + "member/repurchase/remindWx/";

    // Messages
    public static final String MESSAGE_CATERNEWEST = BASE_URL + "message/";
    /**
     * Same string as MESSAGE_CATERNEWEST.
     */
    public static final String megNews = BASE_URL + "message/";
    public static final String getCountList = BASE_URL + "message/count";
    public static final String msgconfig = BASE_URL + "message/config/";
    /**
     * No trailing slash, while msgconfig takes an id after "message/config/".
     */
    public static final String configlist = BASE_URL + "message/config/list";

    // Questionnaires, red envelopes
    public static final String activegetList = BASE_URL + "active/";
    public static final String activecreate = BASE_URL + "active/";
    /**
     * activegetList, activecreate and activedetail are one string.
     */
    public static final String activedetail = BASE_URL + "active/";
    public static final String activeupdate = BASE_URL + "active/update/";
    public static final String activerelease = BASE_URL + "active/release/";
    public static final String activefinish = BASE_URL + "active/finish/";
    public static final String againCreate = BASE_URL + "active/againCreate/";
    /**
     * The update, release, finish, againCreate and qrcode paths all end in "/" and take an id.
     */
    public static final String activecenerateTheQrCode = BASE_URL + "active/qrcode/";
    public static final String activerecharge = BASE_URL + "active/recharge";
    public static final String getActiveRechargeStatus = BASE_URL + "active/recharge/status";
    public static final String activeanswerSheet = BASE_URL + "active/answerSheet";
    public static final String answerSheetDetail = BASE_URL + "active/answerSheet/detail";
    public static final String questiongetList = BASE_URL + "question/";
    public static final String systemgetList = BASE_URL + "question/system";
    public static final String sendList = BASE_URL + "redpacket/";
    /**
     * Same string as sendList.
     */
    public static final String rechargered = BASE_URL + "redpacket/";
    public static final String getRedEnvelopeTrans = BASE_URL + "redpacket/trans";
    /**
     * Ends in "/" and takes an id.
     */
    public static final String cenerateTheQrCode = BASE_URL + "redpacket/qrcode/";
    public static final String calculationServiceFee = BASE_URL + "redpacket/serviceFee/calculate";
    public static final String serviceFee = BASE_URL + "redpacket/serviceFee";

    // Stock counts
    public static final String inventorycreate = BASE_URL + "inventory/";
    public static final String getList = BASE_URL + "inventory/";
    /**
     * inventorycreate, getList and stockInventoryDetail are one string.
     */
    public static final String stockInventoryDetail = BASE_URL + "inventory/";
    public static final String getInventoryStatus = BASE_URL + "inventory/status";
    public static final String getInventoryList = BASE_URL + "inventory/item";
    /**
     * Same string as getInventoryList.
     */
    public static final String createInventoryItem = BASE_URL + "inventory/item";
    public static final String deleteInventoryItem = BASE_URL + "inventory/item/delete";
    public static final String inventoryDelete = BASE_URL + "inventory/page/delete";
    /**
     * The exist, check, finish, cancel, summary and audit paths all end in "/" and take an id.
     */
    public static final String existInventory = BASE_URL + "inventory/exist/";
    public static final String checkInventory = BASE_URL + "inventory/check/";
    public static final String finishInventory = BASE_URL + "inventory/finish/";
    public static final String stockInventoryCancnle = BASE_URL + "inventory/cancel/";
    public static final String summaryStockInventoryDetail = BASE_URL + "inventory/summary/";
    public static final String submitAudit = BASE_URL + "inventory/audit/";
    public static final String getInventoryCheckConfig = BASE_URL + "inventory/config";
    /**
     * Same string as getInventoryCheckConfig.
     */
    public static final String submitInventoryCheckConfig = BASE_URL + "inventory/config";

    // Transfers
    public static final String getTransferList = BASE_URL + "transfer/list";
    public static final String submitTransfer = BASE_URL + "transfer/";
    /**
     * Same string as submitTransfer.
     */
    public static final String getTransferDetail = BASE_URL + "transfer/";
    public static final String createTransferBill = BASE_URL + "transfer/create/";
    /**
     * createTransferBill, cancelTransferBill and confirmWarehousing end in "/" and take an id.
     */
    public static final String cancelTransferBill = BASE_URL + "transfer/cancel/";
    public static final String transferaudit = BASE_URL + "transfer/audit";
    public static final String transferstockin = BASE_URL + "transfer/stockIn";
    public static final String transferstockout = BASE_URL + "transfer/stockOut";
    public static final String confirmWarehousing = BASE_URL + "transfer/confirm/";
    public static final String backlog = BASE_URL + "transfer/backlog";

    // Losses
    public static final String LOSS = BASE_URL + "loss/";
    /**
     * Ends in "/" and takes an id after "loss/item/".
     */
    public static final String LOSSITEM = BASE_URL + "loss/item/";
    public static final String losstags = BASE_URL + "loss/tags";

    // Brand points mall and brand tasks
    public static final String btbrandlist = BASE_URL + "points/brand";
    public static final String btPointProduct = BASE_URL + "points/product/category";
    /**
     * btPointProductLsit and btPointProductOrder end in "/" and take an id; btPointProduct does
     * not.
     */
    public static final String btPointProductLsit = BASE_URL + "points/product/";
    public static final String btPointProductOrder = BASE_URL + "points/order/";
    public static final String confirmReceipt = BASE_URL + "points/order/confirm/";
    public static final String btStorePoint = BASE_URL + "points/store";
    public static final String btStorePointlist = BASE_URL + "points/store/list";
    public static final String btStorePointLog = BASE_URL + "points/log";
    public static final String pointGoodsExchange = BASE_URL + "points/exchange/";
    /**
     * Same string as pointGoodsExchange.
     */
    public static final String getByKey = BASE_URL + "points/exchange/";
    /**
     * Equal to pointGoodsExchange followed by "confirm/", and takes an id.
     */
    public static final String confirm = BASE_URL + "points/exchange/confirm/";
    public static final String tasklist = BASE_URL + "task/";
    public static final String brandtasklist = BASE_URL + "task/brand";
    public static final String bttask = BASE_URL + "task/submit";
    public static final String bttaskbacklog = BASE_URL + "task/backlog";
    public static final String bttaskdetail = BASE_URL + "task/detail";
    public static final String bttaskpro = BASE_URL + "task/product/sn";
    public static final String bttaskprosync = BASE_URL + "task/product/sync";

    // Store tours and punch clock
    public static final String storeTour = BASE_URL + "storetour/";
    /**
     * Same string as storeTour.
     */
    public static final String getstoreTour = BASE_URL + "storetour/";
    public static final String storeTourDescTag = BASE_URL + "storetour/tags";
    /**
     * Ends in "/" and takes an id.
     */
    public static final String putreplenish = BASE_URL + "storetour/replenish/";
    public static final String clockIn = BASE_URL + "clockin/";
    public static final String clockInStatistics = BASE_URL + "clockin/statistics";
    public static final String getClockInRecordList = BASE_URL + "clockin/record";
    public static final String getClockInRecordDetail = BASE_URL + "clockin/record/detail";
    public static final String updateLeaveStoreDate = BASE_URL + "clockin/leave";

    // Figures
    public static final String getSummary = BASE_URL + "stats/summary";
    public static final String getSummaryList = BASE_URL + "stats/summaryList";
    public static final String situation = BASE_URL + "stats/situation";
    public static final String statistics = BASE_URL + "stats/costProfit";
    public static final String statisticsstoreList = BASE_URL + "stats/storeList";
    public static final String channelStatistics = BASE_URL + "stats/channel";
    public static final String salesRanking = BASE_URL + "stats/salesRanking";
    public static final String staffData = BASE_URL + "stats/staff";
    /**
     * Ends in "/" and takes an id; the other figures paths take none.
     */
    public static final String DATAKANBANSELLDETAIL = BASE_URL + "stats/sellDetail/";
    public static final String getSummaryStockDetail = BASE_URL + "stats/stockDetail";
    public static final String getSummarySaleDetail = BASE_URL + "stats/saleDetail";
    public static final String sellList = BASE_URL + "stats/sellList";
    public static final String storeSellList = BASE_URL + "stats/storeSellList";
    public static final String profitsales = BASE_URL + "stats/profit/sales";
    public static final String profitpurchase = BASE_URL + "stats/profit/purchase";
    public static final String profitinventory = BASE_URL + "stats/profit/inventory";

    // App: versions, pictures, home menu, agreements, uploads, sharing
    public static final String appVersion = BASE_URL + "app/version/";
    /**
     * Ends in "/" and takes a value, as do appVersion and toBase64.
     */
    public static final String advertise = BASE_URL + "app/advertise/";
    public static final String PICTURE = BASE_URL + "app/picture";
    public static final String itemConfig = BASE_URL + "app/itemConfig";
    public static final String vajraArea = BASE_URL + "app/vajraArea";
    public static final String ALIYUNOSSPOLICY = BASE_URL + "app/ossPolicy";
    public static final String toBase64 = BASE_URL + "app/base64/";
    public static final String generateQrCode = BASE_URL + "app/shareQrcode";
    public static final String generationQrCode = BASE_URL + "app/urlQrcode";
    /**
     * Three paths share the "app/agreement" prefix: none after it here, "/popup" in
     * getByLoginStatuss, and a bare "/" plus a value in getByLoginStatus.
     */
    public static final String getAgreementByLoginStatus = BASE_URL + "app/agreement";
    public static final String getByLoginStatuss = BASE_URL + "app/agreement/popup";
    /**
     * Equal to getAgreementByLoginStatus plus "/"; adding "popup" gives the same string as
     * getByLoginStatuss.
     */
    public static final String getByLoginStatus = BASE_URL + "app/agreement/";
}
