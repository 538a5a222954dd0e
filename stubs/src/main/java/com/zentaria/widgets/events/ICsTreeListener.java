// Stand-in for the Zentaria host: listens to tree selection changes.
package com.zentaria.widgets.events;

public interface ICsTreeListener {

    void treeSelectionChanged(CsTreeEvent e);
}
