package unnamed;

import org.apache.regexp.RECompiler;
import org.apache.regexp.REProgram;
import org.apache.regexp.RESyntaxException;

public class TableWriterBase extends RECompiler {
  char[] table;
  int tableLength;

  // Compiles the pattern and holds the program's instructions for the table writer.
  public REProgram compile(String pattern) throws RESyntaxException {
    REProgram program = super.compile(pattern);
    table = program.getInstructions();
    tableLength = table.length;
    return program;
  }
}
