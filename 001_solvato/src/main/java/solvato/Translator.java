package solvato;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

public class Translator
{
	/**
	 * Compared exactly with the os attribute of menu entries in addMenuItemsForOs.
	 */
	private static String osWindows = "win";
	private static String osMac = "mac";
	private static String osLinux = "linux";

	private static Translator instance;

	private static boolean initialized = false;

	// used for I18n key lookup if primary language translation does not
	// contain a specific key
	private static Locale fallbackLocale = Locale.ENGLISH;

	private AppSession session;
	/** The locale the session had before a fallback lookup, which restoreSystemLocale sets back. */
	private Locale previousLocale;
	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * If true, translated components are tracked so that they can be
	 * retranslated when the application language changes.
	 */
	private boolean tracking = false;

	/**
	 * trackedComponents contains the components currently being tracked. Keys are
	 * translation IDs, values are instances of the corresponding component
	 */
	private HashMap trackedComponents;

	/**
	 * Property name of the events sent to tracked PropertyChangeListeners when the language
	 * changes.
	 */
	private static String localeChangedProperty = "i18n_changed";

	public Translator()
	{
		try
		{
			session = AppSession.getInstance();
		}
		catch (MissingPropertyFileException e)
		{
			logger.log(Level.WARNING, "", e);
		}
	}

	private JButton createButton(String id)
	{
		JButton tmp = new JButton();
		translateButton(tmp, id);
		return tmp;
	}

	/**
	 * Create and translate a new JButton. If first lookup fails a second attempt
	 * with fallback locale is executed.
	 * 
	 * @param id Translation ID in translation XML
	 * @return The new button
	 */
	public final JButton newButton(String id)
	{
		JButton button = new JButton();
		// Unlike createButton, this applies the fallback locale and registers the button for
		// retranslation when tracking is on.
		translateButtonWithFallback(button, id, true);
		return button;
	}

