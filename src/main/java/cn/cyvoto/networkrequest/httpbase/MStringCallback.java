package cn.cyvoto.networkrequest.httpbase;

import cn.cyvoto.commonbase.base.BaseView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

/**
 * OkGo callback that parses the JSON reply into clazz (fastjson, so an Object field such as
 * LoginModel.data stays a JSONObject/JSONArray whose toString is JSON again). A failed request is
 * shown on the view as a toast unless the subclass overrides onError.
 */
public abstract class MStringCallback<T> extends AbsCallback<T> {
    private final Class<T> clazz;
    private final BaseView view;

    public MStringCallback(Class<T> clazz, BaseView view) {
        this.clazz = clazz;
        this.view = view;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        T body = JSON.parseObject(response.body().string(), clazz);
        if (body == null) {
            throw new IOException("HTTP " + response.code() + ": empty reply");
        }
        return body;
    }

    @Override
    public void onError(Response<T> response) {
        if (view != null) {
            view.showtoas(response.getException().getMessage());
        }
    }
}
