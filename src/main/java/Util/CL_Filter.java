package Util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class CL_Filter extends FileFilter {

	//ACCEPTED EXTENSION
	private String m_sExtension = null;

	//DESCRIPTION
	private String m_sDescription = null;

	public CL_Filter(String _sExtension, String _sDescription) {
		m_sExtension = _sExtension;
		m_sDescription = _sDescription;
	}

	/**
	 * FOLDERS AND FILES WITH THE EXTENSION
	 */
	public boolean accept(File _file) {
		// THE FILE'S EXTENSION IS LOWERED BUT m_sExtension IS COMPARED AS GIVEN, SO IT MUST BE
		// LOWER CASE TO MATCH. FOLDERS PASS SO THEY CAN BE BROWSED.
		return _file.isDirectory() || m_sExtension.equals(CL_File.getExtension(_file));
	}

	public String getDescription() {
		return m_sDescription;
	}

} //FIN DE LA CLASSE CL_Filter
