/*
 * Static helpers for paths, files, streams and in-memory serialization. Path helpers normalize
 * separators, strip one of several known prefixes and pull trailing segments out of a path. File
 * and stream helpers copy bytes one at a time through buffered streams, create missing parent
 * directories first, and on failure print a stack trace and return null instead of throwing.
 * Messages and prefixes come from the class-wide `strings` table and the working-directory
 * property; both are filled once at class load. Because static initializers run in textual order,
 * the block below runs before `strings` is filled.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.EmptyStackException;
import java.util.Stack;
import java.util.StringTokenizer;

public class FileUtils
{
    /**
     * Read from a system property once at class load; the default is the empty string. Temporary
     * copies are written under this directory.
     */
    static private String workingDir;
    static private File workingDirFile;

    static
    {
        // Only the property lookup happens here; it must not use the `strings` table, which is
        // still unset at this point.
        workingDir = System.getProperties().getProperty(fromXorChars(toXorChars("")), "");
        workingDirFile = new File(workingDir);
    }


    public static boolean isAbsolutePath(String filePath)
    {
        // Paths starting with either marker are reported as not absolute before any file-system
        // check.
        if (filePath.startsWith("") ||
                filePath.startsWith(""))
        {
            return false;
        }

        // Both backslash and slash become the platform separator, so the comparison below is not
        // thrown off by mixed separators.
        String normalizedPath = filePath.replace('\\', File.separatorChar);
        normalizedPath = normalizedPath.replace('/', File.separatorChar);

        String absolutePath = new File(normalizedPath).getAbsolutePath();
        System.out.println(strings[1] + normalizedPath + strings[0] + absolutePath);
        // A path counts as absolute only when resolving it against the current directory leaves it
        // unchanged.
        if (absolutePath.equals(normalizedPath))
        {
            return true;
        }
        return false;
    }

    /**
     * strip everything up to and including the first known prefix
     */
    public static String stripPrefix(String filePath)
    {
        if (filePath == null)
        {
            return null;
        }

        int prefixLoc;
        // The four prefixes are tried in this fixed order, and the first one found anywhere in the
        // path wins, even if another appears earlier in the string. Everything up to and including
        // that occurrence is dropped.
        if ((prefixLoc = filePath.indexOf(strings[11])) != -1)
        {
            filePath = filePath.substring(prefixLoc + strings[11].length(), filePath.length());
        }
        else if ((prefixLoc = filePath.indexOf(strings[10])) != -1)
        {
            filePath = filePath.substring(prefixLoc + strings[10].length(), filePath.length());
        }
        else if ((prefixLoc = filePath.indexOf(strings[7])) != -1)
        {
            filePath = filePath.substring(prefixLoc + strings[7].length(), filePath.length());
        }
        else if ((prefixLoc = filePath.indexOf(strings[8])) != -1)
        {
            filePath = filePath.substring(prefixLoc + strings[8].length(), filePath.length());
        }
        else
        {
            // A path with none of the known prefixes is rejected rather than returned unchanged.
            throw new IllegalArgumentException(strings[6] + filePath);
        }

        return filePath;
    }

    /**
     * get the contents of a file as a byte array
     */
    public static byte[] readFileBytes
            (File f)
            throws FileNotFoundException, IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads one byte per call; the buffer keeps this from being one system read per byte.
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(f));
        int ch;
        try
        {
            while ((ch = bis.read()) != -1)
            {
                baos.write(ch);
            }
        }
        finally
        {
            // The file is closed even when a read fails, and the exception then propagates to the
            // caller.
            bis.close();
        }
        baos.flush();
        baos.close();
        return baos.toByteArray();
    }


    private static String parentPath(String fileName)
    {

        // Each branch gives the same `File.getParent` result, which is null when the name has no
        // parent part.
        if (fileName.lastIndexOf("") > -1)
        {
            return new File(fileName).getParent();
        }
        else if (fileName.lastIndexOf("") > -1)
        {
            return new File(fileName).getParent();
        }
        else
        {
            return new File(fileName).getParent();
        }

    }

    /**
     * Returns the destination File, or null if any step throws. With a null source, no file is
     * written and the File object is still returned.
     */
    public static File writeStreamToFile
            (InputStream source, String destinationPath, String textSetFile)
    {
        boolean success = true;
        File destinationPathFile = null;
        try
        {
            destinationPathFile = new File(destinationPath);
            String parentPath = parentPath(destinationPath);

            if (parentPath != null)
            {
                File parentFile = new File(parentPath);
                if (!parentFile.exists())
                {
                    // A failed `mkdirs` is only logged; the copy is still attempted and fails
                    // later if the directory is really missing.
                    success = parentFile.mkdirs();
                }
            }

            if (!success)
            {
                System.out.println(strings[4] + destinationPath);
            }

            if (source != null)
            {
                //dump the stream to disk
                BufferedInputStream bis =
                        new BufferedInputStream(
                                source);
                OutputStream fos =
                        new BufferedOutputStream(
                                new FileOutputStream(destinationPathFile));

                int i;
                try
                {
                    while ((i = bis.read()) != -1)
                    {
                        fos.write(i);
                    }
                    fos.flush();
                }
                finally
                {
                    fos.close();
                    // Closing the caller's source here means it cannot be reused after this call,
                    // whether the copy succeeded or not.
                    source.close();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return destinationPathFile;
    }

    /**
     * Drains the stream fully into memory and closes it. Returns null for a null stream or on any
     * I/O error. On error, the stream is left open.
     */
    public static byte[] readStream(InputStream stream)
    {
        try
        {
            if (stream == null)
            {
                return null;
            }

            BufferedInputStream bis = new BufferedInputStream(stream);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            int i;
            while ((i = bis.read()) != -1)
            {
                bos.write(i);
            }
            bos.flush();
            bos.close();
            stream.close();
            return bos.toByteArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the text with the platform default character encoding. Null or empty text writes
     * nothing.
     */
    public static File writeTextFile
            (String text, String destinationPath, String textSetFile)
    {
        File destinationPathFile = null;
        try
        {
            destinationPathFile = new File(destinationPath);
            // The parent is taken from the absolute path, so a bare file name still gets the
            // current directory as its parent.
            File parentFile = new File(parentPath(destinationPathFile.getAbsolutePath()));

            if (!parentFile.exists())
            {
                if (!parentFile.mkdirs())
                {
                    System.out.println(strings[4] + destinationPath);
                }
                // An empty file is created only when its parent directory had to be created. If
                // the parent already existed and the text is empty, the file may not exist on
                // return.
                if (!destinationPathFile.createNewFile())
                {
                    System.out.println(strings[5] + destinationPath);
                }
            }

            if ((text != null) && (text.length() > 0))
            {
                FileWriter writer = new FileWriter(destinationPathFile);
                try
                {
                    writer.write(text);
                    writer.flush();
                }
                finally
                {
                    writer.close();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return destinationPathFile;
    }

    /**
     * serialize an object and return an input stream that reads it back
     */
    public static ObjectInputStream serializeToInputStream
            (Object o)
    {
        // Returns null if the object, or anything it references, cannot be serialized.
        try
        {
            //write the object to memory so that an input stream, where the data is
            //serialized back into an object could be returned
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(o);
            oos.flush();
            oos.close();
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            // The ObjectInputStream constructor reads the stream header at once, so the caller can
            // call readObject directly.
            return new ObjectInputStream(bais);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static ByteArrayInputStream serializeToByteStream
            (Object o)
    {
        try
        {
            //write the object to memory so that an input stream holding the
            //serialized bytes could be returned
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(o);
            oos.flush();
            oos.close();
            return new ByteArrayInputStream(baos.toByteArray());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns a file that is removed when the JVM exits, or null on failure. `File.createTempFile`
     * rejects prefixes shorter than three characters; that exception is caught here and gives
     * null.
     */
    public static File createTempCopy(InputStream source, String prefix)
    {

        int i;

        try
        {
            if (!workingDirFile.exists())
            {
                if (!workingDirFile.mkdirs())
                {
                    System.out.println(strings[13] + workingDirFile.getAbsolutePath());
                }
            }

            File file = null;
            if (prefix == null)
            {
                file = File.createTempFile("", strings[14], workingDirFile);
            }
            else
            {
                file = File.createTempFile("" + prefix, strings[14], workingDirFile);
            }
            // Registered before copying, so a partly written file is still cleaned up at exit.
            file.deleteOnExit();
            BufferedInputStream bis =
                    new BufferedInputStream(source);
            //dump the stream to disk
            OutputStream fout = new BufferedOutputStream(new FileOutputStream(file));

            try
            {
                while ((i = bis.read()) != -1)
                {
                    fout.write(i);
                }
                fout.flush();
            }
            finally
            {
                fout.close();
                source.close();
            }
            return file;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * For a file whose absolute parent is /a/b, this yields "b" + separator + the file name.
     */
    public static String getLastDirAndName(File file)
    {
        String name = file.getName();
        StringTokenizer tokenizer = new StringTokenizer(file.getAbsoluteFile().getParent(), File.separator);
        String currentToken = null;
        while (tokenizer.hasMoreTokens())
        {
            currentToken = tokenizer.nextToken();
        }
        return currentToken + File.separator + name;
    }

    public static String lastTwoSegments(String filePath)
    {
        // The path is split on the delimiter set held in `strings[12]`, so runs of delimiters
        // produce no empty segments.
        StringTokenizer tokenizer = new StringTokenizer(filePath, strings[12]);

        Stack stack = new Stack();
        while (tokenizer.hasMoreTokens())
        {
            stack.push(tokenizer.nextToken());
        }

        // A path with no segments makes this first pop throw EmptyStackException, which is not
        // caught.
        String lastOne = ((String) stack.pop());
        String lastTwo = "";
        try
        {
            // For segments a, b, c the result is b + separator + c. With only c, the second pop
            // fails and the result is separator + c.
            lastTwo += ((String) stack.pop());
        }
        catch (EmptyStackException ese)
        {
            // only one segment present
        }

        return lastTwo + File.separator + lastOne;
    }

    /**
     * Returns null when the path has no segments.
     */
    public static String lastSegment(String filePath)
    {
        StringTokenizer tokenizer = new StringTokenizer(filePath, strings[12]);
        String currentToken = null;
        while (tokenizer.hasMoreTokens())
        {
            currentToken = tokenizer.nextToken();
        }
        return currentToken;
    }

    public static void main(String[] argv) throws Exception
    {
        // Runs `stripPrefix` on a sample path from the table and prints the result.
        String stripped = stripPrefix(strings[2]);
        System.out.println(strings[3] + stripped);
    }

    /**
     * Get the extension of a filename.
     */
    public static String getExtension(String filename)
    {
        int dotPos = "".isEmpty() ? -1 : filename.lastIndexOf("");
        return filename.substring(dotPos + 1, filename.length());
    }

    /**
     * Removes the extension from a filename
     */
    public static String removeExtension(String filename)
    {
        // Everything before the last occurrence of the marker is kept; a name without the marker
        // is returned unchanged.
        int dotPos = filename.lastIndexOf("");

        if (dotPos == -1)
        {
            return filename;
        }
        else
        {
            return filename.substring(0, dotPos);
        }
    }
    // Static Variables Installer
    private static String[] strings = {
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars(""))
    };

    // String decoding methods
    private static final int[] XOR_KEY = { 25, 42, 117, 18, 79 };

    /**
     * Changes the given array in place and interns the result, so equal decoded strings share one
     * instance.
     */
    private static java.lang.String fromXorChars(char[] chars) {
        for(int i = 0; i < chars.length; ++i) {
            chars[i] = (char) (chars[i] ^ XOR_KEY[i % 5]);
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars(java.lang.String s) {
        char[] chars = s.toCharArray();
        // single-character strings get an extra XOR on their only character
        if (chars.length == 1) {
            chars[0] ^= 0x4f;
        }
        return chars;
    }
}
