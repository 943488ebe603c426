/*
 * Turns the device camera into an on-screen magnifier with zoom, torch, freeze and rotation
 * controls. init wires the touch handlers and checks camera permission, and initCamera then opens
 * the default camera, shows a MagnifierView for it in fl_magnifier, and caches its parameters and
 * maximum zoom. Button clicks go through onImgBtnClick. iv_magnifier4 and iv_magnifier7 go through
 * onTouch, which tells a short tap from a held press. mCamera, mParameters and isFrozen are shared
 * by every control, and the zoom, torch and rotation helpers return early when there is no camera
 * or the preview is frozen.
 */
package chase.book.rtwo.activty

import android.Manifest
import android.hardware.Camera
import android.view.MotionEvent
import android.view.View
import chase.book.rtwo.R
import chase.book.rtwo.ad.AdActivity
import chase.book.rtwo.view.magnifier.MagnifierView
import com.hjq.permissions.XXPermissions
import kotlinx.android.synthetic.main.activity_magnifier.*
import java.util.Calendar

class MagnifierActivity :AdActivity(), View.OnTouchListener{
    override fun getContentViewId(): Int = R.layout.activity_magnifier

    override fun init() {
        // Level 2 is the torch-off state, as flashLamp treats level 1 as on.
        iv_magnifier2.setImageLevel(2)
        iv_magnifier4!!.setOnTouchListener(this)
        iv_magnifier7!!.setOnTouchListener(this)
        // Without camera permission, only a placeholder with a settings button is shown.
        // turnSystemPermissionBack retries once the user comes back.
        getPermission()
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    private fun getPermission(){
        if(!XXPermissions.isGranted(this,Manifest.permission.CAMERA)){
            empty_view.show(false, "", "未授予相机权限，无法使用此功能", "去授权") { XXPermissions.startPermissionActivity(this@MagnifierActivity) }
        }else
            initCamera()
    }

    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        // The camera opens only if permission was actually granted in the settings screen.
        if(XXPermissions.isGranted(this,Manifest.permission.CAMERA))
            initCamera()
    }

    override fun onResume() {
        super.onResume()
    }

    private var mCamera: Camera? = null
    private var mMagnifierView: MagnifierView? = null
    private var mParameters:Camera.Parameters?=null
    private var zoom = 0
    private var maxZoom = 0
    private var rotate = 90
    private var rotateLong = 0f
    private var downTime:Long=0

    /**
     * If opening fails, mCamera stays null and every control does nothing.
     */
    private fun initCamera(){
        empty_view.hide()
        mCamera = safeCameraOpen()
        if (mCamera != null) {
            mMagnifierView = MagnifierView(this, mCamera!!)
            // Clearing first keeps a reopen, such as the focus-failure retry, from stacking a
            // second view.
            fl_magnifier.removeAllViews()
            fl_magnifier.addView(mMagnifierView)
            mParameters = mCamera?.parameters
            // maxZoom bounds both the zoom-in button and the zoom helper.
            maxZoom = mParameters?.maxZoom!!
        }
    }

    /**
     * Returns null instead of throwing when the camera is busy or unavailable.
     */
    private fun safeCameraOpen(): Camera? {
        var camera:Camera?=null
        try {
            camera = Camera.open()
        }catch (e:Exception){
            e.printStackTrace()
        }
        return camera
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // On regaining focus, autofocus runs once. If it throws, the camera is released, reopened
        // and focused again, and a second failure is only logged.
        if (hasFocus) {
            try {
                mCamera?.autoFocus(null)//自动对焦
            }

            catch (e:Exception) {
                e.printStackTrace()
                try {
                    mCamera?.release()
                    mCamera = null
                    initCamera()
                    mCamera?.autoFocus(null)//自动对焦
                }catch (e1:Exception){
                    e1.printStackTrace()
                }
            }

        }
    }

