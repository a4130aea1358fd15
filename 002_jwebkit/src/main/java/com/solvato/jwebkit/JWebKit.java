package com.solvato.jwebkit;

import com.apple.eawt.CocoaComponent;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 *
 * Client Java wrapper to control/drive a WebKit Cocoa component on the native side.
 *
 *
 */ 
public class JWebKit extends CocoaComponent {

    /**
     * List that holds listeners
     */
    private ArrayList<JWebKitListener> listeners;

	/**
	 * Determines whether links clicked inside the page should be opened on the desktop
	 * instead of in the current view. If set to FALSE page is opened in current view
	 */
	private boolean openExternalLinksInDesktop = false;

	/**
	 * Default getter
	 * @return status of flag - for external links
	 */
	public boolean isOpenExternalLinksInDesktop() {
		return openExternalLinksInDesktop;
	}

	/**
	 * Sets flag if external links should be opened on the desktop
	 * @param openExternalLinksInDesktop new status
	 */
	public void setOpenExternalLinksInDesktop(boolean openExternalLinksInDesktop) {
		this.openExternalLinksInDesktop = openExternalLinksInDesktop;
	}

	static {
	    //prepare JWebKit dynamic library to be loaded.
	    //we need to copy from resources (because it's in the jar) and place in a temporary file.
	    //We'll need to delete it when the VM exits.
		String path = "/com/solvato/jwebkit/native/mac/";
		String lib = path + "libJWebKit.dylib";
		URL libURL = JWebKit.class.getResource(lib);
		try {
		    // System.load needs a path on disk, so the library bundled in the jar is copied to a
		    // temp file first. The file is marked for deletion before the copy, so it is removed
		    // at exit even if the copy fails.
		    File tempFile = File.createTempFile("JWebKit-", ".dylib");
            tempFile.deleteOnExit();
		    FileUtils.copyURLToFile(libURL, tempFile);
		    System.load(tempFile.getAbsolutePath());	    
		} catch (IOException e) {
            // If this fails the class still loads, but every native method then throws
            // UnsatisfiedLinkError when it is called.
            e.printStackTrace();
		}
	}

	/**
	 * Constructor with optional View creation
	 * @param createView creates UI on creation (if not created, createNSView has to be called explicitly)
	 */
    public JWebKit(boolean createView) {
    	super();

    	// Without a view, the load and script calls go to a native side that has no view yet.
    	if(createView) {
    		this.createNSView();
    	}
    }

    /**
     * Creates instance whose native view has to be created manually
     */
    public JWebKit() {
    	super();
	}

	/**
     * Registers listeners
     *
     * @param listener instance of JWebKitListener receiver
     */
    public void addJWebKitListener(JWebKitListener listener) {

        // Null listeners are ignored. The list is created on the first add.
        if (listener == null)
            return;

        if (listeners == null)
            listeners = new ArrayList<JWebKitListener>();

        // Duplicates are not checked, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    /**
     * notifies page finished loading frame
     */
    private void fireDidFinishLoadForFrame()
    {
        // There is nothing to notify until a listener has been added.
        if (listeners == null)
            return;

        for (JWebKitListener listener : listeners)
            listener.didFinishLoadForFrame();
    }

    /**
     * Creates the native view.
     * Must be called after the constructor
     * if the view was not created there
     */
    public int createNSView() {

		// The external-links flag is read only here, so set it before this call. With
		// JWebKit(true) the view is created while the flag is still false.
		int result = this.nCreateNSView(this, this.isOpenExternalLinksInDesktop());

		// close the native view when the VM shuts down
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				JWebKit.this.close();
			}
		});
		
		return result;
    }

    /**
     * native method to create NSView
     * @param parent owning component
     * @param openExternalLinksInDesktop flag if links should be opened externally
     * @return result of the native call
     */
    public native int nCreateNSView(JWebKit parent, boolean openExternalLinksInDesktop);

    /**
     * Native method to call execute script
     * @param code JavaScript code to execute
     */
    public native void nExecuteScript(String code);
    /**
     * Native method to execute javascript return result from JS
     * @param code JavaScript code to execute
     * @return result as string as defined by JS
     */
    public native String nExecuteScriptWithReturn(String code);


    /**
     * private callback method called when frame is loaded
     * called from native side
     */
    private void didFinishLoadForFrame() {
        fireDidFinishLoadForFrame();
    }

    /**
     * Calls execute method on native side with input from Java code
     * @param code JavaScript code to execute
     */
    public void executeScript(final String code) {
		nExecuteScript(code);
    }

	/**
	 * Executes javascript and returns response as string
	 * @param code JavaScript code to execute
	 * @return JS code result as String
	 */
	public String executeScriptWithReturn(final String code) {

		return nExecuteScriptWithReturn(code);
    }

    /**
     * Redirects browser to new URL
     * @param url for example "http://www.google.com" or "file://path_to_html_file"
     */
    public void loadURL(final String url) {
			nLoadURL(url);
    }

    /**
     * Loads raw content
     * @param content content to load
     * @param baseUrl base URL of the content
     */
    public void loadContent(final String content, final String baseUrl) {
            nLoadContent(content, baseUrl);
    }

    /**
     * Closes native view
     */
    public void close() {
        nClose();
    }

    // native methods
    public native void nLoadURL(final String url);
    public native void nLoadContent(final String content, final String baseUrl);
    public native void nClose();

   
    //override of getMaximumSize - no maximum is specified here.
    public Dimension getMaximumSize() {
        return new Dimension(-1,-1);
    }

    //override of getMinimumSize(). returns a tiny Dimension.
    public Dimension getMinimumSize() {
        // This keeps layout managers from shrinking the view to nothing.
        return new Dimension(10, 10);

    }

    // override of getPreferredSize(). Give non-zero preferred size
    public Dimension getPreferredSize() {
        return new Dimension(400, 300);
    }
}
