/*
 * Returns from the image viewer to the main screen, reusing an existing MainScreen instance.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.selnedex.indiaframe.ImageActivity;
import com.selnedex.indiaframe.MainScreen;

public final class HomeButtonListener implements View.OnClickListener {
    public final ImageActivity activity;

    public HomeButtonListener(ImageActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MainScreen.class);
        // An existing MainScreen is brought forward instead of a new one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // Runs on the image activity after the launch request, not on the main screen.
        activity.setAdVisible(true);
    }
}
