/*
 * Toggle button that switches AGC on and off. Each selection change goes to Features, sets the
 * button's on or off look and is stored in the engine, and readState restores the selection from
 * the engine. A RightClickListener also sets the selection from the right mouse button.
 */
package solvato;

import java.awt.Point;
import java.awt.event.ItemEvent;

@SuppressWarnings("serial")
public final class AgcToggleButton extends DeckToggleButton {
   public AgcToggleButton() {
      super("master_effects,equalizer,b_onoff", "meq_onoff_on");
      this.addMouseListener(new RightClickListener(this));
      setTranslationPath("master_effects/agc/togglebutton[@id='onoff']");
   }

   private void moveTo(Point p) {
      this.setLocation(p);
   }

   private AgcToggleButton getSelf() {
      return this;
   }

	/** {@inheritDoc} */
   @Override
   public final void itemStateChanged(ItemEvent e) {
      Features.setAgcEnabled(e.getStateChange() == ItemEvent.SELECTED);
      setButtonState(e.getStateChange() == ItemEvent.SELECTED ? ButtonState.STATE_ON : ButtonState.STATE_OFF);
      saveState();
   }

	/** {@inheritDoc} */
   @Override
   public final void saveState() {
      engine.master_setAGCEnabled(isSelected());
   }

	/** {@inheritDoc} */
   @Override
   public final void readState() {
      setSelected(engine.master_isAGCEnabled());
   }

	/** {@inheritDoc} */
   @Override
   public final String getLabelKey() {
      return "button.agc";
   }
}
