package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.app.AppPreferences;
import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * With user management on, users log in with their password, and the rights of a user's groups
 * (the quit right among them) decide what the user may do, also after the store is saved and read.
 */
class UserManagerTest {
	private static File config;

	@BeforeAll
	static void enableUserManagement() throws Exception {
		File dir = AppPreferences.GetApplicationDataDirectory(PreferencesSource.get());
		dir.mkdirs();
		config = new File(dir, "config.properties");
		Files.writeString(config.toPath(), "test.enable_usermanagement=true\n");
		// The singletons may have been made by other tests with user management off.
		for (Class<?> type : new Class<?>[] { UserManager.class, UserStore.class }) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	@AfterAll
	static void disableUserManagement() {
		config.delete();
	}

	@Test
	void loginNeedsTheRightPassword() {
		UserManager manager = UserManager.getInstance();
		assertTrue(manager.login("Demo", "demo").isAuthenticated());
		assertEquals("Demo", manager.getCurrentUser().getName());
		assertFalse(manager.login("Demo", "wrong").isAuthenticated());
	}

	@Test
	void quitNeedsTheQuitRight() {
		UserManager manager = UserManager.getInstance();
		manager.login("Demo", "demo");
		assertFalse(manager.isPermitted(UserRight.QUIT_SOLVATO));
		manager.login("Admin", "admin");
		assertTrue(manager.isPermitted(UserRight.QUIT_SOLVATO));
		manager.login("Admin", "wrong");
		assertFalse(manager.isPermitted(UserRight.QUIT_SOLVATO));
	}

	/**
	 * In the user management panel: a group gets the quit right (kept when another group is shown),
	 * a user joins it, both are saved.
	 */
	@Test
	void groupRightsReachItsMembersAfterSaving() {
		UserManager manager = UserManager.getInstance();
		Group djs = new Group("djs");
		manager.addGroup(djs);
		User sam = new User("Sam", "pw", null);
		manager.addUser(sam);
		MainSplitPane pane = new MainSplitPane();
		pane.showGroup(djs);
		pane.groupEditor.rightsList.addCheckBoxListSelectedValue(UserRight.QUIT_SOLVATO, false);
		pane.showGroup((Group) manager.getGroups().get(1));
		pane.showUser(sam);
		pane.userEditor.groupList.addCheckBoxListSelectedValue(djs, false);
		pane.saveAll();

		manager.login("Sam", "pw");
		assertTrue(manager.isPermitted(UserRight.QUIT_SOLVATO));
		UserStore saved = UserStore.load(new File(SystemPreferences.getInstance().getUMDataDirectory(), "users.xml"));
		Group savedGroup = (Group) saved.findUser("Sam").getGroups().get(0);
		assertEquals(List.of(UserRight.QUIT_SOLVATO), savedGroup.getRights());
		assertSame(saved.getGroups().get(saved.getGroups().indexOf(djs)), savedGroup);
	}
}
