/*
 * Describes one file moving through an upload: its name, its byte length, its upload id and, once
 * written, the file on disk. Items are built from a name and length, from a local file, or from a
 * JSON message. fromJson returns a MusicItem when the message's filetype is music. toJson writes
 * the id, filename and filelength keys back with filetype file.
 */
package solvato;

import java.io.File;
import java.util.logging.Logger;

import org.json.simple.JSONObject;

public class UploadItem {

    public String fileName;
    public long fileLength;
    private static String KEY_ID = "id";
    private static String KEY_FILENAME = "filename";
    private static String KEY_FILELENGTH = "filelength";
    private static String KEY_FILETYPE = "filetype";
    private static String KEY_FILE = "file";
    public File file;
	public long uploadId;
	
	private Logger logger = Logger.getLogger(getClass().getName());

    public UploadItem(String fileName, long fileLength) {
        this.fileName = fileName;
        this.fileLength = fileLength;
    }
    
    /**
     * The id comes from the identity hash code, an int widened to long, which is not guaranteed to
     * be unique.
     */
    public UploadItem() {
		uploadId = hashCode();
	}

	public UploadItem(File file) {
		this.fileName = file.getName();
		this.fileLength = file.length();
	}

	/**
	 * Each key is read only if present, so a missing field stays 0 or null. Numbers must arrive as
	 * Long, as json-simple parses integers.
	 */
	public UploadItem(JSONObject json) {
		if(json.containsKey(KEY_FILENAME)){
            fileName = (String) json.get(KEY_FILENAME);
        }
        if(json.containsKey(KEY_FILELENGTH)){
        	fileLength = (long) json.get(KEY_FILELENGTH);
        }
        if(json.containsKey(KEY_ID)){
        	uploadId = (long) json.get(KEY_ID);
        }
	}
	
	public static UploadItem fromJson(JSONObject json) {
		UploadItem result;
        String uploadItemType = (String) json.get(KEY_FILETYPE);
        // A missing filetype, or any filetype other than music, yields a plain UploadItem.
        if (uploadItemType == null) {
            result = new UploadItem(json);
        } else if (uploadItemType.equals("music")) {
            result = new MusicItem(json);
        } else {
            result = new UploadItem(json);
        }
        return result;
	}

	public JSONObject toJson() {
        JSONObject result = new JSONObject();
        result.put(KEY_ID, uploadId);
        result.put(KEY_FILENAME, fileName);
        result.put(KEY_FILELENGTH, fileLength);
        result .put(KEY_FILETYPE, "file");
        return result;
    }
	
	@Override
    public String toString() {
        return this.fileName;
    }
}
