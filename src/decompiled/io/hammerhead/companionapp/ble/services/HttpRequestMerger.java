/*
 * Wraps HTTPProxyService.hasSameId as a Kotlin two-argument function, so it can be passed wherever
 * a Function2 is expected.
 */
package io.hammerhead.companionapp.ble.services;

import kotlin.jvm.functions.Function2;

public final class HttpRequestMerger implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be HttpRequestBuilder instances, or the casts throw
        // ClassCastException.
        return HTTPProxyService.hasSameId((HTTPProxyService.HttpRequestBuilder) obj, (HTTPProxyService.HttpRequestBuilder) obj2);
    }
}
