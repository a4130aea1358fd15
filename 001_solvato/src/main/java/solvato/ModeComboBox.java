/*
 * A combo box for modes that knows which indexes the current feature set allows. ModeCellRenderer
 * marks the disallowed entries, and ModeSelectionGuard reads isAllowed and lastValidIndex to move
 * a selection back onto an allowed index.
 */
package solvato;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;

/**
* ModeComboBox
* Extends: PresetComboBox
*/
public final class ModeComboBox extends PresetComboBox {

	Integer[] allowedModes;
	/**
	 * Starts at 0, so the first entry is the fallback until an allowed selection is recorded.
	 */
	int lastValidIndex = 0;
	/**
	 * Static, so the text is fetched once when the class loads and is shared by every box.
	 */
	static String proOnlyMessage = Translator.getInstance().getText("setup/audio/message[@id='pro_only']");
	private DefaultListCellRenderer renderer;
	
  public ModeComboBox() {
  	super();
  	
  	allowedModes = Features.getAllowedModes();
  	
  	renderer = new ModeCellRenderer(this);
  	setRenderer(renderer);  	  	
		addItemListener(new ModeSelectionGuard(this));
	}

	/**
	 * Linear scan; an index absent from the list, including -1 for no selection, returns false.
	 */
	boolean isAllowed(int index){
  	final Integer[] allowed = allowedModes;
  	for(int valid : allowed){
  		if(valid == index) return true;
  	}
  	return false;
  }

  @Override
  public final void setModel(ComboBoxModel model){
  	// Reinstalled on every model swap, so a new model keeps the marking renderer.
  	setRenderer(renderer);
  	super.setModel(model);
  }
}
