package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Will be invoked when the check box GUI element for toggling is selected/deselected.
 * 
 */
final class RemoteControlToggleListener implements ItemListener {
	private RemoteControlPanel owner;
	
	/**
	 * Constructor.
	 * 
	 * @param owner The <code>RemoteControlPanel</code> instance invoking the service enable/disable.
	 */
	RemoteControlToggleListener(RemoteControlPanel owner) {
		this.owner = owner;
	}
	
	/**
	 * When the checkbox is selected, stores the settings and starts the service; otherwise
	 * notifies the service of the deselection.
	 * 
	 * @param e The occurred <code>ItemEvent</code> instance.
	 * @see java.awt.event.ItemListener
	 */
	@Override
	public final void itemStateChanged(ItemEvent e) {
    	
    	// The box state is read rather than the event. On selection, all settings, including the
    	// enable flag, are saved before the service is started.
    	if (this.owner.enableBox.isSelected()) {
    		this.owner.saveSettings();
    		RemoteControlService.getInstance().startAsync();
    	}
    	else {
    		RemoteControlService.getInstance().stopAsync();
    	}
    }
    
}
