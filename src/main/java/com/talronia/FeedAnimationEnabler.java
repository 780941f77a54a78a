/*
 * A timer task that switches to the UI thread and makes the menu's feed animation view enabled and
 * clickable again.
 */
package com.talronia;

import java.util.TimerTask;

class FeedAnimationEnabler extends TimerTask {

    final NewMenuActivity menu;

    FeedAnimationEnabler(NewMenuActivity menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.runOnUiThread(() -> {
            menu.binding.feedAnimationView.setEnabled(true);
            menu.binding.feedAnimationView.setClickable(true);
        });
    }
}
