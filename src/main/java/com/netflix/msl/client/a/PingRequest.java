/*
 * Sends a ping call to the API. It describes the call as an ApiCall built from the network
 * provider's endpoint path, method GET and a fixed query string, then converts that into a JSON
 * call object. The call is wrapped in a JSON array and posted as UTF-8 bytes through the inherited
 * send to the provider's /msl URI. ping returns nothing, so failures show up only as the declared
 * exceptions.
 */
package com.netflix.msl.client.a;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.ClientContext;
import com.netflix.msl.userauth.PrivateUserAuthenticationData;
import com.netflix.msl.util.MslContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public final class PingRequest extends ClientRequest {
   public PingRequest(ClientContext clientContext) {
      super(clientContext);
   }

   public final void ping(MslContext token, String identity, PrivateUserAuthenticationData authData) throws IOException, MslException, MslErrorException, JSONException {
      com.netflix.msl.ApiCall spec = new com.netflix.msl.ApiCall(context.getPlatform().getNetworkProvider().getApiEndpointPath(), "GET", null, "path%3D%5B%27ping%27%5D", null);
      String path = spec.path;
      String txt = spec.method;
      Map<String, String> headers = spec.headers;
      Object query = spec.query;
      String payload = spec.payload;
      JSONObject pl = new JSONObject();
      JSONObject call = new JSONObject();
      call.put("path", path);
      JSONObject hd = new JSONObject();
      // When headers is null the headers object stays empty, but it is still included under
      // "headers".
      if (headers != null) {
         for (Map.Entry<String, String> entry : headers.entrySet()) {
            hd.put(entry.getKey(), entry.getValue());
         }
      }

      // A null query becomes an empty JSON object; otherwise the value is stored as given.
      call.put("query", query == null ? new JSONObject() : query);
      call.put("headers", hd);
      // A payload made only of whitespace, such as "  ", trims to "" and is treated as absent.
      // Otherwise it is nested as {"data": payload} under "payload".
      if (payload != null && !"".equals(payload.trim())) {
         JSONObject data = new JSONObject();
         call.put("payload", data);
         data.put("data", payload);
      }

      // A blank method is omitted, so the server sees no "method" key in that case.
      if (txt != null && !"".equals(txt.trim())) {
         call.put("method", txt);
      }

      // request body is a JSON array of an empty object followed by the call description
      JSONArray body = new JSONArray();
      body.put(pl);
      body.put(call);
      String json = body.toString();
      // The remaining arguments pass straight through to the inherited send, and only the data
      // bytes of its ResponseData are kept.
      byte[] response = this.send(
         context.getPlatform().getNetworkProvider().getGroovyApiUri("/msl").toExternalForm(),
            json.getBytes(StandardCharsets.UTF_8),
            token, identity, authData, Boolean.FALSE, "PING", Collections.emptyList()).data;
      new String(response, StandardCharsets.UTF_8);
   }
}
