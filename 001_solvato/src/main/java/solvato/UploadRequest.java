/*
 * Request for permission to upload an item, either built from the item's JSON with cmd set to
 * request_for_upload, or parsed back from received JSON into cmd and payload. Both string methods
 * return the same JSON text.
 */
package solvato;

import org.json.simple.JSONObject;

/**
 * This class is used for requesting permission to upload a given item.
 */
public final class UploadRequest implements JsonMessage
{
	private JSONObject json;
	private String cmd = null;
	
	public UploadItem payload;
	
	private UploadRequest(UploadItem item)
	{
		cmd = "request_for_upload";
		
		// A music item's cover is cleared before serialising, so it is left out of the request;
		// because the object is shared, the caller's item loses its cover too.
		if(item instanceof MusicItem)
		{
			((MusicItem)item).cover = null;
		}
		
		payload=item;
		json =payload.toJson();
		json.put("cmd", cmd);
	}
	
	public UploadRequest(final JSONObject j)
	{
		json= j;
		cmd = (String)j.get("cmd");
		payload= UploadItem.fromJson(j);
	}
	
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
