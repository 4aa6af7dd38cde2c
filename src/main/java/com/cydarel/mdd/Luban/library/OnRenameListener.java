/*
 * Single-method callback that takes a file path and returns the name to use for it.
 */
package com.cydarel.mdd.Luban.library;

/**
 * 重命名file接口
 */
public interface OnRenameListener {
    String rename(String filePath);
}
