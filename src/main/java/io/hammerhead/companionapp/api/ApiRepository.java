package io.hammerhead.companionapp.api;

import M4.d_2;

/**
 * Every getter takes a continuation and returns an untyped Object.
 */
public interface ApiRepository {
    Object getAuthServiceApi(d_2<? super AuthServiceApi> continuation);

    Object getLoggingApi(d_2<? super LoggingApi> continuation);

    Object getServiceApi(d_2<? super ServiceApi> continuation);
}
