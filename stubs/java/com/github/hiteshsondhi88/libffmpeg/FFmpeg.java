// Plain stand-in for FFmpegAndroid: a native media tool that can't be had here; it is not available.
package com.github.hiteshsondhi88.libffmpeg;

/** The app only declares a field of this type and never calls it. */
public class FFmpeg {
}
