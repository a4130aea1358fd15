/*
 * Carries a raw list of search queries together with a ChoiceEnum value as one serializable
 * object; the getters return the stored references directly, without copying them.
 */
package com.solvato.widgets.filearchive;

import com.solvato.widgets.filearchive.tree.ChoiceEnum;

import java.io.Serializable;
import java.util.ArrayList;

/*
* "IntelligentGroup" data transport object
*/
public class FileArchiveIntelligentGroup_DAO implements Serializable {
    /**
     * Stays null unless the constructor or setter supplies a list, and the element type is not
     * checked here.
     */
    private ArrayList searchQueryList = null;
    private ChoiceEnum choisAnEnum = null;
    
    public FileArchiveIntelligentGroup_DAO(ArrayList searchQueryList, ChoiceEnum choisAnEnum) {
        this.searchQueryList = searchQueryList;
        this.choisAnEnum = choisAnEnum;
    }

    public ChoiceEnum getChoisAnEnum() {
        return choisAnEnum;
    }

    public void setChoisAnEnum(ChoiceEnum choisAnEnum) {
        this.choisAnEnum = choisAnEnum;
    }

    public ArrayList getSearchQueryList() {
        return searchQueryList;
    }

    public void setSearchQueryList(ArrayList searchQueryList) {
        this.searchQueryList = searchQueryList;
    }
}
