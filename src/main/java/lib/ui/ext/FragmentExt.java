package lib.ui.ext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/** Fragment helpers, as Java callers reach them. */
public final class FragmentExt {
    private FragmentExt() {
    }

    /** Adds fragment into containerId; mask bit 4 leaves tag null and bit 8 leaves it off the back stack. */
    public static void addFragment(FragmentActivity activity, Fragment fragment, int containerId, String tag, boolean addToBackStack, int mask) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, (mask & 4) != 0 ? null : tag);
        // Bit 8 keeps the fragment off the back stack whatever addToBackStack says. The back stack
        // entry is named by the tag passed, even with bit 4.
        if ((mask & 8) == 0 && addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit() is scheduled, and it throws once the activity's state is saved.
        transaction.commit();
    }
}
