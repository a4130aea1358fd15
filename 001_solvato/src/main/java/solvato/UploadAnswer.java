/*
 * Reply to an upload request that carries an answer code such as ANSWER_ACCEPTED; answerCode is -1
 * until it is set. The public constructor writes cmd request_for_upload_answered, id and
 * answerCode into a fresh JSON object. The private one reads answerCode, the payload item and id
 * back from received JSON.
 */
package solvato;

import org.json.simple.JSONObject;

/**
 * This class encapsulates the answer for an upload.
 */
public final class UploadAnswer implements JsonMessage
{
	public long answerCode = -1;
	private String label;
	private long id;

	private UploadItem payload;
	private final JSONObject json;

	public static int ANSWER_ACCEPTED = 1;
	public static int ANSWER_REJECTED = 2;
	public static int ANSWER_DEFERRED = 3;
	
	public UploadAnswer(long id_, long answerCode_)
	{
		this.answerCode = answerCode_;
		
		json = new JSONObject();
		
		json.put("cmd", "request_for_upload_answered");
		
		json.put("id", id_);
		json.put("answerCode", answerCode_);
	}
	
	private UploadAnswer(JSONObject j)
	{
		json = j;
		json.get("cmd");
		// json-simple parses JSON integers as Long, so a received number unboxes here.
		answerCode = (long)json.get("answerCode");
		
		payload = UploadItem.fromJson(json);
		
		String id_ = (String)json.get("id");
		// The id is read as text and parsed, so "42" becomes 42L; text that is not a number throws
		// NumberFormatException.
		id= Long.valueOf(id_).longValue();
	}
	
	@Override
	public final String toJsonString()
	{
		return json.toJSONString();
	}
}
