package com.netflix.mediaclient.service.network

import android.content.Context
import com.android.volley.toolbox.BaseHttpStack
import com.netflix.android.volley.toolbox.BasicNetwork

/**
 * The network of the agent's data request queue: performs each request over [stack].
 */
internal class NetflixNetwork(val context: Context, stack: BaseHttpStack) : BasicNetwork(stack)
