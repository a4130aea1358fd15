/*
 * Wraps a TranslucentWindow so it can be shown nearly invisible and then faded with setOpacity,
 * and keeps callbacks to run on demand. Static helpers also turn a file or path into a Track3
 * according to its extension.
 */
package solvato;

import java.io.File;

public class FadeableWindow implements FadeListener {

     private static final String EXTENSION = "mp4";

	public TranslucentWindow window;

    public Runnable[] callbacks;


    public FadeableWindow() {
    }

    private static Track3 trackFromFile(final File file) {
    	return trackFromPath(file.getAbsolutePath());
    }

    /**
     * Returns null when the path is null or has no extension; an mp4 file gives its MP4 tags,
     * any other file a DefaultTrack.
     */
    public static Track3 trackFromPath(final String path) {
    	Track3 t = null;
    	if (path != null) {
    		String extension = FileUtils2.getExtension(path);
    		// Only an extension equal to the constant gets the MP4 reader, wrapped so that its
    		// null text fields read as empty strings.
    		if (extension != null) {
    			t = EXTENSION.equals(extension) ? new TrackDelegate(new Mp4Track(new File(path)))
    					: new DefaultTrack(path);
    		}
    	}
    	return t;
    }

    /***************************************************************************
     * Constructor for FadeableWindow.
     **************************************************************************/
    public FadeableWindow(final TranslucentWindow windowA, final Runnable[] callbacksA) {
        super();
        window = windowA;
        callbacks = callbacksA;
    }

    /***************************************************************************
     * @param opacity
     **************************************************************************/
    public void setOpacity(final float opacity) {
        // The input is scaled by 0.8, so 1.0 gives alpha 0.8 and 0.5 gives 0.4.
        TranslucentWindow.getAlphaPanel(window).setAlpha(0.8f * opacity);
    }

    public void show() {
        // The alpha is set to a tiny positive value before the window becomes visible, so it
        // starts practically invisible until setOpacity raises it.
        TranslucentWindow.getAlphaPanel(window).setAlpha(0.00000001f);
        window.setVisible(true);
    }

    /***************************************************************************
     * Method runCallbacks.
     **************************************************************************/
    public void runCallbacks() {
        // Callbacks run in array order on the calling thread. With the no-argument constructor the
        // array is null, and this loop throws NullPointerException.
        for (Runnable r: callbacks) {
            r.run();
        }
    }

    public void reset() {
    }
}
