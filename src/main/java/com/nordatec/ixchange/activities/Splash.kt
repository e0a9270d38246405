/*
 * Runs the app's first screen, which shows a privacy policy fragment until it has been accepted
 * and otherwise checks Bluetooth support, runtime permissions and whether the adapter is on, then
 * loads the product list and an advertising image. initBlue is the hub: the permission result and
 * the enable-Bluetooth result both call it again once they succeed, so each pass moves one step
 * further. Once Bluetooth is ready, updateModelList leads to showAdvertising. That either opens
 * AutoPairingActivity at once when the image fails, or shows the advert and schedules the shared
 * mainPageRunnable on the shared handler. The close button, openUrl and onDestroy remove that
 * runnable again, and the alert dialogs either start MyTestService and open TestMainActivity or
 * send the user back through initBlue.
 */
package com.nordatec.ixchange.activities

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.nordatec.ixchange.R
import com.nordatec.ixchange.api.ProductFeatures
import com.nordatec.ixchange.application.iXchangeApplication
import com.nordatec.ixchange.databinding.ActivitySplashBinding
import com.nordatec.ixchange.services.MyTestService
import com.nordatec.ixchange.services.NetworkService
import com.nordatec.ixchange.ui.PrivacyPolicyFragment

import java.util.UUID

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the splash flow state; handler, mainPageRunnable and countDownTimer are created in
 * onCreate and dereferenced with !! later, so they must not be used before onCreate has run.
 */
