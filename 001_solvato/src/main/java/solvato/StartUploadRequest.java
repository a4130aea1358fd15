/*
 * Start-upload message, either built from an upload item's JSON with cmd set to start_upload, or
 * parsed back from received JSON into cmd and payload. Both toJsonString and toString return the
 * same JSON text.
 */
package solvato;

import org.json.simple.JSONObject;

/**
 * Use this class when an upload has just started
 */
final public class StartUploadRequest implements JsonMessage
{
	private JSONObject json;
	private String cmd;
	
	public UploadItem payload;
	
	private StartUploadRequest(UploadItem item)
	{
		cmd = "start_upload";
		
		payload = item;
		json = payload.toJson();
		json.put("cmd", cmd);
	}
	
	public StartUploadRequest(final JSONObject j)
	{
		json= j;
		cmd = (String)j.get("cmd");
		payload= UploadItem.fromJson(j);
	}
	
	@Override
	final public String toJsonString()
	{
		return json.toJSONString();
	}
	
	@Override
	final public String toString()
	{
		return json.toJSONString();
	}
}
