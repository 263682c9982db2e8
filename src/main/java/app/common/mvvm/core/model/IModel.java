/*
 * Model-layer contract with one lifecycle hook, onDestroy, for teardown.
 */
package app.common.mvvm.core.model;

public interface IModel {

    void onDestroy();

}
