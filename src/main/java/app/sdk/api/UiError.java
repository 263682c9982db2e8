/*
 * Error value passed to UiListener.onError, holding a code and message.
 */
package app.sdk.api;

public class UiError {
	public int code;
	public String message;
	public UiError(int code,String message,String detail){
		this.message = message;
		this.code = code;
	}

}
