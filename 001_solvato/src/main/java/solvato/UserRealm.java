/*
 * Supplies Apache Shiro with accounts read from a UserStore. Authentication scans the stored users
 * for one whose name and password both equal the token's, then returns an account with each group
 * name as a role and each right key as a string permission. With no match it returns null.
 * Authorization rebuilds the same roles and permissions for a principal name found in the store.
 */
package solvato;

import java.util.ArrayList;

import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAccount;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;

public final class UserRealm extends AuthorizingRealm {


    /**
     * Store to read the user data from.
     */
    private UserStore userStore;

    /**
     * Only public constructor.
     * @param userStore the store to fetch authorization data from.
     */
    public UserRealm(UserStore userStore) {
        this.userStore = userStore;
    }

    @Override
    protected final AuthorizationInfo doGetAuthorizationInfo(
            PrincipalCollection principalCollection) {

        System.out.println(">>>> doGetAuthorizationInfo: principalCollection = "
                + principalCollection);

        // The primary principal is a user name, because authentication builds its account with the
        // token's user name as principal.
        String userName = (String) principalCollection.getPrimaryPrincipal();

        User user = userStore.findUser(userName);

        // Null means there is no authorization data, so Shiro's permission checks for this
        // principal return false.
        if (user == null)
            return null;

        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();

        ArrayList<Group> groups = user.getGroups();

        for (Group g : groups) {

            // A right held by two groups is added twice, and the info's sets keep a single copy.
            info.addRole(g.getName());

            ArrayList<UserRight> rights = g.getRights();

            for (UserRight ur : rights) {
                System.out.println("right.getId() = " + ur.getKey());
                info.addStringPermission(ur.getKey());
            }
        }

        return info;
    }

    @Override
    protected final AuthenticationInfo doGetAuthenticationInfo(
            AuthenticationToken authenticationToken) {

        System.out.println(">>>> doGetAuthenticationInfo: authenticationToken = "
                + authenticationToken);

        UsernamePasswordToken loginToken = (UsernamePasswordToken) authenticationToken;

        String password = new String(loginToken.getPassword());

        ArrayList users = userStore.getUsers();

        for (Object obj : users) {

            User user = (User) obj;

            // Name and password must both match exactly, and the first matching user is used.
            if (user.getName().equals(((UsernamePasswordToken) authenticationToken).getUsername())
                    && user.getPassword().equals(password)) {

                // The password becomes the account's credentials, which Shiro's default matcher
                // compares with the token again.
                SimpleAccount account = new SimpleAccount(
                        loginToken.getUsername(), password, this.getName());

                ArrayList<Group> groups = user.getGroups();

                for (Group g : groups) {

                    System.out.println("group.getRights() = " + g.getRights());

                    account.addRole(g.getName());

                    ArrayList<UserRight> rights = g.getRights();

                    for (UserRight ur : rights) {
                        System.out.println("right.getId() = " + ur.getKey());
                        account.addStringPermission(ur.getKey());
                    }
                }

                return account;
            }
        }

        // Shiro turns a null result into an authentication exception, which UserManager.login
        // catches.
        return null;
    }
}
