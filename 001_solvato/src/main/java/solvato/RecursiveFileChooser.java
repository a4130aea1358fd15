/*
 * An open-file chooser with a navigation field and one checkbox for including subdirectories,
 * preset from preferences. create makes a new chooser on every call and runs init on it. When a
 * selection comes back non-null, the checkbox state is saved back to preferences.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

import info.clearthought.layout.TableLayout;

public final class RecursiveFileChooser extends BaseFileChooser
{

    private static RecursiveFileChooser instance;

    private RecursiveFileChooser(File currentDir)
    {
        super(currentDir);
    }

    public RecursiveFileChooser()
    {
    }

    /**
     * Each call replaces the static instance with a fresh chooser, so the only thing that carries
     * over between calls is the stored preference.
     */
    public static RecursiveFileChooser create()
    {
        instance = new RecursiveFileChooser();
        instance.init();
        return instance;
    }

    private static RecursiveFileChooser createWithFile(File file)
    {
        instance = new RecursiveFileChooser(file);
        instance.init();
        return instance;
    }
    private CheckBox recursiveCheckBox;

    @Override
    protected final void initComponents()
    {
        // The base setup runs first, and then the dialog type, single selection and navigation
        // field are applied on top of it.
        super.initComponents();
        setDialogType(OPEN_DIALOG);
        setMultiSelectionEnabled(false);
        setNavigationFieldVisible(true);

        // The TableLayout sizes give one filling column (-1.0) and four rows: preferred, a fixed
        // 10 pixels, preferred and preferred. Only row 0 receives a component.
        double sizes[][] =
        {
            {-1.0}, // Columns

            {-2.0 /*1*/, 10.0 /*2*/, -2.0 /*3*/, -2.0 /*4*/
            }
        }; // Rows
        TableLayout layout = new TableLayout(sizes);
        JPanel panel;
        (panel = new JPanel(layout)).setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));

        recursiveCheckBox = new CheckBox(localizer.getText("general/filechooser[@id='load_directory']/jcheckbox[@id='load_dir_recursive']/label"));
        recursiveCheckBox.setSelected(SystemPreferences.getInstance().isFCIncludeSubDirs());
        panel.add(recursiveCheckBox, "0,0");
        new HeadlineLabel(localizer.getText("general/filechooser[@id='load_directory']/jlabel[@id='last_directories']/text"));
        
        setAccessory(panel);
    }

    public final boolean isIncludeSubDirs()
    {
        return recursiveCheckBox.isSelected();
    }

    @Override
    public final File chooseFile(JFrame ownerFrame)
    {
        File result;
        // The checkbox state is saved only for a non-null result; otherwise the stored preference
        // is kept.
        if ((result = super.chooseFile(ownerFrame)) != null)
        {
            SystemPreferences.getInstance().setFCIncludeSubDirs(recursiveCheckBox.isSelected());
        }
        return result;
    }

    @Override
    public final File[] chooseFiles(JFrame ownerFrame)
    {
        File result[];
        if ((result = super.chooseFiles(ownerFrame)) != null)
        {
            SystemPreferences.getInstance().setFCIncludeSubDirs(recursiveCheckBox.isSelected());
        }
        return result;
    }
}
