/*
 * Builds a process-wide OpenApi singleton, checks that the host app declares two required
 * activities, and then validates and dispatches share requests. The constructor and createInstance
 * both set CellFormatter.appContext, which the later version checks use. shareToQQ reads share
 * fields from the caller's Bundle and rejects bad input through UiListener.onError plus a Reporter
 * event. It writes corrected values back into that same Bundle, then hands off to shareToMobileQQ
 * or shows a download dialog. shareToMobileQQ chooses whether an image is saved first, compressed
 * on a worker thread, or launched directly through ShareClient.
 */
package app.sdk.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import app.location.cell.CellFormatter;
import app.sdk.common.DownloadDialog;
import app.sdk.common.Reports.Reporter;
import app.sdk.common.SdkLog.Logger;
import app.sdk.common.util.ImageLoader;
import app.sdk.common.util.SdkUtils;
import app.sdk.connect.auth.AuthClient;
import app.sdk.connect.auth.AuthToken;
import app.sdk.connect.share.CompressHandler;
import app.sdk.connect.share.CompressTask;
import app.sdk.connect.share.ImageCompressCallback;
import app.sdk.connect.share.ImageSaveCallback;
import app.sdk.connect.share.ShareClient;

import java.io.File;

public class OpenApi {

	/**
	 * Values read from the "req_type" key; shareToQQ maps each one to a reportType string.
	 */
	private static final int QQ_SHARE_TYPE_NORMAL = 1;
	private static final int QQ_SHARE_TYPE_ARK = 2;
	private static final int QQ_SHARE_TYPE_IMAGE = 5;
	private static final int QQ_SHARE_TYPE_APP = 6;
	/**
	 * Caps on title and summary length; longer text is passed to SdkUtils.truncate before the
	 * share launches.
	 */
	private static final int QQ_SHARE_TITLE_MAX_LENGTH = 45;
	private static final int QQ_SHARE_SUMMARY_MAX_LENGTH = 60;
	
	/**
	 * Null when the constructor's activity check failed; createInstance treats that as a reason to
	 * build a new instance.
	 */
	public final AuthClient auth;

	/**
	 * Managed by createInstance, and it can still hold an instance after createInstance has
	 * returned null.
	 */
	public static OpenApi instance;

