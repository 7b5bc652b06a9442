package app.gallery;

import android.content.DialogInterface;

public final class ItemMenuClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public ItemMenuClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Neither mode does more than let the dialog close as usual.
    }
}
