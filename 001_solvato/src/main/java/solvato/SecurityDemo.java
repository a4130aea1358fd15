/*
 * Prints sample output from the user store and the user manager. One routine logs in with fixed
 * credentials and shows the resulting user, its first group with rights, and one right check. The
 * other lists every group with its rights and every user with name, password and groups.
 */
package solvato;

import java.util.ArrayList;

import org.apache.shiro.subject.Subject;

/**
 * Demonstrates the login function of the user manager.
 */
public final class SecurityDemo {




    private static void runLoginDemo() {

        UserStore userStore = UserStore.getInstance();
        // Takes the element at index 1, so the store must hold at least two users or the list
        // throws IndexOutOfBoundsException.
        User secondUser = (User) userStore.getUsers().get(1);

        System.out.println("demo = " + secondUser);

        UserManager userManager = UserManager.getInstance();

        Subject subject = userManager.login("Demo", "demo");

        System.out.println("subject = " + subject);

        // now get the user object belonging to the currently logged in user

        User exciteduser = userManager.getCurrentUser();

        // getCurrentUser returns null when the logged-in principal matches no stored user name,
        // and the group lookup below would then fail.
        System.out.println("user = " + exciteduser);

        // Reads only the first group, so the user needs at least one group.
        Group group = (Group) exciteduser.getGroups().get(0);

        System.out.println("group = " + group);
        System.out.println("group.getRights() = " + group.getRights());

        // now check if the current user is allowed to quit this app

        boolean quit = userManager.isPermitted(UserRight.QUIT_SOLVATO);

        // isPermitted returns true without any check when user management is disabled in the
        // config, so this prints true in that case.
        System.out.println("quit = " + quit);
    }

    private static void runListingDemo() {

        UserManager userManager = UserManager.getInstance();

        ArrayList groups = userManager.getGroups();

        System.out.println("groups = " + groups);

        for (Object obj : groups) {

            Group group = (Group) obj;

            System.out.println("group = " + group);
            System.out.println("group.getRights() = " + group.getRights());
        }

        System.out.println("-----");

        ArrayList users = userManager.getUsers();

        System.out.println("users = " + users);

        for (Object obj : users) {

            User user = (User) obj;

            System.out.println("user.getName() = " + user.getName());
            System.out.println("user.getPassword() = " + user.getPassword());

            ArrayList<Group> groups2 = user.getGroups();

            for (Group g : groups2) {
                System.out.println("group = " + g);
            }
        }
    }
}
