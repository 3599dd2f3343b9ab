/*
  Stand-in for the JPEG codec that the JDK no longer ships: the one call
  that the project makes, handing on to javax.imageio's JPEG writer.
*/
package com.sun.image.codec.jpeg;

import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGCodec
  {

/** Returns an encoder that writes each image it is given to out as JPEG. */
public static JPEGImageEncoder createJPEGEncoder( OutputStream out )
  {
  return image ->
    {
    if ( !ImageIO.write( image, "jpg", out ) )
      throw new IOException( "no JPEG writer for this image type" );
    };
  }

  } // JPEGCodec
