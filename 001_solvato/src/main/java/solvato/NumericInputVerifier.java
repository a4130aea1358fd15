package solvato;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
* Java class for our text field input verifier.
*/
public final class NumericInputVerifier extends InputVerifier {
   /**
    * The owning dialog.
    */
	private SearchDialog owner;
	
   /**
    * @param owner is the calling window.
    */
    public NumericInputVerifier(SearchDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * @return whether we give up the input focus.
     */
    @Override
    public final boolean shouldYieldFocus(final JComponent c) {
        // The default implementation calls verify, so leaving the field also updates the OK
        // button.
        return super.shouldYieldFocus(c);
    }

    /**
     * Checks for our text restrictions and enables the ok button accordingly.
     * @return whether the entered value is allowed or not.
     */
    @Override
    public final boolean verify(final JComponent component) {
       boolean allowedInput = false;
       final JTextField highlightField = (JTextField)component;
       final String text = highlightField.getText();
       // matches() needs the whole text to fit: empty, or up to three digits.
       allowedInput = text.matches("([0-9]{0,3}){0,1}");
       if (allowedInput) {
	        // The OK button's enabled state follows the most recent verification of this field.
	        owner.getOkButton().setEnabled(true);
	    } else {
	        owner.getOkButton().setEnabled(false);
	    }
       return allowedInput;
    }
  }
