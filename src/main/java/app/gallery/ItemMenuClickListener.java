package app.gallery;

import android.content.DialogInterface;

import com.selnedex.indiaframe.DownloadGrid;
import com.selnedex.indiaframe.MainScreen;

public final class ItemMenuClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public ItemMenuClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Neither mode does more than read a constant, so the click only lets the dialog close as
        // usual.
        switch (this.mode) {
            case 0:
                int i2 = DownloadGrid.DEFAULT_CODE;
                break;
            default:
                int i3 = MainScreen.DEFAULT_FLAG;
                break;
        }
    }
}
