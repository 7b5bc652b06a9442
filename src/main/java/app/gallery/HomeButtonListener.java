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
        ImageActivity activity = this.activity;
        int i = ImageActivity.DEFAULT_POSITION;
        activity.getClass();
        Intent intent = new Intent(activity, MainScreen.class);
        // 603979776 is 0x24000000, FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP. An existing
        // MainScreen is brought forward instead of a new one being stacked.
        intent.addFlags(603979776);
        activity.startActivity(intent);
        activity.setAdVisible(true);
    }
}
