/*
 * Handles grid item events for the downloads screen. Action 23 opens the image viewer at the
 * tapped position. Every other action shows a confirmation dialog whose Yes button deletes through
 * DeleteFileClickListener. The dialog's title, message and buttons are restyled with the app
 * typeface.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.selnedex.indiaframe.DownloadGrid;
import com.selnedex.indiaframe.ImageActivity;

import gallery.GridAdapter;

public final class DeleteOrOpenListener implements GridAdapter.GridListener {

    public final DownloadGrid grid;

    public DeleteOrOpenListener(DownloadGrid grid) {
        this.grid = grid;
    }

    @Override
    public final void onItemClick(int action, int position) {
        DownloadGrid grid = this.grid;
        // Recorded before branching, so both open and delete leave the grid's selectedIndex at
        // this position.
        grid.selectedIndex = position;
        // Action 23 opens the image; any other action asks to delete it.
        if (action == 23) {
            // Stores a reference to the grid's list, not a copy, before the viewer starts; the
            // position extra is passed alongside it.
            grid.appSettings.imagePaths = grid.imagePaths;
            Intent intent = new Intent(grid, ImageActivity.class);
            intent.putExtra("position", position);
            grid.startActivity(intent);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(grid);
        builder.setCancelable(true);
        builder.setTitle("Delete");
        builder.setMessage("Are you sure you want to delete?");
        builder.setPositiveButton("Yes", new DeleteFileClickListener(grid, position));
        // The No button's listener does nothing extra, so the dialog just closes.
        builder.setNegativeButton("No", new ItemMenuClickListener(0));
        AlertDialog dialog = builder.create();
        // Styling comes after show() because the dialog's title, message and buttons are looked up
        // only once it is shown. The title view is found by the name alertTitle in the android
        // package.
        dialog.show();
        ((TextView) dialog.findViewById(grid.getResources().getIdentifier("alertTitle", "id", "android")))
                .setTypeface(grid.appSettings.typeface);
        ((TextView) dialog.findViewById(android.R.id.message)).setTypeface(grid.appSettings.typeface);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(grid.appSettings.typeface);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(grid.appSettings.typeface);
    }
}
