package unnamed;

import java.awt.print.Pageable;

import com.pridarel.j2printerworks.ProgressPageable;

/**
 * Hands the pages on to the PrinterJob and tells the PrintPreviewBean
 * which page is being printed.
 */
public class PageableWrapper extends ProgressPageable {
  private PrintPreviewBean bean;

  public PageableWrapper(PrintPreviewBean bean, Pageable pageable) {
    super(null, pageable);
    this.bean = bean;
  }

  protected void setPageBeingPrinted(int pageNumber) {
    bean.setCurrentPage(pageNumber);
  }
}
