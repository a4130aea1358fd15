/*
 * Applies the text of the group editor's name field to the edited group and refreshes the selected
 * tree row. Separately, a static lookup maps numeric column indices to fixed column-name strings.
 */
package solvato;

public class GroupNameHandler implements ActionHandler {

  private MainSplitPane parent = null ;
  private static String idColumn = "id";
  private static String artistColumn = "artist";
  private static String titleColumn = "title";
  private static String bpmColumn = "bpm";
  private static String srcColumn = "src";
  private static String albumColumn = "album";
  private static String versionColumn = "version";
  private static String yearColumn = "year";
  private static String genreColumn = "genre";
  private static String commentColumn = "comment";
  private static String lengthColumn = "length";
  private static String groupIdColumn = "group_id";
  private static String ratingColumn = "rating";
  private static String hitsColumn = "hits";
  private static String replaygainColumn = "replaygain";
  private static String trackColumn = "track";
  private static String bitrateColumn = "bitrate";
  private static String trackstotalColumn = "trackstotal";
  private static String mediatypeColumn = "mediatype";
  private static String meterColumn = "meter";
  private static String dancestyleColumn = "dancestyle";
  private static String lastplayedColumn = "lastplayed";
  private static String composerColumn = "composer";
  private static String importtimeColumn = "importtime";

  GroupNameHandler(final MainSplitPane parent) {
    super();
    this.parent = parent;
  }

  /**
   * Runs when the name field fires its action. It needs a group loaded in the editor and a
   * selected tree row, because refreshSelected reads the selection path without a null check.
   */
  @Override
  public final void perform() {
    this.parent.groupEditor.getGroup().setName(this.parent.groupEditor.getNameField().getText());
    this.parent.userTree.refreshSelected();
  }

  /**
   * Leaves parent null, so perform works only on instances built with the one-argument
   * constructor.
   */
  public GroupNameHandler() {
  }

  /**
   * Returns the column name for an index through a fixed switch. For example, 3 gives "artist", 11
   * gives "year" and 23 gives "src".
   */
  public static String columnName(final int column) {
    switch (column) {
      case 3: {
        return artistColumn;
      }
      case 4: {
        return titleColumn;
      }
      case 5: {
        return bpmColumn;
      }
      case 6: {
        return lengthColumn;
      }
      case 7: {
        return ratingColumn;
      }
      case 8: {
        return hitsColumn;
      }
      case 9: {
        return genreColumn;
      }
      case 10: {
        return albumColumn;
      }
      case 11: {
        return yearColumn;
      }
      case 12: {
        return commentColumn;
      }
      case 13: {
        return trackColumn;
      }
      case 14: {
        return bitrateColumn;
      }
      case 15: {
        return replaygainColumn;
      }
      case 16: {
        return mediatypeColumn;
      }
      case 17: {
        return meterColumn;
      }
      case 18: {
        return dancestyleColumn;
      }
      case 21: {
        return lastplayedColumn;
      }
      case 22: {
        return composerColumn;
      }
      case 23: {
        return srcColumn;
      }
      case 25: {
        return importtimeColumn;
      }
    }
    // Any index without a case yields null, including 0 to 2, 19, 20, 24, negatives and values
    // above 25, so callers must handle null.
    return null;
  }
}
