/*
 * Receives push events from the push SDK's GTIntentService and routes them to subclass hooks. Each
 * callback rejects a null context or message with a Kotlin null-parameter exception. A transmitted
 * payload is acknowledged through PushManager and decoded as UTF-8. It goes to showNotification
 * when it parses as JSON with a non-empty title and content, and to handleTransmission otherwise.
 * New client ids go to handleClientId. The other callbacks only check arguments and build status
 * strings.
 */
package app.push;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import i.j.b.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public abstract class PushIntentService extends GTIntentService {
  public abstract void showNotification(Context context, String data);

  public abstract void handleTransmission(Context context, String data);

  public abstract void handleClientId(Context context, String str);

  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
    // Only the null checks run here; an arriving notification calls no subclass hook.
    if (context == null) {
      Intrinsics.throwParameterIsNullException("context");
      throw null;
    }
    if (message == null) {
      Intrinsics.throwParameterIsNullException("message");
      throw null;
    }
  }

  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
    // Clicks likewise reach no subclass hook once the arguments pass the null checks.
    if (context == null) {
      Intrinsics.throwParameterIsNullException("context");
      throw null;
    }
    if (message == null) {
      Intrinsics.throwParameterIsNullException("message");
      throw null;
    }
  }

  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage message) {
    if (context == null) {
      Intrinsics.throwParameterIsNullException("context");
      throw null;
    }
    if (message == null) {
      Intrinsics.throwParameterIsNullException("cmdMessage");
      throw null;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("onReceiveCommandResult -> ");
    sb.append(message);
    sb.toString();
    message.getAction();
  }

  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage message) {
    if (context == null) {
      Intrinsics.throwParameterIsNullException("context");
      throw null;
    }
    if (message == null) {
      Intrinsics.throwParameterIsNullException("msg");
      throw null;
    }
    message.getAppid();
    String taskId = message.getTaskId();
    String messageId = message.getMessageId();
    byte[] payload = message.getPayload();
    message.getPkgName();
    message.getClientId();
    // Feedback for this task and message goes out before the payload is read, so it is sent even
    // when the payload is null; the returned flag only feeds the status string.
    boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
    StringBuilder sb = new StringBuilder();
    sb.append("call sendFeedbackMessage = ");
    sb.append(result ? "success" : "failed");
    sb.toString();
    // A null payload calls neither hook.
    if (payload != null) {
      String data = new String(payload, Charsets.UTF_8);
      // a payload with both a non-empty title and content is shown as a notification
      boolean isNotification = false;
      // Blank text skips parsing and falls through to handleTransmission.
      if (!StringsKt.isBlank(data)) {
        try {
          JSONObject jSONObject = new JSONObject(data);
          // JSONObject.getString throws when the key is missing, so a payload without title or
          // content lands in the catch below. For example, {"title":"Hi"} goes to
          // handleTransmission, and so does text that is not JSON at all.
          String title = jSONObject.getString("title");
          if (title != null && title.length() != 0) {
            String content = jSONObject.getString("content");
            if (content != null && content.length() != 0) {
              isNotification = true;
            }
          }
        } catch (Exception e) {
          e.getMessage();
        }
      }
      // The choice is exclusive: each non-null payload reaches exactly one of the two hooks.
      if (isNotification) {
        showNotification(context, data);
      } else {
        handleTransmission(context, data);
      }
    }
  }

  @Override
  public void onReceiveClientId(Context context, String clientId) {
    if (context == null) {
      Intrinsics.throwParameterIsNullException("context");
      throw null;
    }
    if (clientId == null) {
      Intrinsics.throwParameterIsNullException("clientId");
      throw null;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("onReceiveClientId -> clientId = ");
    sb.append(clientId);
    sb.toString();
    // Subclasses receive every client id the SDK reports, once it is non-null.
    handleClientId(context, clientId);
  }

  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
    if (context == null) {
      Intrinsics.throwParameterIsNullException("context");
      throw null;
    }
    // Online and offline changes reach no subclass hook.
    StringBuilder sb = new StringBuilder();
    sb.append("onReceiveOnlineState -> ");
    sb.append(online ? "online" : "offline");
    sb.toString();
  }

  @Override
  public void onReceiveServicePid(Context context, int pid) {
    if (context == null) {
      Intrinsics.throwParameterIsNullException("context");
      throw null;
    }
    // The service pid reaches no subclass hook either.
    StringBuilder sb = new StringBuilder();
    sb.append("onReceiveServicePid -> ");
    sb.append(pid);
    sb.toString();
  }
}
