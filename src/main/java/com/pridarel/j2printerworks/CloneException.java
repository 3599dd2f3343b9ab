package com.pridarel.j2printerworks;

/** Thrown by J2Printer.clone when an object can not be copied. */
public class CloneException extends RuntimeException
                       {

public CloneException( String message )
  {
  super( message );
  }

} // CloneException
