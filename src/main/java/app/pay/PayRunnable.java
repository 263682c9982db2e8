package app.pay;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs a blocking Alipay payment and posts the result map to the job's handler.
 */
public final class PayRunnable implements Runnable {
  public final AliPayProcessor job;

  @Override
  public final void run() {
    PayTask payTask = new PayTask(this.job.activity);
    // payV2 blocks until the payment ends, so this must run off the main thread.
    Map result = payTask.payV2(this.job.payInfo, true);
    Log.i("msp", result.toString());
    Message msg = new Message();
    // The handler tells payment results apart by what == 1.
    msg.what = 1;
    msg.obj = result;
    this.job.handler.sendMessage(msg);
  }

  public PayRunnable(AliPayProcessor aliPayProcessor) {
    this.job = aliPayProcessor;
  }
}
