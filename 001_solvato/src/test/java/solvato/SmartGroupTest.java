/*
 * Saves tracks and stores smart groups built from two conditions, then reads the groups back from
 * the library. It also rebuilds a stored group's query through the group editor. Both groups use
 * the same two conditions and differ only in whether all of them or any one must hold.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solvato.widgets.filearchive.FileArchiveIntelligentGroup_DAO;
import com.solvato.widgets.filearchive.tree.ChoiceEnum;
import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject$ComparisonEnum;
import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject$IntelligentGroupQueryEnum;
import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject$OperatorEnum;
import com.solvato.widgets.filearchive.tree.QueryObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Smart groups: their conditions, kept by the library, pick the group's tracks. */
class SmartGroupTest {

	private static Track2 save(String artist, String bpm) {
		Track2 track = new Track2();
		track.setArtist(artist);
		track.setBpm(bpm);
		FileArchive.getInstance().saveTrack(track);
		return track;
	}

	/** Artist contains "smart" and BPM from 120 on. */
	private static FileArchiveIntelligentGroup_DAO query(ChoiceEnum choice) {
		// The value is upper case while the artists are mixed case. The contains test therefore
		// ignores case, as the first test's result shows.
		QueryObject artist = new QueryObject();
		artist.setIntelligentGroupQueryEnum(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_ARTIST);
		artist.setComparisonEnum(IntelligentGroupSelectionObject$ComparisonEnum.OPERATOR_ENUM_CONTAINS);
		artist.setValue("SMART");
		QueryObject bpm = new QueryObject();
		bpm.setIntelligentGroupQueryEnum(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_BPM);
		bpm.setOperatorEnum(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_GREATER_THAN_OR_EQUAL_TO);
		bpm.setValueFrom("120");
		// The conditions keep their list order, which the second test relies on when it takes
		// index 1 as the BPM row.
		return new FileArchiveIntelligentGroup_DAO(new ArrayList<Object>(Arrays.asList(artist, bpm)), choice);
	}

	@Test
	void groupWithTwoConditionsHoldsTheMatchingTracksAfterReopening() {
		// Smart One at 125 meets both conditions. Smart Two meets only the artist condition, and
		// Plain meets only the BPM one.
		Track2 both = save("Smart One", "125");
		Track2 slow = save("Smart Two", "90");
		Track2 fast = save("Plain", "130");
		FileArchive.getInstance().saveIntelligentGroup("all of them", query(ChoiceEnum.CHOICE_ALL));
		FileArchive.getInstance().saveIntelligentGroup("any of them", query(ChoiceEnum.CHOICE_ANY));
		// The library is closed before the checks, so the groups are read back after reopening it.
		FileArchive.getInstance().close();

		FileArchive archive = FileArchive.getInstance();
		assertEquals(Arrays.asList(both), archive.loadAllTracks(archive.getGroup("all of them")));
		ArrayList<Track2> any = archive.getGroupTracks(archive.getGroup("any of them").getGroupId());
		// Each of the three tracks meets at least one condition, so all of them must be in the
		// any-group.
		assertEquals(true, any.containsAll(Arrays.asList(both, slow, fast)));
	}

	@Test
	void editedGroupKeepsTheOperatorsOfItsRows() {
		BaseEntry group = FileArchive.getInstance().saveIntelligentGroup("edited", query(ChoiceEnum.CHOICE_ANY));
		// The editor is built from the stored entry, so its query shows how the group's rows load
		// back.
		FileArchiveIntelligentGroup_DAO shown = new IntelligentGroupEditor(group).getQuery();

		QueryObject bpm = (QueryObject) shown.getSearchQueryList().get(1);
		assertEquals(ChoiceEnum.CHOICE_ANY, shown.getChoisAnEnum());
		assertEquals(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum.QUERY_BPM, bpm.getIntelligentGroupQueryEnum());
		assertEquals(IntelligentGroupSelectionObject$OperatorEnum.OPERATOR_ENUM_GREATER_THAN_OR_EQUAL_TO, bpm.getOperatorEnum());
	}
}
