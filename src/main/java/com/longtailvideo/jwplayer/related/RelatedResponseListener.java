/*
 * Volley callback tied to one controller and queue; requestType chooses which static
 * RelatedController handler gets the result. Types 0 and 1 are the XML success and error
 * callbacks, and 2 and 3 the JSON ones.
 */
package com.longtailvideo.jwplayer.related;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class RelatedResponseListener implements Response.Listener, Response.ErrorListener {
    public final RelatedController controller;
    public final int requestType;
    public final RequestQueue requestQueue;

    public RelatedResponseListener(RelatedController controller, final RequestQueue requestQueue, final int requestType) {
        this.requestType = requestType;
        this.controller = controller;
        this.requestQueue = requestQueue;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only type 1 takes the XML error path; every other type, including 3, takes the JSON one.
        switch (requestType) {
            case 1:
                RelatedController.onXmlError(this.controller, this.requestQueue, volleyError); break;
            default:
                RelatedController.onJsonError(this.controller, this.requestQueue, volleyError); break;
        }
    }

    @Override
    public void onResponse(Object o) {
        // Type 0 casts the body to String and all other types cast it to JSONObject, so the type
        // must match the request kind.
        switch (requestType) {
            case 0:
                RelatedController.onFeedXml(this.controller, this.requestQueue, (String)o); break;
            default:
                RelatedController.onFeedJson(this.controller, this.requestQueue, (JSONObject)o); break;
        }
    }
}
