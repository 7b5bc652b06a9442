/*
 * Asks each image header parser in turn for an image's orientation or type and returns the first
 * definite answer. The stream variants wrap the stream in a buffer when it cannot mark, then mark
 * it and reset it after every parser, so each parser reads from the start. The ByteBuffer variant
 * passes the buffer to each parser directly.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderReader {

  // Returns -1 when no parser knows the orientation
  public static int getOrientation(
      ArrayPool arrayPool,
      InputStream is, List parsers) throws IOException {
    if (is == null) {
      return -1;
    }
    // Rewinding between parsers needs mark/reset support.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, arrayPool);
    }
    // 5 * 1024 * 1024 = 5,242,880 bytes. Under the InputStream contract, reset may throw if a
    // parser reads past this limit.
    int maxMarkSize = 5 * 1024 * 1024;
    is.mark(maxMarkSize);

    int numParsers = parsers.size();
    int result = -1;
    for (int i = 0; i < numParsers; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
      try {
        result = parser.getOrientation(is, arrayPool);
        // -1 means this parser did not know, so the next parser is tried.
        if (result != -1) {
          break;
        }
      } finally {
        // The stream is rewound even when a parser throws, and the exception then propagates.
        is.reset();
      }
    }

    return result;
  }

  /**
   * Follows the same mark/reset scheme with UNKNOWN as the no-answer value, and an empty list
   * yields UNKNOWN.
   */
  public static ImageType getType(
          ArrayPool byteArrayPool,
          InputStream is, List parsers) throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    int maxMarkSize = 5 * 1024 * 1024;
    is.mark(maxMarkSize);

    int parsersSize = parsers.size();
    for (int i = 0; i < parsersSize; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
      try {
        ImageType type = parser.getType(is);
        if (type != ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }
    return ImageType.UNKNOWN;
  }

  public static ImageType getType(
          List<ImageHeaderParser> parsers,
          ByteBuffer buffer) throws IOException {
    // A null buffer returns UNKNOWN without consulting any parser.
    if (buffer == null) {
      return ImageType.UNKNOWN;
    }
    int parsersSize = parsers.size();
    for (int i = 0; i < parsersSize; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageType type = parser.getType(buffer);
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageType.UNKNOWN;
  }
}
