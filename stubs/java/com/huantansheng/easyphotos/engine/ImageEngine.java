// Device stand-in for EasyPhotos: the album picks the newest images in the device's pictures folder (none there, none picked); the camera is not available.
package com.huantansheng.easyphotos.engine;

/** The image loader an album would draw its thumbnails with; the stand-in album shows no thumbnails, so it asks for nothing. */
public interface ImageEngine {
}