	/**
	 * getActivityInfo only probes whether each activity exists; a missing one throws
	 * NameNotFoundException, which shows a long toast instead of reaching the caller.
	 */
	public OpenApi(String appId, Context context) {
		CellFormatter.appContext = context.getApplicationContext();
		Logger.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");
		try {
			PackageManager pkgManager = context.getPackageManager();
			pkgManager.getActivityInfo(new ComponentName(context.getPackageName(),
					"com.tencent.tauth.AuthActivity"), 0);
			pkgManager.getActivityInfo(new ComponentName(context.getPackageName(),
					"com.tencent.connect.common.AssistActivity"), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.exception("openSDK_LOG.QQAuth", "createInstance() error --end", e);
			Toast.makeText(context.getApplicationContext(),
					"请参照文档在Androidmanifest.xml加上AuthActivity和AssitActivity的定义 ",
					Toast.LENGTH_LONG).show();
			// auth is final, so it must be assigned on this early-return path too.
			this.auth = null;
			return;
		}
		this.auth = new AuthClient(appId, context);

		Logger.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
	}

	/**
	 * Synchronized on the class so concurrent callers cannot each build and overwrite a separate
	 * instance.
	 */
	public synchronized static OpenApi createInstance(
			final String appId, Context context) {
		CellFormatter.appContext = context.getApplicationContext();
		Logger.info("openSDK_LOG.Tencent", "createInstance()  -- start");
		// An instance whose manifest check failed (auth null) is built again.
		if (instance == null || instance.auth == null) {
			instance = new OpenApi(appId, context);
		} else {
			// When the app id changes, the old token is logged out before it is replaced, which
			// clears its access token and openId.
			if (!appId.equals(instance.auth.token.appId)) {
				instance.logout();
				instance = new OpenApi(appId, context);
			}
		}

		// The check runs after the singleton is assigned, so a null return still leaves the new
		// instance in place.
		if (!checkManifest(context, appId)) {
			return null;
		}
		Logger.info("openSDK_LOG.Tencent", "createInstance()  -- end");
		return instance;
	}
	
	/**
	 * Checks AuthActivity first and stops at the first missing activity; the logged error carries
	 * a sample manifest entry whose data scheme is a fixed prefix followed by appid.
	 */
	public static boolean checkManifest(Context context, final String appid) {
		String error = "";
		try {
            ComponentName cn = new ComponentName(context, "com.tencent.tauth.AuthActivity");
            context.getPackageManager().getActivityInfo(cn, 0);

		} catch (PackageManager.NameNotFoundException e) {
			error = "没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,"
				+ "请加上com.tencent.tauth.AuthActivity,并配置<data android:scheme=\"tencent"
				+ appid + "\" />,详细信息请查看官网文档.";
			error += "\n配置示例如下: "
					+ "\n<activity\n "
					+ "    android:name=\"com.tencent.tauth.AuthActivity\"\n"
					+ "     android:noHistory=\"true\"\n"
					+ "     android:launchMode=\"singleTask\">\n"
					+ "<intent-filter>\n"
					+ "    <action android:name=\"android.intent.action.VIEW\" />\n"
					+ "    <category android:name=\"android.intent.category.DEFAULT\" />\n"
					+ "    <category android:name=\"android.intent.category.BROWSABLE\" />\n"
					+ "    <data android:scheme=\"tencent"
					+ appid + "\" />\n"
					+ "</intent-filter>\n"
					+ "</activity>";
			Logger.error(
					"openSDK_LOG.Tencent",
					"AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity"
							+ error);
			return false;
		}
		//com.tencent.connect.common
		try {
			ComponentName cn = new ComponentName(context, "com.tencent.connect.common.AssistActivity");
            context.getPackageManager().getActivityInfo(cn, 0);
		} catch (PackageManager.NameNotFoundException e) {
			error = "没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,"
					+ "请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档.";
			error += "\n配置示例如下: "
					+ "\n<activity\n "
					+ "    android:name=\"com.tencent.connect.common.AssistActivity\"\n"
					+ "     android:screenOrientation=\"behind\"\n"
					+ "     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n"
					+ "     android:configChanges=\"orientation|keyboardHidden\">\n" + "</activity>";
			Logger.error(
					"openSDK_LOG.Tencent",
					"AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity\n"
							+ error);
			return false;
		}

		return true;
	}
	
	/**
	 * Keeps the same token object but clears its credentials; Long.parseLong("0") * 1000 is 0, so
	 * expireTime becomes the current time and the token already reads as expired.
	 */
	public void logout() {
		Logger.info("openSDK_LOG.Tencent", "logout()");

		AuthToken qqToken = this.auth.token;
		qqToken.accessToken = null;
		qqToken.expireTime = 0;
		qqToken.expireTime = System.currentTimeMillis()
				+ Long.parseLong("0") * 1000;
		
		this.auth.token.openId = null;
	}
	
	/**
	 * Checks run in a fixed order, and each failure calls onError, sends a SHARE_CHECK_SDK report
	 * and returns without launching. listener is called without a null check, so it must be
	 * non-null. params is changed in place (targetUrl, title, summary), so the launch sees the
	 * corrected values.
	 */
	public void shareToQQ(final Activity activity, final Bundle params,
			final UiListener listener) {
		
		Logger.info("openSDK_LOG.Tencent", "shareToQQ()");
		final ShareClient share = new ShareClient(auth.token);
		Logger.info("openSDK_LOG.QQShare", "shareToQQ() -- start.");
		
		String imageUrl = params.getString("imageUrl");
		String title = params.getString("title");
		String summary = params.getString("summary");;
		String targetUrl = params.getString("targetUrl");
		String imageLocalUrl = params.getString("imageLocalUrl");
		// A missing req_type counts as the normal type; an unknown value leaves reportType unset
		// but still goes through the checks.
		int type = params.getInt("req_type", QQ_SHARE_TYPE_NORMAL);
		Logger.info("openSDK_LOG.QQShare", "shareToQQ -- type: " + type);
		if (type == QQ_SHARE_TYPE_NORMAL) {
			share.reportType = "1";
		} else if (type == QQ_SHARE_TYPE_IMAGE) {
			share.reportType = "2";
		} else if (type == QQ_SHARE_TYPE_ARK) {
			share.reportType = "3";
		} else if (type == QQ_SHARE_TYPE_APP) {
			share.reportType = "4";
		}

		// App shares need client version 5.0.0 or newer and always get a generated targetUrl that
		// replaces any value passed in, so they pass the http check below.
		if (type == QQ_SHARE_TYPE_APP) {
			int version = CellFormatter.compareQQVersion(activity, "5.0.0");
			if (version < 0) {
				String notSupportedError = "手Q版本过低，应用分享只支持手Q5.0及其以上版本";
				listener.onError(new UiError(-15, notSupportedError, null));
				Logger.error("openSDK_LOG.QQShare",
						"shareToQQ, app share is not support below qq5.0.");
				Reporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000",
						share.token.appId, String.valueOf(0),
						Long.valueOf(SystemClock
								.elapsedRealtime()),
						0, 1, "shareToQQ, app share is not support below qq5.0.");
				return;
			}
			targetUrl = String.format("http://fusion.qq.com/cgi-bin/qzapps/unified_jump?appid=%1$s&from=%2$s&isOpenAppID=1", share.token.appId, "mqq");
			params.putString("targetUrl", targetUrl);
		}

		// Without external storage, only clients older than 4.5.0 are rejected; newer ones
		// continue.
		if (!SdkUtils.hasSdcard()) {
			int version = CellFormatter.compareQQVersion(activity, "4.5.0");
			if (version < 0) {
				String noSDcard = "分享图片失败，检测不到SD卡!";
				listener.onError(new UiError(-6,
						noSDcard, null));
				Logger.error("openSDK_LOG.QQShare",
						"shareToQQ sdcard is null--end");
				Reporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000",
						share.token.appId, String.valueOf(0),
						Long.valueOf(SystemClock
								.elapsedRealtime()),
						0, 1, "shareToQQ sdcard is null");

				return;
			}
		}

