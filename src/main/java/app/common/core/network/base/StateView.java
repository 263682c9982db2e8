/*
 * Contract for switching a given view into a loading, empty or error display.
 */
package app.common.core.network.base;

import android.view.View;

public interface StateView {

    void showStateLoading(View view);

    void showStateEmpty(View view);

    void showStateError(View view);

}
