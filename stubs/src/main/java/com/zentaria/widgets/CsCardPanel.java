// Stand-in for the Zentaria host: a panel of cards, one shown at a time.
package com.zentaria.widgets;

import java.util.LinkedHashMap;
import java.util.Map;

public class CsCardPanel extends CsComponent {

    private final Map<String, CsGridPanel> cards = new LinkedHashMap<>();
    private int updates;

    public CsCardPanel(String tag) {
        super(tag);
    }

    public void addCard(String id, CsGridPanel card) {
        cards.put(id, card);
    }

    public void removeCard(String id) {
        cards.remove(id);
    }

    public CsGridPanel getCard(String id) {
        return cards.get(id);
    }

    public void beginUpdate() {
        updates++;
    }

    public void endUpdate() {
        updates--;
    }
}
