// Stand-in for a Volley add-on that the mcxiaoke Volley jar lacks, written from this project's
// callers: a request listener with success and error callbacks.
package com.android.volley.listener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class Listener<T> implements Response.ErrorListener {

    public abstract void onSuccess(T response);

    public void onError(VolleyError error) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onError(error);
    }
}
