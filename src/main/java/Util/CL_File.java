package Util;

import java.io.File;

public class CL_File {

	/**
	 * EXTENSION AFTER THE LAST DOT, IN LOWER CASE (null WITHOUT DOT)
	 */
	public static String getExtension(File _file) {
		String sName = _file.getName();
		// LAST DOT ONLY, SO "a.b.WAV" GIVES "wav".
		int i = sName.lastIndexOf('.');
		if(i<0) {
			return null;
		}
		return sName.substring(i + 1).toLowerCase();
	}

} //FIN DE LA CLASSE CL_File
