/*
 * Captures a B_2, a ShareIntent and a flow so that a later one-argument invoke, given a z_2, can
 * pass all four to ShareNavHostKt.buildNavGraph and return its result.
 */
package io.hammerhead.companionapp;

import I4.o_2;

import io.hammerhead.companionapp.data.models.ShareIntent;

import l2.B_2;
import l2.z_2;

public final class ShareRouteLambda implements V4.c_2 {
    public final B_2 navController;
    public final ShareIntent shareIntent;
    /**
     * Declared as I4.g_2 but only ever set from an o_2, so invoke can cast it back to o_2 without
     * failing.
     */
    public final I4.g_2 flow;

    public ShareRouteLambda(B_2 navController, ShareIntent shareIntent, o_2 flow) {
        this.navController = navController;
        this.shareIntent = shareIntent;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object navGraphBuilder) {
        B_2 navController = this.navController;
        ShareIntent intent = this.shareIntent;
        o_2 flow = (o_2) this.flow;
        z_2 navGraphBuilder2 = (z_2) navGraphBuilder;
        return ShareNavHostKt.buildNavGraph(navController, intent, flow, navGraphBuilder2);
    }
}
