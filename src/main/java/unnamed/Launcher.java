package unnamed;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** Starts the program: its main window, made from AppConfig's settings. */
public class Launcher {

    /** Starts the program through AppConfig.init. */
    public static void main(String[] args) throws Exception {
        AppConfig.init(false);
    }

    /** Opens the main window; closing it ends the program. */
    public void start() {
        Color background = AppConfig.darkMode ? AppConfig.foregroundColor : AppConfig.backgroundColor;
        Color foreground = AppConfig.darkMode ? AppConfig.backgroundColor : AppConfig.foregroundColor;
        JFrame frame = new JFrame(AppConfig.appTitle);
        JLabel label = new JLabel(AppConfig.customLabel, SwingConstants.CENTER);
        label.setForeground(foreground);
        frame.getContentPane().setBackground(background);
        frame.getContentPane().add(label);
        frame.setSize(AppConfig.mainWindowSize);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
