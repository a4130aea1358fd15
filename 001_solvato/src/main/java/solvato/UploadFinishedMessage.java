package solvato;

import org.json.simple.JSONObject;

/**
 * This class is used for announcing the finish of an upload.
 */
final public class UploadFinishedMessage implements JsonMessage
{
	private JSONObject json;
	
	/**
	 * Only the item's JSON is kept, with cmd upload_finished written over any cmd from the item.
	 */
	private UploadFinishedMessage(UploadItem item)
	{
		json = item.toJson();
		json.put("cmd", "upload_finished");
	}
	
	@Override
	public final String toJsonString()
	{
		return json.toJSONString();
	}
	
	@Override
	final public String toString()
	{
		return json.toJSONString();
	}
}
