/*
 * Pairs an upload item with the socket its request arrived on, so the answer goes back over that
 * connection.
 */
package solvato;

import org.java_websocket.WebSocket;

public class UploadRequest2 {

    public UploadItem item;
    public WebSocket socket;
    private ShareBoxProtocolHandler owner;

    UploadRequest2(ShareBoxProtocolHandler handler, UploadItem uploadItem, WebSocket socket) {
        this.item = uploadItem;
        this.socket = socket;
    }
    
    public UploadRequest2() {}
}
