/*
 * Payment entry activity that reports each outcome as a local broadcast with action "WxPayAction"
 * and a boolean extra isPaySuccess. The extra is true on completion and false on cancel or
 * failure, so receivers cannot tell cancel from failure.
 */
package com.ixtevo.shownow.wxapi;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtevo.librarypayment.ui.AbstractWXPayEntryActivity;

public final class WXPayEntryActivity extends AbstractWXPayEntryActivity {
   @Override
   public String getWxAppId() {
      return "YOUR_WECHAT_APP_ID";
   }

   @Override
   public void onPayCancel() {
      // LocalBroadcastManager delivers only within this process, and only to receivers registered
      // for the action when the intent is sent.
      LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
      Intent wxPayIntent = new Intent();
      wxPayIntent.setAction("WxPayAction");
      wxPayIntent.putExtra("isPaySuccess", false);
      broadcastManager.sendBroadcast(wxPayIntent);
   }

   @Override
   public void onPayFailure() {
      LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
      Intent wxPayIntent = new Intent();
      wxPayIntent.setAction("WxPayAction");
      wxPayIntent.putExtra("isPaySuccess", false);
      broadcastManager.sendBroadcast(wxPayIntent);
   }

   @Override
   public void onPayComplete() {
      LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
      Intent wxPayIntent = new Intent();
      wxPayIntent.setAction("WxPayAction");
      wxPayIntent.putExtra("isPaySuccess", true);
      broadcastManager.sendBroadcast(wxPayIntent);
   }
}
