/*
 * Checks that every entry of a jar, given as bytes or as a file, carries a signer certificate that
 * verifies against a public key read from a PEM certificate built in the static initializer. Both
 * readers consume each entry before asking for its certificates, skip directories and names under
 * strings[2] when that prefix is non-empty, and pass each entry's certificates to checkSigners.
 * checkSigners loads the key array on first use and caches it in publicKeys. The public methods
 * wrap failures in VerifyException.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;

public class VerifiedJarLoader {

	private static PublicKey[] publicKeys = null;

	public static String certificatePem;

	/**
	 * Messages and names looked up by index: [2] is the excluded entry prefix and [4] the
	 * certificate type given to CertificateFactory.
	 */
	private static String[] strings =
		{
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
				decodeChars(toScrambledChars("")),
		};

	public static void verifyBytes(byte[] raw) throws VerifyException {
		try {
			verifyJarStream(raw, true);
		} catch (IOException e) {
			e.printStackTrace();
			throw new VerifyException(strings[8] + e.getMessage());
		}
	}

	public static void verifyFile(File jar) throws VerifyException {
		try {
			verifyJarFile(jar, true);
		} catch (Exception e) {
			e.printStackTrace();
			// A VerifyException from the checks is also caught here and rethrown with only its
			// message kept.
			System.out.println(strings[6] + jar.getAbsolutePath() + "\n" + e.getMessage());
			throw new VerifyException(strings[7] + e.getMessage());
		}
	}

	/**
	 *
	 * Verifies the jar only if throwMe is true; otherwise nothing is checked.
	 * I/O errors are rethrown only when throwMe is set.
	 *
	 */
	public static void verifyFileOptional(File jar, boolean throwMe) throws VerifyException {
		try {
			verifyJarFile(jar, throwMe);
		} catch (IOException e) {
			e.printStackTrace();
			if (throwMe) {
				throw new VerifyException(strings[8] + e.getMessage());
			}
		}
	}

	public static void main(String[] args) throws Exception {
		// Loads the key once; load errors are printed and the result is discarded.
		loadPublicKeys();
	}

	private static void verifyJarStream(byte[] buf, boolean throwMe) throws IOException, VerifyException {
		if (!throwMe) {
			return;
		}
		System.out.println(strings[0] + buf.length);
		JarInputStream jis = new JarInputStream(new BufferedInputStream(new ByteArrayInputStream(buf)));
		JarEntry jentry = null;
		while ((jentry = jis.getNextJarEntry()) != null) {
			// A stream entry's size may be -1 when its header does not record it.
			System.out.println(strings[3] + jentry.getSize());
			// getCertificates must be called after reading the entry
			jis.skip(Long.MAX_VALUE);
			Certificate[] certificates = jentry.getCertificates();

			// && binds tighter than ||, so directories are always skipped, and the name test
			// applies only when the prefix is non-empty; an empty prefix would match every name.
			if (jentry.isDirectory() || !strings[2].isEmpty() && jentry.getName().startsWith(strings[2])) {
				continue;
			}
			if (certificates != null) {
				System.out.println(strings[1] + certificates.length);
			}
			// An unsigned entry gives null certificates, which makes checkSigners throw and ends
			// the scan.
			checkSigners(certificates);
		}
	}

	private static void verifyJarFile(File jar, boolean throwMe) throws IOException, VerifyException {
		if (!throwMe) {
			return;
		}
		JarFile jf = new JarFile(jar);
		try {
			Enumeration<? extends ZipEntry> en = jf.entries();
			// Collecting names first means entries are checked in hash order, and duplicate names
			// are checked once.
			Hashtable<String, Long> namesAndSizes = new Hashtable<>();
			while (en.hasMoreElements()) {
				ZipEntry zipEntry = en.nextElement();
				String entryName = zipEntry.getName();
				System.out.println(strings[5] + entryName);
				namesAndSizes.put(entryName, Long.valueOf(zipEntry.getSize()));
			}

			Set<String> entryNames = namesAndSizes.keySet();
			for (String entryName : entryNames) {
				JarEntry jentry = jf.getJarEntry(entryName); //Input stream must be opened before using getCertificates()
				InputStream is = jf.getInputStream(jentry);
				// Reading past the content is what lets getCertificates return the signers.
				is.skip(jentry.getSize());
				is.close();

				// getCertificates must be called after reading the entry
				Certificate[] certificates = jentry.getCertificates();

				if (jentry.isDirectory() || !strings[2].isEmpty() && jentry.getName().startsWith(strings[2])) {
					continue;
				}
				if (certificates != null) {
					System.out.println(strings[1] + certificates.length);
				}
				checkSigners(certificates);
			}
		} finally {
			// The jar is closed even when a check throws.
			jf.close();
		}
	}

	private static void checkSigners(Certificate[] certificates) throws VerifyException {
		if (certificates == null) {
			throw new VerifyException(strings[9]);
		}

		if (certificates == null) {
			return;
		}

		// When loading fails, publicKeys stays null, so each call retries and then throws below.
		if (publicKeys == null) {
			publicKeys = loadPublicKeys();
		}

		boolean verified = false;
		if (publicKeys == null || publicKeys.length == 0) {
			throw new VerifyException(strings[10]);
		}
		// Every certificate is tried against every key, and the first successful verify accepts
		// the entry; any exception from verify counts as a mismatch.
		for (int i = 0; i < certificates.length; i++) {
			for (int j = 0; j < publicKeys.length; j++) {
				try {
					certificates[i].verify(publicKeys[j]);
					// At least one signer is valid -> good!
					verified = true;
					return;
				} catch (Exception e) {
					// not signed by this key, try the next one
				}
			}
		}
		if (!verified) {
			throw new VerifyException(strings[11]);
		}
	}

	private static PublicKey[] loadPublicKeys() {
		try {
			Certificate caCert = CertificateFactory
					.getInstance(strings[4])
					.generateCertificate(new ByteArrayInputStream(certificatePem.getBytes()));
			PublicKey caPublicKey = ((X509Certificate) caCert).getPublicKey();
			return new PublicKey[] { caPublicKey };
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	static {
		// The PEM is assembled from AppConfig.userHomePath, fourteen decoded fragments and
		// AppConfig.workingDirPath, before any static method can use it.
		StringBuffer sb = new StringBuffer().append(AppConfig.userHomePath)
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(decodeChars(toScrambledChars("")))
		.append(AppConfig.workingDirPath);

		certificatePem = sb.toString();
	}
    // one-character literals carry an extra XOR mask
    private static char[] toScrambledChars(String literal){char chars[]=literal.toCharArray();if(chars.length==1){chars[0]^=23;}return chars;}
    /**
     * Each character is XORed in place with key(index), using a five-value cycle, and the result
     * is interned.
     */
    private static String decodeChars(char[] mangle){char chars[]=mangle;int c=0;while(chars.length>c){chars[c]^=key(c);c++;}return new String(chars).intern();}
    private static int key(int c){switch(c%5){case 0:return 22;case 1:return 43;case 2:return 116;case 3:return 12;case 4:return 23;default:return 23;}}
}
