/*
 * List renderer for skin entries. It shows each SkinEntry by display name, and the one whose
 * absolute file path equals the current skin file from SystemPreferences is made bold and tagged
 * as the current skin. Skins the running edition may not use get the unavailable colours and a
 * suffix naming the edition they need. Any other value is shown through toString.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

public final class SkinListCellRenderer extends DefaultListCellRenderer
{
	private SystemPreferences preferences;

	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Preferences are fetched on the first render and kept for later calls.
		if (this.preferences == null) {
			this.preferences = SystemPreferences.getInstance();
		}
		String currentSkinFile = this.preferences.getSkin(false).getFile();
		if ((value instanceof SkinEntry))
		{
			SkinEntry skin = (SkinEntry) value;
			label.setText(skin.getDisplayName());
			String path = skin.file.getAbsolutePath();
			if (path.equals(currentSkinFile))
			{
				// 1 is Font.BOLD.
				label.setFont(label.getFont().deriveFont(1));
				label.setText(label.getText() + " [current skin]");
			}
			// Skins the current edition cannot use are coloured and labelled with the edition they belong to
			if (((Features.isBasicEdition()) && ((skin.professionalOnly))) || ((Features.isStarterEdition()) && (((skin.professionalOnly)) || ((skin.basicOnly)))) || (((Features.isFreeEdition())) && 
					((!skin.availableInFree))))
			{
				if (isSelected) {
					label.setForeground(AudioEngine2.unavailableSelectedColor);
				} else {
					label.setForeground(AudioEngine2.unavailableColor);
				}
				// A Professional-only skin is labelled Professional; other blocked skins, such as
				// a basicOnly skin in the Starter edition or a non-free skin in the Free edition,
				// are labelled Basic.
				if (skin.professionalOnly) {
					label.setText(label.getText() + " (SolvaTo Professional" + ")");
				} else {
					label.setText(label.getText() + " (SolvaTo Basic" + ")");
				}
			}
		}
		else
		{
			label.setText(value.toString());
		}
		return label;
	}
}