    fun onImgBtnClick(v:View){
        when(v){
            iv_magnifier1->{
                finish()
            }
            iv_magnifier2->{
                flashLamp()
            }
            iv_magnifier3->{
                if(zoom>0){
                    zoom(false)
                }
            }
            iv_magnifier5->{
                if(isFrozen){
                    mCamera?.startPreview()
                    iv_magnifier5.setBackgroundResource(R.mipmap.ic_magnifier3)
                }else{
                    mCamera?.stopPreview()
                    iv_magnifier5.setBackgroundResource(R.mipmap.ic_magnifier3_1)
                }
                // The flag flips after the preview is stopped or started. It is then passed to the
                // view, and the zoom, torch and rotation helpers ignore input while it is true.
                isFrozen = !isFrozen
                mMagnifierView?.setFrozen(isFrozen)
            }
            iv_magnifier6->{
                if(zoom<maxZoom){
                    zoom(true)
                }
            }
        }
    }

    /**
     * A release within 500 ms of the press rotates by 90°. After 500 ms, each move event rotates
     * the view by 5°, and the later release does nothing. Returning true consumes every event.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if(mCamera==null)
            return true
        val isLeft = v == iv_magnifier4
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.isPressed = true//此行的作用为强制设置pressed的状态为true
                downTime = Calendar.getInstance().timeInMillis
            }
            MotionEvent.ACTION_UP -> {
                v.isPressed=false//此行的作用为强制设置pressed的状态为false并刷新imageview状态
                if(Calendar.getInstance().timeInMillis - downTime< 500){
                    rotateClick(isLeft)
                }
            }
            MotionEvent.ACTION_MOVE->{
                if(Calendar.getInstance().timeInMillis - downTime> 500){
                    rotateLongClick(isLeft)
                }
            }
        }
        return true
    }

    private var isFrozen = false
    private fun flashLamp(){
        if(mCamera==null||isFrozen)
            return
        // Parameters change on a worker thread, and the icon level is flipped back on the UI
        // thread: 1 becomes 2 and 2 becomes 1.
        Thread{
            val isOpen = iv_magnifier2.drawable.level==1
            if(isOpen){
                mParameters?.flashMode = Camera.Parameters.FLASH_MODE_OFF // 关闭闪光灯
                mCamera?.parameters = mParameters
            }else{
                mParameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH // 开启闪光灯
                mCamera?.parameters = mParameters
            }
            mCamera?.autoFocus(null)
            runOnUiThread {
                if(isOpen)
                    iv_magnifier2.setImageLevel(2)
                else
                    iv_magnifier2.setImageLevel(1)
            }
        }.start()
    }
    private fun zoom(isEnlarge:Boolean){
        if(mCamera==null||isFrozen)
            return
        if(isEnlarge){
            // Each press moves a tenth of the range, at least 1, clamped to 0..maxZoom; with
            // maxZoom 30 that is 0, 3, 6 ... 30.
            zoom += maxOf(maxZoom/10, 1)
            if(zoom>maxZoom)
                zoom= maxZoom
        }else{
            zoom -= maxOf(maxZoom/10, 1)
            if(zoom<0)
                zoom= 0
        }
        mParameters?.zoom = zoom
        mCamera?.parameters = mParameters
        mCamera?.autoFocus(null)
    }
    /**
     * rotate cycles through 0, 90, 180 and 270. Left from 270 wraps to 0, and right from 0 wraps
     * to 270. Both the preview orientation and the picture rotation are set.
     */
    private fun rotateClick(isLeft:Boolean){
        if(mCamera==null||isFrozen)
            return
        if(isLeft){
            rotate+=90
            if(rotate>270)
                rotate= 0
        }else{
            rotate-=90
            if(rotate<0)
                rotate= 270
        }
        mCamera?.setDisplayOrientation(rotate)
        mParameters?.setRotation(rotate)
        mCamera?.parameters = mParameters
    }
    /**
     * Only the view turns here, not the camera. Left from 360 goes to 365 and wraps to 0, and
     * right from 0 goes to -5 and wraps to 360.
     */
    private fun rotateLongClick(isLeft:Boolean){
        if(mCamera==null||isFrozen)
            return
        if(isLeft){
            rotateLong+=5f
            if(rotateLong>360)
                rotateLong= 0f
        }else{
            rotateLong-=5f
            if(rotateLong<0)
                rotateLong= 360f
        }
        mMagnifierView?.rotation = rotateLong
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing frees the camera for other apps. Nulling it makes any late handler return
        // early.
        mCamera?.release()
        mCamera = null
    }
}
