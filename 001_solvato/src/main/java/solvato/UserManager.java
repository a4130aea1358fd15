package solvato;

import java.util.ArrayList;
import java.util.Observable;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.Subject;

/**
 * Manages users, groups and the currently logged in user.
 */
public final class UserManager extends Observable {

    /**
     * Singleton.
     */
    private static UserManager instance = null;
    /**
     * Data source for users.
     */
    private UserStore store;
    /**
     * "Current" logged in user.
     */
    private Subject subject;
    private UserRealm realm;
    private static String userAddedEvent = "user_added";
    private static String userRemovedEvent = "user_removed";
    private static String groupAddedEvent = "group_added";
    private static String groupRemovedEvent = "group_removed";
    private Logger logger;
    private Pattern rolePattern;
    private Pattern userPattern;

    /**
     * Private constructor as part of singleton pattern.
     * Sets up Apache Shiro if user management is enabled.
     */
    private UserManager() {

        logger = Logger.getLogger(getClass().getName());
        rolePattern = Pattern.compile("role\\.(.*)", Pattern.CASE_INSENSITIVE);
        userPattern = Pattern.compile("user\\.(.*)", Pattern.CASE_INSENSITIVE);

        // user management is only active if enabled in the test section of the config

        if (!Config.getBoolean("test.enable_usermanagement", false))
            return;

        store = UserStore.getInstance();
        realm = new UserRealm(store);
        realm.init();

        // setting up Apache Shiro
        DefaultSecurityManager securityManager = new DefaultSecurityManager(realm);

        SecurityUtils.setSecurityManager(securityManager);

        subject = SecurityUtils.getSubject();

        System.out.println("currentUser = " + subject);
    }

    private String getCurrentPrincipal() {
        return (String) subject.getPrincipal();
    }

    /**
     * Get the singleton.
     * @return the instance.
     */
    public static UserManager getInstance() {

        if (instance == null)
            instance = new UserManager();

        return instance;
    }

    private User findUserByName(String name) {

        ArrayList users = getUsers();

        for (Object obj : users) {

            User user = (User) obj;

            if (user.getName().equals(name))
                return user;
        }

        return null;
    }

    public final ArrayList findUsersInGroup(Group group) {

        ArrayList userList = new ArrayList();
        ArrayList users = getUsers();

        for (Object obj : users) {

            User user = (User) obj;

            if (user.getGroups().contains(group))
                userList.add(user);
        }

        return userList;
    }

    private Group findGroupByName(String name) {

        ArrayList groups = store.getGroups();

        for (Object obj : groups) {

            Group g = (Group) obj;

            if (g.getName().equals(name))
                return g;
        }

        return null;
    }

    public final synchronized ArrayList getUsers() {
        return store.getUsers();
    }

    public final void addUser(User user) {
        store.addUser(user);
        store.save();
        this.setChanged();
        this.notifyObservers(userAddedEvent);
    }

    public final void removeUser(User user) {
        store.removeUser(user);
        this.setChanged();
        this.notifyObservers(userRemovedEvent);
    }

    public final ArrayList getGroups() {
        return store.getGroups();
    }

    public final void addGroup(Group group) {
        store.getGroups().add(group);
        this.setChanged();
        this.notifyObservers(groupAddedEvent);
    }

    public final void removeGroup(Group group) {
        store.removeGroup(group);
        this.setChanged();
        this.notifyObservers(groupRemovedEvent);
    }

    private String extractRoleName(String permission) {

        Matcher matcher = rolePattern.matcher(permission);

        if (matcher.find())
            return matcher.group(1);
        else
            return null;
    }

    private String extractUserName(String permission) {

        Matcher matcher = userPattern.matcher(permission);

        if (matcher.find())
            return matcher.group(1);
        else
            return null;
    }

    private void logout() {
        subject.logout();
    }

    /**
     * Checks if an instance is created without creating one.
     * @return true if created, false if not.
     */
    private static boolean isInstanceCreated() {
        return instance != null;
    }

    /**
     * Safely creates an instance.
     */
    private static void ensureInstance() {
        getInstance();
    }

    public final void save() {
        store.save();
    }

    /**
     * Checks if the currently logged in user has a specific right.
     * @param right right to check against.
     * @return true in case it's allowed, false if not.
     */
    public final boolean isPermitted(UserRight right) {

        if (!Config.getBoolean("test.enable_usermanagement", false))
            return true;

        System.out.println("currentUser.getPrincipal() = " + subject.isAuthenticated());

        return subject.isPermitted(right.getKey());
    }

    private Subject getSubject() {
        return subject;
    }

    /**
     * Returns the user object of the currently logged in user.
     * @return the current user.
     */
    public final User getCurrentUser() {

        String principal = (String) subject.getPrincipal();

        ArrayList users = getUsers();

        for (Object obj : users) {

            User user = (User) obj;

            if (user.getName().equals(principal))
                return user;
        }

        return null;
    }

    /**
     * Attempts a login.
     * @param username user name.
     * @param password password.
     */
    public final Subject login(String username, String password) {

        System.out.println("--- login ---");

        logout();

        UsernamePasswordToken token =
                new UsernamePasswordToken(username, password);
        token.setRememberMe(false);

        try {
            subject.login(token);
        } catch (AuthenticationException ae) {
        } // a failed login leaves the subject unauthenticated

        PrincipalCollection ps = subject.getPrincipals();

        System.out.println("ps = " + ps);

        System.out.println("currentUser.getPrincipal() = " + subject.getPrincipal());
        System.out.println("currentUser.isAuthenticated = " + subject.isAuthenticated());

        return subject;
    }
}
