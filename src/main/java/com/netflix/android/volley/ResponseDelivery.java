package com.netflix.android.volley;

/** The fork's delivery type; posting responses is Volley's own {@link com.android.volley.ResponseDelivery}. */
public interface ResponseDelivery extends com.android.volley.ResponseDelivery
{
}
