/*
 * Turns HTTP client callbacks into calls on its owner a. A failure becomes code -3 for a network
 * error or 1 otherwise. A success is stored in a.h and then parsed on the main thread, directly if
 * the callback already runs there and otherwise posted through a.g.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback
{
    final a a_4;

    b(a owner)
    {
        super();
        this.a_4 = owner;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError status)
    {
        if (status == HttpClient.HttpStateError.NETWORK_ERROR) {
            this.a_4.a(-3);
        } else {
            this.a_4.a(1);
        }
    }

    @Override
    public void onSuccess(String response)
    {
        // Stored before the thread check, so h holds the body even while the parse is still
        // queued.
        this.a_4.h = response;
        if (this.a_4.a()) {
            this.a_4.f(response);
        } else {
            this.a_4.g.post(new Runnable()
            {
                public void run()
                {
                    b.this.a_4.f(response);
                }
            });
        }
    }
}
