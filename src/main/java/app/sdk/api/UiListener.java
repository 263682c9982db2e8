/*
 * Callback for a share's error, completion result or cancellation.
 */
package app.sdk.api;

public interface UiListener {
	public void onError(UiError e);
	public void onComplete(Object response);
	public void onCancel();
}
