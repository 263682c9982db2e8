package app.common.core.network.base;

public interface Destroyable {

    /**
     * Release hook called when the owner is destroyed.
     */
    void onDestroy();

}
