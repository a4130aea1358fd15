package solvato;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Java bean for a group.
 */
@XmlRootElement(name = "group")
@XmlAccessorType(XmlAccessType.FIELD)
public class Group {

    @XmlAttribute(required = true)
    private String name;
    @XmlAttribute(required = true)
    private ArrayList<UserRight> rights;
    private static String defaultName = "unknown";



    /**
     * No arg constructor needed by JAXB.
     */
    public Group() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        else if (obj instanceof Group) {
            Group other = (Group) obj;
            return other.getName().equals(this.name);
        } else
            return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    /**
     * Creates a new group.
     */
    public Group(String name, UserRight... rights) {
        this.name = name;

        this.rights = new ArrayList();

        if (rights != null)
            for (UserRight r : rights)
                this.rights.add(r);
    }

    /**
     * Get the name of the group.
     * @return the name.
     */
    public final String getName() {
        return name;
    }

    /**
     * Set the group name.
     * @param name name to be set.
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Get the user rights for this group.
     * @return the rights.
     */
    public final ArrayList getRights() {
        return rights;
    }

    /**
     * Set the user rights for this group.
     * @param rights rights to be set.
     */
    public final void setRights(ArrayList rights) {
        this.rights = rights;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
