package cn.cyvoto.networkrequest.httpbase;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Sends the presenter's requests through OkGo. Every params map may carry the login token under
 * "Authorization"; it goes out as the header "Authorization: Bearer <token>" and never as a
 * parameter. Parameter names are trimmed (some screens write "id "). The method name says where
 * the rest goes: GET and the plain DELETE put it in the query string, POST and PUT send it as a
 * JSON body, and the *Id / *Path variants first take the named id entry out and append its value
 * to the url (their API constants end with "/"). When that entry is absent the url is used as is.
 */
public class OkGoUtils {

    private static final String TOKEN = "Authorization";

    // ---- GET: remaining params in the query string ----

    public static <T> void sendGet(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, null, callback);
    }

    public static <T> void sendGet1(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, null, callback);
    }

    public static <T> void sendGetId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "id", callback);
    }

    public static <T> void sendGetid(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "id", callback);
    }

    public static <T> void sendNewGetId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "id", callback);
    }

    public static <T> void sendGetBillID(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "billId", callback);
    }

    public static <T> void sendGetProductID(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "productId", callback);
    }

    public static <T> void sendGetSkuId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "skuId", callback);
    }

    public static <T> void sendGetStoreTourId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "storeTourId", callback);
    }

    public static <T> void sendGetChannelId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "channelId", callback);
    }

    public static <T> void sendGetKey(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "key", callback);
    }

    /** Coupons (yhq) of one customer: customerId goes into the path. */
    public static <T> void sendGetyhq(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "customerId", callback);
    }

    /** One recharge or payment bill: tradeNo goes into the path. */
    public static <T> void sendGetrecharge(String url, Map<String, Object> params, MStringCallback<T> callback) {
        get(url, params, "tradeNo", callback);
    }

    // ---- POST: remaining params as a JSON body ----

    public static <T> void sendPost(String url, Map<String, Object> params, MStringCallback<T> callback) {
        post(url, params, null, callback);
    }

    /** The sign-in and registration posts; they carry no token. */
    public static <T> void sendPost1(String url, Map<String, Object> params, MStringCallback<T> callback) {
        post(url, params, null, callback);
    }

    public static <T> void postHttp(String url, Map<String, Object> params, MStringCallback<T> callback) {
        post(url, params, null, callback);
    }

    public static <T> void sendPostId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        post(url, params, "id", callback);
    }

    public static <T> void sendPostId2(String url, Map<String, Object> params, MStringCallback<T> callback) {
        post(url, params, "orderId", callback);
    }

    /** The order submit: uniqueCode also goes in a "uniqueCode" header, so a resent order is known. */
    public static <T> void sendPostUniqueCode(String url, String uniqueCode, Map<String, Object> params, MStringCallback<T> callback) {
        Map<String, Object> fields = fields(params);
        auth(OkGo.<T>post(url), params).headers("uniqueCode", uniqueCode)
                .upJson(JSON.toJSONString(fields)).execute(callback);
    }

    // ---- PUT: remaining params as a JSON body, except sendPutPath (query string) ----

    public static <T> void sendPut(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, null, callback);
    }

    public static <T> void putHttp(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, null, callback);
    }

    public static <T> void sendPutId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "id", callback);
    }

    public static <T> void sendIsPutId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "id", callback);
    }

    public static <T> void sendPutPm(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "id", callback);
    }

    public static <T> void sendPutPmGoods(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "id", callback);
    }

    public static <T> void sendPutStorestaffId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "id", callback);
    }

    public static <T> void sendPutPathWithBody(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "id", callback);
    }

    public static <T> void sendPutPathWithBody1(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "id", callback);
    }

    public static <T> void sendPutPathNote(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "id", callback);
    }

    public static <T> void sendPutBrand(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "channelId", callback);
    }

    public static <T> void sendPutCartid(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "cartId", callback);
    }

    public static <T> void sendPutStoreId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "storeId", callback);
    }

    public static <T> void sendPutStoreTourId(String url, Map<String, Object> params, MStringCallback<T> callback) {
        put(url, params, "storeTourId", callback);
    }

    /** PUT with the id in the path and the other params in the query string, no body. */
    public static <T> void sendPutPath(String url, Map<String, Object> params, MStringCallback<T> callback) {
        Map<String, Object> fields = fields(params);
        String path = url + takeId(fields, "id");
        auth(OkGo.<T>put(query(path, fields)), params).execute(callback);
    }

    // ---- DELETE ----

    /** DELETE with the params (such as idList) in the query string. */
    public static <T> void sendDelete(String url, Map<String, Object> params, MStringCallback<T> callback) {
        auth(OkGo.<T>delete(query(url, fields(params))), params).execute(callback);
    }

    /** DELETE with the params (such as the productIds list) as a JSON body. */
    public static <T> void sendDelete1(String url, Map<String, Object> params, MStringCallback<T> callback) {
        auth(OkGo.<T>delete(url), params).upJson(JSON.toJSONString(fields(params))).execute(callback);
    }

    public static <T> void sendDelete2(String url, Map<String, Object> params, MStringCallback<T> callback) {
        delete(url, params, "id", callback);
    }

    public static <T> void sendDeleteStaff(String url, Map<String, Object> params, MStringCallback<T> callback) {
        delete(url, params, "id", callback);
    }

    // ---- shared ----

    private static <T> void get(String url, Map<String, Object> params, String idKey, MStringCallback<T> callback) {
        Map<String, Object> fields = fields(params);
        String path = url + takeId(fields, idKey);
        auth(OkGo.<T>get(query(path, fields)), params).execute(callback);
    }

    private static <T> void post(String url, Map<String, Object> params, String idKey, MStringCallback<T> callback) {
        Map<String, Object> fields = fields(params);
        String path = url + takeId(fields, idKey);
        auth(OkGo.<T>post(path), params).upJson(JSON.toJSONString(fields)).execute(callback);
    }

    private static <T> void put(String url, Map<String, Object> params, String idKey, MStringCallback<T> callback) {
        Map<String, Object> fields = fields(params);
        String path = url + takeId(fields, idKey);
        auth(OkGo.<T>put(path), params).upJson(JSON.toJSONString(fields)).execute(callback);
    }

    private static <T> void delete(String url, Map<String, Object> params, String idKey, MStringCallback<T> callback) {
        Map<String, Object> fields = fields(params);
        String path = url + takeId(fields, idKey);
        auth(OkGo.<T>delete(query(path, fields)), params).execute(callback);
    }

    /** The params without the token, names trimmed; the caller's map is left as it is. */
    private static Map<String, Object> fields(Map<String, Object> params) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String key = e.getKey().trim();
            if (!TOKEN.equals(key)) {
                fields.put(key, e.getValue());
            }
        }
        return fields;
    }

    /** Removes the id entry and returns its value for the path, or "" when there is none. */
    private static String takeId(Map<String, Object> fields, String idKey) {
        Object id = idKey == null ? null : fields.remove(idKey);
        return id == null ? "" : String.valueOf(id);
    }

    /** Adds the token header when the map carries one. */
    private static <R extends Request<?, R>> R auth(R request, Map<String, Object> params) {
        Object token = params.get(TOKEN);
        if (token != null && !"".equals(token)) {
            request.headers(TOKEN, "Bearer " + token);
        }
        return request;
    }

    /** url with fields as query parameters; null values are left out, lists and arrays are joined with ",". */
    private static String query(String url, Map<String, Object> fields) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object value = e.getValue();
            if (value == null) {
                continue;
            }
            if (value instanceof Object[]) {
                value = Arrays.asList((Object[]) value);   // e.g. ShowContentActivity's notTypeList
            }
            if (value instanceof Collection) {
                StringBuilder joined = new StringBuilder();
                for (Object item : (Collection<?>) value) {
                    if (joined.length() > 0) joined.append(',');
                    joined.append(item);
                }
                value = joined;
            }
            builder.addQueryParameter(e.getKey(), String.valueOf(value));
        }
        return builder.build().toString();
    }
}
