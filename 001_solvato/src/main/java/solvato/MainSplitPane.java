/*
 * Split pane with a tree of users and groups on the left and, on the right, either a user editor
 * or a group editor chosen by the tree selection through TreeSelectionHandler. The constructor
 * builds the tree with its add and remove toolbar, then both editors, wires the name-field
 * handlers and registers with the UserManager singleton as an observer. Removing, adding and
 * saving go through UserManager first and then update the tree, which keeps the tree nodes
 * matching the manager's lists.
 */
package solvato;

import java.awt.Color;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

import net.miginfocom.swing.MigLayout;

public final class MainSplitPane extends JSplitPane implements Observer {

  /**
   * These package-visible fields are read directly by the handlers and listeners in this package.
   */
  GroupEditor         groupEditor     = null ;
  private JComponent  leftPanel       = null ;
  UserEditPanel       userEditor      = null ;
  UserGroupTree       userTree        = null ;
  ButtonBar             toolbar         = null ;

  public MainSplitPane() {
    super();

    this.setOpaque(false);

    MainSplitPane p = this;
    this.userTree = new UserGroupTree();
    this.userTree.addTreeSelectionListener(new TreeSelectionHandler(p));
    this.userTree.selectFirstRow();

    this.toolbar = new ButtonBar();
    this.toolbar.addButton(ButtonType.ADD,
      new ShowEditorListener(p));
    this.toolbar.addButton(ButtonType.REMOVE,
      new RemoveSelectedListener(p));
    // Zero insets and vertical flow: the tree row fills and grows, and the toolbar row sits
    // directly below it with a forced zero gap.
    final JPanel panel = new JPanel(new MigLayout("ins 0, flowy", "[fill,grow]", "[fill,grow]0![]"));
    panel.setOpaque(false);
    // A 6-pixel empty margin above and below, outside a one-pixel line border.
    panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(6, 0, 6, 0), BorderFactory.createLineBorder(new Color(12303291))));
    panel.add(p.userTree, "grow");
    panel.add(p.toolbar.getPanel(), "growx ");

    this.leftPanel = panel;

    this.groupEditor = new GroupEditor(this);
    this.groupEditor.getNameField().setActionHandler(new GroupNameHandler(this));
    this.userEditor = new UserEditPanel(this);
    this.userEditor.getUsernameField().setActionHandler(new UserNameHandler(this));

    this.setContinuousLayout(true);
    // The cast relies on the divider being child index 2; clearing its background and border
    // leaves only the two sides visible.
    final BasicSplitPaneDivider basicSplitPaneDivider = (BasicSplitPaneDivider) this.getComponent(2);
    basicSplitPaneDivider.setBackground(new Color(0, 0, 0, 0));
    basicSplitPaneDivider.setBorder(null);
    this.toolbar.setOwner(this);
    this.setBorder(null);
    this.setLeftComponent(this.leftPanel);

    // Notifications from UserManager arrive in update as String messages.
    UserManager.getInstance().addObserver(this);
    this.selectFirstRow();
  }

  private JComponent buildLeftPanel() {
    MainSplitPane p = this ;
    this.userTree = new UserGroupTree();
    this.userTree.addTreeSelectionListener(new TreeSelectionHandler(this));
    this.userTree.selectFirstRow();
    this.toolbar = new ButtonBar();
    this.toolbar.addButton(ButtonType.ADD,
      new ShowEditorListener(p));
    this.toolbar.addButton(ButtonType.REMOVE,
      new RemoveSelectedListener(p));
    final JPanel panel = new JPanel(new MigLayout("ins 0, flowy", "[fill,grow]", "[fill,grow]0![]"));
    panel.setOpaque(false);
    panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(6, 0, 6, 0), BorderFactory.createLineBorder(new Color(12303291))));
    panel.add(this.userTree, "grow");
    panel.add(this.toolbar.getPanel(), "growx ");
    return panel;
  }

  private static void doNothing() {
  }

  /**
   * Removes the selected User or Group from UserManager, then deletes its tree node. A selected
   * node holding neither type skips the manager step but is still deleted from the tree. A
   * selection is required, because deleteSelected reads the path unchecked.
   */
  void removeSelected() {
    final Object selectedUserObject = this.userTree.getSelectedUserObject();
    if (selectedUserObject instanceof User) {
      final User user = (User) selectedUserObject;
      UserManager.getInstance().removeUser(user);
    } else if (selectedUserObject instanceof Group) {
      final Group group = (Group) selectedUserObject;
      UserManager.getInstance().removeGroup(group);
    }

    this.userTree.deleteSelected();
  }

  /**
   * Creates a blank user and registers it, then appends and selects its node under Other Users.
   * The selection handler opens the user editor, and focus moves to the username field.
   */
  public final void addUser() {
    final User user = new User("", "", null, null);
    UserManager.getInstance().addUser(user);
    this.userTree.selectUser(user);
    this.userEditor.focusUsername();
  }

  /**
   * Reuses the single user editor instance; only its loaded user changes.
   */
  public final void showUser(final User user) {
    this.setRightComponent(this.userEditor);
    this.userEditor.setUser(user);
  }

  public final void showGroup(final Group group) {
    this.setRightComponent(this.groupEditor);
    this.groupEditor.setGroup(group);
  }

  /**
   * Selecting row 1 fires the selection handler, which opens the editor for that row's node.
   */
  public final void selectFirstRow() {
    this.userTree.setSelectionRow(1);
  }

  /**
   * Pending image and group-editor changes are pushed into the models first, so that
   * UserManager.save writes them.
   */
  public final void saveAll() {
    this.userEditor.applyImage();
    this.groupEditor.applyChanges();
    UserManager.getInstance().save();
  }

  public final void update(final Observable observable, final Object o) {
    // The notification argument is cast to String; any other argument type throws
    // ClassCastException.
    final String s = (String) o;
    if (s.equals("user_added") || s.equals("user_removed")) {
      ;
    }
    if (s.equals("group_added")) {
      ;
    }
    if (s.equals("group_removed")) {
      ;
    }
  }

  /**
   * Creates a blank group and registers it, appends and selects its node under Groups, which opens
   * the group editor, then focuses its name field.
   */
  public final void addGroup() {
    final Group group = new Group("");
    UserManager.getInstance().addGroup(group);
    this.userTree.selectGroup(group);
    this.groupEditor.focusName();
  }
}
