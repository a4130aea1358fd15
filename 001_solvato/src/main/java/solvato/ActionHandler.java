package solvato;

/**
 * What a PathField or PasswordField does with its text when the user confirms it.
 */
public interface ActionHandler {
	void perform();
}
