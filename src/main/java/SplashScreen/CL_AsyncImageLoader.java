package SplashScreen;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class CL_AsyncImageLoader extends Thread {

	//SPLASH SCREEN TO FILL
	private CL_SplashScreen m_splashScreen = null;

	public CL_AsyncImageLoader(CL_SplashScreen _splashScreen) {
		m_splashScreen = _splashScreen;
	}

	/**
	 * LOADS THE IMAGE, THEN SIZES AND CENTERS THE SPLASH SCREEN TO IT
	 */
	public void run() {
		ImageIcon icon = new ImageIcon(CL_AsyncImageLoader.class.getResource("/SplashScreen/splash.png"));
		// THE IMAGE IS READ ON THIS THREAD, BUT THE LABEL AND FRAME ARE CHANGED ONLY ON THE EVENT
		// THREAD.
		SwingUtilities.invokeLater(() -> {
			m_splashScreen.m_label.setIcon(icon);
			m_splashScreen.positionAtCenter(icon.getIconWidth(), icon.getIconHeight());
		});
	}

} //FIN DE LA CLASSE CL_AsyncImageLoader