		// Image shares need client 4.3.0 or newer and an imageLocalUrl that names an existing
		// file; a null imageLocalUrl fails here.
		if (type == QQ_SHARE_TYPE_IMAGE) {
			int version = CellFormatter
					.compareQQVersion(activity, "4.3.0");
			if (version < 0) {
				String versionError = "低版本手Q不支持该项功能!";
				listener.onError(new UiError(-6,
						versionError, null));
				Logger.error("openSDK_LOG.QQShare", "shareToQQ, version below 4.3 is not support.");
				Reporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000",
						share.token.appId, String.valueOf(0),
						Long.valueOf(SystemClock
								.elapsedRealtime()),
						0, 1, "shareToQQ, version below 4.3 is not support.");
				return;
			}
	
			File image = null;
			
			if (imageLocalUrl != null) {
				image = new File(imageLocalUrl);
			}
			boolean fileType = false;
			if (image != null && image.exists()) {
				fileType = true;
			}
	
			if (!fileType) {
				String fileTypeError = "非法的图片地址!";
				listener.onError(new UiError(-6,
						fileTypeError, null));
				Logger.error("openSDK_LOG.QQShare", "shareToQQ -- error: " + fileTypeError);
				Reporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000",
						share.token.appId, String.valueOf(0),
						Long.valueOf(SystemClock
								.elapsedRealtime()),
						0, 1, fileTypeError);
				return;
			}
		}

		// Only non-image shares need an http(s) targetUrl and a non-empty title.
		if (type != QQ_SHARE_TYPE_IMAGE) {
			if (TextUtils.isEmpty(targetUrl)
					|| (!targetUrl.startsWith("http://") && !targetUrl
					.startsWith("https://"))) {

				String illegalArg = "传入参数有误!";
				listener.onError(new UiError(-6,
						illegalArg, null));
				Logger.error("openSDK_LOG.QQShare", "shareToQQ, targetUrl is empty or illegal..");
				Reporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000",
						share.token.appId, String.valueOf(0),
						Long.valueOf(SystemClock
								.elapsedRealtime()),
						0, 1, "shareToQQ, targetUrl is empty or illegal..");
				return;
			}
			if (TextUtils.isEmpty(title)) {
				String illegalArg = "title不能为空!";
				listener.onError(new UiError(-6,
						illegalArg, null));
				Logger.error("openSDK_LOG.QQShare", "shareToQQ, title is empty.");
				Reporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000",
						share.token.appId, String.valueOf(0),
						Long.valueOf(SystemClock
								.elapsedRealtime()),
						0, 1, "shareToQQ, title is empty.");
				return;
			}
		}

		// Remote URLs pass without a check; any other non-empty value is treated as a local path
		// and must exist.
		if (!TextUtils.isEmpty(imageUrl)) {
			if (!imageUrl.startsWith("http://")
					&& !imageUrl.startsWith("https://")) {
				File image = new File(imageUrl);
				if (!image.exists()) {
					listener.onError(new UiError(-6,
							"非法的图片地址!", null));
					Logger.error("openSDK_LOG.QQShare",
							"shareToQQ, image url is emprty or illegal.");
					Reporter.getInstance().report(
							1,
							"SHARE_CHECK_SDK",
							"1000",
							share.token.appId,
							String.valueOf(0),
							Long.valueOf(SystemClock
									.elapsedRealtime()),
							0, 1, "shareToQQ, image url is emprty or illegal.");
					return;
				}
			}
		}
		
		// title和summary过长时截断
		if (!TextUtils.isEmpty(title)
				&& title.length() > QQ_SHARE_TITLE_MAX_LENGTH) {
			
			// Only text longer than the cap is truncated: a 50-character title exceeds 45 and goes
			// to truncate, while a 45-character one is left as it is.
			title = SdkUtils.truncate(title,
					QQ_SHARE_TITLE_MAX_LENGTH, null, null);
			params.putString("title", title);
		}
		if (!TextUtils.isEmpty(summary)
				&& summary.length() > QQ_SHARE_SUMMARY_MAX_LENGTH) {
			summary = SdkUtils
					.truncate(summary,
							QQ_SHARE_SUMMARY_MAX_LENGTH, null, null);
			params.putString("summary", summary);
		}

		// If the client package is missing, the exception is logged and handled like a version
		// below 4.1, so the download dialog appears.
		PackageManager localPackageManager = activity.getPackageManager();
		boolean isSupportShare = false;
		try {
			PackageInfo localPackageInfo = localPackageManager.getPackageInfo("com.tencent.mobileqq", 0);
			String qqVersion = localPackageInfo.versionName;
			int version = CellFormatter.compareVersion(qqVersion, "4.1");

			if (version >= 0) {
				isSupportShare = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger.exception("openSDK_LOG.Util", "NameNotFoundException", e);
		}
		if (isSupportShare) {
			Logger.info("openSDK_LOG.QQShare", "shareToQQ, support share");
			shareToMobileQQ(share, activity, params, listener);
		} else {
			// A RuntimeException from building or showing the dialog becomes error -6 instead of
			// propagating.
			try {
				Logger.warn("openSDK_LOG.QQShare", "shareToQQ, don't support share, will show download dialog");
				// 显示下载手Q的dialog
				new DownloadDialog(activity, "", share.buildUrl(""), null, share.token).show();
			} catch (RuntimeException e) {
				Logger.exception("openSDK_LOG.QQShare", " shareToQQ, TDialog.show not in main thread", e);
				e.printStackTrace();
				listener.onError(new UiError(
						-6,
						"没有在主线程调用！", null));
			}
		}

		Logger.info("openSDK_LOG.QQShare", "shareToQQ() -- end.");
		return;
	}

	/**
	 * Branches on imageUrl. An empty one launches directly. A remote URL with a client older than
	 * 4.3.0 is saved to external storage first. A local path with a 4.3.0+ client is compressed on
	 * a worker thread. Both asynchronous callbacks receive share, params and listener, so the
	 * share can continue from there.
	 */
	private void shareToMobileQQ(final ShareClient share, final Activity activity,
			final Bundle params, final UiListener listener) {
		Logger.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- start.");
		String imageUrl = params.getString("imageUrl");
		String title = params.getString("title");
		String summary = params.getString("summary");
		Logger.verbose("openSDK_LOG.QQShare", "shareToMobileQQ -- imageUrl: " + imageUrl);
		if (!TextUtils.isEmpty(imageUrl)) {
			if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
				// A remote image with both title and summary empty is rejected and nothing is
				// launched.
				if (TextUtils.isEmpty(title) && TextUtils.isEmpty(summary)) {
					String noSDcard = "分享图片失败，检测不到SD卡!";
					if (listener != null) {
						listener.onError(new UiError(-6, noSDcard, null));
						Logger.error("openSDK_LOG.QQShare", noSDcard);
					}
					Reporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000",
							share.token.appId, String.valueOf(0),
							Long.valueOf(SystemClock
									.elapsedRealtime()),
							0, 1, noSDcard);
				} else {
					// Clients below 4.3.0 get the remote image saved locally first; newer ones
					// launch with the URL as it is.
					if (CellFormatter.compareQQVersion(activity, "4.3.0") < 0) {
						ImageLoader loader = new ImageLoader(activity);
						ImageSaveCallback callback = new ImageSaveCallback(share, params, title, summary,
								listener, activity);
						Logger.verbose("AsynLoadImg", "--save---");
						// 结果码 1: 地址为空, 2: 没有SD卡
						if (imageUrl != null && !imageUrl.equals("")) {
							if (SdkUtils.hasSdcard()) {
								// cacheDir is static, so every ImageLoader instance shares it.
								ImageLoader.cacheDir = Environment.getExternalStorageDirectory() + "/tmp/";
								// These fields are set before the thread starts, so saveTask sees
								// them once it runs.
								loader.startTime = System.currentTimeMillis();
								loader.url = imageUrl;
								loader.callback = callback;
								new Thread(loader.saveTask).start();
							} else {
								callback.onResult(2, null);
							}
						} else {
							callback.onResult(1, null);
						}
					} else {
						share.launchShare(activity, params, listener);
					}
					Logger.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- end");
				}
			} else {
				// The local path is removed from params. The compress branch still has imageUrl to
				// pass to CompressTask, but older clients launch with no imageUrl at all.
				params.putString("imageUrl", null);
				if (CellFormatter.compareQQVersion(activity, "4.3.0") >= 0) {
					Logger.debug("openSDK_LOG.QQShare", "shareToMobileQQ -- QQ Version is > 4.3.0 ");
					ImageCompressCallback callback = new ImageCompressCallback(share, params, title, summary,
							listener, activity);
					Logger.debug("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage");
					if (TextUtils.isEmpty(imageUrl)) {
						callback.onResult(1, null);
					} else if (SdkUtils.hasSdcard()) {
						// The handler is bound to the main looper, so messages the worker thread
						// sends to it are handled on the UI thread.
						CompressHandler handler = new CompressHandler(activity.getMainLooper(), callback);
						new Thread(new CompressTask(imageUrl, handler)).start();
					} else {
						callback.onResult(2, null);
					}
				} else {
					Logger.debug("openSDK_LOG.QQShare", "shareToMobileQQ -- QQ Version is < 4.3.0 ");
					share.launchShare(activity, params, listener);
				}
				Logger.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- end");
			}
		} else {
			share.launchShare(activity, params, listener);
			Logger.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- end");
		}
	}
}
