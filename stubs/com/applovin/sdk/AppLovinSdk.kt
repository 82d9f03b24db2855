// Stand-in for the AppLovin SDK, which is not served and reaches ad servers that this machine
// cannot: initialising it does nothing here.
package com.applovin.sdk

import android.content.Context

object AppLovinSdk {
    @JvmStatic
    fun initializeSdk(context: Context) {
    }
}
