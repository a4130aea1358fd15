/*
 * Runs the upload protocol for one sharebox connection. A client first sends request_for_upload;
 * the request is stored by upload id and announced to listeners. The answer given through
 * onUploadAnswer is sent back on the socket and either marks the id as accepted or drops it. A
 * start_upload for an accepted id opens an in-memory buffer and a current item, and each binary
 * frame is appended to that buffer with a progress event. upload_finished writes the bytes to a
 * file under the server's base directory and announces it. Only one upload is current at a time;
 * reset, a write failure or a new start_upload cancels it.
 */
package solvato;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.java_websocket.WebSocket;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public final class ShareBoxProtocolHandler implements ProtocolHandler {

	private static String PATH_SHAREBOX = "/websocket/sharebox";
	private final JSONParser parser;
	private Logger logger = Logger.getLogger(getClass().getName());
	private long requestId;
	/**
	 * Holds the bytes of the current upload; a new buffer is created for each accepted
	 * start_upload.
	 */
	private ByteArrayOutputStream uploadBuffer;
	private static String KEY_CMD = "cmd";
	private static String KEY_ID = "id";
	private static String CMD_REQUEST_FOR_UPLOAD = "request_for_upload";
    private static String CMD_REQUEST_ANSWERED = "request_for_upload_answered";
    private static String KEY_ANSWER_CODE = "answerCode";
    private static String CMD_START_UPLOAD = "start_upload";
    private static String CMD_UPLOAD_FINISHED = "upload_finished";
	/**
	 * The upload in progress. While it is null, onBinary and handleUploadFinished refuse to do
	 * anything.
	 */
	private UploadItem currentItem;
	/**
	 * Maps each upload id, boxed as Long, to the stored request and the socket it came on.
	 */
	private HashMap uploadRequests = new HashMap();
	/**
	 * Ids whose request was accepted; start_upload proceeds only for an id found here and still
	 * present in uploadRequests.
	 */
	private HashSet<Long> acceptedUploads = new HashSet<Long>();
	
	public ShareBoxProtocolHandler() {
		parser = new JSONParser();
	}

	/* (non-Javadoc)
	 * @see solvato.ProtocolHandler#onBinary(byte[])
	 */
	@Override
	public final void onBinary( byte[] data) {
		// Binary data that arrives before start_upload or after a cancel is logged and dropped
		// without a progress event.
		if (uploadBuffer != null && currentItem != null) {
			try {
				uploadBuffer.write(data);
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
			}
		} else {
			logger.warning("No upload started!");
			return;
		}
		// Progress reports the total bytes buffered so far. For example, three 1000-byte frames
		// report 1000, then 2000, then 3000.
		UploadProgressEvent progressEvent = new UploadProgressEvent(currentItem, uploadBuffer.size());
		RemoteControlServer.getInstance().notifyListeners(progressEvent);
	}
	
	/* (non-Javadoc)
	 * @see solvato.ProtocolHandler#reset()
	 */
	@Override
	public final void reset() {
		cancelUpload();
	}
	
	/* (non-Javadoc)
	 * @see solvato.ProtocolHandler#handleMessage(org.java_websocket.WebSocket, java.lang.String)
	 */
	@Override
	public final String handleMessage( WebSocket webSocket, String message ) {
    	String command;
        JSONObject msgJson ;
        String response = "";
		// Returns "ERROR" only for text that is not JSON; any other outcome returns the empty
		// string, and exceptions raised while dispatching are logged here.
		try {
    		try {
    	        msgJson = (JSONObject) parser.parse(message);
    		} catch (ParseException e) {
    			logger.log(Level.WARNING, String.format("Wrong JSON format: %s", message), e);
    			return "ERROR";
    		}
	        // A message without a cmd key leaves command null, so the equals call below throws and
	        // the outer catch logs it.
	        command = (String) msgJson.get(KEY_CMD);
	
	        if (command.equals(CMD_REQUEST_FOR_UPLOAD)) {
	            handleRequestForUpload(webSocket, msgJson) ;
	        } else if (command.equals(CMD_START_UPLOAD)) {
                handleStartUpload(msgJson) ;
	        } else if (command.equals(CMD_UPLOAD_FINISHED)) {
                handleUploadFinished() ;
	        }
	        else {
	        	logger.info(String.format("Unknown websocket command: [%s]", command)) ;
	        }
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        }
		
		return response;
	} //end handleMessage

    /**
     * Stores the request with its socket so the answer can later go back over the same connection.
     * A repeated request with the same id replaces the earlier entry. The event carries this
     * handler so that answerUploadRequest can route the answer back here.
     */
    private void handleRequestForUpload(WebSocket webSocket, JSONObject msgJson) {
        UploadRequest requestForUpload = new UploadRequest (msgJson);
        System.out.println("requestForUpload.uploadItem.filelength = "+requestForUpload.payload.fileLength);
        uploadRequests.put(requestForUpload.payload.uploadId, new UploadRequest2(this, requestForUpload.payload, webSocket));
        UploadRequestEvent requestForUploadEvent = new UploadRequestEvent(requestForUpload.payload, this);
        RemoteControlServer.getInstance().notifyListeners(requestForUploadEvent);
    }

    /* (non-Javadoc)
	 * @see solvato.ProtocolHandler#onUploadAnswer(solvato.UploadRequestEvent, int)
	 */
    @Override
	public final void onUploadAnswer(UploadRequestEvent requestForUploadEvent, int answerCode) {
        // An id that was never requested, or was already refused, returns without sending anything
        // or notifying listeners.
        UploadRequest2 uploadRequest = getUploadRequest(requestForUploadEvent.item.uploadId);
        if (uploadRequest == null) {
            return;
        }

        // Any code other than ANSWER_ACCEPTED removes the request, so a later start_upload for
        // that id is refused. Acceptance keeps the request and records the id.
        if (answerCode != UploadAnswer.ANSWER_ACCEPTED) {
            //abort upload
            uploadRequests.remove(uploadRequest.item.uploadId);
        } else {
            acceptedUploads.add(Long.valueOf(uploadRequest.item.uploadId));
        }

        UploadAnswer uploadAnswer = new UploadAnswer(uploadRequest.item.uploadId, answerCode);
        uploadRequest.socket.send(uploadAnswer.toJsonString());
        
        UploadAnsweredEvent answeredEvent = new UploadAnsweredEvent(uploadRequest.item, uploadAnswer.answerCode);
		RemoteControlServer.getInstance().notifyListeners(answeredEvent);
    }

    @SuppressWarnings("unchecked")
	private void registerUploadRequest(UploadRequest2 uploadRequest) {
        uploadRequests.put(uploadRequest.item.uploadId, new UploadRequest2(this, uploadRequest.item, uploadRequest.socket));
    }

    /**
     * The long id is boxed to Long, matching the Long keys that the put calls store.
     */
    private UploadRequest2 getUploadRequest(long uploadId) {
        System.out.println("getUploadRequest = "+uploadId);
        return (UploadRequest2) uploadRequests.get(uploadId);
    }

    private void handleUploadFinished() {
        System.out.println(">>> handleUploadFinished: "+currentItem);
        // A finish message with no upload in progress is logged and ignored.
        if (currentItem == null) {
            logger.warning("No upload started!");
            return;
        }
        File baseDir = RemoteControlServer.getInstance().getBaseDir();
        // The target name comes from the client's filename, resolved against the base directory.
        File targetFile = new File(baseDir, currentItem.fileName);
        try {
            // Compares canonical paths. For example, with base /srv/box the name "../x" resolves
            // to /srv/x, which lies outside the base, so the upload is cancelled.
            if (!isInsideDir(baseDir, targetFile)) {
                logger.warning(String.format("Upload file name outside base directory: %s", currentItem.fileName));
                cancelUpload();
                return;
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
            cancelUpload();
            return;
        }
        try {
			// Writes the whole buffer at once, replacing any existing file of that name.
			FileUtils.writeByteArrayToFile(targetFile, uploadBuffer.toByteArray());
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			cancelUpload();
			return;
		} finally{
			// Runs whether the write succeeded or failed, so the buffer is always closed once the
			// finish has been handled.
			IOUtils.closeQuietly(uploadBuffer);
		}
		// The written file is recorded on the item before listeners receive the finished event.
		currentItem.file = targetFile;
        UploadFinishedEvent finishedEvent = new UploadFinishedEvent(currentItem);
        RemoteControlServer.getInstance().notifyListeners(finishedEvent);
    }

    /**
     * The separator appended to the base stops a sibling from matching: base /srv/box gives prefix
     * /srv/box/, so /srv/boxes/a is rejected. The directory itself is also rejected.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    /**
     * Clearing currentItem is what makes onBinary and handleUploadFinished reject further data;
     * the request map and the accepted set are left untouched.
     */
    private void cancelUpload() {
        IOUtils.closeQuietly(uploadBuffer);
        currentItem = null;
    }

    private void handleStartUpload(JSONObject msgJson) {
        System.out.println(">>> handleStartUpload...");
		long now = System.currentTimeMillis();
		// Any upload in progress is cancelled first, even if the new start is then refused.
		if (currentItem != null) {
			cancelUpload();
		}
		StartUploadRequest startUploadRequest = new StartUploadRequest(msgJson);
        UploadRequest2 uploadRequest = getUploadRequest(startUploadRequest.payload.uploadId);
        // The request must still be stored and must have been accepted; either check failing
        // ignores the start.
        if (uploadRequest == null || !acceptedUploads.contains(Long.valueOf(startUploadRequest.payload.uploadId))) {
            System.out.println("No upload request answered positive");
            return;
        }
		uploadBuffer = new ByteArrayOutputStream();
		// The item is built from the start_upload message itself, not from the stored request, so
		// its filename and type come from this message.
		currentItem = UploadItem.fromJson(msgJson);
		System.out.println("currentUploadItem = "+currentItem);
        UploadStartedEvent uploadStartedEvent = new UploadStartedEvent(currentItem);
        RemoteControlServer.getInstance().notifyListeners(uploadStartedEvent);
    }

    /* (non-Javadoc)
	 * @see solvato.ProtocolHandler#onError(java.lang.Exception)
	 */
    @Override
	public final void onError(Exception e) {
        // The lifecycle callbacks below only print what happened; they change no upload state.
        System.out.println("Server: onError:");
        e.printStackTrace();
    }

    /* (non-Javadoc)
	 * @see solvato.ProtocolHandler#onClose(java.lang.String)
	 */
    @Override
	public final void onClose(String closeReason) {
        System.out.println("Server: onClosed: closeReason = "+closeReason);
    }

    /* (non-Javadoc)
	 * @see solvato.ProtocolHandler#onOpen(org.java_websocket.WebSocket)
	 */
    @Override
	public final void onOpen(WebSocket webSocket) {
        System.out.println("Server: onOpen: webSocket = "+webSocket);
    }
    
}