class Splash : AppCompatActivity() {
    /**
     * Set in onCreate and read only by the log lines in showAdvertising, which print how many
     * milliseconds passed until the advert loaded or failed.
     */
    private var startMillis: Long = 0
    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Request code for the Bluetooth scan and connect permission request made in initBlue;
     * onRequestPermissionsResult matches on it.
     */
    private val REQUEST_LOC_PERM = 33757
    /**
     * Request code for the system enable-Bluetooth dialog, matched in onActivityResult.
     */
    private val REQUEST_BLUETOOTH = 34534
    private val REQUEST_NOTIF_PERM = 35636
    private lateinit var binding: ActivitySplashBinding
    /**
     * Created in onCreate on the main thread, so posted runnables run on the UI thread; it carries
     * the delayed navigation and the no-network advert attempt.
     */
    private var handler: Handler? = null
    /**
     * Opens AutoPairingActivity and finishes this screen; showAdvertising schedules it, and the
     * close button, openUrl and onDestroy remove it.
     */
    private var mainPageRunnable: Runnable? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when showAlertOkAndFinish opens its dialog and cleared when either of its buttons
     * dismisses it.
     */
    private var isDialogueOpen = false
    /**
     * Set just before the app settings screen is opened, so that onResume knows to run the
     * Bluetooth checks again when the user comes back.
     */
    private var isNavigateToAppSettings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startMillis = System.currentTimeMillis()
        // The handler, runnable and timer are built before either branch below, because the
        // initBlue path can reach showAdvertising and openUrl, which use them with !!.
        handler = Handler()
        mainPageRunnable = Runnable {
            val intent = Intent(this@Splash, AutoPairingActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Counts down 4000 ms with a tick each 1000 ms, showing whole seconds left by integer
        // division; for example, 2980 ms left shows 2.
        countDownTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimer.text = (millisUntilFinished / 1000).toString()
            }

            // Leaving the screen is driven by mainPageRunnable on the handler, not by the timer
            // ending, so nothing happens here.
            override fun onFinish() {

            }
        }
        // if privacy policy not accepted yet then we will display it
        if (!iXchangeApplication.sharedPref.readValue("IS_PRIVACY_POLICIES_ACCEPTED", false)) {
            // In this branch onCreate does not start the Bluetooth checks; the policy fragment is
            // shown one second after creation.
            Handler().postDelayed({
                showPrivacyPolicyDialog()
            }, 1000)
        } else {
            initBlue()
        }
        // Runs in both branches, so the close and read-more links work whether or not the policy
        // has been accepted.
        setUpViews()
    }

    private fun setUpViews() {
        binding.tvClose.setOnClickListener {
            // the delayed navigation must not open the next screen a second time
            mainPageRunnable?.let { handler?.removeCallbacks(it) }
            val intent = Intent(this@Splash, AutoPairingActivity::class.java)
            startActivity(intent)
            finish()
        }
        binding.tvReadMore.setOnClickListener {
            // openUrl also removes the pending navigation, so the splash screen stays while the
            // user reads the page.
            openUrl(NetworkService.getBaseUrl() + "ixup_ad.html")
        }
    }

    /**
     * Checks only that an active network exists and reports itself available, not that the server
     * answers; a failed request is still handled in updateModelList.
     */
    private val isOpenNetwork: Boolean
        get() {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            var isOpen = false
            if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isAvailable) {
                isOpen = true
            }
            return isOpen
        }

    //region init bluetooth
    fun initBlue() {
        // A null adapter means the device has no Bluetooth, and the dialog shown then closes this
        // screen when a button is pressed.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter == null) {
            showAlertOkAndFinish("Your phone does not support Bluetooth", this@Splash)
        } else {
            // Below API 31 there is no runtime BLUETOOTH_CONNECT permission, so the check is
            // treated as granted there.
            val permissionCheck = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(this@Splash, Manifest.permission.BLUETOOTH_CONNECT)
            }
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                //Call dailog
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT), REQUEST_LOC_PERM
                    )
                }
            } else {
                if (!mBluetoothAdapter!!.isEnabled) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    // The user's choice comes back in onActivityResult, which calls initBlue again
                    // after a positive result.
                    startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH)
                } else {
                    // stop the service while it is not connected
                    val myServiceIntent = Intent(this@Splash, MyTestService::class.java)
                    // connState is read from MyTestService's static state; the service is left
                    // running if it is connected or in any state other than disconnected.
                    if (MyTestService.connState == BluetoothProfile.STATE_DISCONNECTED) {
                        stopService(myServiceIntent)
                    }
                    if (isOpenNetwork) {
                        updateModelList()
                    } else {
                        Toast.makeText(this@Splash, R.string.splash_network_error, Toast.LENGTH_LONG).show()
                        // Without a network the advert is still tried after 500 ms; if the image
                        // fails to load, its failure handler opens AutoPairingActivity.
                        handler!!.postDelayed({ showAdvertising() }, 500)
                    }
                }
            }
        }
    }

    /**
     * Applies the same rule as initBlue: only BLUETOOTH_CONNECT is checked, and below API 31 the
     * result is true.
     */
    private fun isPermissionsGranted(): Boolean {
        val isPermited = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            true
        } else {
            ContextCompat.checkSelfPermission(this@Splash, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        }
        return isPermited
    }

    private fun updateModelList() {
        // Enqueued asynchronously through Retrofit; on Android its callbacks run on the main
        // thread, so both paths can touch views and start Glide.
        NetworkService.getInstance().jsonApi.allProductsFeatures.enqueue(object : Callback<List<ProductFeatures>> {
            override fun onResponse(call: Call<List<ProductFeatures>>, response: Response<List<ProductFeatures>>) {
                // An error status has a null body, which leaves the product list as it was.
                response.body()?.let { iXchangeApplication.products = it }
                showAdvertising()
            }

            // A failed request goes on as without a network: the advertising image is tried, and
            // its failure opens the next screen.
            override fun onFailure(call: Call<List<ProductFeatures>>, t: Throwable) {
                Log.e("reali", "getFeatures onFailure")
                t.printStackTrace()
                showAdvertising()
            }
        })
    }

    fun showAdvertising() {
        // The image is fetched from the same base URL as the API.
        val url = NetworkService.getBaseUrl() + "app/ix.jpg"
        Glide.with(this)
            .load(url)
            .signature(ObjectKey(UUID.randomUUID().toString()))
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed image skips the advert and moves straight to the next screen;
                    // returning false lets Glide still apply its default failure handling.
                    Log.e("reali", "onLoadFailed " + (System.currentTimeMillis() - startMillis))
                    val intent = Intent(this@Splash, AutoPairingActivity::class.java)
                    startActivity(intent)
                    finish()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The placeholder is hidden and the advert group shown only after the image is
                    // ready.
                    binding.imageTemp.visibility = View.GONE
                    binding.advGroup.visibility = View.VISIBLE
                    Log.e("reali", "onResourceReady " + (System.currentTimeMillis() - startMillis))
                    // The next screen opens 3000 ms after the image appears unless the close
                    // button, openUrl or onDestroy removes the runnable first; the countdown
                    // starts at the same moment.
                    handler!!.postDelayed(mainPageRunnable!!, 3000)
                    countDownTimer?.start()
                    // Returning false lets Glide place the drawable into splashImage itself.
                    return false
                }
            })
            .into(binding.splashImage)
    }

    /**
     * after "turn on bluetooth" dialog
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK, initBlue runs again and now finds the adapter enabled; on any other result
        // the dialog offers a retry through its buttons.
        if (requestCode == REQUEST_BLUETOOTH) {
            if (resultCode == RESULT_OK) {
                initBlue()
            } else {
                showAlertOkAndFinish(getString(R.string.alert_message_bluetoothon), this@Splash)
            }
            Log.e("reali", "res $resultCode")
        }
    }
    //endregion

    /**
     * after permissions requests dialog
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Below API 31 only the first grant result decides; from API 31 the code rechecks both
        // permissions directly instead of reading grantResults.
        if (requestCode == REQUEST_LOC_PERM) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // This application-wide flag is what onCancelAndOkButtonClick later tests
                    // before starting the service.
                    iXchangeApplication.bGetPermissions = true
                    initBlue()
                } else {
                    iXchangeApplication.bGetPermissions = false
                    showAlertOkAndFinish(getString(R.string.alert_permissions_location), this@Splash)
                }
            } else {
                val permissionCheck = ContextCompat.checkSelfPermission(this@Splash, Manifest.permission.BLUETOOTH_CONNECT)
                val permissionCheckScan = ContextCompat.checkSelfPermission(this@Splash, Manifest.permission.BLUETOOTH_SCAN)
                if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheckScan != PackageManager.PERMISSION_GRANTED) {
                    iXchangeApplication.bGetPermissions = false
                    //For second time permission denaial
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.BLUETOOTH_CONNECT
                        ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.BLUETOOTH_SCAN
                        )
                    ) {
                        showPermissionRequiredDialog()
                    } else {
                        //For single time permission denial
                        showAlertOkAndFinish(getString(R.string.alert_permissions_location), this@Splash)
                    }
                } else {
                    iXchangeApplication.bGetPermissions = true
                    initBlue()
                }
            }
        }
    }

    //region show alert dailog
    private fun showAlertOkAndFinish(msg: String, context: Context) {
        // The dialog cannot be cancelled, so only its two buttons close it, and both share the
        // same handler.
        isDialogueOpen = true
        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dailog_layout_double_button, null)
        val title = dialogView.findViewById<TextView>(R.id.tv_title_dailog)
        title.text = msg
        title.visibility = View.VISIBLE
        val body = dialogView.findViewById<TextView>(R.id.tv_body_dailog)
        // The underlined body text opens the policy page under the base URL in whichever app
        // handles ACTION_VIEW.
        body.text = getString(R.string.alert_permissions_Privacy_policies)
        body.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        body.visibility = View.VISIBLE
        body.setOnClickListener {
            val myIntent = Intent(
                Intent.ACTION_VIEW, Uri
                    .parse(NetworkService.getBaseUrl() + "policy.html")
            )
            startActivity(myIntent)
        }
        val okButton = dialogView.findViewById<Button>(R.id.btn_ok_dialog)
        val cancelButton = dialogView.findViewById<Button>(R.id.btn_cancel_dialog)
        builder.setCancelable(false)
        builder.setView(dialogView)
        val dialog = builder.create()
        val window = dialog.window
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        okButton.setOnClickListener { onCancelAndOkButtonClick(this@Splash, dialog) }
        cancelButton.setOnClickListener { onCancelAndOkButtonClick(this@Splash, dialog) }
    }

    private fun onCancelAndOkButtonClick(context: Splash, dialog: AlertDialog) {
        // Only with permissions granted and Bluetooth on does the app start the service and leave
        // for TestMainActivity; otherwise initBlue starts the checks again, or, without
        // Bluetooth, the screen closes.
        if (iXchangeApplication.bGetPermissions && context.mBluetoothAdapter != null && context.mBluetoothAdapter!!.isEnabled) {
            dialog.dismiss()
            isDialogueOpen = false
            val myServiceIntent = Intent(context, MyTestService::class.java)
            // From API 26 a background start has to go through startForegroundService, after which
            // the service is expected to call startForeground promptly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(myServiceIntent)
            } else {
                ContextCompat.startForegroundService(context, myServiceIntent)
            }
            val intent = Intent(context, TestMainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
            finish()
        } else {
            isDialogueOpen = false
            dialog.dismiss()
            // Without Bluetooth the checks would only show this dialog again, so the screen closes.
            if (context.mBluetoothAdapter == null) finish() else context.initBlue()
        }
    }
    //endregion

    private fun showPermissionRequiredDialog() {
        // Unlike the alert above, this dialog keeps the builder's default and can be cancelled; in
        // that case the flag is not set and no new check runs.
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dailog_layout_single_button, null)
        val title = dialogView.findViewById<TextView>(R.id.tv_title_dailog)
        title.text = this.getString(R.string.alert_permissions_title)
        val body = dialogView.findViewById<TextView>(R.id.tv_body_dailog)
        body.text = this.getString(R.string.grant_permissions_bluetooth)
        val okButton = dialogView.findViewById<Button>(R.id.btn_ok_dailog)
        okButton.text = this.getString(R.string.grant_permission)
        builder.setView(dialogView)
        val dialog = builder.create()
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        okButton.setOnClickListener {
            dialog.dismiss()
            this.isNavigateToAppSettings = true
            // Opens this app's details page in system settings, where the permissions can be
            // granted by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.packageName, null))
            this.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Leaving during the advert drops its pending navigation and countdown.
        mainPageRunnable?.let { handler?.removeCallbacks(it) }
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (this.isNavigateToAppSettings) {
            // The flag is cleared before initBlue, so one return from settings triggers exactly
            // one new check.
            this.isNavigateToAppSettings = false
            this.initBlue()
        }
    }

    private fun showPrivacyPolicyDialog() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The policy fragment replaces whatever is in the root view container.
        // The delayed call can come after the app went to the background and its state was saved.
        transaction.replace(binding.rootView.id, PrivacyPolicyFragment()).commitAllowingStateLoss()
    }

    private fun openUrl(url: String) {
        // Uses a Custom Tab; if launching it throws, the catch block falls back to a plain
        // ACTION_VIEW intent.
        try {
            val share = CustomTabsIntent.Builder()
                .build()
            share.launchUrl(this, Uri.parse(url))
            // The pending navigation is removed on both paths, so the user is not taken away from
            // the splash screen while reading.
            handler!!.removeCallbacks(mainPageRunnable!!)
        } catch (e: java.lang.Exception) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The fallback intent is started only when some activity can resolve it; otherwise
            // nothing opens, but the navigation is still removed.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
            handler!!.removeCallbacks(mainPageRunnable!!)
            e.printStackTrace()
        }
    }
}
