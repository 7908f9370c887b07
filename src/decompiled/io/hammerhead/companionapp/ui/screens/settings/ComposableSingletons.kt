/*
 * Holds nineteen fixed lambdas used by the settings screen, each built by passing an integer key,
 * a body and false to C0.d_2 and casting the result back to its function type. Most bodies pass
 * one string to v2_2.b, either looked up through k_2.b by resource id or given as a literal.
 * Lambdas 6, 8, 12, 14 and 16 instead pass an icon to q0.b, and the last one renders
 * SettingsScreen with sample data. Every body shares the same guard: it draws when its flag test
 * or the composer's B() allows, and otherwise calls P().
 */
package io.hammerhead.companionapp.ui.screens.settings

import F.i0_2
import G0.j_2
import M0.N_2
import M0.s_2
import Q0.G_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import d0.V_2
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.data.models.User
import io.hammerhead.companionapp.logging.LogFileManager
import io.hammerhead.companionapp.ui.theme.buttonIconSize
import s0.q0
import s0.v2_2
import s0.w2_2
import s0.x2_2
import u0.m_2
import u0.p_2
import u3.M2_2
import u3.N2_2
import u3.k_2
import u3.n3_2
import u3.p3_2

/**
 * Each field ends with a cast to a function type whose parameter types cannot be checked at run
 * time, which is the warning this suppression silences.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SettingsScreenKt` {
	/**
	 * Three-parameter lambdas ignore their V_2 argument and test changed against 0x51. With
	 * changed = 16, 16 and 0x51 is 16, so B() decides. With changed = 17 the result is 17, and the
	 * text is drawn without asking B().
	 */
	internal val lambda_1: (V_2, m_2, Int) -> Unit = C0.d_2(1480156573, { _: V_2, composer: m_2, changed: Int ->
		if ((changed and 0x51) != 16 || !(composer as p_2).B()) {
			// Every text call here passes 131070 as its last flag and leaves all other optional
			// arguments null or zero, except lambda_18.
			v2_2.b(k_2.b(composer, 2131624141), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (V_2, m_2, Int) -> Unit
	/**
	 * Two-parameter lambdas test changed against 0xb instead. Changed = 2 gives 2 and leaves the
	 * choice to B(), while changed = 3 gives 3 and draws at once.
	 */
	internal val lambda_2: (m_2, Int) -> Unit = C0.d_2(130640360, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			v2_2.b(k_2.b(composer, 2131624153), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_3: (V_2, m_2, Int) -> Unit = C0.d_2(116163923, { _: V_2, composer: m_2, changed: Int ->
		if ((changed and 0x51) != 16 || !(composer as p_2).B()) {
			v2_2.b(k_2.b(composer, 2131624074), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (V_2, m_2, Int) -> Unit
	internal val lambda_4: (m_2, Int) -> Unit = C0.d_2(347950821, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			// Unlike the resource-backed labels, this text is a fixed literal, so it changes only
			// when this line is edited.
			v2_2.b("1.33.0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_5: (m_2, Int) -> Unit = C0.d_2(-877051492, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			v2_2.b(k_2.b(composer, 2131624158), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_6: (m_2, Int) -> Unit = C0.d_2(-2021001247, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			// Passes the icon from M2_2.a() with flags 48 and 12 and no modifier; lambda_8 repeats
			// this exact call.
			q0.b(M2_2.a(), null, 0L, composer, 48, 12)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_7: (m_2, Int) -> Unit = C0.d_2(1517999325, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			v2_2.b(k_2.b(composer, 2131624045), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_8: (m_2, Int) -> Unit = C0.d_2(374049570, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			q0.b(M2_2.a(), null, 0L, composer, 48, 12)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_9: (m_2, Int) -> Unit = C0.d_2(1838019715, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			// Literal labels like this one and the one in lambda_17 pass 6 rather than 0 in the
			// flag after the composer.
			v2_2.b("Environment", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_10: (V_2, m_2, Int) -> Unit = C0.d_2(-1395065611, { _: V_2, composer: m_2, changed: Int ->
		if ((changed and 0x51) != 16 || !(composer as p_2).B()) {
			v2_2.b(k_2.b(composer, 2131623986), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (V_2, m_2, Int) -> Unit
	internal val lambda_11: (m_2, Int) -> Unit = C0.d_2(-776172449, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			v2_2.b(k_2.b(composer, 2131624069), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_12: (m_2, Int) -> Unit = C0.d_2(1525231012, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			// The modifier comes from a_2.k applied to j_2.b with 2.0f as its second float and
			// mask 13, then passed with buttonIconSize to d_2.i. Lambda_14 and lambda_16 reuse
			// this same chain and the flags 432 and 8.
			q0.b(p3_2.a(), d_2.i(a_2.k(j_2.b, 0.0f, 2.0f, 0.0f, 0.0f, 13), buttonIconSize), 0L, composer, 432, 8)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_13: (m_2, Int) -> Unit = C0.d_2(832587652, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			v2_2.b(k_2.b(composer, 2131624216), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_14: (m_2, Int) -> Unit = C0.d_2(138660617, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			q0.b(N2_2.a(), d_2.i(a_2.k(j_2.b, 0.0f, 2.0f, 0.0f, 0.0f, 13), buttonIconSize), 0L, composer, 432, 8)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_15: (m_2, Int) -> Unit = C0.d_2(-392414661, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			v2_2.b(k_2.b(composer, 2131624018), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_16: (m_2, Int) -> Unit = C0.d_2(-1536364416, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			// The outlined e-mail icon is built once and cached
			var icon = n3_2.a
			// n3_2.a is a shared static slot, so once it is set, later runs skip the whole build
			// below and draw the stored icon.
			if (icon == null) {
				// The builder is named "Outlined.Email" and given 24.0f for all four size values,
				// with 96 as its last argument.
				val builder = Q0.d_2("Outlined.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
				val defaultFillType = G_2.a
				val fill = N_2(s_2.b)
				// The path is assembled in three groups of calls, each closed by e(). It is then
				// handed with the fill built from s_2.b to Q0.d_2.a before builder.b() produces
				// the icon.
				val path = i0_2(1)
				path.o(22.0f, 6.0f)
				path.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
				path.m(4.0f, 4.0f)
				path.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
				path.t(12.0f)
				path.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
				path.l(16.0f)
				path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
				path.m(22.0f, 6.0f)
				path.e()
				path.o(20.0f, 6.0f)
				path.n(-8.0f, 5.0f)
				path.n(-8.0f, -5.0f)
				path.l(16.0f)
				path.e()
				path.o(20.0f, 18.0f)
				path.m(4.0f, 18.0f)
				path.m(4.0f, 8.0f)
				path.n(8.0f, 5.0f)
				path.n(8.0f, -5.0f)
				path.t(10.0f)
				path.e()
				Q0.d_2.a(builder, path.C, fill)
				icon = builder.b()
				n3_2.a = icon
			}
			// Uses the same modifier and flags as lambda_12 and lambda_14, whether the icon was
			// just built or taken from the cache.
			q0.b(icon, d_2.i(a_2.k(j_2.b, 0.0f, 2.0f, 0.0f, 0.0f, 13), buttonIconSize), 0L, composer, 432, 8)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_17: (m_2, Int) -> Unit = C0.d_2(1339682905, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			v2_2.b("Device Identifier", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_18: (m_2, Int) -> Unit = C0.d_2(-482076581, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			// The label is uppercased and given a style read from the composer through x2_2.a.
			// Alongside that non-null style argument, this call passes 65534 instead of the 131070
			// used by the other text calls.
			v2_2.b(k_2.b(composer, 2131624019).uppercase(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((composer as p_2).m(x2_2.a) as w2_2).o, composer, 0, 0, 65534)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
	internal val lambda_19: (m_2, Int) -> Unit = C0.d_2(225520728, { composer: m_2, changed: Int ->
		if ((changed and 0xb) != 2 || !(composer as p_2).B()) {
			// The user id "1234", the "123456" string, the IDLE upload state and true are fixed
			// sample inputs. Every callback is an empty lambda, so nothing the screen triggers has
			// any effect here.
			val user = User("1234", null)
			SettingsScreen(user, LogFileManager.LogUploadState.IDLE, "123456", {}, {}, {}, {}, {}, { _: Env -> }, true, {}, composer, 920350128, 6)
		}
		else {
			(composer as p_2).P()
		}
	}, false) as (m_2, Int) -> Unit
}
