package app.gallery;

import android.content.DialogInterface;

public final class ItemMenuClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public ItemMenuClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Neither mode does more than let the dialog close as usual.
    }
}
