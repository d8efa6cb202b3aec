/*
 * Inflates the player host layout from the given context and keeps the binding, whose root is the
 * grid.
 */
package host;

import android.content.Context;
import android.view.LayoutInflater;

import com.tornerix.android.tw99gd.databinding.ViewPlayerHostBinding;

public class PlayerHost {
    public final ViewPlayerHostBinding binding;

    public PlayerHost(Context context) {
        binding = ViewPlayerHostBinding.inflate(LayoutInflater.from(context));
    }
}
