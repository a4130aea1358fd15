package solvato;

import java.awt.Image;
import java.awt.geom.Point2D;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Represents a User who can log in and belongs to groups.
 */
@XmlRootElement(name = "user")
@XmlAccessorType(XmlAccessType.FIELD)
public class User implements IconProvider {
    /**
     * Login name.
     */
    @XmlAttribute(required = true)
    private String name;
    /**
     * Login password.
     */
    @XmlAttribute(required = true, name = "password")
    private String password;
    /**
     * URL of the image that is used.
     */
    @XmlAttribute(required = false, name = "originalImageURL")
    private URL imageUrl;
    /**
     * Image representing the user.
     */
    @XmlAttribute(required = false, name = "image")
    private Image image;
    private static String defaultValue = "unknown";
    /**
     * The groups to which this user belongs.
     */
    @XmlElement(name = "group", required = true)
    @XmlElementWrapper(name = "groups")
    private ArrayList<Group> groups;
    /**
     * Default image used when none is set.
     */
    private static Image defaultImage = new ImageIcon(User.class.getResource(
            "/res/pics/icons/icon-userprofile.png")).getImage();
    /**
     * Point to offset the image.
     */
    @XmlAttribute(required = false, name = "imageOffset")
    @XmlJavaTypeAdapter(Point2DAdapter.class)
    private Point2D imageOffset;
    /**
     * Scale factor of the image.
     */
    @XmlAttribute(name = "imageScale")
    private double imageScale = 1.0;
    /**
     * 16x16 version of the image.
     */
    @XmlElement(name = "image16x16")
    private Image smallImage;
    /**
     * 24x24 version of the image.
     */
    @XmlElement(name = "image24x24")
    private Image largeImage;

    /**
     * Get the imageOffset.
     */
    private Point2D getImageOffset() {
        return imageOffset;
    }

    /**
     * Set the imageOffset.
     */
    private void setImageOffset(final Point2D.Double imageOffset) {
        this.imageOffset = imageOffset;
    }

    /**
     * Get the groups to which this user belongs.  Use addGroup to add a group.
     */
    public final ArrayList<Group> getGroups() {
        // Returns the live list, so changes made through it affect this user.
        return groups;
    }

    /**
     * groups stays null here until something assigns it; addGroup and removeGroup need it set.
     */
    public User() {
    }

    /**
     * Two users are equal when their names are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Only the name is compared, so users with different passwords can still be equal. A User
        // whose name is null throws when compared.
        if (obj == null) {
            return false;
        }
        if (obj instanceof User) {
            User u = (User) obj;
            return u.name.equals(this.name);
        } else {
            // Object.equals compares identity, and a non-User is never this object, so this branch
            // returns false.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    /**
     * Instantiate a new user with the default image and add the groups.
     */
    public User(final String name, final String password, final URL imageUrl,
            Group... groups) {
        this.name = name;
        this.password = password;
        this.imageUrl = getClass().getResource("/res/pics/icons/icon-userprofile.png");
        this.image = new ImageIcon(this.imageUrl).getImage();
        this.groups = new ArrayList();
        // A null varargs array still leaves an empty group list.
        if (groups != null) {
            for (Group g : groups) {
                this.groups.add(g);
            }
        }
    }

    @Override
    public String toString() {
        return name;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String userName) {
        this.name = userName;
    }

    private URL getImageUrl() {
        return this.imageUrl;
    }

    private void setImageUrl(final URL imageUrl) {
        this.imageUrl = imageUrl;
    }

    private ImageIcon getImageIcon() {
        return new ImageIcon(getImage2());
    }

    public final Image getImage2() {
        // A null image falls back to the shared default image.
        return (this.image == null) ? this.defaultImage
                : this.image;
    }

    /**
     * Set the image of the User and clear the cached scaled images.
     */
    public final void setImage(final Image image) {
        this.image = image;
        // The scaled copies were made from the old image, so they are dropped and rebuilt from the
        // new one on the next request.
        this.largeImage = null;
        this.smallImage = null;
    }

    private ImageIcon getSmallIcon() {
        // The 16x16 copy is built once and reused until setImage clears it; getIcon shares this
        // cache.
        if (this.image != null && this.smallImage == null) {
            this.smallImage = this.image.getScaledInstance(16, 16, Image.SCALE_SMOOTH);
        }
        return new ImageIcon(this.smallImage);
    }

    public final ImageIcon getLargeIcon() {
        if (this.largeImage == null) {
            this.largeImage = getImage2().getScaledInstance(24, 24, Image.SCALE_SMOOTH);
        }
        return new ImageIcon(this.largeImage);
    }

    /**
     * Apply an ImageValue to this object.  The effect will be to alter the image, image URL, imageOffset and
     * imageScale.
     */
    public final void applyState(ImageValue state) {
        // setImage runs first so both scaled caches are cleared before the new offset and scale
        // are applied.
        this.setImage(state.image);
        this.imageUrl = state.imageUrl;
        this.imageOffset = state.imageOffset;
        this.imageScale = state.imageScale;
    }

    /**
     * Return an ImageValue representing the image and its attributes.
     */
    public final ImageValue getState() {
        // Stores the raw image field, so a user with no image yields a null image here, not the
        // default.
        return new ImageValue(
                this.image,
                this.imageOffset,
                this.imageScale,
                this.imageUrl);
    }

    /**
     * Get the icon representing this user.  If smallImage is null, then scale the image (or the default image) to
     * 16 * 16 and store the result in smallImage.
     */
    @Override
    public final Icon getIcon() {
        User user = this;
        if (user.smallImage == null) {
            user.smallImage = user.getImage2().getScaledInstance(16, 16, Image.SCALE_SMOOTH);
        }
        return new ImageIcon(user.smallImage);
    }

    /**
     * Set the groups to which this user belongs.  This assigns the
     * object, and does NOT merely add the groups.
     */
    public final void setGroups(final ArrayList groups) {
        // The list is kept, not copied, so later changes made by the caller show up here.
        this.groups = groups;
    }

    private double getImageScale() {
        return this.imageScale;
    }

    private void setImageScale(final double imageScale) {
        this.imageScale = imageScale;
    }

    /**
     * Add the user to the group unless already a member.
     */
    public final void addGroup(final Group group) {
        User user = this;
        // contains relies on Group.equals, so a group equal to one already held is skipped.
        if (!user.groups.contains(group)) {
            user = this;
            user.groups.add(group);
        }
    }

    public final void removeGroup(final Group group) {
        User user = this;
        // Removes only the first equal entry; a group that is not present is ignored.
        user.groups.remove(group);
    }
}