	public final void translateButton(AbstractButton element, String id)
	{
		// Name and action command are set before the lookup, so they hold the id even when no
		// translation exists.
		element.setActionCommand(id);
		element.setName(id);

		Element result;
		try
		{
			result = AppLogger.getElement(session.getTranslations(), id);

			element.setText(result.getChildTextTrim("label"));
			element.setToolTipText(result.getChildTextTrim("tt"));

			// Any exception, such as a missing sc attribute or an empty value, ends the block
			// silently. Text and tooltip set before it remain.
			String ms = result.getAttribute("sc").getValue();
			element.setMnemonic(ms.charAt(0));
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Same as translateButton() but including fallback language if translation is
	 * missing.
	 * 
	 * @param element Button to translate
	 * @param id      Translation ID in translation XML
	 */
	public final void translateButtonWithFallback(AbstractButton element, String id)
	{
		translateButtonWithFallback(element, id, true);
	}

	/**
	 * Translate a JButton's attributes: text (label), tooltip, mnemonic
	 * 
	 * @param element AbstractButton
	 * @param id      ID in I18n file
	 * @param retry   boolean If true the second try will be the fallback Locale
	 */
	private void translateButtonWithFallback(AbstractButton element, String id, boolean retry)
	{
		if (element == null)
		{
			return;
		}
		boolean needsRetry = false;
		element.setActionCommand(id);
		element.setName(id);

		Element result;
		// A retry happens only when the lookup returns null or setText throws. A found entry
		// without a text child is still applied, and no fallback follows.
		if ((result = AppLogger.lookupElement(session.getTranslations(), id)) != null)
		{
			// Tracked before the texts are applied, so the button stays registered even when it
			// needs the fallback locale.
			trackComponent(id, element);
			try
			{
				// This variant reads the "text" child, while translateButton and the check box and
				// radio button methods read "label". The translation entry must match the method
				// used.
				element.setText(result.getChildTextTrim("text"));
			}
			catch (Exception e)
			{
				needsRetry = true;
			}
			try
			{
				String tooltip;
				if ((tooltip = result.getChildTextTrim("tt")) != null)
				{
					element.setToolTipText(tooltip);
				}
			}
			catch (Exception e)
			{
			}
			try
			{
				String sc;
				if ((sc = result.getAttributeValue("sc")) != null)
				{
					element.setMnemonic(sc.charAt(0));
				}
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			needsRetry = true;
		}
		// The recursive call passes retry=false, so there is at most one fallback attempt per call
		// and the recursion never goes deeper than two.
		if (needsRetry && retry)
		{
			// The fallback locale is set on the shared session only for the second lookup and is
			// replaced right after it returns.
			useFallbackLocale();
			translateButtonWithFallback(element, id, false);
			restoreSystemLocale();
		}
	}

	/**
	 * Add component to list of tracked components. Tracked components are
	 * retranslated when a new language is selected.
	 * 
	 * @param id        String
	 * @param component Object to track
	 */
	private void trackComponent(String id, Object component)
	{
		// Does nothing until setTracking(true) has been called. trackedComponents is null before
		// setTracking, and this check keeps it from being touched.
		if (!tracking)
		{
			return;
		}
		if (component == null)
		{
			return;
		}
		if (id == null)
		{
			return;
		}
		// Keyed by translation ID. A second component registered under the same ID replaces the
		// first, and only the latest one is retranslated.
		trackedComponents.put(id, component);
	}

	/**
	 * Check list of registered components and translate them one by one to match
	 * the current language.
	 */
	private void retranslateAll()
	{
		if (!tracking)
		{
			return;
		}
		Set keys = trackedComponents.keySet();
		Iterator iter = keys.iterator();
		Object component;
		// The translate calls below put the same key back into trackedComponents. Replacing the
		// value of an existing key is not a structural change, so the iteration continues.
		while (iter.hasNext())
		{
			String k = (String) iter.next();
			// The order of the instanceof checks decides which translator runs for a component
			// that matches several types. For example, a JLabel that is also a
			// PropertyChangeListener is handled as a label. JCheckBox and JRadioButton are not
			// JButton subclasses, so they reach their own branches.
			if ((component = trackedComponents.get(k)) instanceof JLabel)
			{
				translateLabelWithFallback((JLabel) component, k, true);
			}
			else if (component instanceof TranslatedText)
			{
				translateHolder((TranslatedText) component, k);
			}
			else if (component instanceof JButton)
			{
				translateButtonWithFallback((JButton) component, k, true);
			}
			else if (component instanceof JCheckBox)
			{
				translateCheckBoxWithFallback((JCheckBox) component, k, true);
			}
			else if (component instanceof JRadioButton)
			{
				translateRadioButtonWithFallback((JRadioButton) component, k, true);
			}
			else if (component instanceof PropertyChangeListener)
			{
				// send a PropertyChangeEvent to that objects propertyChange() method
				String res = getText(k);
				if (res != null)
				{
					trackComponent(k, null);
				}
				((PropertyChangeListener) component).propertyChange(
						new PropertyChangeEvent(this, localeChangedProperty, null, res));
			}
			else if (component instanceof JTextField)
			{
				translateTextFieldWithFallback((JTextField) component, k, true);
			}

		}
	}

	/**
	 * Create and translate a new JCheckBox.
	 * 
	 * @param id ID in language XML
	 * @return JCheckBox
	 */
	private JCheckBox createCheckBox(String id)
	{
		JCheckBox result = new JCheckBox();
		result.setActionCommand(id);
		result.setName(id);

		try
		{
			Element element = AppLogger.getElement(session.getTranslations(), id);

			result.setText(element.getChildTextTrim("label"));

			result.setToolTipText(element.getChildTextTrim("tt"));

			String sc = element.getAttribute("sc").getValue();
			result.setMnemonic(sc.charAt(0));
		}
		catch (Exception e)
		{
		}

		return result;
	}

	/**
	 * Translate a JCheckBox's label, tooltip and mnemonic without fallback locale.
	 * 
	 * @param button JCheckBox
	 * @param id     ID in translation XML
	 */
	private void applyCheckBoxLabel(JCheckBox button, String id)
	{
		button.setActionCommand(id);
		button.setName(id);
		try
		{
			Element element = AppLogger.getElement(session.getTranslations(), id);
			button.setText(element.getChildTextTrim("label"));
			button.setToolTipText(element.getChildTextTrim("tt"));
			button.setMnemonic(element.getAttribute("sc").getValue().charAt(0));
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Same as translateButton() but including fallback language if translation is
	 * missing.
	 * 
	 * @param button JCheckBox
	 * @param id     String
	 */
	public final void translateCheckBox(JCheckBox button, String id)
	{
		translateCheckBoxWithFallback(button, id, true);
	}

	/**
	 * Helper for translateCheckBox()
	 * 
	 * @param button JCheckBox
	 * @param id     String
	 * @param retry  boolean
	 */
	public final void translateCheckBoxWithFallback(JCheckBox button, String id, boolean retry)
	{
		if (button == null)
		{
			return;
		}
		boolean needsRetry = false;
		Element result;
		if ((result = AppLogger.lookupElement(session.getTranslations(), id)) != null)
		{
			trackComponent(id, button);
			// Action command and name are set only when an entry is found, so an unknown id leaves
			// any earlier values in place.
			button.setActionCommand(id);
			button.setName(id);
			String label;
			// Unlike the button variant, a missing label child here triggers the fallback.
			if ((label = result.getChildTextTrim("label")) != null)
			{
				button.setText(label);
			}
			else
			{
				needsRetry = true;
			}
			String tooltip;
			if ((tooltip = result.getChildTextTrim("tt")) != null)
			{
				button.setToolTipText(tooltip);
			}
			Attribute sc;
			if ((sc = result.getAttribute("sc")) != null)
			{
				button.setMnemonic(sc.getValue().charAt(0));
			}
		}
		else
		{
			needsRetry = true;
		}
		if (needsRetry && retry)
		{
			useFallbackLocale();
			translateCheckBoxWithFallback(button, id, false);
			restoreSystemLocale();
		}
	}

	private JDialog createDialog(String id)
	{
		JDialog tmp = new JDialog();
		tmp.setTitle(AppLogger.getElement(session.getTranslations(), id).getChildTextTrim("label"));
		tmp.setName(id);
		return tmp;
	}

	private void translateDialog(JDialog element, String id)
	{
		element.setTitle(AppLogger.getElement(session.getTranslations(), id).getChildTextTrim("label"));
		element.setName(id);
	}

	private JInternalFrame createInternalFrame(String id)
	{
		JInternalFrame tmp = new JInternalFrame();
		tmp.setName(id);
		try
		{
			tmp.setTitle(AppLogger.getElement(session.getTranslations(), id).getChildTextTrim("label"));
		}
		catch (MissingResourceException e)
		{
			// Only MissingResourceException leads to the "untitled" title. Other exceptions
			// propagate to the caller.
			tmp.setTitle("untitled");
		}
		return tmp;
	}

	/**
	 * Create and translate a new JLabel.
	 * 
	 * @param id Translation ID in translation XML
	 * @return JLabel new label
	 */
	public final JLabel createLabel(String id)
	{
		JLabel tmp = new JLabel();
		tmp.setName(id);
		try
		{
			Element result = AppLogger.getElement(session.getTranslations(), id);
			tmp.setText(result.getChildTextTrim("label"));
			tmp.setToolTipText(result.getChildTextTrim("tt"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return tmp;
	}

	/**
	 * Same as translateLabel() but including fallback language if translation is
	 * missing.
	 * 
	 * @param element JLabel
	 * @param id      Translation ID in translation XML
	 */
	public final void translateLabel(JLabel element, String id)
	{
		translateLabelWithFallback(element, id, true);
	}

	private void translateLabelWithFallback(JLabel element, String id, boolean retry)
	{
		if (element == null)
		{
			return;
		}
		boolean needsRetry = false;
		element.setName(id);
		Element result;
		if ((result = AppLogger.lookupElement(session.getTranslations(), id)) != null)
		{
			try
			{
				element.setText(result.getChildTextTrim("text"));
			}
			catch (Exception e)
			{
				logger.log(Level.WARNING, "", e);
				needsRetry = true;
			}
			try
			{
				element.setToolTipText(result.getChildTextTrim("tt"));
			}
			catch (Exception e)
			{
			}
			// Tracked only when an entry was found, after text and tooltip have been applied.
			trackComponent(id, element);
		}
		else
		{
			logger.warning("I18n-Error: Missing element " + id);
			// The raw id is shown when the entry is missing. It stays if the fallback locale has
			// no entry either.
			element.setText(id);
			needsRetry = true;
		}
		if (needsRetry && retry)
		{
			useFallbackLocale();
			translateLabelWithFallback(element, id, false);
			restoreSystemLocale();
		}
	}

	/**
	 * Temporarily set fallback Locale as active
	 */
	private void useFallbackLocale()
	{
		logger.info(String.format("Use fallback translation %s", fallbackLocale));
		previousLocale = session.getLocale();
		session.setLocale(fallbackLocale);
	}

	/**
	 * Sets the session back to the locale that was active before useFallbackLocale.
	 */
	private void restoreSystemLocale()
	{
		session.setLocale(previousLocale);
	}

	/**
	 * Same as translateTextField() but including fallback language if translation is
	 * missing.
	 * 
	 * @param element JTextField
	 * @param id      Translation ID in translation XML
	 */
	public final void translateTextField(JTextField element, String id)
	{
		translateTextFieldWithFallback(element, id, true);
	}

	/**
	 * Helper for translateTextField()
	 * 
	 * @param element JTextField
	 * @param id      Translation ID in translation XML
	 * @param retry   boolean If true the second try will be the fallback Locale
	 */
	private void translateTextFieldWithFallback(JTextField element, String id, boolean retry)
	{
		if (element == null)
		{
			return;
		}
		boolean needsRetry = false;
		element.setName(id);
		Element result;
		if ((result = AppLogger.lookupElement(session.getTranslations(), id)) != null)
		{
			try
			{
				element.setText(result.getChildTextTrim("text"));
			}
			catch (Exception e)
			{
				needsRetry = true;
			}
			try
			{
				element.setToolTipText(result.getChildTextTrim("tt"));
			}
			catch (Exception e)
			{
			}
			// special support for PathField: sets prompt text from translation XML
			if (element instanceof PathField)
			{
				try
				{
					((PathField) element).setPrompt(result.getChildTextTrim("prompt"));
				}
				catch (Exception e)
				{
					needsRetry = true;
				}
			}
			trackComponent(id, element);
		}
		else
		{
			logger.warning("I18n-Error: Missing element " + id);
			needsRetry = true;
		}
		if (needsRetry && retry)
		{
			useFallbackLocale();
			translateTextFieldWithFallback(element, id, false);
			restoreSystemLocale();
		}
	}

	private void applyLocale(Locale locale)
	{
		session.setLocale(locale);
		// Same dispatch as retranslateAll. It runs after the new locale is set on the session, so
		// every lookup uses that locale.
		if (tracking)
		{
			Set keys = trackedComponents.keySet();
			Iterator iter = keys.iterator();
			Object component;
			while (iter.hasNext())
			{
				String k = (String) iter.next();
				if ((component = trackedComponents.get(k)) instanceof JLabel)
				{
					translateLabelWithFallback((JLabel) component, k, true);
				}
				else if (component instanceof TranslatedText)
				{
					translateHolder((TranslatedText) component, k);
				}
				else if (component instanceof JButton)
				{
					translateButtonWithFallback((JButton) component, k, true);
				}
				else if (component instanceof JCheckBox)
				{
					translateCheckBoxWithFallback((JCheckBox) component, k, true);
				}
				else if (component instanceof JRadioButton)
				{
					translateRadioButtonWithFallback((JRadioButton) component, k, true);
				}
				else if (component instanceof PropertyChangeListener)
				{
					// send a PropertyChangeEvent to that objects propertyChange() method
					String res = getText(k);
					if (res != null)
					{
						trackComponent(k, null);
					}
					((PropertyChangeListener) component).propertyChange(
							new PropertyChangeEvent(this, localeChangedProperty, null, res));
				}
				else if (component instanceof JTextField)
				{
					translateTextFieldWithFallback((JTextField) component, k, true);
				}
			}
		}
	}

	private void applyLabelText(JLabel label, String id)
	{
		label.setName(id);
		try
		{
			Element element = AppLogger.getElement(session.getTranslations(), id);
			label.setText(element.getChildTextTrim("label"));
			label.setToolTipText(element.getChildTextTrim("tt"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Build a popup menu from translation XML. Supported child elements are
	 * jmenu, jmenuitem, jcheckboxmenuitem and separator. Elements with an os
	 * attribute are only added on that operating system.
	 * 
	 * @param id             Menu ID in translation XML
	 * @param popupMenu      The popup menu that shall be build
	 * @param actionListener The EventHandler that is assigned to the menu items
	 */
	public final void buildPopupMenu(String id, JPopupMenu popupMenu, ActionListener actionListener)
	{
		addMenuItemsForOs(id, popupMenu, null, actionListener);
	}

	/**
	 * Build a new menu including items from translation XML
	 * 
	 * @param id             Menu ID in translation XML
	 * @param component      JMenuBar or JMenu
	 * @param list           List
	 * @param actionListener ActionListener
	 */
	private void addMenuItems(String id, JComponent component, List list, ActionListener actionListener)
	{
		Element element, subElement;
		// list is null only on the top-level call. Nested calls pass the children of a subelements
		// element.
		if (list == null)
		{
			element = AppLogger.getElement(session.getTranslations(), id);
			list = element.getChildren();
		}
		for (Iterator iter = list.iterator(); iter.hasNext();)
		{
			element = (Element) iter.next();
			String name = null;
			try
			{
				name = element.getName();
			}
			catch (Exception e)
			{
			}
			if (name != null && name.equals("jmenu"))
			{
				HideableMenu menu = new HideableMenu();
				Attribute vis;
				if ((vis = element.getAttribute("defaultHidden")) != null)
				{
					try
					{
						menu.setDefaultHidden(vis.getBooleanValue());
					}
					catch (DataConversionException e)
					{
						logger.log(Level.WARNING, "", e);
					}
				}
				try
				{
					menu.setText(element.getChildTextTrim("label"));
					Attribute sc;
					if ((sc = element.getAttribute("sc")) != null)
					{
						menu.setMnemonic(sc.getValue().charAt(0));
					}
				}
				catch (Exception e)
				{
				}
				try
				{
					menu.setToolTipText(element.getChildTextTrim("tt"));
				}
				catch (Exception e)
				{
					logger.log(Level.WARNING, "", e);
				}
				try
				{
					Attribute enabled;
					if ((enabled = element.getAttribute("enabled")) != null)
					{
						menu.setEnabled(enabled.getBooleanValue());
					}
				}
				catch (DataConversionException e)
				{
					logger.log(Level.WARNING, "", e);
				}
				menu.addActionListener(actionListener);
				menu.setActionCommand(element.getAttributeValue("id"));
				menu.setName(element.getAttributeValue("id"));
				component.add(menu);
				if ((subElement = element.getChild("subelements")) != null)
				{
					addMenuItems(id, menu, subElement.getChildren(), actionListener);
				}
			}
			else if (name != null && name.equals("jmenuitem"))
			{
				HideableMenuItem item = new HideableMenuItem();
				try
				{
					item.setText(element.getChildTextTrim("label"));
					Attribute sc;
					if ((sc = element.getAttribute("sc")) != null)
					{
						item.setMnemonic(sc.getValue().charAt(0));
					}
					item.setToolTipText(element.getChildTextTrim("tt"));
					Attribute enabled;
					if ((enabled = element.getAttribute("enabled")) != null)
					{
						item.setEnabled(enabled.getBooleanValue());
					}
					Attribute vis;
					if ((vis = element.getAttribute("defaultHidden")) != null)
					{
						item.setDefaultHidden(vis.getBooleanValue());
					}
				}
				catch (Exception e)
				{
				}
				item.addActionListener(actionListener);
				item.setActionCommand(element.getAttributeValue("id"));
				item.setName(element.getAttributeValue("id"));
				component.add(item);
			}
			else if (name != null && name.equals("jcheckboxmenuitem"))
			{
				JCheckBoxMenuItem item = new JCheckBoxMenuItem();
				try
				{
					item.setText(element.getChildTextTrim("label"));
					Attribute sc;
					if ((sc = element.getAttribute("sc")) != null)
					{
						item.setMnemonic(sc.getValue().charAt(0));
					}
					item.setToolTipText(element.getChildTextTrim("tt"));
					Attribute enabled;
					if ((enabled = element.getAttribute("enabled")) != null)
					{
						item.setEnabled(enabled.getBooleanValue());
					}
				}
				catch (Exception e)
				{
				}
				item.addActionListener(actionListener);
				item.setActionCommand(element.getAttributeValue("id"));
				item.setName(element.getAttributeValue("id"));
				component.add(item);
			}
			else if (name != null && name.equals("separator"))
			{
				if (component instanceof JMenu)
				{
					((JMenu) component).addSeparator();
				}
				else if (component instanceof JPopupMenu)
				{
					((JPopupMenu) component).addSeparator();
				}
			}
		}
	}

	/**
	 * Build menu items from translation XML, skipping elements meant for another
	 * operating system.
	 * 
	 * @param id             menu id in translation XML
	 * @param component      JMenu or JPopupMenu
	 * @param list           List of subelements
	 * @param actionListener for assigning ActionEvents to menu items
	 */
	private void addMenuItemsForOs(String id, JComponent component, List list, ActionListener actionListener)
	{
		Element element, subElement;
		String name;
		String os;
		if (list == null)
		{
			// A missing root entry is only logged, and the popup menu is left unchanged.
			if ((element = AppLogger.lookupElement(session.getTranslations(), id)) != null)
			{
				list = element.getChildren();
			}
			else
			{
				logger.warning("I18n-Error: Missing element " + id);
				return;
			}
		}
		// Elements with unknown names are skipped silently. A separator is added only when the
		// target is a JMenu or a JPopupMenu.
		for (Iterator iter = list.iterator(); iter.hasNext();)
		{
			element = (Element) iter.next();
			name = null;
			try
			{
				name = element.getName();
			}
			catch (Exception e)
			{
			}
			// skip elements not for this OS
			if ((os = element.getAttributeValue("os")) != null)
			{
				if (os.equals(osWindows) && !OperatingSystem.isWindows())
				{
					continue;
				}
				else if (os.equals(osMac) && !OperatingSystem.isMac())
				{
					continue;
				}
				else if (os.equals(osLinux) && !OperatingSystem.isLinux())
				{
					continue;
				}
			}
			if (name != null && name.equals("jmenu"))
			{
				HideableMenu menu = new HideableMenu();
				Attribute vis;
				if ((vis = element.getAttribute("defaultHidden")) != null)
				{
					try
					{
						menu.setDefaultHidden(vis.getBooleanValue());
					}
					catch (DataConversionException e)
					{
						logger.log(Level.WARNING, "", e);
					}
				}
				// Each jmenu property has its own try, so one bad value does not keep the others
				// from being applied.
				try
				{
					menu.setText(element.getChildTextTrim("label"));
					Attribute sc;
					if ((sc = element.getAttribute("sc")) != null)
					{
						menu.setMnemonic(sc.getValue().charAt(0));
					}
				}
				catch (Exception e)
				{
				}
				try
				{
					menu.setToolTipText(element.getChildTextTrim("tt"));
				}
				catch (Exception e)
				{
					logger.log(Level.WARNING, "", e);
				}
				try
				{
					Attribute enabled;
					if ((enabled = element.getAttribute("enabled")) != null)
					{
						menu.setEnabled(enabled.getBooleanValue());
					}
				}
				catch (DataConversionException e)
				{
					logger.log(Level.WARNING, "", e);
				}
				menu.addActionListener(actionListener);
				menu.setActionCommand(element.getAttributeValue("id"));
				menu.setName(element.getAttributeValue("id"));
				component.add(menu);
				if ((subElement = element.getChild("subelements")) != null)
				{
					// Nested entries come from the subelements child. id is passed along but is
					// not read once list is non-null.
					addMenuItemsForOs(id, menu, subElement.getChildren(), actionListener);
				}
			}
			else if (name != null && name.equals("jmenuitem"))
			{
				HideableMenuItem item = new HideableMenuItem();
				// One try block covers every property. A bad sc or enabled value, for example an
				// empty sc where charAt(0) throws, skips the remaining settings, while the text
				// already set stays.
				try
				{
					item.setText(element.getChildTextTrim("label"));
					Attribute sc;
					if ((sc = element.getAttribute("sc")) != null)
					{
						item.setMnemonic(sc.getValue().charAt(0));
					}
					item.setToolTipText(element.getChildTextTrim("tt"));
					Attribute enabled;
					if ((enabled = element.getAttribute("enabled")) != null)
					{
						item.setEnabled(enabled.getBooleanValue());
					}
					Attribute vis;
					if ((vis = element.getAttribute("defaultHidden")) != null)
					{
						item.setDefaultHidden(vis.getBooleanValue());
					}
				}
				catch (Exception e)
				{
				}
				item.addActionListener(actionListener);
				// The id attribute becomes both the action command and the name. findComponent and
				// findPopupItem locate items by this name.
				item.setActionCommand(element.getAttributeValue("id"));
				item.setName(element.getAttributeValue("id"));
				component.add(item);
			}
			else if (name != null && name.equals("jcheckboxmenuitem"))
			{
				JCheckBoxMenuItem item = new JCheckBoxMenuItem();
				try
				{
					item.setText(element.getChildTextTrim("label"));
					Attribute sc;
					if ((sc = element.getAttribute("sc")) != null)
					{
						item.setMnemonic(sc.getValue().charAt(0));
					}
					item.setToolTipText(element.getChildTextTrim("tt"));
					Attribute enabled;
					if ((enabled = element.getAttribute("enabled")) != null)
					{
						item.setEnabled(enabled.getBooleanValue());
					}
				}
				catch (Exception e)
				{
				}
				item.addActionListener(actionListener);
				item.setActionCommand(element.getAttributeValue("id"));
				item.setName(element.getAttributeValue("id"));
				component.add(item);
			}
			else if (name != null && name.equals("separator"))
			{
				if (component instanceof JMenu)
				{
					((JMenu) component).addSeparator();
				}
				else if (component instanceof JPopupMenu)
				{
					((JPopupMenu) component).addSeparator();
				}
			}
		}
	}

	private JRadioButton createRadioButton(String id)
	{
		JRadioButton button = new JRadioButton();
		translateRadioButtonWithFallback(button, id, true);
		return button;
	}

	/**
	 * Same as translateButton() but including fallback language if translation is
	 * missing.
	 * 
	 * @param button AbstractButton
	 * @param id     String
	 */
	public final void translateRadioButton(JRadioButton button, String id)
	{
		translateRadioButtonWithFallback(button, id, true);
	}

	/**
	 * Helper for translateRadioButton()
	 * 
	 * @param button AbstractButton
	 * @param id     String
	 * @param retry  boolean
	 */
	private void translateRadioButtonWithFallback(JRadioButton button, String id, boolean retry)
	{
		if (button == null)
		{
			return;
		}
		boolean needsRetry = false;
		button.setActionCommand(id);
		button.setName(id);

		Element result;
		if ((result = AppLogger.getElement(session.getTranslations(), id)) != null)
		{
			trackComponent(id, button);
			try
			{
				button.setText(result.getChildTextTrim("label"));
			}
			catch (Exception e)
			{
				needsRetry = true;
			}
			try
			{
				button.setToolTipText(result.getChildTextTrim("tt"));
			}
			catch (Exception e)
			{
			}
			try
			{
				// A missing or empty sc attribute is skipped silently, and the mnemonic is left as
				// it was.
				button.setMnemonic(result.getAttribute("sc").getValue().charAt(0));
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			needsRetry = true;
		}
		if (needsRetry && retry)
		{
			useFallbackLocale();
			translateRadioButtonWithFallback(button, id, false);
			restoreSystemLocale();
		}
	}

	private JScrollBar createScrollBar(String id)
	{
		JScrollBar elem = new JScrollBar();
		translateScrollBar(elem, id);
		return elem;
	}

	public final void translateScrollBar(JScrollBar element, String id)
	{
		element.setName(id);
		try
		{
			element.setToolTipText(AppLogger.getElement(session.getTranslations(), id).getChildTextTrim("tt"));
		}
		catch (Exception e)
		{
		}
	}

	private JSlider createSlider(String id)
	{
		JSlider slider = new JSlider();
		slider.setName(id);
		try
		{
			slider.setToolTipText(AppLogger.getElement(session.getTranslations(), id).getChildTextTrim("tt"));
		}
		catch (Exception e)
		{
		}
		return slider;
	}

	private void translateSlider(JSlider slider, String id)
	{
		slider.setName(id);
		try
		{
			slider.setToolTipText(AppLogger.getElement(session.getTranslations(), id).getChildTextTrim("tt"));
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Build a menu bar from translation XML. Supported child elements are
	 * jmenu, jmenuitem, jcheckboxmenuitem and separator.
	 * 
	 * @param id             Menu ID in translation XML
	 * @param menubar        The menubar that shall be build
	 * @param actionListener The EventHandler that is assigned to the menu items
	 */
	private void buildMenuBar(String id, JMenuBar menubar, ActionListener actionListener)
	{
		// Uses addMenuItems, which ignores the os attribute, so every entry is added on every
		// system.
		addMenuItems(id, menubar, null, actionListener);
	}

	private String lookupAttributeText(String key, String id)
	{
		Element element;
		Attribute att = new Attribute("id", id);
		// Returns "" rather than null when no element under key carries attribute id with this
		// value.
		String content = "";
		if ((element = AppLogger.getElementByAttribute(session.getTranslations(), key, att)) != null)
		{
			content = element.getTextTrim();
		}
		return content;
	}

	/**
	 * Look up text in language XML and return it's normalized version. It's content
	 * will be stripped from tabs and enters, making it displayable as HTML content
	 * too.
	 * 
	 * @param id String ID in language XML
	 * @return String
	 */
	public final String getNormalizedText(String id)
	{
		Element element;
		String content = "";
		if ((element = AppLogger.getElement(session.getTranslations(), id)) != null)
		{
			// Normalizing turns tabs, newlines and runs of spaces into single spaces. For example,
			// "a\n\tb" becomes "a b".
			content = element.getTextNormalize();
		}
		content = bracketsToAngles(content);
		return content;
	}

	/**
	 * Trims the text and replaces [ and ] with < and >, so translations can
	 * contain HTML tags.
	 * 
	 * @param s String
	 * @return String
	 */
	private static String bracketsToAngles(String s)
	{
		// For example, "  [b]Hi[/b] " becomes "<b>Hi</b>". The brackets are escaped because
		// replaceAll takes a regular expression. A null argument throws NullPointerException.
		return s.trim().replaceAll("\\[", "<").replaceAll("\\]", ">");
	}

	/**
	 * Translate and reset a TranslatedText component.
	 * 
	 * @param holder TranslatedText
	 * @param id     String
	 */
	private void translateHolder(TranslatedText holder, String id)
	{
		// getText returns "" instead of null for unknown IDs, so text is never null after this.
		holder.text = getText(id);
		trackComponent(id, holder);
	}

	public final TranslatedText createTranslatedText(String id)
	{
		TranslatedText tmp = new TranslatedText();
		translateHolder(tmp, id);
		// translateHolder has already tracked the holder. This put stores the same object under
		// the same key again.
		trackComponent(id, tmp);
		return tmp;
	}

	/**
	 * Returns the translated text for the given ID.
	 * 
	 * @param id                  String
	 * @param translationListener PropertyChangeListener
	 * @return String
	 */
	private String translateListener(String id, PropertyChangeListener translationListener)
	{
		String translation = getText(id);
		if (translation != null)
		{
			trackComponent(id, null);
		}
		return translation;
	}

	/**
	 * Returns translated text for a given translation ID.
	 * 
	 * @param id String Language ID
	 * @return String as defined in translation XML resource
	 */
	public final String getText(String id)
	{
		return lookupTranslation(id, true);
	}

	/**
	 * Return the normalized text of the element i18n/ID in the translation XML.
	 * 
	 * @param id    Translation ID in i18n XML
	 * @param retry boolean
	 * @return String
	 */
	private String lookupTranslation(String id, boolean retry)
	{
		// The path is evaluated against the document. For example, id "about" selects the "about"
		// child of the root element "i18n".
		String key = "i18n/" + id;
		String res = "";
		boolean needsRetry = false;
		Element result = null;
		try
		{
			result = (Element) XPath.selectSingleNode(session.getTranslationDocument(), key);
		}
		catch (JDOMException e)
		{
			logger.warning(e.getMessage());
			needsRetry = true;
		}
		// The fallback is tried only when XPath evaluation throws. A node that does not exist
		// yields an empty string without any fallback.
		if (needsRetry && retry)
		{
			useFallbackLocale();
			res = lookupTranslation(id, false);
			restoreSystemLocale();
			return res;
		}
		if (result != null)
		{
			res = result.getTextNormalize();
		}
		// Never null on this path. A missing node gives "", which bracketsToAngles keeps as "".
		return bracketsToAngles(res);
	}

	private TitledBorder createTitledBorder(String id)
	{
		return BorderFactory
				.createTitledBorder(AppLogger.getElement(session.getTranslations(), id).getChildTextTrim("label"));
	}

	/**
	 * Search for named components in MenuBar, descending into each submenu
	 * found.
	 * 
	 * @param component Component
	 * @param name      String
	 * @return Component
	 */
	private Component findComponent(Component component, String name)
	{
		int count;
		Component tmp = null;
		// Each submenu is searched where it appears. When it holds no match, the items listed
		// after it in the parent are compared as well.
		while (component instanceof JMenu)
		{
			if (component.getName() != null && component.getName().equals(name))
			{
				return component;
			}
			count = ((JMenu) component).getMenuComponentCount();
			int i;
			for (i = 0; i < count; i++)
			{
				tmp = ((JMenu) component).getMenuComponent(i);
				if (tmp instanceof JMenu)
				{
					Component found = findComponent(tmp, name);
					if (found != null)
					{
						return found;
					}
				}
				else
				{
					if (tmp != null && tmp.getName() != null && tmp.getName().equals(name))
					{
						return tmp;
					}
				}
			}
			// i equals count once the loop has searched every item and submenu, so no item
			// matched.
			if (i >= count)
			{
				return null;
			}
		}
		if (component.getName() != null && component.getName().equals(name))
		{
			return component;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Find component by name in multi dimensional structure. Will search in a
	 * MenuBar, Menu or component.
	 * 
	 * @param component The base from that the search shall start. Can be MenuItem,
	 *                  Menu or other component
	 * @param name      The name (id) to look for
	 * @return The GUI element or null if not found
	 */
	private Component findNamedComponent(Component component, String name)
	{
		Component tmp = null;
		if (component instanceof JMenu)
		{
			int size = ((JMenu) component).getMenuComponentCount();
			for (int i = 0; i < size; i++)
			{
				tmp = ((JMenu) component).getMenuComponent(i);
				if (tmp instanceof JMenu)
				{
					findComponent(((JMenu) component).getMenuComponent(i), name);
				}
				else
				{
					if (tmp.getName().equals(name))
					{
						return tmp;
					}
				}
			}
		}
		else
		{
			if (component.getName() != null && component.getName().equals(name))
			{
				return component;
			}
		}
		return null;
	}

	private void reloadSession()
	{
		try
		{
			session.reload();
		}
		catch (MissingPropertyFileException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Find GUI component with the given name (id) in menu and set it's enabled flag
	 * 
	 * @param menuBar MenuBar
	 * @param name    String
	 * @param enabled boolean
	 * @return boolean
	 */
	private boolean setMenuItemEnabled(JMenuBar menuBar, String name, boolean enabled)
	{
		int size = menuBar.getMenuCount();
		Component result = null;
		// The first menu in menu bar order that contains a match wins, and later matches are not
		// changed.
		for (int i = 0; i < size; i++)
		{
			if ((result = findComponent((Component) menuBar.getMenu(i), name)) != null)
			{
				result.setEnabled(enabled);
				return true;
			}
		}
		return false;
	}

	private Component findMenuComponent(JMenuBar menuBar, String name)
	{
		int size = menuBar.getMenuCount();
		Component result = null;
		for (int i = 0; i < size; i++)
		{
			if ((result = findComponent((Component) menuBar.getMenu(i), name)) != null)
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Set the GUI element (JMenuItem or JMenu that's member of popup menu)
	 * identified by name (id) enabled/disabled.
	 * 
	 * @param popupMenu JPopupMenu
	 * @param name      String
	 * @param enabled   boolean
	 */
	public final void setPopupItemEnabled(JPopupMenu popupMenu, String name, boolean enabled)
	{
		JMenuItem tmp;
		if ((tmp = findPopupItem(popupMenu, name)) != null)
		{
			tmp.setEnabled(enabled);
		}
	}

	/**
	 * Find GUI element (JMenuItem or JMenu that's member of popup menu) identified
	 * by name (id) and return it.
	 * 
	 * @param popupMenu JPopupMenu
	 * @param name      String
	 * @return JMenuItem
	 */
	public final JMenuItem findPopupItem(JPopupMenu popupMenu, String name)
	{
		Component tmp, result;
		int size = popupMenu.getComponentCount();
		for (int i = 0; i < size; i++)
		{
			tmp = popupMenu.getComponent(i);
			// Only JMenuItem children are searched, which skips separators. JMenu is a JMenuItem,
			// so submenus are searched through findComponent.
			if (tmp instanceof JMenuItem)
			{
				if ((result = findComponent((JMenuItem) tmp, name)) != null)
				{
					return (JMenuItem) result;
				}
			}
		}
		return null;
	}

	private boolean isTracking()
	{
		return tracking;
	}

	private void setTracking(boolean tracking)
	{
		this.tracking = tracking;
		// Every call starts a new empty map, dropping all components tracked so far, whether
		// tracking is turned on or off.
		trackedComponents = new HashMap();
	}

	private AppSession getSession()
	{
		return session;
	}

	public static Translator getInstance()
	{
		// Created on the first call. Every later call returns the same instance.
		if (instance == null)
		{
			instance = new Translator();
		}
		return instance;
	}
}
