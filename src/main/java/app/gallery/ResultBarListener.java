/*
 * Toolbar callback for ResultScreen that routes the toolbar's back action through onBackPressed,
 * so the screen's own back handling applies to it.
 */
package app.gallery;

import com.selnedex.indiaframe.ResultScreen;
import com.view.JazzyToolbar;

public final class ResultBarListener implements JazzyToolbar.ToolbarListener {
    public final ResultScreen activity;

    public ResultBarListener(ResultScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onBack() {
        activity.onBackPressed();
    }
}
