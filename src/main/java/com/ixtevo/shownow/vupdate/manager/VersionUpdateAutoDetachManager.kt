/*
 * Runs a fragment with no view that downloads an APK through the system DownloadManager and opens
 * the package installer when the download completes. attachToLifeCycle adds at most one instance
 * per FragmentManager under FRAGMENT_TAG and passes the UpdateEn as an argument. onCreate
 * registers the completion receiver and enqueues the download, keeping its id in downloadId. When
 * that id completes, the receiver checks the install permission, sending the user to settings if
 * needed, and installApk verifies the package name and signatures before launching the installer.
 * The fragment removes itself after installing, on error, after the settings screen returns, or
 * when no update is supplied.
 */
package com.ixtevo.shownow.vupdate.manager

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.ixtevo.shownow.R

import app.toast.message.ToastHelper
import app.util.LogUtil

import java.io.File
import java.net.URI

/**
 * The fragment is added without a container, so it exists only to tie the receiver and the
 * permission result to the host's lifecycle.
 */
class VersionUpdateAutoDetachManager : Fragment() {

    /**
     * Created once in initReceiver, registered in onCreate and unregistered in onDestroy.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * Holds the id returned by enqueue and stays 0 until the download starts; every completion
     * broadcast is compared against it.
     */
    private var downloadId: Long = 0

