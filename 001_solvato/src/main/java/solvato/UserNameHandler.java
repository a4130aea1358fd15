/*
 * Copies the username field's text into the user being edited, then refreshes the selected tree
 * row so the new name is shown.
 */
package solvato;

public class UserNameHandler implements ActionHandler {
  private MainSplitPane parent = null ;
  private static String idColumn = "id";
  private static String nameColumn = "name";
  private static String parentIdColumn = "parent_id";
  private static String leftColumn = "lft";
  private static String rightColumn = "rgt";
  private static String colorColumn = "fgcolor";
  private static String pathColumn = "path";
  private static String levelColumn = "level";
  private static String positionColumn = "pos";
  private static String groupPositionColumn = "group_pos";
  private static String smartQueryColumn = "intelligent_group_query";

  UserNameHandler(final MainSplitPane parent) {
    super();
    this.parent = parent;
  }

  @Override
  public final void perform() {
    // Needs a user loaded in the editor and a tree selection, because refreshSelected reads the
    // selection path unchecked.
    this.parent.userEditor.getUser().setName(this.parent.userEditor.getUsernameField().getText());
    this.parent.userTree.refreshSelected();
  }

  /**
   * Leaves parent null, so only instances built with the one-argument constructor can perform.
   */
  public UserNameHandler() {
  }
}
