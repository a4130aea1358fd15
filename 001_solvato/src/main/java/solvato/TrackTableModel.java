/*
 * Swing table model for the track table that exposes 26 columns of Track2 data from one of two row
 * sources, a plain track list or a list of HistoryEntry objects whose date fills column 2, chosen
 * by useMainRows. loadQueryRange picks the source by query type and fetches rows from the
 * FileArchive, with an optional cache keyed by query id that preferences switch off or clear.
 * Inline edits go through setValueAt, which updates the track, saves it, optionally renames its
 * file and writes meta information, and publishes a player event. The row sorter given to
 * setRowSorter numbers id-less rows and bounds row-update events.
 */
package solvato;

import com.solvato.id3.MeterEnum;
import com.solvato.preferences.SystemPreferences;

import java.awt.image.BufferedImage;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Tabellen-Model für alle Anzeigen der Track-Tabelle.
 */
public final class TrackTableModel
    extends BaseTableModel
	implements PreferenceChangeListener, Refreshable {
	
    private static int columnIndex0 = 0, columnIndex1 = 1, columnIndex2 = 2, 
    				   columnIndex3 = 3, columnIndex4 = 4, columnIndex5 = 5, 
					   columnIndex6 = 6, columnIndex7 = 7, columnIndex8 = 8,
					   columnIndex9 = 9, columnIndex10 = 10, columnIndex11 = 11,
					   columnIndex12 = 12, columnIndex13 = 13, columnIndex14 = 14,
					   columnIndex15 = 15, columnIndex16 = 16, columnIndex17 = 17,
					   columnIndex18 = 18, columnIndex19 = 19, columnIndex20 = 20,
					   columnIndex21 = 21, columnIndex22 = 22, columnIndex23 = 23,
					   columnIndex24 = 24, columnIndex25 = 25, columnIndex26 = 26;

    /**
     * Column titles resolved once from the Translator in the static initializer below and shared
     * by every model instance; getColumnName returns them by column index.
     */
    private static String previewPlayerHeader;
	public static String nrHeader;
  public static String artistHeader;
  public static String titleHeader;
  public static String filePathHeader;
  public static String bpmHeader;
  public static String ratingHeader;
  public static String lengthHeader;
  public static String hitsHeader;
  public static String genreHeader;
  public static String albumHeader;
  public static String yearHeader;
  public static String replayGainHeader;
  private static String fileNameHeader;
  public static String commentsHeader;
  public static String trackHeader;
  public static String bitrateHeader;
  public static String dateHeader;
  public static String mediaTypeHeader;
  public static String meterHeader;
  public static String danceStyleHeader;
  public static String mpmHeader;
  public static String versionHeader;
  public static String lastPlayedHeader;
  private static String coverHeader;
  public static String composerHeader;
    public static String importTimeHeader;
  private static String unusedHeader;

	private Translator languageResources;
	
    /** Music archive. */
    protected FileArchive library;

    /** Daten */
    protected ArrayList rows ;

    /**
     * Header whose default renderer is currently wrapped by an AlignmentRenderer; installRenderer
     * unwraps it before switching to another header.
     */
    private JTableHeader header;
    private int pendingRowIndex;
    private Logger logger = Logger.getLogger(this.getClass().getName());
    
    /**
     * Der Sorter schränkt die sichtbaren Zeilen auf die 
     * sichtbaren / scrollbaren Zeilen ein.
     */
    private TrackTable rowSorter; 
    
    /**
     * Maps a query id to the full track list fetched for it; created lazily in queryRowsCached and
     * also filled by RowLoader, which reaches it directly.
     */
    HashMap cache;
    /**
     * Rows shown in history mode, each HistoryEntry holding a track and the date shown in column
     * 2.
     */
    private ArrayList historyRows;
    /**
     * Selects the row source: true reads rows, false reads historyRows; every row lookup in this
     * class branches on it.
     */
    private boolean useMainRows = true;
	/**
	 * Used only for the history date in column 2; built in the constructor with the default
	 * locale, unlike the static dateTimeFormat.
	 */
	private DateFormat dateFormat;
	/**
	 * Started by loadRows and kept so the next load can interrupt it; RowLoader checks it before
	 * writing.
	 */
	Thread loadThread;
	/**
	 * Mirrors the fa.use_view_caching preference; when false, queries skip the cache entirely.
	 */
	private boolean viewCaching;
    private SystemPreferences preferences;
	/**
	 * Formats last-played and import times in columns 21 and 25, using the locale
	 * SystemPreferences reports when the class loads.
	 */
	public static DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(
		DateFormat.SHORT, DateFormat.SHORT, SystemPreferences.getInstance().getLocale());
	private ColumnState columnState;

    static {
    	// Runs once at class load, so the titles reflect the Translator's language at that moment.
    	Translator t = Translator.getInstance();
    	t.getText("filearchive/tree/systemgroups/jlabel[@id='empty']/text");
		previewPlayerHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_previewplayer']");
		nrHeader = t.getText("soundplayer/playlist/jlabel[@id='col_nr']");

		artistHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_artist']");
		titleHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_title']");

		bpmHeader = t.getText("soundplayer/playlist/jlabel[@id='col_bpm']");
		lengthHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_length']");
		ratingHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_rating']");
		hitsHeader = t.getText("soundplayer/playlist/jlabel[@id='col_hits']");

		filePathHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_filepath']");
		genreHeader = t.getText("soundplayer/playlist/jlabel[@id='col_genre']");
		albumHeader = t.getText("soundplayer/playlist/jlabel[@id='col_album']");
		yearHeader = t.getText("soundplayer/playlist/jlabel[@id='col_year']");
		commentsHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_comments']");
		trackHeader = t.getText("soundplayer/playlist/jlabel[@id='col_track']");
		bitrateHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_bitrate']");
		dateHeader = t.getText("soundplayer/playlist/jlabel[@id='col_date']");
		replayGainHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_replaygain']");
		mediaTypeHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_mediatype']");
		meterHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_meter']");
		danceStyleHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_dancestyle']");
		mpmHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_mpm']");
		versionHeader = t.getText("soundplayer/playlist/jlabel[@id='col_version']");
		lastPlayedHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_lastplayed']");
		t.getText("soundplayer/playlist/jlabel[@id='col_cover']");
		composerHeader = t
				.getText("soundplayer/playlist/jlabel[@id='col_composer']");

		fileNameHeader = t
		.getText("soundplayer/playlist/jlabel[@id='col_filename']");
		
		importTimeHeader = t
		.getText("soundplayer/playlist/jlabel[@id='col_importtime']");
    }

    /**
     * Registers this model as a preference listener, so preferenceChange keeps viewCaching and the
     * cache in step with the settings from then on.
     */
    public TrackTableModel(FileArchive library) {
        Translator.getInstance();
        this.library = library;
        dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
		preferences = SystemPreferences.getInstance();
		preferences.addPreferencesChangeListener(this);
		viewCaching = preferences.isUseFAViewCaching();
    }

	private boolean isViewCaching() {
		return viewCaching;
	}

	/**
	 * Overrides the preference-derived flag only until the next fa.use_view_caching change event
	 * reads the preference again.
	 */
	public final void setViewCaching(boolean viewCaching) {
		this.viewCaching = viewCaching;
	}
	
	/**
	 * @param rowSorter the rowSorter to set
	 */
	public final void setRowSorter(TrackTable rowSorter) {
		this.rowSorter = rowSorter;
	}	

	@Override
	public final void preferenceChange(PreferenceChangeEvent event) {
		// Only two keys matter. Cached lists were fetched with the old group-and-subgroups flag,
		// which fetchRows passes to the library, so a change of that flag empties the cache rather
		// than serving lists built under the old setting.
		if (event.getKey().equals("fa.use_view_caching")) {
			this.viewCaching = preferences.isUseFAViewCaching();
		} else if (event.getKey().equals("fa.group_and_subgroups")) {
			clearCache();
		}
	}
	
	@Override
	public final int getRowCount() {
		// Counts whichever list useMainRows selects; a list not loaded yet counts as 0 rows.
		if (useMainRows) {				
			return rows != null ? this.rows.size() : 0;
		} else {
			return historyRows != null ?
		     this.historyRows.size() : 0;
 		}
    }

    @Override
    public final int getColumnCount() {
		// Must agree with the cases in getColumnName, getColumnClass and getValueAt, which give
		// meaning to the indices 0 to 25.
		return 26;
	}


	/**
	 * Setzt die Header in die Tabelle
     * @param p0 int Index
     * @return String
     */
    @Override
    public final String getColumnName(int p0) {
        //TODO wie kann ich eine nicht sichtbare Spalte abfangen?
        switch (p0) {
            // This order fixes the model index of each field, which AlignmentRenderer,
            // getColumnClass, isCellEditable, getValueAt and setValueAt all rely on; for example,
            // index 5 is BPM in each of them.
            case 0: return previewPlayerHeader;
            case 1: return nrHeader;
            case 2: return dateHeader;
            case 3: return artistHeader;
            case 4: return titleHeader;
            case 5: return bpmHeader;
            case 6: return lengthHeader;
            case 7: return ratingHeader;
            case 8: return hitsHeader;
            case 9: return genreHeader;
            case 10: return albumHeader;
            case 11: return yearHeader;
            case 12: return commentsHeader;
            case 13: return trackHeader;
            case 14: return bitrateHeader;
            case 15: return replayGainHeader;
            case 16: return mediaTypeHeader;
            case 17: return meterHeader;
            case 18: return danceStyleHeader;
            case 19: return mpmHeader;
            case 20: return versionHeader;
            case 21: return lastPlayedHeader;
            case 22: return composerHeader;
            case 23: return filePathHeader;
            case 24: return fileNameHeader;
            case 25: return importTimeHeader;
            case 26: return null;
            // Indices outside the switch get an empty title rather than null.
            default: return "";
        }
    }

    //TODO columnclass anpassen
    @Override
    public final Class getColumnClass(int columnIndex) {
    	// JTable picks default renderers and editors by these classes; every column not listed is
    	// reported as String.
    	switch (columnIndex) {
                case 0: return Double.class; //Previewplayer
                case 1: return Long.class; //Nr
				case 5: return Double.class; //BPM
				case 7: return Double.class; //Rating
				case 8: return Double.class; //Hits
				case 14: return Double.class; // Bitrate
                case 15: return Double.class; // Replaygain
				case 16: return Integer.class; // MediaTyp
				case 19: return Double.class; //S/min
				case 26: return BufferedImage.class; // Icon
	        default: return (String.class);
    	}
    }

    /**
     * Nur bei bestimmten Columns schreibbar.
     * @param rowIndex
     * @param columnIndex
     * @return
     */
    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
    	// Cells can be edited only when the double-click action preference is inline ID3 editing;
    	// otherwise every cell is read-only. The row index plays no part.
    	if (preferences.fa_getTableDoubleClickAction() == TrackAction.ACTION_ID3_INLINE) {
    		// Editable columns are 3, 4, 5, 7, 9 to 13, 17, 18, 20 and 22, exactly the cases
    		// setValueAt handles, so a newly editable column needs a matching case there.
    		if (columnIndex != 2 && columnIndex != 0 && columnIndex != 1 && columnIndex != 23 && columnIndex != 24
    				&& columnIndex != 6 && columnIndex != 8 && columnIndex != 14 && columnIndex != 15
    				&& columnIndex != 19 && columnIndex != 21 && columnIndex != 26 
    				&& columnIndex != 16 && columnIndex != 25) {
    		return true;
    		}
    	}
    	return false;
    }

    /**
     * Liefert für die Tabelle die Daten (Content) für die Column.
     * @param p0 int - Row
     * @param p1 int - Column
     * @return Object
	 */
    @Override
    public final Object getValueAt(int p0, int p1) {
		Object result = this;
		
		// Negative or past-the-end rows, in either mode, yield null rather than an exception.
		if (p0 < 0) {
			return null;
		}
		
		if (useMainRows) {
    		if (rows == null || p0 >= rows.size()) {
    			return null;
    		}
    	} else {
    		if (historyRows == null) {
    			return null;
    		}
    	    if (p0 >= historyRows.size()) {
    			return null; 
    		}
    	}
		// In history mode the entry is kept so column 2 can show its date; in main mode entry
		// stays null and column 2 is empty.
		final Track2 track;
		HistoryEntry entry = null;
		if (useMainRows) {
			track = (Track2) rows.get(p0);
		} else {
			entry = (HistoryEntry) historyRows.get(p0);
			track = entry.track;
		}
		// A null track gives an empty string for every column, before the switch is reached.
		if (track == null) {
			return "";
		}
        //TODO wie kann ich eine nicht sichtbare Spalte abfangen?
        switch (p1) {
            case 0:
    			// Only the row the preview player reports as its last row shows the player state;
    			// every other row reports 0.
    			if (p0 == PreviewPlayer.getInstance().getLastRow()) {
                    result = PreviewPlayer.getInstance().getState(); //state für preview icon
    			} else {
    				result = 0;
    			}
	            break;
			// Column 1 shows the track id when there is one, otherwise the 1-based view position:
			// model row 3 sorted to view row 0 shows 1. This needs the row sorter set through
			// setRowSorter. History rows always show their 1-based model position.
			case 1:
				// ID3 column
				if (useMainRows) {
					Long id = track.getId();
					if (id != null) {
						result = id;
					} else {
						result = rowSorter.convertRowIndexToView(p0)
								+ 1L;
					}
				} else {
					result = p0 + 1L;
				}
                break;
            case 2:
			if (entry != null) {
				result = dateFormat.format(entry.date);
			} else {
				result = "";
			}
                break;
            case 3:
                result = track.getArtist(); // artist
                break;
            case 4:
                result = track.getTitle(); // title
                break;
            case 5:
			// A BPM of 0 or less is returned as null, so the cell stays blank.
			if (track.getBpm() > 0) {
				result = track.getBpm();
			} else {
				result = null;
			}
                break;
            case 6:
                result = track.getLength(); //length
                break;
            case 7:
                result = track.getRating();
                break;
            case 8:
                result = track.getHits(); // hits
                break;
            case 9:
                result = track.getGenre(); //genre
                break;
            case 10:
                result = track.getAlbum(); // album
                break;
            case 11:
			result = track.getYear(); // year
			break;
            case 12:
                result = track.getComments(); // comments
                break;
            case 13:
                result = track.getTrackNumber(); // track
                break;
            case 14:
                result = track.getBitrate(); //bitrate
                break;
            case 15:
                result = track.getReplayGain(); //replaygain
                break;
            case 16:
                result = track.getMediaType(); //mediatype
			break;
			case 17:
				// A null meter makes toString throw, and the cell then shows an empty string, not
				// the dance style.
				try {
					result = track.getMeter().toString(); //meter
				} catch (NullPointerException ne) {
					return "";
				}
				if(result != null)
					return result;
				// without a meter text the dance style is shown
			case 18:
				result = track.getDanceStyle(); //dance style
				if (result == null) {
					result = "";
				}
				break;
			case 19:
			double mpm = track.getMpm();
			// Only an mpm of exactly 0 becomes null and a blank cell; any other value, negative
			// included, is shown.
			if (mpm == 0) {
				result = null;
			} else {
				result = mpm; //mpm
			}
				break;
            case 20:
                result = track.getVersion(); //version
                break;
            case 21:
			long t = track.getLastPlayed();
			// DateFormat.format takes the long as milliseconds since the epoch; negative times
			// give an empty string, while 0 and above are formatted as date and time.
			if (t >= 0 && dateTimeFormat != null) {
				result = dateTimeFormat.format(t);
			} else
				result = "";
                break;
            case 22:
                result = track.getComposer(); //composer
                break;
            case 23:
            // Folder and file name both come from the track's File; the folder is its parent path,
            // which is null for a bare file name.
            result = track.getFile().getParent(); // folder
                break;
            case 24:
           	result = track.getFile().getName(); // file name
                break;
            case 25:
            long tt2 = track.getImportTime();
			if (tt2 >= 0 && dateTimeFormat != null) {
				result = dateTimeFormat.format(tt2);
			} else
				result = "";
                break;
            case 26:
    		result = "";
                break;
            default:
                result = "";
		    break;
            
        }

        return result;
    }

    /**
     * Setzt einen Wert für die Spalte.
     * param p0 Value
     * param p1 Row
     * param p2 column
     */
    @Override
    public final void setValueAt(Object p0, int p1, int p2) {
		Track2 track = null;
		
		if (p1 < 0) {
			return;
		}
		// Looks the row up in rows in main mode; otherwise, or when the index lies past the end of
		// rows, it tries historyRows. Any miss leaves track null and the call does nothing.
		if (rows != null && useMainRows && p1 >= 0 && p1 < rows.size()) {
			try {
				track = (Track2) rows.get(p1);
			} catch (IndexOutOfBoundsException ibe) {
				logger.log(Level.WARNING, "", ibe);
			}
		} else if (historyRows != null && p1 >= 0
					&& p1 < historyRows.size()) {
			HistoryEntry entry = (HistoryEntry) historyRows.get(p1);
			if (entry != null) {
				track = entry.track;
			}
		}
		if (track == null) {
			return;
		}
		// The value must fit the column: a String for text columns, an Integer for rating (7) and
		// a MeterEnum for meter (17), while BPM takes any object and stores its text. Any other
		// type throws ClassCastException.
		switch (p2) {
		// Artist
			case 3:
			track.setArtist((String) p0);
			break;
		// title
			case 4:
			track.setTitle((String) p0);
			break;
		case 5:
                track.setBpm(p0 != null ? p0.toString() : null);
		    break;
		case 7:
			track.setRating(((Integer) p0).intValue());
			break;
		case 9:
			track.setGenre((String) p0);
			break;
		case 10:
			track.setAlbum((String) p0);
			break;
		case 11:
			track.setYear((String) p0);
			break;
        case 12:
            track.setComments((String) p0);
            break;
        case 13:
            track.setTrackNumber((String) p0);
            break;
		case 17:
			track.setMeter((MeterEnum) p0);
			break;
		case 18:
			track.setDanceStyle((String) p0);
		    break;
		case 20:
			track.setVersion((String) p0);
			break;
		case 22:
			track.setComposer((String) p0); // composer
            break;
		default:
			break;
		}
    	
		// Everything from here runs for any column, even one the switch ignores: an optional
		// rename built from the artist and title as now set plus the track's own extension, a save
		// to the library, an optional meta-file write, and event 31 when the archive singleton
		// holds the track.
		if (SystemPreferences.getInstance().fa_getRenameFilesToArtistMinusTitle()) {

			FileRenamer.renameFile(track, FileRenamer.buildFileName(
					SystemPreferences.getInstance().fa_getRenamePattern(),
                    track.getArtist(), track.getTitle(),
					track.getFileExtension()), true);
		}
		library.saveTrack(track);
		if (SystemPreferences.getInstance()
				.isSaveMetaInformationToFile()) {
			MetaFileWriter.getInstance().writeMetaInformation(track, true);
		}
		if (FileArchive.getInstance().containsTrack(track)) {
			final PlayerEvent pe = new PlayerEvent(31);
			pe.track = track;
			EventBus.getInstance().fireEvent(pe);
		}
	}

    /**
     * Laden Row
     * @param p0 Ein Query
     * @return ArrayList
     */
    private ArrayList loadRows(ArchiveNodeInfo p0) {
        // Returns at once with only the visible rows loaded and the rest padded with empty Track2
        // placeholders, so the list already has the full count: 40 visible of 500 gives 40 real
        // tracks and 460 placeholders. A RowLoader thread then replaces rows with the complete
        // list.
        int first = 0;
		int fa_rowCount = rowSorter.getVisibleRowCount();
        ArrayList hackList = library.queryTrackRange(p0, first, fa_rowCount);
		int dbCount = library.countTracks(p0, false);
		// placeholders for the rows not loaded yet
		for (int i = 0; i<dbCount-fa_rowCount; i++) {
			hackList.add(new Track2());
		}
        if (loadThread != null) {
        	loadThread.interrupt();
        }
        @SuppressWarnings("unused")
		final InitWorker initWorker = new InitWorker(this);
    	loadThread = new Thread(new RowLoader(this, p0));
    	loadThread.start();

    	return hackList;
    }
    
    /**
     * Cache komplett leeren.
     * @return
     */
    public final boolean clearCache() {
    	// A cache not yet created is left alone; the result is true in every case.
    	if (cache != null) {
    		cache.clear();
    	}
    	return true;
    }
    
    /**
     * Aktualisiert eine Zeile.
     */
    @Override
    public final void refreshRow(Track2 p0) {
    	updateRow(p0, true);
    }
    
	    private void fireCellUpdated(Track2 track, int columnIndex) {
		int rowIndex = 0;
		if (track == null) {
			return;
		}
		// Only main-mode rows are found; in history mode, or for a track not in rows, nothing
		// fires. indexOf matches by equals, so the first equal track gets the event.
		if (rows != null && useMainRows && (rowIndex = rows.indexOf(track)) >= 0) {
			fireTableCellUpdated(rowIndex, columnIndex);
		}
	}
    
    
    
    /**
     * Aktualisiert einen Track.
     * @param newtrack
     */
    public final void updateRow(Track2 newtrack, boolean notifyListeners) {
    	if (newtrack == null) {
    		return;
    	}
    	try {
			int rowIndex = -1;
			// History mode, or a missing main list, searches historyRows by equals; the match is
			// updated in place with copyFrom, so the same Track2 object stays in the list and
			// anything holding it sees the new values.
			if (rows == null || !useMainRows) {
				if (historyRows == null) {
					return;
				}
				int index = 0;
				for (Iterator it = historyRows.iterator(); it.hasNext();) {
					HistoryEntry tmp = (HistoryEntry) it.next();
					if (tmp.track.equals(newtrack)) {
						rowIndex = index;
						break;
					}
					index++;
				}
				if (rowIndex != -1) {
					HistoryEntry he = (HistoryEntry) historyRows.get(rowIndex);
					he.track.copyFrom(newtrack);
				}
			} else {
				// indexOf uses equals, so newtrack may be a different object describing the same
				// track; its values are copied into the listed one.
				rowIndex = rows.indexOf(newtrack);
				if (rowIndex >= 0) {
					
						((Track2)rows.get(rowIndex))
								.copyFrom(newtrack);
					
				}
			}
			// Listeners hear of the change only when a row was found and notifyListeners is true;
			// refreshRow always passes true.
			if (rowIndex != -1 && notifyListeners) {
				fireTableRowsUpdated(rowIndex, rowIndex);
			}
			
		} catch (Exception e) {
    		// Any exception during lookup or copy is logged and swallowed, so callers do not see
    		// it.
    		logger.log(Level.WARNING, "", e);
		}
    }
    @Override
    public final void fireTableRowsUpdated(int firstRow, int lastRow) {
    	// Bounds are checked against the row sorter's count, so setRowSorter must have been called
    	// first. An index at or past that count only logs, as row 12 with 10 rows does; -1 in
    	// either bound turns into a full data-changed event.
    	if (firstRow >= rowSorter.getRowCount() ||
						lastRow >= rowSorter.getRowCount()) {
			logger.info("row-index out of row count! firstRow=" + firstRow + " - lastrow=" + lastRow);

		} else if (firstRow == -1 || lastRow == -1) {
			super.fireTableDataChanged();
		} else {
			super.fireTableRowsUpdated(firstRow, lastRow);

		}
    }

	/**
	 * Provides an accessor method to get the track contained at <code>row</code> in this table
	 * 
	 * @param row
	 *            row level
	 * @return the track in the specified row
	 */
	public final Track2 getTrack(int row) {
		// Works on model rows of the active list and returns null for an out-of-range row or a
		// null history entry.
		if (useMainRows) {
			if (rows == null || row >= rows.size() || row < 0) {
				return null;
			} else {
				return (Track2) rows.get(row);
			}
		} else {
			if (historyRows == null || row >= historyRows.size() || row < 0) {
				return null;
			} else {
				HistoryEntry entry = (HistoryEntry) historyRows.get(row);
				if (entry != null) {
					return entry.track;
				}
				return null;
			}
		}
	}
	
	/**
	 * Reads rows regardless of useMainRows; getHistoryTrack below is the history-list counterpart.
	 */
	private Track2 getMainTrack(int p0) {
		if (rows == null || p0 >= rows.size() || p0 < 0) {
			return null;
		} else {
			return (Track2) rows.get(p0);
		}
	}

	private Track2 getHistoryTrack(int p0) {
		if (historyRows == null || p0 >= historyRows.size() || p0 < 0) {
			return null;
		} else {
			HistoryEntry entry = (HistoryEntry) historyRows.get(p0);
			if (entry != null) {
				return entry.track;
			} else {
				return null;
			}
		}
	}

	/**
	 * In main mode this is the rows list itself, null when nothing is loaded, so changes to it
	 * change the table; in history mode a new list of the entries' non-null tracks is built on
	 * each call.
	 */
	public final ArrayList getTracks() {
		if (useMainRows) {
			return rows;
		} else {
			ArrayList l = new ArrayList();
			if (historyRows == null) {
				return l;
			}
			for (Iterator iter = historyRows.iterator(); iter.hasNext();) {
				HistoryEntry he = (HistoryEntry) iter.next();
				Track2 t = he.track;
				if (t != null) {
					l.add(t);
				}
			}
			return l;
		}
	}

	/**
	 * Shows the given tracks, as a loaded playlist, in place of a library node.
	 */
	final void showTracks(ArrayList tracks) {
		// The caller's list itself becomes the rows, and the cache is not touched.
		rows = tracks;
		useMainRows = true;
		fireTableDataChanged();
	}

	/**
	 * Selects the track's row in the table, if the table shows it, and scrolls to it on request.
	 */
	public final void selectTrack(Track2 track, boolean ensureIndexIsVisible) {
		// The model index is converted to a view row because sorting can reorder rows, and the new
		// selection replaces any previous one. A track not shown, or no row sorter, leaves the
		// selection unchanged.
		ArrayList tracks = getTracks();
		int row = tracks != null ? tracks.indexOf(track) : -1;
		if (row < 0 || rowSorter == null) {
			return;
		}
		int viewRow = rowSorter.convertRowIndexToView(row);
		rowSorter.getSelectionModel().setSelectionInterval(viewRow, viewRow);
		if (ensureIndexIsVisible) {
			rowSorter.scrollRectToVisible(rowSorter.getCellRect(viewRow, 0, true));
		}
	}

	public final void clearRows() {
		// No change event is fired here; getRowCount returns 0 in main mode from now on.
		rows = null;
	}

    private void installRenderer(JTableHeader header) {
		// Before switching headers, the old header gets back the renderer it had before wrapping,
		// so passing the same header again rewraps its original renderer instead of wrapping the
		// wrapper. Passing null only unwraps.
		if (this.header != null) {
			TableCellRenderer currentRenderer = this.header.getDefaultRenderer();

			if (currentRenderer instanceof AlignmentRenderer) {
				this.header.setDefaultRenderer(((AlignmentRenderer) currentRenderer).delegate);
			}
		}

		this.header = header;

		if (this.header != null) {
			AlignmentRenderer newRenderer = new AlignmentRenderer(this, this.header
					.getDefaultRenderer());
			this.header.setDefaultRenderer(newRenderer);
		}
	}    
	
    public final boolean loadQuery(ArchiveNodeInfo query) {
		// -1 for both bounds asks for the whole result.
		return loadQueryRange(query, -1, -1);
    }

    /**
	 * Setzt ein Query auf das Model
	 * 
	 * @param query
	 *            Das Query
	 * @return boolean
	 */
    public final boolean loadQueryRange(ArchiveNodeInfo query, int first, int last) {
        boolean result = false;
        // A null query empties the current main list in place and returns true; only when no list
        // exists yet does it return false.
        if (query == null) {
        	if (rows == null) {
        		return result; 
        	}
        	rows.clear(); 
        } else {
        	// The play-history node shows an empty history list, and a playlist query shows that
        	// playlist's history entries; both switch to history mode.
        	if (query.getId().equals(GroupType.PLAY_HISTORY.getId())) {
	    		historyRows = null;
	    		useMainRows = false;
	    	} else if (query instanceof PlaylistQuery    ) {
	    		PlaylistQuery pq = (PlaylistQuery) query;
	    		historyRows = library.getHistory(pq.getId());
	    		useMainRows = false;
	    	} else if (query instanceof AllTracksQuery) {
	    		ArrayList newRows = library.getAllTracks();
	    		// A thread interrupted while the library query ran discards the result, leaving
	    		// rows and the mode as they were.
	    		if (!Thread.currentThread().isInterrupted()) {
	    			rows = newRows;
	    			useMainRows = true;
	    		}
	    	} else if (query instanceof FolderQuery) {
	    		System.out.println("YES");
	    		if (rows != null) {
	    			rows.clear();
	    		}
	    		rows = library.getTrackIndex().getTracksInFolder(library.getFolder(query));
	    		useMainRows = true;
	    	} else if (query instanceof BaseEntry) {
	    		if (rows != null) {
	    			rows.clear();
	    		}
	    		// An entry with a field loads its group's tracks; one without shows every indexed
	    		// track only when groups and subgroups are shown, otherwise the emptied list
	    		// stays. Only this branch fires a data-changed event; the others leave notifying
	    		// to the caller.
	    		String field = ((BaseEntry) query).getField();
				if (field != null) {
					loadGroup((BaseEntry) query);
				} else if (preferences.fa_isShowGroupAndSubgroups()) {
					rows = library.getTrackIndex().getTracks((String) null, (String) null);
					useMainRows = true;
				}
				fireTableDataChanged();
	    	} else {
	    		// first and last reach the library only when view caching is off; with caching on,
	    		// the full result is fetched and cached. The interrupt check matches the
	    		// all-tracks branch.
	    		ArrayList newRows = queryRowsCached(query, first, last);
	    		if (!Thread.currentThread().isInterrupted()) {
	    			rows = newRows;
	    			useMainRows = true;
	    		}
	    	}
    	}
    	// Every non-null query reports true, whatever was loaded.
    	result = true;
    	
        return result;
    }

	@SuppressWarnings("unchecked")
	private void loadGroup(BaseEntry g) {
    	// Group tracks come from the library by group id, bypassing the query cache.
    	rows = library.getGroupTracks(g.getGroupId());
    	useMainRows = true;
	}

	private ArrayList queryRows(ArchiveNodeInfo query) {
		return queryRowsCached(query, -1, -1);
	}
    
    private ArrayList queryRowsCached(ArchiveNodeInfo query, int low, int high) {
    	// With caching off, every call goes to the library with the requested range and nothing is
    	// stored.
    	if (!viewCaching) {
    		return fetchRows(query, low, high);
    	}
		if (cache == null) {
			cache = new HashMap();
		}
		String key = query.getId();
		// A cached list is reused only outside multi-instance mode and only while its size still
		// equals the library's current count under the group-and-subgroups flag; 120 cached
		// against a count of 121 forces a full refetch that replaces the entry.
		if (cache.containsKey(key) && !preferences.fa_isMultiInstanceMode()) {
			ArrayList result = (ArrayList) cache.get(key);
			if (result != null
					&& result.size() == library.countTracks(query, preferences.fa_isShowGroupAndSubgroups())) {
				// check integrity
				return result;
			} else {
				// invalid query, reread..
				ArrayList newResult = fetchRows(query, -1, -1);
				cache.put(query.getId(), newResult);
				return newResult;
			}
		} else {
			// A miss also stores the full result, never a range, so later requests for the same
			// query can reuse it.
			ArrayList newResult = fetchRows(query, -1, -1);
			cache.put(query.getId(), newResult);
			return newResult;
		}
    }
    
    private ArrayList queryRowsAll(ArchiveNodeInfo query) {
    	return fetchRows(query, -1, -1);
    }
    
    /**
     * Every full-result path in this class passes -1 for both bounds; the group-and-subgroups
     * preference is read again on each call.
     */
    private ArrayList fetchRows(ArchiveNodeInfo query, int low, int high) {
    	return library.queryTracks(query, preferences.fa_isShowGroupAndSubgroups(), low, high);
    }
    
    private ArrayList cacheQueryRows(ArchiveNodeInfo query) {
    	// Expects the cache map to exist already; unlike queryRowsCached, it does not create it.
    	ArrayList result = this.fetchRows(query, -1, -1);
    	cache.put(query.getId(), result);
    	return result;
    }

	/**
	 * Redraws the table on archive notification.
	 */
	@Override
	public final void update(Observable arg0, Object arg1) {
		// Any archive notification, whatever its argument, redraws every row without reloading
		// anything.
		this.fireTableDataChanged();
	}

	@Override
	public final synchronized void onViewClosed() {
	}
}
