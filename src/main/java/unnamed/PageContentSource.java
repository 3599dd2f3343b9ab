/*
 * Replaces J2Pageable's layout hooks with its own PrintPageLayout, so painting, the body area, the
 * body scale and the page format all go to that layout. The header accessors fall back on
 * PrintPageLayout.defaults whenever this layout returns null.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;

import com.pridarel.j2printerworks.J2Pageable;

/**
 * A J2Pageable whose headers and footers come from its own
 * PrintPageLayout, falling back on PrintPageLayout.defaults.
 */
public class PageContentSource extends J2Pageable {
  /** Toggled by PrintPageLayout when PrintPreviewBean.debugLevel is set. */
  public static boolean debugFlag;

  /**
   * Set only after the superclass constructor returns; the superclass still builds its own
   * PageLayout, which these overrides do not consult.
   */
  private PrintPageLayout layout = new PrintPageLayout(this, 0L);

  public PageContentSource(Pageable body) {
    super(body);
  }

  /**
   * J2Pageable.printPage calls this with FIRST for page index 0 and REST for the others, and a
   * page number counted from 1.
   */
  protected void paintPage(int subpage, Graphics g, int pageNumber) {
    layout.paintPage(subpage, g, pageNumber);
  }

  protected Rectangle2D getBodyArea(int subpage) {
    return new Rectangle2D.Double(layout.getContentLeft(), layout.getRowTop(subpage),
                                  layout.getContentWidth(), layout.getRowHeight(subpage));
  }

  protected double getBodyScale() {
    return layout.getEffectiveScale();
  }

  public PageFormat getPageFormat() {
    return layout.createPageFormat();
  }

  /**
   * Writes only this layout, which getPageFormat reads back.
   */
  public void setPageFormat(PageFormat pageFormat) {
    layout.setPageFormat(pageFormat);
  }

  public Object getLeftValue(int subpage) {
    return either(layout.getHeaderLeft(subpage), PrintPageLayout.defaults.getHeaderLeft(subpage));
  }

  public Object getCenterValue(int subpage) {
    return either(layout.getHeaderCenter2(subpage), PrintPageLayout.defaults.getHeaderCenter2(subpage));
  }

  public Object getRightValue(int subpage) {
    return either(layout.getHeaderRight2(subpage), PrintPageLayout.defaults.getHeaderRight2(subpage));
  }

  public Font getFont(int subpage) {
    return (Font) either(layout.getHeaderFont2(subpage), PrintPageLayout.defaults.getHeaderFont2(subpage));
  }
}
