/*
 * Prints a human-readable dump of the inherited char table, one line per entry, to the given
 * PrintWriter. Each entry starts with three header chars (opcode, opdata, and a signed offset to
 * the next related entry). For a '[' opcode, opdata char pairs follow as ranges. For an 'A'
 * opcode, opdata literal chars follow. escapeNames turns opcode chars into display names, and
 * labels supplies the fixed text between fields. Both tables are filled once at class load through
 * decodeXor(xorChars(...)).
 */
package unnamed;

import java.io.PrintWriter;
import java.util.Hashtable;

public class CharMapDumper extends TableWriterBase {
  /**
   * Keys are boxed Integers of the opcode char; Integer compares by value, so escapeFor's fresh
   * new Integer(first) finds the entry put here.
   */
  static Hashtable escapeNames = new Hashtable();

  static {
    escapeNames.put(new Integer('8'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('='), decodeXor(xorChars("")));
    escapeNames.put(new Integer('/'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('E'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('^'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('$'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('.'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('['), decodeXor(xorChars("")));
    escapeNames.put(new Integer('|'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('A'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('*'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('+'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('?'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('N'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('G'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('\\'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('('), decodeXor(xorChars("")));
    escapeNames.put(new Integer(')'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('#'), decodeXor(xorChars("")));
    escapeNames.put(new Integer('P'), decodeXor(xorChars("")));
  }

  /**
   * Index roles as used below: 0 sits between opcode name and count, 1 is the unknown-opcode name,
   * 2 opens a range list, 3 follows the entry index, 4 opens a literal list, 5 replaces a zero
   * next offset, 6 follows the entry label.
   */
  private static String[] labels = new String[] {
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars(""))
  };

  /**
   * Printable ASCII 32..127 comes out as the char itself, anything else as its decimal code: 'A'
   * gives "A", a newline (10) gives "10", 200 gives "200".
   */
  String charLiteral(char ch) {
    if (ch>=32 && ch<=127) {
      return String.valueOf(ch);
    } else {
      return new StringBuffer("").append((int)ch).toString();
    }
  }

  public void writeTable(PrintWriter out) {
    // i advances only inside the body, by 3 plus the payload (2*opdata for '[', opdata for 'A',
    // none otherwise), so entries must exactly fill tableLength or reads run past it.
    for (int i = 0; i < tableLength;) {
      char opcode = table[i++];
      char opdata = table[i++];
      // The short cast makes the offset signed, so a stored 0xFFFA becomes -6 and points
      // backwards.
      short next = (short)table[i++];

      // Three header chars were already consumed, so i-3 is this entry's start index.
      out.print(new StringBuffer().append(i-3).append(labels[3]).append(entryLabel(i-3)).append(labels[6]).toString());
      if (next==0) {
        out.print(labels[5]);
      } else {
        // Absolute target: an entry at 6 with next 4 prints 10.
        out.print(i-3+next);
      }

      if (opcode=='[') {
        out.print(labels[2]);
        // Each range is a low/high char pair; a pair with equal bounds is printed as a single
        // char.
        for (int j=0; j<opdata; j++) {
          char ch1 = table[i++];
          char ch2 = table[i++];
          if (ch1==ch2) {
            out.print(charLiteral(ch1));
          } else {
            out.print(new StringBuffer().append(charLiteral(ch1)).append("").append(charLiteral(ch2)).toString());
          }
        }
        out.print("");
      }

      if (opcode=='A') {
        out.print(labels[4]);
        // Counts down opdata times, consuming one literal char per pass.
        for (int j=opdata; j-->0;) {
          char lit = table[i++];
          out.print(charLiteral(lit));
        }
        out.print("");
      }

      out.println("");
    }
  }

  String entryLabel(int entPtr) {
    char first = table[entPtr];
    char count = table[entPtr+1];
    return new StringBuffer().append(escapeFor(first)).append(labels[0]).append((int)count).toString();
  }
  String escapeFor(char first) {
    String esc = (String)escapeNames.get(new Integer(first));
    if (esc==null) esc=labels[1];
    return esc;
  }

  // Strings shorter than two characters carry an extra mask on their first character.
  private static char[] xorChars(String xored) {
    // toCharArray returns a new array, so decodeXor's in-place XOR never touches the argument
    // string.
    char[] raw = xored.toCharArray();
    // A one-char string gets this mask and then decodeXor's index-0 mask on the same char.
    if (raw.length == 1) raw[0]^='I';
    return raw;
  }

  // Removes the rotating five-value XOR mask from an encoded string.
  private static String decodeXor(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      switch (i % 5) {
      case 0 : chars[i]^='/'; break;
      case 1 : chars[i]^='I'; break;
      case 2 : chars[i]^='X'; break;
      case 3 : chars[i]^=8; break;
      default : chars[i]^='I';
      }
    }
    // Interning returns the canonical instance, so equal decoded strings share one object.
    return new String(chars).intern();
  }
}
