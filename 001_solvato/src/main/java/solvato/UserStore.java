package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The users and groups, kept as JAXB XML in users.xml of the data folder. Without that file it
 * starts with the group "admin" (every right) and the group "guest" (no right), the user Admin
 * (password "admin") in admin and the user Demo (password "demo") in guest.
 */
@XmlRootElement(name = "users")
@XmlAccessorType(XmlAccessType.FIELD)
public final class UserStore {
	private static Logger logger = Logger.getLogger(UserStore.class.getName());
	private static UserStore instance;

	@XmlElement(name = "user")
	private ArrayList<User> users = new ArrayList<User>();
	@XmlElement(name = "group")
	private ArrayList<Group> groups = new ArrayList<Group>();

	public static synchronized UserStore getInstance() {
		if (instance == null) {
			instance = load(getFile());
		}
		return instance;
	}

	private static File getFile() {
		return new File(SystemPreferences.getInstance().getUMDataDirectory(), "users.xml");
	}

	/**
	 * Reads the store from the file, or gives the first start's store when there is none.
	 */
	static UserStore load(File file) {
		if (!file.exists()) {
			UserStore store = new UserStore();
			Group admin = new Group("admin", UserRight.ALL);
			Group guest = new Group("guest");
			store.groups.add(admin);
			store.groups.add(guest);
			store.users.add(new User("Admin", "admin", null, admin));
			store.users.add(new User("Demo", "demo", null, guest));
			return store;
		}
		try {
			UserStore store = (UserStore) JAXBContext.newInstance(UserStore.class).createUnmarshaller().unmarshal(file);
			// Each user's groups are read as copies; they are swapped for the store's group of the
			// same name, so a change of a group's rights reaches its members.
			for (User user : store.users) {
				ArrayList userGroups = user.getGroups();
				for (int i = 0; i < userGroups.size(); i++) {
					int index = store.groups.indexOf(userGroups.get(i));
					if (index >= 0) {
						userGroups.set(i, store.groups.get(index));
					}
				}
			}
			return store;
		} catch (JAXBException e) {
			throw new IllegalStateException("Can't read " + file, e);
		}
	}

	public ArrayList<User> getUsers() {
		return users;
	}

	public ArrayList<Group> getGroups() {
		return groups;
	}

	public void addUser(User user) {
		users.add(user);
	}

	public void removeUser(User user) {
		users.remove(user);
	}

	/**
	 * Removes the group from the store and from every user in it.
	 */
	public void removeGroup(Group group) {
		groups.remove(group);
		for (User user : users) {
			user.removeGroup(group);
		}
	}

	/**
	 * @return the user of that name, null when there is none
	 */
	public User findUser(String name) {
		for (User user : users) {
			if (user.getName().equals(name)) {
				return user;
			}
		}
		return null;
	}

	public void save() {
		try {
			Marshaller marshaller = JAXBContext.newInstance(UserStore.class).createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.marshal(this, getFile());
		} catch (JAXBException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
