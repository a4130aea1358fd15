package com.solvato.widgets.youtube;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The plugin update address's answer, an XML element with the children update (true when a plugin
 * newer than the one of the size sent is there) and file (its address).
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class YouTubeAPIUpdateCheck {

	private boolean update;

	private String file;

	public boolean isUpdate() {
		return update;
	}

	public String getFile() {
		return file;
	}
}
