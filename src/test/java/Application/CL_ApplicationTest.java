/*
 * DRIVES THE WHOLE APPLICATION AS A USER WOULD: EACH TEST RUNS main ON ITS OWN THREAD, THEN FINDS
 * THE SPLASH, FILE CHOOSERS AND OPTION PANES AMONG THE OPEN WINDOWS AND ANSWERS THEM ON THE EVENT
 * THREAD. A SECURITY MANAGER SET FOR THE CLASS TURNS System.exit INTO AN EXCEPTION THAT THE MAIN
 * THREAD KEEPS, SO THE EXIT STATUS CAN BE CHECKED. setUp WRITES A ONE SECOND RAMP WAV SO ANY
 * EXTRACTED RANGE CAN BE CHECKED SAMPLE BY SAMPLE.
 */
package Application;

import static org.junit.Assert.*;

import Constants.CL_Constants;
import SplashScreen.CL_SplashScreen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.Permission;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * RUNS CL_Application.main AND ANSWERS ITS DIALOGS THROUGH THEIR COMPONENTS
 */
public class CL_ApplicationTest {

	//8000 FRAMES/S: 8 FRAMES A MILLISECOND
	private static final AudioFormat FORMAT = new AudioFormat(8000, 16, 1, true, false);

	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	//WAV WHOSE SAMPLE i IS i
	private File m_wav = null;

	//THE THREAD THAT RUNS main, AND WHAT IT ENDED WITH
	private Thread m_main = null;
	/**
	 * STAYS null UNLESS main THROWS; A NORMAL END IS THE SecurityException FROM THE EXIT.
	 */
	private Throwable m_end = null;

