package com.pridarel.j2printerworks;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** Test support: body pages, page images, the windows under Xvfb and the PDFs that cups-pdf makes. */
public class Gui {
  public static final File PDF_DIR = new File(System.getProperty("user.home"), "PDF");

  /** The body area that a body page was last printed into: imageable width and height. */
  public static double[] bodyArea = new double[2];

  /** A body of pages, each drawing a black mark at its centre and counting its renders in renders, when given. */
  public static Book body(int pages, int[] renders) {
    Book book = new Book();
    for (int page = 0; page < pages; page++) {
      int index = page;
      book.append((g, pageFormat, pageIndex) -> {
        if (renders != null)
          renders[index]++;
        bodyArea[0] = pageFormat.getImageableWidth();
        bodyArea[1] = pageFormat.getImageableHeight();
        g.setColor(Color.black);
        g.fillRect((int) (pageFormat.getImageableX() + pageFormat.getImageableWidth() / 2) - 10,
                   (int) (pageFormat.getImageableY() + pageFormat.getImageableHeight() / 2) - 10, 20, 20);
        return Printable.PAGE_EXISTS;
      }, new PageFormat());
    }
    return book;
  }

  /** Three pages, each counting its renders in renders and then calling cancel. */
  public static Book cancelledBy(Runnable cancel, int[] renders) {
    Book book = new Book();
    book.append((g, pageFormat, pageIndex) -> {
      renders[0]++;
      cancel.run();
      return Printable.PAGE_EXISTS;
    }, new PageFormat(), 3);
    return book;
  }

  /** Runs the HTML export with an empty path and the given main file name, says whether that file landed in the current directory, and removes what it wrote there or in the root. */
  public static boolean exportsIntoTheCurrentDirectory(Consumer<String> export) {
    String name = "export" + System.nanoTime();
    export.accept(name + ".html");
    try {
      return new File(name + ".html").isFile();
    } finally {
      for (String folder : new String[] {".", File.separator})
        for (File file : new File(folder).listFiles((parent, file) -> file.startsWith(name)))
          file.delete();
    }
  }

  /** Counts the dark pixels of the image within the rectangle given as fractions of its size. */
  public static int dark(BufferedImage image, double left, double top, double right, double bottom) {
    int count = 0;
    for (int x = (int) (left * image.getWidth()); x < right * image.getWidth(); x++)
      for (int y = (int) (top * image.getHeight()); y < bottom * image.getHeight(); y++)
        if ((image.getRGB(x, y) & 0xff) < 0x80)
          count++;
    return count;
  }

  /** The page images that the container shows. */
  public static List<BufferedImage> pages(Container container) {
    List<BufferedImage> pages = new ArrayList<>();
    for (Component component : container.getComponents())
      if (component instanceof JLabel && ((JLabel) component).getIcon() != null)
        pages.add((BufferedImage) ((ImageIcon) ((JLabel) component).getIcon()).getImage());
      else if (component instanceof Container)
        pages.addAll(pages((Container) component));
    return pages;
  }

  /** Runs job on its own thread, so that the modal dialog it opens can be driven. */
  public static Thread start(Runnable job) {
    Thread thread = new Thread(job);
    thread.start();
    return thread;
  }

  /** Waits for a showing window whose class has this simple name. */
  public static Window await(String simpleClassName) throws InterruptedException {
    for (int i = 0; i < 300; i++) {
      for (Window window : Window.getWindows())
        if (window.isShowing() && window.getClass().getSimpleName().equals(simpleClassName))
          return window;
      Thread.sleep(100);
    }
    throw new AssertionError("no " + simpleClassName + " showing");
  }

  /** Runs job, clicks the buttons of the print or page setup dialog that it opens, and waits for job to end. */
  public static void answer(Runnable job, String... buttons) throws Exception {
    Thread thread = start(job);
    Window dialog = await("ServiceDialog");
    for (String button : buttons)
      click(dialog, button);
    thread.join(30000);
    if (thread.isAlive())
      throw new AssertionError("the dialog's caller did not return");
  }

  /** Returns the button labelled text inside the container, or null. */
  public static AbstractButton button(Container container, String text) {
    for (Component component : container.getComponents()) {
      if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))
        return (AbstractButton) component;
      if (component instanceof Container) {
        AbstractButton button = button((Container) component, text);
        if (button != null)
          return button;
      }
    }
    return null;
  }

  /** Clicks the button labelled text on the event thread. */
  public static void click(Container container, String text) throws Exception {
    AbstractButton button = button(container, text);
    if (button == null)
      throw new AssertionError("no button " + text);
    SwingUtilities.invokeAndWait(button::doClick);
  }

  public static Set<String> pdfs() {
    String[] names = PDF_DIR.list();
    return new HashSet<>(names == null ? Arrays.asList() : Arrays.asList(names));
  }

  /** A job that may throw. */
  public interface Job {
    void run() throws Exception;
  }

  /** Runs the job, then waits for the PDF that it prints to be complete, and returns its page count. */
  public static int pagesPrintedBy(Job job) throws Exception {
    Matcher count = Pattern.compile("/Count (\\d+)").matcher(printedBy(job));
    count.find();
    return Integer.parseInt(count.group(1));
  }

  /** Runs the job, then waits for the PDF that it prints to be complete, and returns it with its streams inflated after it. */
  public static String printedBy(Job job) throws Exception {
    Set<String> before = pdfs();
    job.run();
    for (int i = 0; i < 600; i++) {
      for (String name : pdfs())
        if (!before.contains(name)) {
          String pdf = new String(Files.readAllBytes(new File(PDF_DIR, name).toPath()), StandardCharsets.ISO_8859_1);
          if (pdf.trim().endsWith("%%EOF") && pdf.contains("/Count "))
            return pdf + inflated(pdf);
        }
      Thread.sleep(100);
    }
    throw new AssertionError("no PDF landed in " + PDF_DIR);
  }

  private static String inflated(String pdf) {
    StringBuilder text = new StringBuilder();
    Matcher stream = Pattern.compile("(?<!end)stream\r?\n(.*?)endstream", Pattern.DOTALL).matcher(pdf);
    while (stream.find())
      try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(stream.group(1).getBytes(StandardCharsets.ISO_8859_1)))) {
        text.append(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
      } catch (IOException notDeflated) {
      }
    return text.toString();
  }

  /** Calls className.method(String[]) in a new JVM that then closes its first frame; returns the exit code, -1 if it did not end. */
  public static int exitCodeAfterClosing(String className, String method) throws Exception {
    Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), Gui.class.getName(), className, method).inheritIO().start();
    if (process.waitFor(60, TimeUnit.SECONDS))
      return process.exitValue();
    process.destroyForcibly();
    return -1;
  }

  /** Calls the method args[1](String[]) of the class named args[0], then closes the first frame it shows. */
  public static void main(String[] args) throws Exception {
    Class.forName(args[0]).getMethod(args[1], String[].class).invoke(null, (Object) new String[0]);
    Window frame = await("JFrame");
    SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    Thread.sleep(10000);
    System.exit(3);
  }
}
