// Stand-in for the Zentaria host: a row of push buttons, in the order given.
package com.zentaria.widgets;

import com.zentaria.widgets.events.ICsTriggerListener;

import java.util.ArrayList;
import java.util.List;

public class CsButtonPanel extends CsComponent {

    private final List<CsPushButton> buttons = new ArrayList<>();

    public CsButtonPanel(String tag, String[] tags, String[] captions) {
        super(tag);
        for (int i = 0; i < tags.length; i++) {
            buttons.add(new CsPushButton(tags[i], captions[i]));
        }
    }

    public void addTriggerListener(ICsTriggerListener listener) {
        for (CsPushButton button : buttons) {
            button.addTriggerListener(listener);
        }
    }

    public List<CsPushButton> getButtons() {
        return new ArrayList<>(buttons);
    }

    public CsPushButton getButton(String tag) {
        for (CsPushButton button : buttons) {
            if (button.getTag().equals(tag)) {
                return button;
            }
        }
        return null;
    }
}
