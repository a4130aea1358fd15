/*
 * Stand-in for the vendor's update-statistics bean, outside code that no registry serves (its own
 * package is left out, as it names a product). It holds the values of one update check and gives
 * them as the form body of a POST.
 */
package vendor.update;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class UMUpdateBean {

	private Map<String, String> values = new LinkedHashMap<String, String>();

	public void setUmVersionFrom(String version) {
		values.put("umVersionFrom", version);
	}

	public void setUmVersionTo(String version) {
		values.put("umVersionTo", version);
	}

	public void setLocale(String locale) {
		values.put("locale", locale);
	}

	public void setUserOS(String os) {
		values.put("userOS", os);
	}

	public void setUserName(String name) {
		values.put("userName", name);
	}

	public void setJavaVersion(String version) {
		values.put("javaVersion", version);
	}

	public void setState(String state) {
		values.put("state", state);
	}

	/**
	 * @return "name=value" pairs joined by "&amp;", URL-encoded; unset values are left out
	 */
	public String getParametersString() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			if (entry.getValue() != null) {
				text.append(text.length() > 0 ? "&" : "").append(entry.getKey()).append('=')
						.append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
			}
		}
		return text.toString();
	}
}
