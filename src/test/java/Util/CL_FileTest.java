/*
 * CHECKS EXTENSION EXTRACTION AND WHICH FILES THE FILTER ACCEPTS.
 */
package Util;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class CL_FileTest {

	@Test
	public void extensionAndFilterRules() {
		assertEquals("wav", CL_File.getExtension(new File("a.b.WAV")));
		assertNull(CL_File.getExtension(new File("audio")));

		CL_Filter filter = new CL_Filter("wav", "wav - Audio WAVE");
		assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
		// ACCEPTED BECAUSE getExtension LOWERS THE CASE BEFORE COMPARING.
		assertTrue(filter.accept(new File("a.Wav")));
		assertFalse(filter.accept(new File("a.au")));
	}

} //FIN DE LA CLASSE CL_FileTest
