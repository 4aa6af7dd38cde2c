/*
 * Captures the generic type List<HxStockListModel.ListBean> at runtime so Gson can deserialize a
 * JSON array into that list.
 */
package com.cydarel.mdd.act.writeoff;

import com.google.gson.reflect.TypeToken;
import com.cydarel.mdd.mymodel.HxStockListModel;

import java.util.List;

class NewAddAtemStockListTypeToken extends TypeToken<List<HxStockListModel.ListBean>> {
  final NewAddAtemActivity activity;

  NewAddAtemStockListTypeToken(NewAddAtemActivity activity) {
    super();
    this.activity = activity;
  }
}
