package loader;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.selnedex.indiaframe.R;

import databinding.AbstractProgressBinding;

/**
 * A dialog with a progress bar, shown while a frame loads or an image is saved.
 */
public final class LoadingDialog extends Dialog {
    public AbstractProgressBinding binding;

    public LoadingDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loader, null, false);
        setContentView(binding.getRoot());
    }
}
