package io.hammerhead.companionapp.utils;

import M4.d_2;

import V4.c_2;

import j5.i0_2;

public interface NetworkAvailability {
    i0_2 isAvailable();

    <T> Object withNetworkRequest(c_2 block, d_2<? super T> continuation);
}
