package app.pay;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs a blocking Alipay payment and posts the result map to the processor's handler.
 */
public final class PayRunnable implements Runnable {
  public final AliPayProcessor processor;

  @Override
  public final void run() {
    PayTask payTask = new PayTask(this.processor.activity);
    // payV2 blocks until the payment ends, so this must run off the main thread.
    Map result = payTask.payV2(this.processor.payInfo, true);
    Log.i("msp", result.toString());
    Message msg = new Message();
    // The handler tells payment results apart by what == 1.
    msg.what = 1;
    msg.obj = result;
    this.processor.handler.sendMessage(msg);
  }

  public PayRunnable(AliPayProcessor aliPayProcessor) {
    this.processor = aliPayProcessor;
  }
}
