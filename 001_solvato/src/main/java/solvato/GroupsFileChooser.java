/*
 * A shared open-file chooser whose accessory panel holds two checkboxes, include subdirectories
 * and create groups, both preset from stored preferences. create keeps one chooser and calls init
 * on it each time it returns it. When a selection comes back non-null, both checkbox states are
 * written back to preferences. isCreateGroups and isIncludeSubDirs let the caller read those
 * choices afterwards.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;

import info.clearthought.layout.TableLayout;

public final class GroupsFileChooser extends BaseFileChooser
{

    private static GroupsFileChooser instance;

    private GroupsFileChooser(File currentDir)
    {
        super(currentDir);
    }

    public GroupsFileChooser()
    {
    }

    /**
     * A synchronized lazy singleton: unlike RecursiveFileChooser, the same instance is reused and
     * only init is repeated.
     */
    public static synchronized GroupsFileChooser create()
    {
        if (instance == null)
        {
            instance = new GroupsFileChooser();
        }
        GroupsFileChooser.instance.init();
        return instance;
    }

    private static synchronized GroupsFileChooser createWithFile(File file)
    {
        if (instance == null)
        {
            instance = new GroupsFileChooser(file);
        }
        GroupsFileChooser.instance.init();
        return instance;
    }
    private CheckBox recursiveCheckBox;
    private CheckBox groupsCheckBox;

    @Override
    protected final void initComponents()
    {
        setDialogType(OPEN_DIALOG);
        setMultiSelectionEnabled(false);
        // In TableLayout, -1.0 means fill and -2.0 means preferred size. This gives one filling
        // column and three preferred-height rows; the checkboxes go in rows 0 and 2, and row 1
        // holds nothing.
        double sizes[][] =
        {
            {-1.0}, // Columns

            {-2.0 /*1*/, -2.0 /*2*/, -2.0 /*3*/
            }
        }; // Rows
        TableLayout layout = new TableLayout(sizes);
        JPanel panel = new JPanel(layout);

        recursiveCheckBox = new CheckBox(localizer.getText("general/filechooser[@id='load_directory']/jcheckbox[@id='load_dir_recursive']/label"));
        recursiveCheckBox.setSelected(SystemPreferences.getInstance().isFCIncludeSubDirs());
        panel.add(recursiveCheckBox, "0,0");
        groupsCheckBox = new CheckBox(localizer.getText("general/filechooser[@id='load_directory']/jcheckbox[@id='create_groups']/label"));
        groupsCheckBox.setSelected(SystemPreferences.getInstance().isFCCreateGroupsForDirs());
        panel.add(groupsCheckBox, "0,2");

        setAccessory(panel);
    }

    /**
     * Only valid after initComponents has created the checkbox; before that the field is null.
     */
    public final boolean isCreateGroups()
    {
        return groupsCheckBox.isSelected();
    }

    public final boolean isIncludeSubDirs()
    {
        return recursiveCheckBox.isSelected();
    }

    @Override
    public final File chooseFile(JFrame ownerFrame)
    {
        File result;
        // Preferences are updated only when the base chooser returns a file, so a null result
        // leaves the stored settings as they were.
        if ((result = super.chooseFile(ownerFrame)) != null)
        {
            SystemPreferences.getInstance().setFCIncludeSubDirs(recursiveCheckBox.isSelected());
            SystemPreferences.getInstance().setFCCreateGroupsForDirs(groupsCheckBox.isSelected());
        }
        return result;
    }

    @Override
    public final File[] chooseFiles(JFrame ownerFrame)
    {
        File result[];
        // The multi-file result follows the same rule as chooseFile.
        if ((result = super.chooseFiles(ownerFrame)) != null)
        {
            SystemPreferences.getInstance().setFCIncludeSubDirs(recursiveCheckBox.isSelected());
            SystemPreferences.getInstance().setFCCreateGroupsForDirs(groupsCheckBox.isSelected());
        }
        return result;
    }
}
