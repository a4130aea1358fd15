/*
 * Listens for general master mode changes and asks the owning deck to route the matching command.
 * STATE_ON sends the master-on command id and STATE_OFF the master-off id, each with the deck's
 * id.
 */
package solvato;

import java.util.ArrayList;

import org.apache.shiro.subject.Subject;

/**
 * Listener for the general master mode
 * 
 */
public class GeneralMasterModeListener implements ModeListener
{
	/**
	 * This is the deck whose router and deckId every outgoing message uses; only the
	 * package-private constructor sets it.
	 */
	private DeckControls	owner;
	
	GeneralMasterModeListener(DeckControls deckControls)
	{
		owner = deckControls;
		
	}

	@Override
	public final void onStateChanged(ModeState state)
	{
		// state must be non-null, because equals is called on it.
		if (state.equals(ModeState.STATE_ON))
		{

			owner.routeMessage(MidiOutCommand.OUT_GENERAL_MODE_MASTER_ON
				.id, owner.deckId);
		} else if (state.equals(ModeState.STATE_OFF))
		{
			owner.routeMessage(MidiOutCommand.OUT_GENERAL_MODE_MASTER_OFF
				.id, owner.deckId);
		}
	}

	/**
	 * This constructor leaves owner null, so onStateChanged on an instance built here has no deck
	 * to route through.
	 */
	public GeneralMasterModeListener()
	{
	}

	private static void printLoginCheck()
	{
		// security
		// -----------------------------------------------------------------------
		User demoUser = UserStore.getInstance().getUsers().get(1);
		System.out.println("demo = " + demoUser);

		Subject subject = UserManager.getInstance().login("Demo", "<password>");

		System.out.println("subject = " + subject);

		User user = UserManager.getInstance().getCurrentUser();
		System.out.println("user = " + user);

		Group group = user.getGroups().get(0);

		System.out.println("group = " + group);

		System.out.println("group.getRights() = " + group.getRights());

		boolean quit = UserManager.getInstance().isPermitted(UserRight.QUIT_SOLVATO);
		System.out.println("quit = " + quit);
	}

	private static void printUsersAndGroups()
	{
		ArrayList<Group> groups = UserManager.getInstance().getGroups();
		System.out.println("groups = " + groups);
		for (Group group : groups)
		{
			System.out.println("group = " + group);
			System.out.println("group.getRights() = " + group.
				getRights());
		}
		System.out.println("-----");

		ArrayList<User> users = UserManager.getInstance().getUsers();
		System.out.println("users = " + users);
		for (User user : users)
		{
			System.out.println("user.getName() = " + user.
				getName());
			System.out.println("user.getPassword() = ********");
			for (Group group : user.getGroups())
			{
				System.out.println("group = " + group);
			}

		}
	}
}
