/*
 * Builds a three-page Book in which each page draws its label and a frame round its imageable
 * area. It wraps the Book in a J2Pageable inside a J2Printer with headers and footers, then
 * previews, prints or exports it as HTML according to the first argument.
 */
import java.awt.Font;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import com.pridarel.j2printerworks.J2Pageable;
import com.pridarel.j2printerworks.J2Printer;

/**
  The printing component's short example: three body pages with headers
  and footers, shown in the print preview, printed, or exported as HTML.
  Run: java -cp target/classes example/Example.java preview|print|html [directory]
*/
public class Example
  {

public static void main( String[] args )
  {
  Book body = new Book();
  for ( int page = 1; page <= 3; ++page )
    {
    // Captured per iteration, so each page's lambda draws its own number.
    String text = "Body page " + page;
    body.append( ( g, pageFormat, pageIndex ) ->
      {
      g.setFont( new Font( Font.SERIF, Font.PLAIN, 24 ) );
      g.drawString( text, 20, 40 );
      // Subtracting one keeps the right and bottom edges inside the area, since drawRect spans one
      // pixel more than its width and height.
      g.drawRect( 0, 0, (int) pageFormat.getImageableWidth() - 1,
        (int) pageFormat.getImageableHeight() - 1 );
      return Printable.PAGE_EXISTS;
      }, new PageFormat() );
    }
  J2Printer printer = new J2Printer( new J2Pageable( body ) );
  printer.setLeftHeader( "Example" );
  printer.setCenterHeader( "Headers and footers" );
  printer.setRightHeader( "J2Printer" );
  printer.setLeftFooter( "left footer" );
  printer.setRightFooter( "right footer" );
  printer.setFooterStyle( J2Printer.LINE );
  printer.setSeparatePrintThread( false );
  // Any word other than print or html also falls through to the preview.
  String job = ( args.length > 0 ) ? args[0] : "preview";
  if ( job.equals( "print" ) )
    {
    printer.setPrintDialogUsed( false );
    printer.print();
    }
  else if ( job.equals( "html" ) )
    printer.printToHTML( ( args.length > 1 ) ? args[1] : ".", "example.html", 0.5 );
  else
    printer.showPrintPreviewDialog();
  // Ends the JVM outright, including the AWT threads that opening a dialog starts.
  System.exit( 0 );
  }

  } // Example
