package com.cydarel.mdd.Luban.library;

import java.io.IOException;
import java.io.InputStream;

/**
 * The interface Input stream provider.
 *
 */
public interface InputStreamProvider {
  /**
   * The Input stream.
   *
   * @return  InputStream
   * @throws IOException the io exception
   */
  InputStream open() throws IOException;

  /**
   * Close.
   */
  void close();

  /**
   * Return image path.
   *
   * @return image path
   */
  String getPath();
}
