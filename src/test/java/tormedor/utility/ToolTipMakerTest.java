package tormedor.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ToolTipMakerTest {

  // The tag is hidden (blank): it marks nothing, so the text passes through.
  @Test(timeout = 10000)
  public void translateTranslateLinkMapAndMainRunToTheirEnd() {
    assertEquals("a\nb", ToolTipMaker.translate("a\nb"));
    StringBuffer lines = new StringBuffer();
    for (int i = 0; i < ToolTipMaker.scriptStrings.length; i++) {
      lines.append("\n");
    }
    assertEquals(lines + "x", ToolTipMaker.translateLinkMap("x"));
    ToolTipMaker.main(new String[0]);
  }
}
