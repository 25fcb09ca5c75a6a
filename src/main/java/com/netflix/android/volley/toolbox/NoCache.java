package com.netflix.android.volley.toolbox;

import com.netflix.android.volley.Cache;

/** A cache that keeps nothing, so every request goes to the network; Volley's own {@link com.android.volley.toolbox.NoCache}. */
public class NoCache extends com.android.volley.toolbox.NoCache implements Cache
{
}
