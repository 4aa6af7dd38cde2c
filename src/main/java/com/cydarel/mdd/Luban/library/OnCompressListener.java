package com.cydarel.mdd.Luban.library;

import java.io.File;

/**
 * Listener to listen for compress results, both success and failure conditions need to be processed.
 *
 */
public interface OnCompressListener {

  /**
   * 开始压缩方法
   */
  void onStart();

  /**
   * 成功回调方法
   */
  void onSuccess(File file);

  /**
   * 异常回调方法
   * @param e
   */
  void onError(Throwable e);
}
