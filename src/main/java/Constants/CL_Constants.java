/*
 * Holds shared constants: the version text and the software name built from it, Swing fonts in
 * fixed styles and sizes, and prebuilt date formatters. Any class can read them through this
 * interface.
 */
package Constants;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface CL_Constants {

//Version
public static final String VERSION = "2024.6.15";
/**
 * Joining constant strings gives a compile-time constant, so classes that use SOFTWARE get the
 * text inlined and must be recompiled after VERSION changes.
 */
public static final String SOFTWARE = "Acme ExtractFromMyAudioFile v" + VERSION;

//TAILLES DES POLICES
public static final Font FONT_ARIAL_PLAIN_11 = new Font("Arial Unicode MS", Font.PLAIN, 11);
/**
 * Each font asks for its family by name; if that family is not installed, AWT falls back to a
 * default logical font and keeps the style and size.
 */
public static final Font FONT_ARIAL_PLAIN_12 = new Font("Arial Unicode MS", Font.PLAIN, 12);
public static final Font FONT_ARIAL_PLAIN_14 = new Font("Arial Unicode MS", Font.PLAIN, 14);
public static final Font FONT_ARIAL_PLAIN_16 = new Font("Arial Unicode MS", Font.PLAIN, 16);
public static final Font FONT_ARIAL_BOLD_11 = new Font("Arial Unicode MS", Font.BOLD, 11);
public static final Font FONT_ARIAL_BOLD_12 = new Font("Arial Unicode MS", Font.BOLD, 12);
public static final Font FONT_ARIAL_BOLD_14 = new Font("Arial Unicode MS", Font.BOLD, 14);
public static final Font FONT_ARIAL_BOLD_16 = new Font("Arial Unicode MS", Font.BOLD, 16);
public static final Font FONT_ARIAL_BOLD_18 = new Font("Arial Unicode MS", Font.BOLD, 18);
public static final Font FONT_ARIAL_BOLD_20 = new Font("Arial Unicode MS", Font.BOLD, 20);
public static final Font FONT_ARIAL_BOLD_24 = new Font("Arial Unicode MS", Font.BOLD, 24);
public static final Font FONT_COURIER_PLAIN_12 = new Font("Courier", Font.PLAIN, 12);

//DATE FORMAT
public final static DateFormat DATEFORMATHHmm = new SimpleDateFormat("HH:mm");
/**
 * SimpleDateFormat keeps parse and format state inside the object, so these shared instances are
 * not thread-safe; callers on several threads must synchronize or make their own copy.
 */
public final static DateFormat DATEFORMATHHmmss = new SimpleDateFormat("HH:mm:ss");
public final static DateFormat DATEFORMATyyyy = new SimpleDateFormat("yyyy");
public final static DateFormat DATEFORMATMMyyyy = new SimpleDateFormat("MMyyyy");
public final static DateFormat DATEFORMATyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
/**
 * Puts the day before the month, so day 02 of month 03 formats as the year followed by "0203",
 * unlike yyyyMMdd above.
 */
public final static DateFormat DATEFORMATyyyyddMM = new SimpleDateFormat("yyyyddMM");
public final static DateFormat DATEFORMATMMddyyyy = new SimpleDateFormat("MM/dd/yyyy");
public final static DateFormat DATEFORMATddMMyyyy = new SimpleDateFormat("dd/MM/yyyy");
public final static DateFormat DATEFORMATMMddyyyyHHmm = new SimpleDateFormat("MM/dd/yyyy HH:mm");
public final static DateFormat DATEFORMATddMMyyyyHHmm = new SimpleDateFormat("dd/MM/yyyy HH:mm");
public final static DateFormat DATEFORMATMMddyyyyHHmmss = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
public final static DateFormat DATEFORMATddMMyyyyHHmmss = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
public final static DateFormat DATEFORMATyyyyMMddHHmm = new SimpleDateFormat("yyyyMMddHHmm");
public final static DateFormat DATEFORMATyyyyddMMHHmm = new SimpleDateFormat("yyyyddMMHHmm");
public final static DateFormat DATEFORMATyyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");
public final static DateFormat DATEFORMATyyyyddMMHHmmss = new SimpleDateFormat("yyyyddMMHHmmss");

}
