package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

/**
 * The look of the program's own widgets: colours, the headline font and the styling of HTML
 * texts. It is a style holder for the user interface, not a part of the audio engine.
 */
public final class AudioEngine2 {

	private static AudioEngine2 instance;

	// track and list tables
	public static final Color EVEN_ROW_COLOR = new Color(0x2B2B2B);
	public static final Color ODD_ROW_COLOR = new Color(0x333333);
	public static final Color TABLE_FOREGROUND = new Color(0xE0E0E0);
	public static final Color SELECTION_BACKGROUND = new Color(0x3D6A99);
	public static final Color SELECTION_FOREGROUND = Color.WHITE;
	public static final Color SELECTION_BORDER_COLOR = new Color(0x6A9AD0);
	public static final Color HIGHLIGHT = new Color(0xFFB000);
	public static final Color HIGHLIGHT_BORDER_COLOR = HIGHLIGHT;
	public static final Color GRID = new Color(0x444444);
	public static final Color LIST_BACKGROUND = Color.WHITE;

	// dialogs and panels
	public static final Color DIALOG_BACKGROUND = new Color(0x222222);
	public static final Color headlineColor = new Color(0x335577);
	public static final Color unavailableColor = Color.GRAY;
	public static final Color unavailableSelectedColor = Color.LIGHT_GRAY;
	public static final Color busyOverlayColor = new Color(0x222222);
	public static final Color userLabelColor = Color.WHITE;
	public static final Color labelColor = Color.WHITE;
	public static final Color labelHoverColor = HIGHLIGHT;
	public static final Color highlightColor = HIGHLIGHT;

	/**
	 * The label font of the look and feel, bold and 4 points larger; set by refreshEffects().
	 */
	public Font headlineFont;

	public static synchronized AudioEngine2 getInstance() {
		if (instance == null) {
			instance = new AudioEngine2();
		}
		return instance;
	}

	private AudioEngine2() {
		refreshEffects();
	}

	/**
	 * Derives the fonts again from the current look and feel, e.g. after the skin changed.
	 */
	public void refreshEffects() {
		Font font = UIManager.getFont("Label.font");
		headlineFont = font.deriveFont(Font.BOLD, font.getSize2D() + 4f);
	}

	/**
	 * Wraps an HTML fragment into a page in the label font and the headline colour. The result
	 * holds no '%', so it can still be used as a format string.
	 */
	public String styleHtml(String html) {
		Font font = UIManager.getFont("Label.font");
		return "<html><body style=\"font-family: '" + font.getFamily() + "'; font-size: " + font.getSize()
				+ "pt; color: #" + String.format("%06x", headlineColor.getRGB() & 0xFFFFFF) + "\">" + html
				+ "</body></html>";
	}

	/**
	 * Puts the program's version where a text holds "$version".
	 */
	public String expandPlaceholders(String text) {
		return text.replace("$version", SystemPreferences.getInstance().getAppVersion());
	}
}
