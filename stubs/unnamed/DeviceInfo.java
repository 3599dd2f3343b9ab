// Stand-in for the device information that JarIdentity reads: it reports this machine,
// its host name as the model and its /etc/machine-id as the serial number (null when unknown).
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DeviceInfo {

  public static String getModel() {
    try {
      return InetAddress.getLocalHost().getHostName();
    } catch (IOException e) {
      return null;
    }
  }

  public static String getSerial() {
    try {
      return new String(Files.readAllBytes(Paths.get("/etc/machine-id"))).trim();
    } catch (IOException e) {
      return null;
    }
  }
}
