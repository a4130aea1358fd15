/*
 * Shows a popup of AGC presets plus translated load, save and advanced items, all handled by one
 * listener that tells them apart by component name. Preset items are named "reset." plus their
 * index and are placed at the top. When the menu opens, show checks the preset equal to the
 * panel's current settings, or the advanced item when none matches.
 */
package solvato;

import com.solvato.widgets.master.agc.AGCSetting;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

@SuppressWarnings("serial")
public final class AgcPresetMenu extends JPopupMenu implements ActionListener {
   public AgcPresetMenu(AgcCallback callback) {
      this.callback = callback;
      buildItems();
   }

	/** {@inheritDoc} */
   @Override
   public final void actionPerformed(ActionEvent e) {
      final Component clickSource = (Component) e.getSource();
      final String itemKey = clickSource.getName();

      // A name such as "reset.2" selects PRESETS[2]; any parse or index error falls back to the
      // default setting.
      if (itemKey.startsWith(RESET_NAME)) {
         try {
            final int idx = Integer.parseInt(itemKey.substring(itemKey.indexOf('.') + 1));
            callback.applySettings(AGCSetting.PRESETS[idx]);
         } catch (RuntimeException re) {
            callback.applySettings(AGCSetting.DEFAULT);
         }

      } else if (itemKey.equals(LOAD_NAME)) {
         callback.onLoad();

      } else if (itemKey.equals(SAVE_NAME)) {
         callback.onSave();

      } else if (itemKey.equals(ADVANCED_NAME)) {
         // Opening the advanced panel also gives it this menu's callback.
         AgcPanel.getInstance(callback).show();
      }
      // The menu hides after any click, including names that match no branch.
      this.setVisible(false);
   }

   private void buildItems() {
      final Translator translator = Translator.getInstance();
      translator.buildPopupMenu("master/agc/popupmenu", this, this);

      for (int i = 0; i < AGCSetting.PRESETS.length; i++) {
         AGCSetting settings = AGCSetting.PRESETS[i];
         final JCheckBoxMenuItem item = new JCheckBoxMenuItem(settings.toString());
         item.addActionListener(this);
         item.setName(RESET_NAME + '.' + i);
         // Inserting at index i puts the presets, in order, ahead of the items built from the
         // translation.
         this.add(item, i);
      }
   }

	/** {@inheritDoc} */
	@Override
	public final void show(Component invoker, int x, int y) {
		// Fetching the panel here also gives it this menu's callback. The loop walks backwards and
		// clears each button it passes. The advanced item is remembered only while nothing is
		// chosen; a preset equal to the settings replaces it and ends the search.
		final AGCSetting settings = AgcPanel.getInstance(callback).readSettings();
      int itemIdx = -1;
      for (int i = getSubElements().length - 1; i >= 0; i--) {
			if (getSubElements()[i] instanceof AbstractButton) {
            var b = (AbstractButton) getSubElements()[i];
            b.setSelected(false);
            final String itemKey = b.getName();
            // a preset matching the current settings wins, otherwise the advanced item is selected
            if (itemIdx < 0 && itemKey.equals(ADVANCED_NAME)) {
               itemIdx = i;

            } else if (itemKey.startsWith(RESET_NAME)) {
               int idx = Integer.parseInt(itemKey.substring(itemKey.indexOf('.') + 1));
               if (settings.equals(AGCSetting.PRESETS[idx])) {
                  itemIdx = i;
                  break;
               }
            }
         }
      }
		if (itemIdx >= 0) {
         var b = (AbstractButton) getSubElements()[itemIdx];
         b.setSelected(true);
      }

      // display the menu
		super.show(invoker, x, y);
   }

	private AgcCallback callback;

   private static String RESET_NAME = "reset";
   private static String SAVE_NAME = "save";
   private static String LOAD_NAME = "load";
   private static String ADVANCED_NAME = "advanced";
}