	@BeforeClass
	public static void trapExit() {
		// EVERY PERMISSION IS GRANTED EXCEPT EXIT, WHOSE MESSAGE CARRIES THE STATUS THAT
		// assertExited COMPARES.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission _p) {}
			public void checkExit(int _i) {
				throw new SecurityException("exit " + _i);
			}
		});
	}

	@AfterClass
	public static void releaseExit() {
		// REMOVED AFTER THE CLASS SO LATER TESTS CAN EXIT AGAIN.
		System.setSecurityManager(null);
	}

	@Before
	public void setUp() throws Exception {
		// 16 BITS LITTLE ENDIAN, LOW BYTE FIRST: SAMPLE 300 GIVES BYTES 44 AND 1.
		byte[] ab = new byte[8000 * 2];
		for(int i=0; i<8000; i++) {
			ab[2 * i] = (byte)i;
			ab[2 * i + 1] = (byte)(i >> 8);
		}
		m_wav = m_folder.newFile("ramp.wav");
		// 8000 FRAMES AT 8000 FRAMES/S IS ONE SECOND.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(ab), FORMAT, 8000), AudioFileFormat.Type.WAVE, m_wav);
	}

	@Test
	public void extractsTheRangeOfTheChosenFile() throws Exception {
		startMain();

		//SPLASH, FIRST WINDOW, SIZED TO THE IMAGE AND CENTERED
		CL_SplashScreen splash = answer(CL_SplashScreen.class, f -> {});
		assertSame(splash, Window.getWindows()[0]);
		assertTrue(splash.isUndecorated());
		assertEquals(CL_Constants.SOFTWARE, splash.getTitle());
		BufferedImage image = ImageIO.read(CL_SplashScreen.class.getResource("/SplashScreen/splash.png"));
		// THE LOADER THREAD SIZES THE SPLASH LATER, SO POLL UP TO 40 TIMES 50 ms.
		for(int i=0; i<40 && splash.getWidth()!=image.getWidth(); i++) {
			Thread.sleep(50);
		}
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		assertEquals(new Rectangle((screen.width - image.getWidth()) / 2, (screen.height - image.getHeight()) / 2, image.getWidth(), image.getHeight()), splash.getBounds());

		//UNKNOWN EXTENSION, THEN THE WAV
		answer(JFileChooser.class, c -> {
			assertEquals("- Audio 1 (IN) -", ((Dialog)SwingUtilities.getWindowAncestor(c)).getTitle());
			// THE TEST EXPECTS THE UNKNOWN EXTENSION TO BRING THE CHOOSER BACK.
			choose(c, new File(m_folder.getRoot(), "ramp.txt"));
		});
		answer(JFileChooser.class, c -> choose(c, m_wav));

		//START AFTER END, THEN 250 ms TO 500 ms
		answer(JOptionPane.class, p -> type(p, "00:00:00.500-00:00:00.250"));
		// 250 ms TIMES 8 IS FRAME 2000 AND 500 ms IS FRAME 4000, SO 2000 FRAMES.
		answer(JOptionPane.class, p -> type(p, "00:00:00.250-00:00:00.500"));
		File result = new File(m_folder.getRoot(), "ramp_00-00-00.250To00-00-00.500.wav");
		JOptionPane message = answer(JOptionPane.class, p -> p.setValue(JOptionPane.OK_OPTION));
		// THE MESSAGE STARTS WITH THE OUTPUT PATH, THEN " [".
		assertTrue(message.getMessage().toString().startsWith(result.getAbsolutePath() + " ["));
		assertExited();

		AudioInputStream ais = AudioSystem.getAudioInputStream(result);
		assertEquals(2000, ais.getFrameLength());
		byte[] ab = ais.readAllBytes();
		for(int i=0; i<2000; i++) {
			// SAMPLE i HOLDS i, SO THE FIRST IS 2000; THE SIGNED HIGH BYTE IS HARMLESS BELOW
			// 32768.
			assertEquals(2000 + i, (ab[2 * i] & 0xFF) | (ab[2 * i + 1] << 8));
		}
	}

	@Test
	public void showsTheErrorOfMalformedRange() throws Exception {
		startMain();
		answer(JFileChooser.class, c -> choose(c, m_wav));
		// "0x" FAILS NUMBER PARSING; THE NEXT MESSAGE SHOWS THE EXCEPTION TEXT.
		answer(JOptionPane.class, p -> type(p, "00:00:0x.000-00:00:00.500"));
		JOptionPane message = answer(JOptionPane.class, p -> p.setValue(JOptionPane.OK_OPTION));
		assertEquals("For input string: \"0x\"", message.getMessage());
		assertExited();
		// ONLY ramp.wav, SO NO OUTPUT WAS WRITTEN.
		assertEquals(1, m_folder.getRoot().list().length);
	}

	private void startMain() {
		m_main = new Thread(() -> {
			try {
				CL_Application.main(new String[0]);
			} catch(Throwable t) {
				m_end = t;
			}
		});
		m_main.start();
	}

	private void assertExited() throws Exception {
		// UP TO 10 s FOR main TO REACH ITS EXIT.
		m_main.join(10000);
		assertEquals("exit 0", m_end.getMessage());
	}

	private static void choose(JFileChooser _chooser, File _file) {
		_chooser.setSelectedFile(_file);
		_chooser.approveSelection();
	}

	private static void type(JOptionPane _pane, String _s) {
		_pane.setInputValue(_s);
		_pane.setValue(JOptionPane.OK_OPTION);
	}

	/**
	 * WAITS FOR A SHOWING COMPONENT OF THE CLASS AND ANSWERS IT ON THE EVENT THREAD
	 * A DIALOG ONLY ONCE main WAITS IN ITS MODAL LOOP: HIDDEN BEFORE, IT WOULD NEVER RETURN
	 */
	private <T extends Component> T answer(Class<T> _class, Consumer<T> _action) throws Exception {
		// 200 POLLS OF 50 ms: 10 s BEFORE GIVING UP.
		for(int i=0; i<200; i++) {
			for(Window w : Window.getWindows()) {
				// NON DIALOG WINDOWS ARE ANSWERED AS SOON AS SHOWING; DIALOGS WAIT FOR THE MODAL
				// LOOP.
				T t = w.isShowing() && (!(w instanceof Dialog) || inModalLoop()) ? find(w, _class) : null;
				if(t!=null) {
					SwingUtilities.invokeAndWait(() -> _action.accept(t));
					return t;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + _class.getSimpleName());
	}

	private boolean inModalLoop() {
		// A MODAL DIALOG PARKS THE SHOWING THREAD IN WaitDispatchSupport.enter, SO BOTH STATE AND
		// STACK ARE CHECKED.
		return m_main.getState()==Thread.State.WAITING && Arrays.toString(m_main.getStackTrace()).contains("WaitDispatchSupport.enter");
	}

	/**
	 * DEPTH FIRST, RETURNING THE FIRST MATCH, THE COMPONENT ITSELF INCLUDED.
	 */
	private static <T extends Component> T find(Component _c, Class<T> _class) {
		if(_class.isInstance(_c)) {
			return _class.cast(_c);
		}
		if(_c instanceof Container) {
			for(Component c : ((Container)_c).getComponents()) {
				T t = find(c, _class);
				if(t!=null) {
					return t;
				}
			}
		}
		return null;
	}

} //FIN DE LA CLASSE CL_ApplicationTest
