/*
 * Cuts a time range out of one audio file and writes it as a new file next to the source. main
 * shows a splash screen for three seconds and may open a web page. It then asks for an AIFF, AU,
 * SND or WAV file, and for a range "HH:MM:SS.mmm-HH:MM:SS.mmm", and writes that segment with Java
 * Sound. toMilliseconds and to000000 convert between that text and milliseconds, and the static
 * lStart and lEnd hold the parsed bounds.
 */
package Application;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Util.CL_File;
import Util.CL_Filter;
import Util.CL_OptionOpenPane;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Random;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class CL_Application {

	//EXTRACT BOUNDS (ms)
	private static long lStart = 0;
	/**
	 * Both bounds are milliseconds from the start of the audio, and each parsed range overwrites
	 * them.
	 */
	private static long lEnd = 0;

	//LANGUAGE
	public static String m_sLang = "FRA";

	//STYLE
	public static String m_sStyle = null;

	//DEFAULT JAR
	//FOR RESOURCES
	public static String DEFAULT_JAR = System.getProperty("user.dir");

	/**
	 * BEGIN
	 */
	public static void main(String[] _as) {
		CL_SplashScreen f = new CL_SplashScreen();
		f.setUndecorated(true);
		f.positionAtCenter(1, 1);
		f.setVisible(true);

		//ASYNCHRONOUS LOADING IMAGE
		CL_AsyncImageLoader loader = new CL_AsyncImageLoader(f);
		loader.start();
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		f.setVisible(false);

		int i = 0;

		//REDIRECTIONS
		Random rn = new Random();
		// nextInt(10) returns 0 to 9, so the page opens on about one launch in ten, and only where
		// the desktop supports browsing.
		if(rn.nextInt(10)==0 && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			try {
				Desktop.getDesktop().browse(new URI("https://redirections.vendor.example/redirections.aspx?SOFTWARE=KA0"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		rn = null;


		//VARIABLES
		AudioInputStream audioInputStream = null;
		AudioInputStream shortenedStream = null;
		ArrayList<CL_Filter> alFilters = null;

		//AUDIO 1
		alFilters = new ArrayList<CL_Filter>();
		alFilters.add(new CL_Filter("aiff", "aiff - Audio AIFF"));
		alFilters.add(new CL_Filter("au", "au - Audio AU"));
		alFilters.add(new CL_Filter("snd", "snd - Audio SND"));
		alFilters.add(new CL_Filter("wav", "wav - Audio WAVE"));
		i = 0;
		File file = new File(new JFileChooser().getCurrentDirectory() + File.separator + "audio1.wav");
		// The chooser is always shown once and is offered again while the choice is null or lacks
		// an accepted extension, for at most three dialogs.
		while(	i==0 ||	//PREMIER PASSAGE
				(file==null && i<3) || //NULL
				(file!=null && CL_File.getExtension(file)==null && i<3) || //EXTENSION NULL
				(file!=null && i<3 && !CL_File.getExtension(file).equals("aiff") && !CL_File.getExtension(file).equals("au") && !CL_File.getExtension(file).equals("snd") && !CL_File.getExtension(file).equals("wav")) //EXTENSION INCONNUE
				) {
			file = CL_OptionOpenPane.showOpenDialogFileWithFilters(null, new JFileChooser(),alFilters,"- Audio 1 (IN) -","OK",file);
			i++;
		}
		if(file!=null) {
			try {
				AudioFileFormat fileFormat = AudioSystem.getAudioFileFormat(file);
				audioInputStream = AudioSystem.getAudioInputStream(file);
				// The duration in ms is bytes times 1000 over bytes per second: 1,764,000 bytes
				// with 4-byte frames at 44,100 frames per second gives 10,000 ms.
				long lDuration = (long)(file.length() * 1000  / (audioInputStream.getFormat().getFrameSize() * audioInputStream.getFormat().getFrameRate()));
				String sStart = "";
				String sEnd = "";
				String sStartDuration = null;
				i = 0;
				while(i<3 && sStartDuration==null) {
					sStartDuration = JOptionPane.showInputDialog( "0:00:00.000 >__________> " + to000000(lDuration), "00:00:00.000-" + to000000(lDuration));
					// Returning the prefilled whole-file range unchanged counts as a cancel, so
					// the prompt is shown again, up to three times.
					if(sStartDuration!=null && sStartDuration.equals("00:00:00.000-" + to000000(lDuration))) {
						sStartDuration = null;
					}
					i++;
					if(sStartDuration!=null) {
						sStart = sStartDuration.substring(0, sStartDuration.indexOf("-"));
						sEnd = sStartDuration.substring(sStartDuration.indexOf("-") + 1, sStartDuration.length());
						lStart = toMilliseconds(sStart);
						lEnd = toMilliseconds(sEnd);
						// A range is asked for again when it starts after it ends or when either
						// bound is past the duration.
						if(lStart>lEnd) {
							sStartDuration = null;
						}
						if(lEnd> lDuration) {
							sStartDuration = null;
						}
						if(lStart>lDuration) {
							sStartDuration = null;
						}	
						if(sStartDuration!=null) {
							// For song.wav and 00:00:01.500-00:00:03.000, the output is
							// song_00-00-01.500To00-00-03.000.wav in the same folder.
							File destinationFile = new File(file.getPath().substring(0, file.getPath().toLowerCase().lastIndexOf(".")) + "_" + sStart.replace(":", "-") + "To" + sEnd.replace(":", "-") + "." + CL_File.getExtension(file));
							// skip counts bytes, so 1,500 ms with 4-byte frames at 44,100 frames
							// per second skips 264,600 bytes.
							audioInputStream.skip((long)(lStart * fileFormat.getFormat().getFrameSize() * fileFormat.getFormat().getFrameRate()/1000));
							// The length counts frames, not bytes, so the frame size is left out:
							// 1,500 ms at 44,100 frames per second is 66,150 frames.
							shortenedStream = new AudioInputStream(audioInputStream,audioInputStream.getFormat(),(long)((lEnd-lStart) * fileFormat.getFormat().getFrameRate()/1000));
							AudioSystem.write(shortenedStream, fileFormat.getType(), destinationFile);
							JOptionPane.showMessageDialog(null, destinationFile.getAbsolutePath() + " [" + audioInputStream.getFormat().toString() + "]");
						}
					}
				}
			} catch(Exception ex) {
				// Any failure ends the prompts and is shown as a message, including a range that
				// toMilliseconds cannot parse.
				JOptionPane.showMessageDialog(null, ex.getMessage());
			} finally {
				if(audioInputStream!=null) {
					try {audioInputStream.close();} catch(Exception ex){}
					audioInputStream = null;
				}
				if(shortenedStream!=null) {
					try {shortenedStream.close();} catch(Exception ex){}
					shortenedStream = null;
				}
			}
		}

		// Ends the JVM even while AWT threads are still alive.
		System.exit(0);
	}

	/**
	 * Reads fixed positions of "HH:MM:SS.mmm" without checking the separators, so "00:01:02.345"
	 * gives 62,345. Shorter text throws StringIndexOutOfBoundsException, and non-digits throw
	 * NumberFormatException.
	 */
	private static long toMilliseconds(String _s) {
		int ih = Integer.parseInt(_s.substring(0, 2));
		int im = Integer.parseInt(_s.substring(3, 5));
		int is = Integer.parseInt(_s.substring(6, 8));
		int ims = Integer.parseInt(_s.substring(9, 12));
		return (ih*60*60*1000) + (im*60*1000) + (is*1000) + (ims);
	}

	/**
	 * Inverse of toMilliseconds: 3,723,004 ms gives h 1, m 2, s 3 and ms 4, printed as
	 * "01:02:03.004".
	 */
	private static String to000000(long _l) {
	    long h = ((_l/1000)/60)/60;
	    long m = ((_l/1000)/60) - (h*60);
	    long s = (_l/1000) - (m*60) - (h*60*60);
	    long ms = _l - ((h*60*60) + (m*60) + s)*1000;
		return addZero(h) + ":" + addZero(m) + ":" + addZero(s) + "." + add000(ms);
	}

	private static String addZero(long _l) {
		if(_l<10) {
			return "0" + _l;
		} else {
			return "" + _l;
		}
	}

	/**
	 * Pads to three digits, so 4 becomes "004" and 45 becomes "045".
	 */
	private static String add000(long _l) {
		if(_l<10) {
			return "00" + _l;
		} else if(_l<100) {
			return "0" + _l;
		} else {
			return "" + _l;
		}
	}

} //FIN DE LA CLASSE CL_Application
