package Util;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class CL_OptionOpenPane {

	/**
	 * OPEN DIALOG WITH FILTERS: CHOSEN FILE, OR null WHEN CANCELLED
	 */
	public static File showOpenDialogFileWithFilters(JFrame _parent, JFileChooser _chooser, ArrayList<CL_Filter> _alFilters, String _sTitle, String _sApproveText, File _file) {
		// FILTERS ADD TO THOSE THE CHOOSER ALREADY HOLDS. EACH ADDED FILTER IS ALSO SELECTED, SO
		// THE LAST ONE IN THE LIST IS ACTIVE.
		for(CL_Filter filter : _alFilters) {
			_chooser.addChoosableFileFilter(filter);
		}
		_chooser.setDialogTitle(_sTitle);
		// WITHOUT A FILE, THE CHOOSER KEEPS ITS PREVIOUS SELECTION.
		if(_file!=null) {
			_chooser.setSelectedFile(_file);
		}
		if(_chooser.showDialog(_parent, _sApproveText)==JFileChooser.APPROVE_OPTION) {
			return _chooser.getSelectedFile();
		}
		return null;
	}

} //FIN DE LA CLASSE CL_OptionOpenPane
