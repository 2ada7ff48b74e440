package SplashScreen;

import Constants.CL_Constants;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class CL_SplashScreen extends JFrame {

	//SPLASH IMAGE (SET BY CL_AsyncImageLoader)
	JLabel m_label = new JLabel();

	public CL_SplashScreen() {
		super(CL_Constants.SOFTWARE);
		getContentPane().add(m_label);
	}

	/**
	 * SIZE AND CENTER ON THE SCREEN
	 */
	public void positionAtCenter(int _iWidth, int _iHeight) {
		Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();
		// HALF THE FREE SPACE ON EACH SIDE: SCREEN 1920 WIDE, IMAGE 600 WIDE GIVES X = 660. AN
		// IMAGE LARGER THAN THE SCREEN GIVES A NEGATIVE ORIGIN.
		setBounds((dScreen.width - _iWidth) / 2, (dScreen.height - _iHeight) / 2, _iWidth, _iHeight);
	}

} //FIN DE LA CLASSE CL_SplashScreen
