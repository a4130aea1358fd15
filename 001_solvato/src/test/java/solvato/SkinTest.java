/*
 * Points the preferences at a skin path that doesn't exist, reloads the skin and checks that it
 * acts as the default. That means its size, a cover image that opens, and null for an unknown
 * widget. The finally block restores the default skin.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.solvato.preferences.SystemPreferences;

import java.awt.Dimension;
import java.io.File;

import org.junit.jupiter.api.Test;

/** A chosen skin that can't be read gives way to the default skin. */
class SkinTest {

	@Test
	void unreadableSkinFallsBackToTheDefault() throws Exception {
		SystemPreferences.getInstance().setSkin(new File("no-such-skin"));
		try {
			Skin skin = Skin.getInstance();
			skin.reload();
			assertEquals(new Dimension(1024, 700), skin.getResolution());
			skin.getUrl(skin.getElement("widgets/widget[@id='artistcover']/images").getAttributeValue("no_cover_1"))
					.openStream().close();
			assertNull(skin.getElement("widgets/widget[@id='none']"));
		} finally {
			SystemPreferences.getInstance().setSkin(SystemPreferences.getInstance().getDefaultSkinAsFile());
		}
	}
}
