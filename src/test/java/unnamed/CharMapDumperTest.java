package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class CharMapDumperTest {

  // Each node: index, count, next (the opcode names and separators are hidden, blank),
  // then a character class's ranges or a literal's characters.
  @Test
  public void writeTableDumpsTheCompiledProgram() throws Exception {
    CharMapDumper dumper = new CharMapDumper();
    dumper.compile("ab[x-z0]");
    StringWriter out = new StringWriter();
    dumper.writeTable(new PrintWriter(out, true));
    String n = System.lineSeparator();
    assertEquals("0015" + n + "328ab" + n + "8215xz0" + n + "150" + n, out.toString());
  }
}
