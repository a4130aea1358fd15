package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/** Texts come from the document of the current language; an entry it lacks comes from English. */
class TranslatorTest {

	@Test
	void missingEntryFallsBackToEnglish() throws Exception {
		Locale before = UIManager.getDefaults().getDefaultLocale();
		// The chosen language differs from the system's.
		UIManager.getDefaults().setDefaultLocale(Locale.FRENCH);
		AppSession.getInstance().setLocale(Locale.GERMAN);
		try {
			Translator translator = Translator.getInstance();
			JButton cancel = new JButton();
			translator.translateButtonWithFallback(cancel, "general/jbutton[@id='cancel']");
			assertEquals("Abbrechen", cancel.getText());
			JButton ok = new JButton();
			translator.translateButtonWithFallback(ok, "general/jbutton[@id='ok']");
			assertEquals("OK", ok.getText());
			// Back on German after the fallback; an id that no language has shows as itself.
			assertEquals("Abbrechen", translator.getText("general/jbutton[@id='cancel']/text"));
			JLabel label = new JLabel();
			translator.translateLabel(label, "general/jlabel[@id='none']");
			assertEquals("general/jlabel[@id='none']", label.getText());
		} finally {
			UIManager.getDefaults().setDefaultLocale(before);
			AppSession.getInstance().setLocale(before);
		}
	}
}
