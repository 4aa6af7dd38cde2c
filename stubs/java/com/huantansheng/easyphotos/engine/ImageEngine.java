// Plain stand-in for EasyPhotos: a camera and photo album that can't be had here; it finds nothing.
package com.huantansheng.easyphotos.engine;

/** The image loader an album would draw its thumbnails with; the stand-in shows no album, so it asks for nothing. */
public interface ImageEngine {
}