    /**
     * Both contexts are set in onAttach, which runs before onCreate, so they are ready when the
     * receiver is registered.
     */
    private lateinit var mContext: Context
    private lateinit var applicationContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        applicationContext = context.applicationContext
    }

    private fun initReceiver() {
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                        // For example, if downloadId is 42 and another download with id 43
                        // finishes, the check below returns early.
                        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                        //downloadId与接收的ID相同
                        if (downloadId != id) {
                            //不是本次的回调
                            return
                        }
                        // Exceptions from the query, the signature check, FileProvider or
                        // startActivity are logged, and the fragment then removes itself.
                        try {
                            //检测权限，安装apk
                            val isSuccess = canRequestPackageInstalls(applicationContext, id)
                            // On false the settings screen has been opened instead, and the
                            // fragment stays until onActivityResult handles the return.
                            if (isSuccess) {
                                installApk(downloadId)
                                // Removal leads to onDestroy, which unregisters the receiver.
                                removeSelfAllowingStateLoss()
                            }
                        } catch (e: Exception) {
                            LogUtil.log(FRAGMENT_TAG, e.message)
                            removeSelfAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /**
     * 检测安装权限
     * @return true - 可安装，false-需要进行权限设置
     */
    private fun canRequestPackageInstalls(context: Context, id: Long): Boolean {
        if (downloadId != id) {
            LogUtil.log(FRAGMENT_TAG, "downloadId 不一致，无法安装")
            return false
        }
        var result = true
        // Before Android O there is no per-app install permission to query, so result stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = context.packageManager.canRequestPackageInstalls()
            if (!result) {
                val mPackageURI = Uri.parse("package:${mContext.packageName}")
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, mPackageURI)
                // The answer comes back through onActivityResult with REQUEST_PERMISSION_CODE.
                startActivityForResult(intent, REQUEST_PERMISSION_CODE)
            }
        }
        return result
    }

    private fun installApk(id: Long) {
        //APK 的下载结果
        var downloadUri: Uri? = null
        val dm = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The query filters on the single download id, and the cursor can be null.
        dm.query(DownloadManager.Query().setFilterById(id))?.let { cur ->
            //moveToFirst有可能返回false
            if (cur.moveToFirst()) {
                // A failed download has no local file.
                downloadUri = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))?.let { Uri.parse(it) }
            }
            //关闭游标
            cur.close()
        }
        // Nothing is installed when the row was missing or had no local file.
        downloadUri?.let { u ->
            val file = File(URI.create(u.toString()))
            if (!isSignedLikeThisApp(file)) {
                LogUtil.log(FRAGMENT_TAG, "apk 包名或签名不一致，无法安装")
                return
            }
            //开启安装意图
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // From Android N on, file URIs can't be handed to other apps, so the file is exposed
            // through a FileProvider with the authority packageName.fileprovider, which must be
            // declared with a path covering this directory.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                //android N 以后，需要使用fileprovider.获取uri
                val authority = "${applicationContext.packageName}.fileprovider"
                val uriForFile = FileProvider.getUriForFile(applicationContext, authority, file)
                LogUtil.log(FRAGMENT_TAG, uriForFile.toString())
                //key,临时赋权模式.获取一个读操作的权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uriForFile, DATA_TYPE)
            } else {
                LogUtil.log(FRAGMENT_TAG, u.toString())
                intent.setDataAndType(u, DATA_TYPE)
            }
            // When the receiver calls this, any exception here is caught there.
            startActivity(intent)
        }
    }

    /**
     * 校验下载的 apk 与当前应用的包名和签名是否一致
     */
    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(file: File): Boolean {
        val pm = applicationContext.packageManager
        // Returns false if the file can't be parsed as a package.
        val archive = pm.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES) ?: return false
        if (archive.packageName != applicationContext.packageName) return false
        val installed = pm.getPackageInfo(applicationContext.packageName, PackageManager.GET_SIGNATURES)
        // Signatures are compared as sets: installed {A} against archive {A} passes, archive {A,
        // B} fails, and an empty set fails.
        val archiveSigs = archive.signatures?.toSet() ?: return false
        val installedSigs = installed.signatures?.toSet() ?: return false
        return archiveSigs.isNotEmpty() && archiveSigs == installedSigs
    }

    /**
     * 移除自身
     */
    private fun removeSelfAllowingStateLoss() {
        // When the fragment is no longer attached, fragmentManager is null and nothing happens;
        // allowing state loss lets removal proceed after the host has saved its state.
        fragmentManager?.let { manager ->
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.remove(this@VersionUpdateAutoDetachManager).commitAllowingStateLoss()
        }
    }

    private fun startDownload(en: UpdateEn) {
        val dm = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(en.updateUrl))
        request.apply {
            setTitle("ShowNow")
            setDescription("")
            setMimeType(DATA_TYPE)
            // An empty subdirectory puts ShowNow.apk directly in the app's external files
            // directory.
            setDestinationInExternalFilesDir(
                applicationContext,
                "",
                "ShowNow.apk"
            )
        }
        // The receiver is already registered when this runs, so the completion broadcast can't
        // arrive before the id is stored.
        downloadId = dm.enqueue(request)
        ToastHelper.INSTANCE.show(getString(R.string.downloading))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The settings screen seldom answers OK, so the permission itself is checked.
        if (REQUEST_PERMISSION_CODE == requestCode) {
            // On Android O and later, this retries the install of the same downloadId once the
            // permission is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mContext.packageManager.canRequestPackageInstalls()) {
                installApk(downloadId)
            }
        }
        // The fragment is removed whether or not the install started, and for any request code.
        removeSelfAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered before startDownload runs, so the completion can't be missed.
        initReceiver()
        mContext.let {
            it.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
        val args = arguments
        args?.let {
            // A missing argument or a null value falls through to the removal below.
            val en = it.getSerializable(BUNDLE_UPDATE) as UpdateEn?
            en?.let { u ->
                startDownload(u)
                // Returning skips the removal, and the fragment waits for the broadcast.
                return
            }
        }
        //没有可下载的版本信息时，直接移除自身
        removeSelfAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        mContext.let {
            // The receiver is always registered in onCreate, so this call pairs with it.
            it.unregisterReceiver(receiver)
        }
    }

    companion object {
        const val FRAGMENT_TAG = "UpdateAutoDetachFragment"
        const val REQUEST_PERMISSION_CODE = 100
        const val BUNDLE_UPDATE = "update"

        //数据类型
        const val DATA_TYPE = "application/vnd.android.package-archive"
        /**
         * A null manager does nothing; if a fragment with FRAGMENT_TAG already exists, the new
         * UpdateEn is dropped.
         */
        fun attachToLifeCycle(mFragmentManager: FragmentManager?, en: UpdateEn) {
            synchronized(this) {
                mFragmentManager?.let { manager ->
                    var currentFragment = manager.findFragmentByTag(FRAGMENT_TAG)
                    /**
                     * 已经完成了附加。
                     */
                    if (currentFragment != null) return
                    //忽略同一个tag重复添加的非正常处理

                    currentFragment = newInstance(en)
                    manager.beginTransaction()
                        .add(currentFragment, FRAGMENT_TAG)
                        .commitAllowingStateLoss()

                }
            }
        }

        /**
         * The update travels in the arguments bundle, so it survives when the framework recreates
         * the fragment.
         */
        private fun newInstance(en: UpdateEn): VersionUpdateAutoDetachManager {
            val fragment = VersionUpdateAutoDetachManager()
            val bundle = Bundle()
            //传递一个参数，下载版本信息实体，其中需要知道下载地址
            bundle.putSerializable(BUNDLE_UPDATE, en)
            fragment.arguments = bundle
            return fragment
        }
    }
}
