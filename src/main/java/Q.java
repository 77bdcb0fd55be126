import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.JarURLConnection;

class Q {
	static byte[] readStream(InputStream is) throws Throwable {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] bytes = new byte[1024];
		int len;
		while ((len= is.read(bytes)) > 0) {
			bos.write(bytes, 0, len);
		}
		is.close();
		return bos.toByteArray();
	}
	
	// XORs the bytes in place with the repeating key "ICFP"
	static void xorBytes(byte[] bytes) {
		for (int i = 0; i < bytes.length; i++) {
			switch (i & 3) {
				case 0: bytes[i] ^= 'I'; break;
				case 1: bytes[i] ^= 'C'; break;
				case 2: bytes[i] ^= 'F'; break;
				case 3: bytes[i] ^= 'P'; break;
			}
		}
	}
	
	// Offset of the first "PK\3\4" local file header, or the array length if none
	static int findZipHeader(byte[] bytes) {
		for (int i = 0; i + 3 < bytes.length; i++) {
			if (   (bytes[i  ] == 'P')
				&& (bytes[i+1] == 'K')
				&& (bytes[i+2] == 3)
				&& (bytes[i+3] == 4)
			) {
				return i;
			}
		}
		return bytes.length;
	}
	
	public static void main(String[] args) throws Throwable {
		// The cast assumes Q.class is loaded from a jar; otherwise it throws ClassCastException.
		JarURLConnection quc = (JarURLConnection) Q.class.getResource("Q.class").openConnection();
		byte[] qBytes = readStream(quc.getJarFileURL().openStream());
		byte[] prefix0 = readStream(Q.class.getResource("0").openStream());
		byte[] prefix1 = readStream(Q.class.getResource("1").openStream());
		int zipOffset = findZipHeader(qBytes);
		// Choose the prefix whose length differs from the current one
		byte[] cBytes = prefix0.length == zipOffset ? prefix1 : prefix0;
		// This decodes in place, so cBytes no longer holds the resource's stored bytes.
		xorBytes(cBytes);
		System.out.write(cBytes);
		// Output is the chosen prefix followed by the jar from its first local header; with no
		// header found, no jar bytes are written.
		System.out.write(qBytes, zipOffset, qBytes.length - zipOffset);
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Wraps the checked exception as an error, keeping it as the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
