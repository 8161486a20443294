/*
 * Wraps framework constructors and one field write in static methods, one framework call each,
 * with no shared state and no required call order.
 */
package androidx.work.impl.utils

import android.app.job.JobInfo
import android.net.Uri
import android.view.WindowManager
import android.webkit.TracingConfig
import dalvik.system.DelegateLastClassLoader

// Outlined calls to platform APIs that exist only on newer API levels.
object `NetworkApi23$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(uri: Uri, i: Int): JobInfo.TriggerContentUri {
        return JobInfo.TriggerContentUri(uri, i)
    }

    @JvmStatic
    fun m(): TracingConfig.Builder {
        return TracingConfig.Builder()
    }

    @JvmStatic
    fun m(str: String, classLoader: ClassLoader?): DelegateLastClassLoader {
        // Classes are looked up in the str path first, and only then in the parent classLoader.
        return DelegateLastClassLoader(str, classLoader)
    }

    @JvmStatic
    fun m_2() {
    }

    @JvmStatic
    fun m(layoutParams: WindowManager.LayoutParams, i: Int) {
        // Changes the passed params in place and returns nothing.
        layoutParams.layoutInDisplayCutoutMode = i
    }

    @JvmStatic
    fun `m$1`() {
    }

    @JvmStatic
    fun `m$2`() {
    }
}
