/*
 * Written by hand: the view accessors for activity_magnifier.xml that the Kotlin Android
 * Extensions Gradle plugin would generate (this build has no Gradle).
 */
package kotlinx.android.synthetic.main.activity_magnifier

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import chase.book.rtwo.R
import com.qmuiteam.qmui.widget.QMUIEmptyView

/**
 * Each accessor looks its view up anew on every read and throws when the id is missing, whereas
 * the plugin's generated accessors cache found views.
 */
val Activity.iv_magnifier1: ImageView get() = findViewById<ImageView>(R.id.iv_magnifier1)!!
val Activity.iv_magnifier2: ImageView get() = findViewById<ImageView>(R.id.iv_magnifier2)!!
val Activity.iv_magnifier3: ImageView get() = findViewById<ImageView>(R.id.iv_magnifier3)!!
val Activity.iv_magnifier4: ImageView get() = findViewById<ImageView>(R.id.iv_magnifier4)!!
val Activity.iv_magnifier5: ImageView get() = findViewById<ImageView>(R.id.iv_magnifier5)!!
val Activity.iv_magnifier6: ImageView get() = findViewById<ImageView>(R.id.iv_magnifier6)!!
val Activity.iv_magnifier7: ImageView get() = findViewById<ImageView>(R.id.iv_magnifier7)!!
val Activity.fl_magnifier: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_magnifier)!!
val Activity.empty_view: QMUIEmptyView get() = findViewById<QMUIEmptyView>(R.id.empty_view)!!
val Activity.bannerView: ViewGroup get() = findViewById<ViewGroup>(R.id.bannerView)!!
val Activity.bannerView2: ViewGroup get() = findViewById<ViewGroup>(R.id.bannerView2)!!
