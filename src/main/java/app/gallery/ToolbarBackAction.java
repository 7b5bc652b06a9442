/*
 * Routes a toolbar back event to the owning screen's onBackPressed.
 */
package app.gallery;

import com.base.BaseActivity;
import com.selnedex.indiaframe.DownloadGrid;
import com.selnedex.indiaframe.MainActivity;
import com.view.JazzyToolbar;

public final class ToolbarBackAction implements JazzyToolbar.ToolbarListener {
    public final int mode;
    public final BaseActivity activity;

    public ToolbarBackAction(BaseActivity act, int flag) {
        this.mode = flag;
        this.activity = act;
    }

    @Override
    public final void onBack() {
        // Mode 0 expects a DownloadGrid and any other mode a MainActivity; a mismatched pair
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                DownloadGrid downloadGrid = (DownloadGrid) this.activity;
                downloadGrid.onBackPressed();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.onBackPressed();
                return;
        }
    }
}
