package solvato;

import java.util.HashMap;

/**
 * A HashMap listing groups and users together with their rights.
 */
public final class RightsMap extends HashMap {


    /**
     * Singleton instance.
     */
    private static RightsMap rightsMap;

    /**
     * Returns the singleton.
     * @return instance.
     */
    private static RightsMap getInstance() {

        if (rightsMap == null)
            rightsMap = new RightsMap();

        return rightsMap;
    }

    /**
     * Fills the map with the default rights.
     */
    public RightsMap() {
        super();
        put("admin", UserRight.getAll());
        put("guest", new UserRight[]{});
        put("sam", new UserRight[]{UserRight.QUIT_SOLVATO});
    }

    private UserRight[] getRightsFor(String name) {
        return (UserRight[]) get(name);
    }
}
