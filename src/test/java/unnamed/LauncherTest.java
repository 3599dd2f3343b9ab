/*
 * Checks that AppConfig.init opens a main window titled and sized from the settings, with dark
 * mode swapping the colours. Also checks that closing the launcher's window exits with code 0.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

import com.pridarel.j2printerworks.Gui;

public class LauncherTest {
  @Test
  public void initOpensTheMainWindowFromTheSettings() throws Exception {
    // These static settings are read by init and restored in finally, so other tests see the
    // defaults.
    AppConfig.customLabel = "Custom label";
    AppConfig.darkMode = true;
    AppConfig.foregroundColor = Color.black;
    try {
      AppConfig.init(false);
      JFrame frame = (JFrame) Gui.await("JFrame");
      assertEquals(AppConfig.appTitle, frame.getTitle());
      assertEquals(AppConfig.mainWindowSize, frame.getSize());
      // With dark mode on, the black foreground setting becomes the background and the label turns
      // white.
      assertEquals("dark mode swaps the colours", Color.black, frame.getContentPane().getBackground());
      JLabel label = (JLabel) frame.getContentPane().getComponent(0);
      assertEquals("Custom label", label.getText());
      assertEquals(Color.white, label.getForeground());
      frame.dispose();
    } finally {
      AppConfig.customLabel = "";
      AppConfig.darkMode = false;
      AppConfig.foregroundColor = Color.white;
    }
  }

  @Test
  public void closingTheMainWindowEndsTheProgram() throws Exception {
    assertEquals(0, Gui.exitCodeAfterClosing(Launcher.class.getName(), "main"));
  }
}
