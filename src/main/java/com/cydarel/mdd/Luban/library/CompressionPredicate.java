package com.cydarel.mdd.Luban.library;

/**
 * A single-method interface, so a lambda can supply it.
 */
public interface CompressionPredicate {
  /**
   * Determine if you want to compress the picture
   * @param path the compressed picture address
   * @return true is compressed, false is uncompressed
   */
  boolean apply(String path);
}
