import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class QIT {
	// Runs "java -jar jar", checks that it exits 0 and returns its standard output
	static byte[] run(File jar) throws Throwable {
		File out = File.createTempFile("security", ".jar");
		out.deleteOnExit();
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-jar", jar.getPath())
			.redirectOutput(out).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		assertEquals(0, p.waitFor());
		return Files.readAllBytes(out.toPath());
	}

	@Test
	public void writesTheOtherVariantAndBack() throws Throwable {
		File jar = new File("target/security-1.0.jar");
		byte[] original = Files.readAllBytes(jar.toPath());
		byte[] next = run(jar);
		assertTrue(next.length > original.length);
		assertArrayEquals(original, Arrays.copyOfRange(next, next.length - original.length, next.length));
		File nextJar = File.createTempFile("next", ".jar");
		nextJar.deleteOnExit();
		Files.write(nextJar.toPath(), next);
		assertArrayEquals(original, run(nextJar));
	}

	@Test
	public void findsTheFirstHeaderAndAppliesTheKey() {
		assertEquals(2, Q.findZipHeader(new byte[] {'x', 'P', 'P', 'K', 3, 4, 'P', 'K', 3, 4}));
		assertEquals(4, Q.findZipHeader(new byte[] {'x', 'P', 'K', 3}));
		byte[] bytes = "ICFPICFPI".getBytes();
		Q.xorBytes(bytes);
		assertArrayEquals(new byte[9], bytes);
	}
}
