/*
 * Receives payment outcomes: success, confirming, error, and a check message.
 */
package app.pay;

public interface PayCallback {
  void paySuccess(Object result);

  void payConfirming(Object result);

  void payError(Object error);

  void payCheckMsg(String msg);
}
