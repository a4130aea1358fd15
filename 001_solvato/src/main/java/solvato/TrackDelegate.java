/*
 * Forwards every call to a wrapped Track3, such as the Mp4Track made by
 * FadeableWindow.trackFromPath, with two changes: most String getters go through nonNull, and
 * canSave is answered here. Setters and the numeric, enum and Integer getters pass values through
 * unchanged, including null arguments and null results. getTrackId and getLabel also return the
 * delegate's String as it is.
 */
package solvato;

import com.solvato.id3.MeterEnum;

import java.io.File;

/*******************************************************************************
 * Wraps another track and returns empty strings instead of null for most
 * text fields.
 *******************************************************************************/

public final class TrackDelegate implements Track3 {

	/**
	 * Set once in the constructor. A null track makes every call except canSave throw
	 * NullPointerException.
	 */
	private Track3 delegate;

	/***************************************************************************
	 * @param theTrack
	 **************************************************************************/
	TrackDelegate(final Track3 theTrack) {
		delegate = theTrack;
	}

    public final boolean canSave() {
        // Always false, without asking the wrapped track, so this wrapper reports false even when
        // the delegate would report true.
        return false;
    }

    public final File getFile() {
        return delegate.getFile();
    }

    public final String getAlbum() {
        return nonNull(delegate.getAlbum());
    }

    /**
     * Maps null to the empty string and leaves any other value, including whitespace, as it is.
     * For example, null gives an empty string and Deep gives Deep.
     */
    private static String nonNull(final String aS) {
		String d = aS;
		if (d == null) {
			d = "";
		}
		return d;
	}

	public final String getArtist() {
        return nonNull(delegate.getArtist());
    }

	public final double getBpm() {
        return delegate.getBpm();
    }

	/**
	 * An empty string here means the delegate gave null or an empty value; callers can no longer
	 * tell the two apart.
	 */
	public final String getBpmText() {
        return nonNull(delegate.getBpmText());
    }

	public final String getComment() {
        return nonNull(delegate.getComment());
    }

	public final String getGenre() {
        return nonNull(delegate.getGenre());
    }

	/**
	 * Numeric getters return the delegate's value unchanged, so an Mp4Track length of 0 stays 0.
	 */
	public final long getLength() {
        return delegate.getLength();
    }

	public final String getTitle() {
        return nonNull(delegate.getTitle());
    }

	public final String getYear() {
        return nonNull(delegate.getYear());
    }

	public final String getCoverUrl() {
        return nonNull(delegate.getCoverUrl());
    }

	public final void setAlbum(final String s) {
        // Setters forward the argument unchanged. Null is not converted, so the delegate's
        // handling of null applies.
        delegate.setAlbum(s);
    }

	public final void setArtist(final String s) {
        delegate.setArtist(s);
    }

	public final void setBpm(final double gain) {
        delegate.setBpm(gain);
    }

	public final void setComment(final String s) {
        delegate.setComment(s);
    }

	public final void setGenre(final String s) {
        delegate.setGenre(s);
    }

	public final void setLength(final long length) {
        delegate.setLength(length);
    }

	public final void setTitle(final String s) {
        delegate.setTitle(s);
    }

	public final void setYear(final String s) {
        delegate.setYear(s);
    }

	public final void setCoverUrl(final String s) {
        delegate.setCoverUrl(s);
    }

	public final double getReplayGain() {
		return delegate.getReplayGain();
	}
	public final void setReplayGain(final double gain) {
		delegate.setReplayGain(gain);
	}

	public final void setPosition(final int i) {
		delegate.setPosition(i);
	}
	public final int getPosition() {
		return delegate.getPosition();
	}

	public final void setTrackId(final String s) {
        delegate.setTrackId(s);
    }

	public final String getTrackId() {
        // Not passed through nonNull, so a delegate that returns null, as Mp4Track does, makes
        // this return null too.
        return delegate.getTrackId();
    }

	public final int getTrackNumber() {
        return delegate.getTrackNumber();
    }

	public final int getReleaseYear() {
        return delegate.getReleaseYear();
    }

	public final void setTrackNumber(final int i) {
        delegate.setTrackNumber(i);
    }
	public final void setReleaseYear(final int i) {
        delegate.setReleaseYear(i);
    }
	/***************************************************************************
	 * @param rating
	 **************************************************************************/
	public final void setRating(final int rating) {
		delegate.setRating(rating);
	}

	public final Integer getRating() {
		// May be null, since the Integer is passed through without a default.
		return delegate.getRating();
	}
	/***************************************************************************
	 * @param number
	 **************************************************************************/
	public final void setMeter(final MeterEnum number) {
		delegate.setMeter(number);
	}

	public final MeterEnum getMeter() {
		return delegate.getMeter();
	}

	public final void setLabel(final String s) {
		delegate.setLabel(s);
	}
	public final String getLabel() {
		// Like getTrackId, returns the delegate's label without null mapping.
		return delegate.getLabel();
	}
	public final void setDateAdded(final long i) {
		delegate.setDateAdded(i);
	}
	public final long getDateAdded() {
		return delegate.getDateAdded();
	}
	public final void setAuthor(final String s) {
		delegate.setAuthor(s);
	}
	public final String getAuthor() {
		return nonNull(delegate.getAuthor());
	}
	public final void setRemixer(final String s) {
		delegate.setRemixer(s);
	}
	public final String getRemixer() {
		return nonNull(delegate.getRemixer());
	}

}
