/*
 * A named archive node that carries an extra label. It is compared by name only and printed as the
 * name followed by the label in parentheses.
 */
package solvato;

public final class LabeledItem extends ArchiveNodeInfo {

    /**
     * Empty unless the two-argument constructor sets it. That constructor may store null, which
     * toString prints as (null).
     */
    private String label = "";
    
    public LabeledItem() {
        super();
    }
    
    /**************************************************************************
     * Constructor for LabeledItem.
     ***************************************************************************/
    public LabeledItem(final String defaultName, final String labelA) {
        super(defaultName);
        label = labelA;
    }

    /**************************************************************************
     * Constructor for LabeledItem.
     * @param tree
     * @param iD
     *************************************************************************/
    private LabeledItem(final ArchiveNodeInfo tree, final String iD) {
        super(tree, iD);
    }

    /**************************************************************************
     * @return the label
     *************************************************************************/
    public final String getLabel() {
        return label;
    }

    /**************************************************************************
     * @param labelA the label to set
     *************************************************************************/
    private void setLabel(final String labelA) {
        label = labelA;
    }

    public final boolean equals(final Object aNode) {
        if (aNode instanceof ArchiveNodeInfo) {
            ArchiveNodeInfo n = (ArchiveNodeInfo) aNode;
            // Equality uses only the name, so it can hold against any ArchiveNodeInfo, including
            // one that is not a LabeledItem or that has another label.
            return n.getName().equals(getName());
        }
        return false;
    }

    @Override
    public final String toString() {
        // For name house and label Deep the result is house(Deep).
        String text = getName() + "(null)";
        if (label != null) {
            text = getName() + "(" + label + ")";
        }
        return text;
    }
}
