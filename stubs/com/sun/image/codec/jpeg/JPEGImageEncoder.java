/*
  Stand-in for the JPEG encoder type that the JDK no longer ships; made by
  JPEGCodec.createJPEGEncoder.
*/
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder
  {
  void encode( BufferedImage image ) throws IOException;
  }
